/*
 * Holds nine nullable text fields describing a play setup and makes them Parcelable so they can be
 * passed between Android components. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 */
package com.sysavia.kb_common.save.save_bean

import android.os.Parcel
import android.os.Parcelable

data class PreparePlay (
    var title: String?,
    var description: String?,
    var agentName: String?,     //主角色名
    var coverUrl: String?,      //封面url
    var coverUrlLong: String?,      //封面url 长
    var characterDescription: String?,  //主角色/助手介绍
    var outline: String?,
    var characterDescriptionTv: String? = null,  //已填写的人物记
    var outlineTv: String? = null   //已填写的开局设定
):Parcelable {
    /**
     * Reads nine strings in the same order writeToParcel writes them. Adding or reordering a field
     * means changing both places, or values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(agentName)
        parcel.writeString(coverUrl)
        parcel.writeString(coverUrlLong)
        parcel.writeString(characterDescription)
        parcel.writeString(outline)
        parcel.writeString(characterDescriptionTv)
        parcel.writeString(outlineTv)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable.Creator through a static field named CREATOR, which is why
     * the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<PreparePlay> {
        override fun createFromParcel(parcel: Parcel): PreparePlay {
            return PreparePlay(parcel)
        }

        override fun newArray(size: Int): Array<PreparePlay?> {
            return arrayOfNulls(size)
        }
    }
}
