package com.sysavia.kb_home

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import backend.Backend
import backend.rec
import org.robolectric.Robolectric

/** What the home tests share: public shares under a topic on the backend stand-in, and a plain host for a tab. */
object Feed {
    /** [count] public shares of [userId] under [topic], as published shares stand in the stand-in's store. */
    fun publish(userId: String, topic: String, count: Int) = repeat(count) { i ->
        val s = Backend.store
        val id = s.id()
        s.shares[id] = rec("shareId" to id, "userId" to userId, "title" to "$topic$i", "description" to "${topic}的第${i}个故事",
            "coverUrls" to listOf(s.picture(id)), "topic" to listOf(topic), "status" to "public", "gmtModified" to s.now())
    }

    /** Shows [fragment] in a plain activity, as the home shell shows a tab. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
