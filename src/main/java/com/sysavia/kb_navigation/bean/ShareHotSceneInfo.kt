/*
 * Bundles an agent, chapter, cover, title, view counts, and share and play ids so they can be
 * passed between Android components as a Parcelable. The secondary constructor and writeToParcel
 * must read and write the same fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.sysavia.kb_navigation.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.sysavia.kb_common.bean.AgentInfoX

data class ShareHotSceneInfo(
    val agentInfo: AgentInfoX.AgentInfo?,
    val chapterId: String?,
    val novelType: Int,
    val chapterSerialNumber: Int,
    val coverUrl: String?,
    val title: String?,
    val pageView: Int = 0,
    val shareId: String?,
    val userView: Int? = 0,
    val playId: String?,
) : Parcelable {
    /**
     * Reads fields by position. Adding or reordering a field here without the same change in
     * writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AgentInfoX.AgentInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(agentInfo, flags)
        parcel.writeString(chapterId)
        parcel.writeInt(novelType)
        parcel.writeInt(chapterSerialNumber)
        parcel.writeString(coverUrl)
        parcel.writeString(title)
        parcel.writeInt(pageView)
        parcel.writeString(shareId)
        // writeValue records a type tag, so a null userView survives the round trip, and the
        // reader casts it back with as? Int.
        parcel.writeValue(userView)
        parcel.writeString(playId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareHotSceneInfo> {
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun createFromParcel(parcel: Parcel): ShareHotSceneInfo {
            return ShareHotSceneInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShareHotSceneInfo?> {
            return arrayOfNulls(size)
        }
    }

}
