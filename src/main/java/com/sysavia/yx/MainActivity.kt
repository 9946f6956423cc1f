/*
 * A screen that ties each of five views to a demo action. One plays a voice clip through
 * PlayMapQueue, another sets a highlighted keyword title, one opens a server-sent-event chat
 * stream, and two toggle enabled states. The handlers live in the companion object, so the
 * activity and the clicked view are passed to them instead of being read from instance state.
 * During playback, PlaybackListener marks the "four" image selected and drives a
 * ReflectVisualizeView, reaching the image through getFourImage.
 */
package com.sysavia.yx

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import android.os.Bundle
import config.AppConfig
import com.sysavia.kb_common.util.KeyWordUtil
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView
import io.rong.imkit.manager.IManagerPlayListener
import io.rong.imkit.manager.PlayMapQueue
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.cache.MessageList

class MainActivity : AppCompatActivity() {
    private val messages: List<UiMessage> = MessageList(6000)

    private var fourImage : ImageView ?= null

    private val permissions = ArrayList<String>()

    init {
        permissions.add(Manifest.permission.RECORD_AUDIO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val uri = Uri.parse("https://media.example/voice/sample1.wav")
        val uri2 = Uri.parse("https://media.example/voice/sample2.wav")
        val uri3 = Uri.parse("https://media.example/voice/sample3.wav")

        // The image is kept in a field so PlaybackListener can change its selected state after
        // onCreate has returned.
        fourImage = findViewById<ImageView>(R.id.four);

        val one: TextView = findViewById(R.id.one)
        val two: TextView = findViewById(R.id.two)
        val tree: TextView = findViewById(R.id.three)
        val four: LinearLayout = findViewById(R.id.ly)
        val rightAudioView: ReflectVisualizeView = findViewById(R.id.rightAudioView)
        val five: TextView = findViewById(R.id.tv)

        one.setOnClickListener {
            playVoice(uri, this@MainActivity, rightAudioView, it)
        }

        two.setOnClickListener {
            setKeywordTitle(it)
        }

        tree.setOnClickListener {
           startChatStream(it)
        }

        four.setOnClickListener {
            enableChildren(this@MainActivity, it)
        }

        five.setOnClickListener{
            disableView(this@MainActivity, it)
        }
    }

    fun getFourImage() : ImageView? {
        return fourImage
    }

    /**
     * The image is selected while a clip plays and is cleared on both stop and completion. onStart
     * also passes the playback type on to the visualizer.
     */
    private class PlaybackListener(private val activity: MainActivity, private val rightAudioView: ReflectVisualizeView) : IManagerPlayListener {
        override fun onStart(uri: Uri?, type: Int) {
            activity.getFourImage()?.isSelected = true
            rightAudioView.setMediaPlayerId(type)
        }

        override fun onStop(uri: Uri?) {
            activity.getFourImage()?.isSelected = false
            rightAudioView.stopVisualize()
        }

        override fun onComplete(uri: Uri?) {
            activity.getFourImage()?.isSelected = false
            rightAudioView.stopVisualize()
        }
    }

    companion object {
        private fun playVoice(uri: Uri, activity: MainActivity, rightAudioView: ReflectVisualizeView, it : View) {
            // The queue is cleared before the single enqueue, so the dequeue below returns this
            // uri and not an older pending entry.
            PlayMapQueue.getInstance().clearQueue()
            PlayMapQueue.getInstance().enqueue("1", uri)
            // also runs only when dequeue returns non-null, and the entry is cast back to Uri
            // before playback.
            PlayMapQueue.getInstance().dequeue()?.also {
                PlayMapQueue.getInstance().playVoiceMessage(it as Uri, activity ,PlaybackListener(activity, rightAudioView))
            }
        }

        private fun setKeywordTitle(it: View) {
            val  temp = KeyWordUtil.matcherSearchTitle(Color.parseColor("#31D6FA"), "ID：998", "9")
            // The cast throws ClassCastException for any view that isn't a TextView. Otherwise it
            // smart-casts it, so the next line can set text.
            it as TextView
            it.text = temp
        }

        private fun startChatStream(it: View) {
            // A new SseChatClient is created and connected on each click. Two clicks therefore
            // open two separate streams to the same URL.
            val url = "${AppConfig.chatHost}/app/api/user/v1/chat/sendChatStream"
            SseChatClient(url).connect()
        }

        /**
         * The clicked view is the LinearLayout found as R.id.ly. Every child is enabled by index
         * through the androidx get operator, and a layout with no children changes nothing.
         */
        private fun enableChildren(activity: MainActivity, it: View) {
            Toast.makeText(activity, "打算打2", Toast.LENGTH_SHORT).show()
            it as LinearLayout
            val childCount = it.childCount
            for (i in 0 until childCount) {
                it[i].isEnabled = true
            }
        }

        private fun disableView(activity: MainActivity, it: View) {
            Toast.makeText(activity, "打算打", Toast.LENGTH_SHORT).show()
            // A disabled view no longer runs its click listener, so this handler acts only once.
            // In this file, only enableChildren sets enabled back to true, and only for the
            // children of the layout it is given.
            it.isEnabled = false
        }
    }

}
