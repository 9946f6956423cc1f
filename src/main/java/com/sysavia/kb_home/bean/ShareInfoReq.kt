/*
 * Mutable, parcelable request whose share fields are all optional and stay null until set.
 * writeToParcel and the Parcel constructor form a pair: fields are written and read back in one
 * fixed sequence, and CREATOR is what Android uses to rebuild instances.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

class ShareInfoReq() : Parcelable {
    //chapterId
    var chapterId: String? = null

    //分享id
    var shareId: Int? = null

    //标题
    var title: String? = null

    //描述
    var description: String? = null

    //封面路径
    var coverUrls: Array<String>? = null

    //话题
    var topic: Array<String>? = null

    //是否发布
    var needPublish: Int? = null

    //声音类型
    var voiceType: String? = null

    constructor(parcel: Parcel) : this() {
        chapterId = parcel.readString()
        // readValue restores the Int that writeValue tagged, so a null shareId survives the round
        // trip as null.
        shareId = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        description = parcel.readString()
        coverUrls = parcel.createStringArray()
        topic = parcel.createStringArray()
        needPublish = parcel.readValue(Int::class.java.classLoader) as? Int
        voiceType = parcel.readString()
    }

    /**
     * This order must match the Parcel constructor exactly; swapping two writes would put values
     * into the wrong fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeValue(shareId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringArray(coverUrls)
        parcel.writeStringArray(topic)
        parcel.writeValue(needPublish)
        parcel.writeString(voiceType)
    }

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfoReq> {
        override fun createFromParcel(parcel: Parcel): ShareInfoReq {
            return ShareInfoReq(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfoReq?> {
            return arrayOfNulls(size)
        }
    }
}
