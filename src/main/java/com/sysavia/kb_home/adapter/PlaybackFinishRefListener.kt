/*
 * Listener used with playSegmentsRef. When playback completes or stops, it deselects the holder's
 * play icon, stops the visualizer and clears playStatus on the ChatLog held by the Ref.
 */
package com.sysavia.kb_home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.audio.PlaybackListener
import com.sysavia.kb_home.bean.ChatLog
import kotlin.jvm.internal.Ref

class PlaybackFinishRefListener(val holder: RecyclerView.ViewHolder, val ref: Ref.ObjectRef<ChatLog>) : PlaybackListener {
    override fun onPlaybackCompleted() {
        (holder as ChatHistoryAdapter.LeftViewHolder).playIcon.isSelected =
            false
        // The row is read from the Ref at callback time, so whichever ChatLog it holds then is the
        // one reset.
        ref.element.playStatus = 0
        (holder as ChatHistoryAdapter.LeftViewHolder).audioView.stopVisualize()
    }

    override fun onPlaybackStopped() {
        (holder as ChatHistoryAdapter.LeftViewHolder).playIcon.isSelected =
            false
        ref.element.playStatus = 0
        (holder as ChatHistoryAdapter.LeftViewHolder).audioView.stopVisualize()
    }

}
