/*
 * Listener given to playSingle. When playback completes or stops, it deselects the icon, stops the
 * visualizer and sets the captured ChatLog's playStatus to 0.
 */
package com.sysavia.kb_home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.audio.PlaybackListener
import com.sysavia.kb_home.bean.ChatLog

class PlaybackFinishLogListener(val holder: RecyclerView.ViewHolder, val log: ChatLog) : PlaybackListener {
    override fun onPlaybackCompleted() {
        (holder as ChatHistoryAdapter.LeftViewHolder).playIcon.isSelected =
            false
        // The holder must be a LeftViewHolder, or the casts throw.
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
