/*
 * Holds one nullable image string and makes it Parcelable, so it can be written to and read back
 * from an Android Parcel.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageConfig(
    val energyPacketImage: String?
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, so any added field needs matching
     * changes in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(energyPacketImage)
    }

    companion object CREATOR : Parcelable.Creator<ImageConfig> {
        override fun createFromParcel(parcel: Parcel): ImageConfig {
            return ImageConfig(parcel)
        }

        override fun newArray(size: Int): Array<ImageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
