/*
 * A RecyclerView child attach-state listener. Attaching does nothing, and detaching looks up the
 * rightAudioView and audioView ReflectVisualizeViews by id; either lookup yields null when the row
 * lacks that view.
 */
package com.sysavia.kb_home.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sysavia.kb_home.R
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView

class ChatChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {

    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val rightAudioView = view.findViewById<ReflectVisualizeView>(R.id.rightAudioView)
        val audioView = view.findViewById<ReflectVisualizeView>(R.id.audioView)
    }


}
