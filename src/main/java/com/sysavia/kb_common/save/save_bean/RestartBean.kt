/*
 * Holds the identifiers, text, cover links and character data of one novel entry and lets Android
 * pass it between components as a Parcel. writeToParcel flattens the fields in a fixed order and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so both
 * lists must change together.
 */
package com.sysavia.kb_common.save.save_bean

import android.os.Parcel
import android.os.Parcelable

data class RestartBean(val novelType: Int,
                  val chapterId: String?,
                  val novelId: String?,
                  val playId: String?,
                  val nextStep: Int?=0,
                  val title: String? = "",
                  val description: String?="",
                  val characterDesc: String?="",
                  val category: MutableList<String>?,
                  val coverUrl: String?,
                  val coverUrlLong: String?,
                  var currentCharacter: CurrentCharacter?,
                  var otherCharacters: MutableList<OtherCharacters>?):Parcelable{
    /**
     * Each read must match the type and position of its write in writeToParcel, or later fields
     * are read from the wrong bytes.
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
        parcel.createTypedArrayList(OtherCharacters)) {
    }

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
        parcel.writeTypedList(otherCharacters)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, which naming the companion provides.
     */
    companion object CREATOR : Parcelable.Creator<RestartBean> {
        override fun createFromParcel(parcel: Parcel): RestartBean {
            return RestartBean(parcel)
        }

        override fun newArray(size: Int): Array<RestartBean?> {
            return arrayOfNulls(size)
        }
    }


}
