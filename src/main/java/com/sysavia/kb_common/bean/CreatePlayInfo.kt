/*
 * Carries a nullable novel id, play id and title between Android components as a Parcelable value.
 */
package com.sysavia.kb_common.bean

import android.os.Parcel
import android.os.Parcelable

data class CreatePlayInfo(
    val novelId: String?,
    val playId: String?,
    val title: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, so changing either order alone
     * swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(novelId)
        parcel.writeString(playId)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CreatePlayInfo> {
        override fun createFromParcel(parcel: Parcel): CreatePlayInfo {
            return CreatePlayInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreatePlayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
