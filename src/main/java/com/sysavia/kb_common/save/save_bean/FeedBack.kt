package com.sysavia.kb_common.save.save_bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable, since drafts keep their feed list; status defaults to 0 but may still be set to
 * null.
 */
data class FeedBack(
    val string: String,
    var status: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(string)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedBack> {
        override fun createFromParcel(parcel: Parcel): FeedBack = FeedBack(parcel)

        override fun newArray(size: Int): Array<FeedBack?> = arrayOfNulls(size)
    }
}
