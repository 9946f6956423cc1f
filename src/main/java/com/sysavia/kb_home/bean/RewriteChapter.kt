package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The rewritten chapter; handed back to the play screen in an Intent, so its paragraphs travel as JSON. */
data class RewriteChapter(val chapterId: String, val paragraphs: MutableList<QueryFinalChapter.Paragraph>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeString(Gson().toJson(paragraphs))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RewriteChapter> {
        override fun createFromParcel(parcel: Parcel) = RewriteChapter(parcel.readString()!!,
            Gson().fromJson(parcel.readString(), object : TypeToken<MutableList<QueryFinalChapter.Paragraph>>() {}.type))

        override fun newArray(size: Int) = arrayOfNulls<RewriteChapter>(size)
    }
}
