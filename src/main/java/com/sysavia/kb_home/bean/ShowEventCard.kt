/*
 * Parcelable data class saying whether to show a card, with two optional titles and an optional
 * list of EventCards, written and read in one shared order.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class ShowEventCard(
    //	是否展示卡片
    val showCard: Boolean,
    //	第一层文案
    val firstLevelTitle: String?,
    //	第二层文案
    val secondLevelTitle: String?,
    val eventCards: ArrayList<EventCards>?
): Parcelable {
    /**
     * Reads fields back in write order; showCard is true for any nonzero byte, and the EventCards
     * creator rebuilds the list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(EventCards)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as one byte, 1 or 0.
        parcel.writeByte(if (showCard) 1 else 0)
        parcel.writeString(firstLevelTitle)
        parcel.writeString(secondLevelTitle)
        parcel.writeTypedList(eventCards)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowEventCard> {
        override fun createFromParcel(parcel: Parcel): ShowEventCard {
            return ShowEventCard(parcel)
        }

        override fun newArray(size: Int): Array<ShowEventCard?> {
            return arrayOfNulls(size)
        }
    }


}
