/*
 * Carries one user's VIP membership record, with creation, modification and start/end timestamps,
 * across Android Parcel boundaries. The secondary constructor and writeToParcel must handle the
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.sysavia.kb_user.bean

import android.os.Parcel
import android.os.Parcelable

data class UserVipListBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val userId: String?,
    val userVipGmtEnd: Long,
    val userVipGmtStart: Long,
    val userVipId: String?,
    val userVipType: Int
):Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value. userId and userVipId may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be added at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gmtCreate)
        parcel.writeLong(gmtModified)
        parcel.writeInt(id)
        parcel.writeString(userId)
        parcel.writeLong(userVipGmtEnd)
        parcel.writeLong(userVipGmtStart)
        parcel.writeString(userVipId)
        parcel.writeInt(userVipType)
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android's Parcelable
     * mechanism expects.
     */
    companion object CREATOR : Parcelable.Creator<UserVipListBean> {
        override fun createFromParcel(parcel: Parcel): UserVipListBean {
            return UserVipListBean(parcel)
        }

        override fun newArray(size: Int): Array<UserVipListBean?> {
            return arrayOfNulls(size)
        }
    }
}
