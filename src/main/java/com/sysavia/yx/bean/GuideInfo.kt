/*
 * Carries one guide page's title, subtitle and two integer values through a Parcel, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.sysavia.yx.bean

import android.os.Parcel
import android.os.Parcelable

data class GuideInfo(val title: String?, val subTitle: String?, val guideBg: Int, val guideDot: Int) :
    Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(guideBg)
        parcel.writeInt(guideDot)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideInfo> {
        override fun createFromParcel(parcel: Parcel): GuideInfo {
            return GuideInfo(parcel)
        }

        override fun newArray(size: Int): Array<GuideInfo?> {
            return arrayOfNulls(size)
        }
    }
}
