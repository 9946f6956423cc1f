/*
 * Describes one voice option with a mutable status, and makes it Parcelable so it can be passed in
 * an Intent or Bundle.
 */
package com.sysavia.kb_user.bean

import android.os.Parcel
import android.os.Parcelable

data class UserVoiceInfo(
    val gender: Int,//声音性别
    val voiceDesc: String?,//声音说明文字
    val voiceType: String?,//声音类型
    val defaultType:Int,//默认的声音类型
    val jumpType: Int,//该声音的跳转类型
    var status: Int?=0,//该声音当前的状态
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeString(voiceDesc)
        parcel.writeString(voiceType)
        parcel.writeInt(defaultType)
        parcel.writeInt(jumpType)
        // writeValue keeps a null status distinct from 0, and the matching readValue cast in the
        // constructor restores it as null.
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVoiceInfo> {
        override fun createFromParcel(parcel: Parcel): UserVoiceInfo {
            return UserVoiceInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserVoiceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
