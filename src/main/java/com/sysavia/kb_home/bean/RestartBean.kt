/*
 * Packs a story's restart state (novel type, chapter, novel and play ids, next step, text fields,
 * categories, cover URLs and characters) into a Parcelable so it can cross Android component
 * boundaries. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and the CREATOR companion exposes that constructor to the framework.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class RestartBean(
    val novelType: Int,
    val chapterId: String?,
    val novelId: String?,
    val playId: String?,
    val nextStep: Int? = 0,
    val title: String? = "",
    val description: String? = "",
    val characterDesc: String? = "",
    val category: List<String>?,
    val coverUrl: String?,
    val coverUrlLong: String?,
    var currentCharacter: CurrentCharacter?,
    var otherCharacters: List<OtherCharacters>?
) : Parcelable {
    /**
     * Passes every argument explicitly, so the Kotlin defaults never apply here and a null title
     * written to the parcel stays null when read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CurrentCharacter::class.java.classLoader),
        parcel.createTypedArrayList(OtherCharacters)
    ) {
    }

    /**
     * The order of writes must match the reads in the parcel constructor one for one, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(novelType)
        parcel.writeString(chapterId)
        parcel.writeString(novelId)
        parcel.writeString(playId)
        parcel.writeValue(nextStep)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(characterDesc)
        parcel.writeStringList(category)
        parcel.writeString(coverUrl)
        parcel.writeString(coverUrlLong)
        parcel.writeParcelable(currentCharacter, flags)
        // Relies on OtherCharacters having its own Parcelable creator, which the constructor
        // passes to createTypedArrayList when reading.
        parcel.writeTypedList(otherCharacters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestartBean> {
        override fun createFromParcel(parcel: Parcel): RestartBean {
            return RestartBean(parcel)
        }

        override fun newArray(size: Int): Array<RestartBean?> {
            return arrayOfNulls(size)
        }
    }
}
