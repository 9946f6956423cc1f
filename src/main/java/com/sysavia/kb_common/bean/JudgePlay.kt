/*
 * Carries one play entry across Android component boundaries by flattening its fields into a
 * Parcel and rebuilding it, field by field, in the same order.
 */
package com.sysavia.kb_common.bean

import android.os.Parcel
import android.os.Parcelable

data class JudgePlay(
    val novelId: String?,
    val playId: String?,
    val playTitle: String?,
    val played: Int? = 0,
    val coverUrl: String?,
    val theme: String?,
    val title: String?,
    val userView: Int? = 0,
    val playerCount: Int? = 0,
    val novelType: Int,
    val description: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; swapping any two reads shifts every later
     * field onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(novelId)
        parcel.writeString(playId)
        parcel.writeString(playTitle)
        // writeValue tags the value so a null Int survives; readValue then returns null and the
        // safe cast keeps it.
        parcel.writeValue(played)
        parcel.writeString(coverUrl)
        parcel.writeString(theme)
        parcel.writeString(title)
        parcel.writeValue(userView)
        parcel.writeValue(playerCount)
        // read back with readInt(), so no type tag may precede it
        parcel.writeInt(novelType)
        parcel.writeString(description)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<JudgePlay> {
        override fun createFromParcel(parcel: Parcel): JudgePlay {
            return JudgePlay(parcel)
        }

        override fun newArray(size: Int): Array<JudgePlay?> {
            return arrayOfNulls(size)
        }
    }

}
