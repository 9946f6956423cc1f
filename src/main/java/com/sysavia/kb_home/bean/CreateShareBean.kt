/*
 * Describes one shared chapter item, with its text, cover URLs, topics, counts and publish flag,
 * and makes it Parcelable so it can pass between Android components. The Parcel constructor and
 * writeToParcel handle the same twenty fields in the same order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateShareBean(
    val agentId: String?,
    val chapterContent: String?,
    val chapterId: String?,
    val chapterSerialNumber: Int,
    val commentAmount: Int,
    val coverUrls: ArrayList<String>?,
    val description: String?,
    val likeAmount: String?,
    val novelId: String?,
    val playId: String?,
    val playTitle: String?,
    val played: Int,
    val shareId: String?,
    val title: String?,
    val topic: List<String>?,
    val userId: String?,
    val voiceType: String?,
    val gmtModified: Long,
    val ipProvince: String?,
    var needPublish: Int = 0,
) : Parcelable{

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The type of each read must
     * match what was written, so moving one read would silently hand values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentId)
        parcel.writeString(chapterContent)
        parcel.writeString(chapterId)
        parcel.writeInt(chapterSerialNumber)
        parcel.writeInt(commentAmount)
        // writeStringList stores null as a -1 length, and createStringArrayList turns that back
        // into null, so a missing cover or topic list stays null after the round trip.
        parcel.writeStringList(coverUrls)
        parcel.writeString(description)
        parcel.writeString(likeAmount)
        parcel.writeString(novelId)
        parcel.writeString(playId)
        parcel.writeString(playTitle)
        parcel.writeInt(played)
        parcel.writeString(shareId)
        parcel.writeString(title)
        parcel.writeStringList(topic)
        parcel.writeString(userId)
        parcel.writeString(voiceType)
        parcel.writeLong(gmtModified)
        parcel.writeString(ipProvince)
        parcel.writeInt(needPublish)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateShareBean> {
        override fun createFromParcel(parcel: Parcel): CreateShareBean {
            return CreateShareBean(parcel)
        }

        /**
         * Android calls this to make typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CreateShareBean?> {
            return arrayOfNulls(size)
        }
    }
}
