/*
 * Resets a chat row when playSegments playback completes or is stopped. It deselects the play
 * icon, stops the visualizer and sets the ChatLog's playStatus back to 0.
 */
package com.sysavia.kb_home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.audio.PlaybackListener
import com.sysavia.kb_home.bean.ChatLog

class PlaybackFinishListener(val holder: RecyclerView.ViewHolder, val log: ChatLog) : PlaybackListener {
    override fun onPlaybackCompleted() {
        (holder as ChatHistoryAdapter.LeftViewHolder).playIcon.isSelected =
            false
        // Writes to the ChatLog captured at creation, even if the holder now shows another row.
        log.playStatus = 0
        (holder as ChatHistoryAdapter.LeftViewHolder).audioView.stopVisualize()
    }

    override fun onPlaybackStopped() {
        (holder as ChatHistoryAdapter.LeftViewHolder).playIcon.isSelected =
            false
        log.playStatus = 0
        (holder as ChatHistoryAdapter.LeftViewHolder).audioView.stopVisualize()
    }

}
