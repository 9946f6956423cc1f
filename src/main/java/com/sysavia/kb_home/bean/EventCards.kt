/*
 * Carries an event card's id, optional content and level, and implements Parcelable so instances
 * can travel inside an Android Parcel.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class EventCards(
    val eventCardId: Int,
    val content: String?,
    val level: Int
):Parcelable{
    /**
     * Reads the fields in the same order that writeToParcel writes them; changing either order
     * alone would misassign the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventCardId)
        parcel.writeString(content)
        parcel.writeInt(level)
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventCards> {
        override fun createFromParcel(parcel: Parcel): EventCards {
            return EventCards(parcel)
        }

        override fun newArray(size: Int): Array<EventCards?> {
            return arrayOfNulls(size)
        }
    }
}
