/*
 * Carries one character's name, description, outline and generated description through Android
 * Parcels, so it can travel in an Intent or Bundle; the parcel constructor rebuilds exactly what
 * writeToParcel wrote.
 */
package com.sysavia.kb_common.save.save_bean

import android.os.Parcel
import android.os.Parcelable

data class CurrentCharacter(
    var name: String?,
    var description: String?,//角色描述
    var outline: String? = "",
    var aigcDescription: String? = ""
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them, and reordering either
     * side would swap field values on the way back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(outline)
        parcel.writeString(aigcDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentCharacter> {
        override fun createFromParcel(parcel: Parcel): CurrentCharacter {
            return CurrentCharacter(parcel)
        }

        override fun newArray(size: Int): Array<CurrentCharacter?> {
            return arrayOfNulls(size)
        }
    }
}
