/*
 * Holds one play's fields and implements Parcelable so instances can pass through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with matching read and write methods, or values shift into the wrong properties.
 */
package com.sysavia.kb_user.bean

import android.os.Parcel
import android.os.Parcelable

data class QueryLatestPlay(
    val chapterTotal: Int? = 0,
    val coverUrl: String?,
    val coverUrlLong: String?,
    val novelId: String?,
    val playId: String?,
    val played: Int?,
    val theme: String?,
    val title: String?,
    val playerCount: Int? = 0,
    val totalAmount: Int? = 0,
    val description: String?,
    val userView: Int = 0,
    val novelType: Int
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Nullable Ints use
     * readValue, so a written null comes back as null, not 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(chapterTotal)
        parcel.writeString(coverUrl)
        parcel.writeString(coverUrlLong)
        parcel.writeString(novelId)
        parcel.writeString(playId)
        parcel.writeValue(played)
        parcel.writeString(theme)
        parcel.writeString(title)
        parcel.writeValue(playerCount)
        parcel.writeValue(totalAmount)
        parcel.writeString(description)
        // userView and novelType are non-null, so writeInt and readInt are enough; making either
        // one nullable needs writeValue and readValue on both sides.
        parcel.writeInt(userView)
        parcel.writeInt(novelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an all-null array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<QueryLatestPlay> {
        override fun createFromParcel(parcel: Parcel): QueryLatestPlay {
            return QueryLatestPlay(parcel)
        }

        override fun newArray(size: Int): Array<QueryLatestPlay?> {
            return arrayOfNulls(size)
        }
    }

}
