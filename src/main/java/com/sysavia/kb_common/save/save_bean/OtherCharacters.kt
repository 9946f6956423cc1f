/*
 * Carries a secondary character's name, description, integer gender, relation and outline through
 * Android Parcels. writeToParcel writes these fields and the parcel constructor reads them back in
 * the same order.
 */
package com.sysavia.kb_common.save.save_bean

import android.os.Parcel
import android.os.Parcelable

data class OtherCharacters(
    var name: String?,
    var description: String?,
    var gender: Int,
    var relation: String?,
    var outline: String? = ""
) : Parcelable {
    /**
     * The read sequence string, string, int, string, string must mirror writeToParcel. Unlike the
     * strings, gender is a plain Int, so it can never come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(gender)
        parcel.writeString(relation)
        parcel.writeString(outline)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherCharacters> {
        override fun createFromParcel(parcel: Parcel): OtherCharacters {
            return OtherCharacters(parcel)
        }

        override fun newArray(size: Int): Array<OtherCharacters?> {
            return arrayOfNulls(size)
        }
    }
}
