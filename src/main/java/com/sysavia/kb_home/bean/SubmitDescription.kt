/*
 * Pairs an agent name with an optional category list and makes it Parcelable, writing and reading
 * both fields in the same order.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class SubmitDescription(
    var agentName: String,
    var category: ArrayList<String>?
):Parcelable{
    /**
     * Reads in writeToParcel's order; a null name becomes the text "null" through toString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentName)
        parcel.writeStringList(category)
    }

    /**
     * CREATOR is the factory Android uses to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubmitDescription> {
        override fun createFromParcel(parcel: Parcel): SubmitDescription {
            return SubmitDescription(parcel)
        }

        override fun newArray(size: Int): Array<SubmitDescription?> {
            return arrayOfNulls(size)
        }
    }
}
