/*
 * Carries a user's energy, VIP and profile values and can be flattened into an Android Parcel.
 * writeToParcel and the Parcel constructor form a matched pair. CREATOR, which the Parcelable
 * framework looks up, rebuilds instances through that constructor, and newArray supplies typed
 * arrays.
 */
package com.sysavia.kb_user.bean

import android.os.Parcel
import android.os.Parcelable

data class UserEnergy(val userId:String?,
    val maxEnergy:Int,
    val maxEnergyType:Int,
    val energy:Int,
    val energyDay:String?,
    val userVipType:Int,
    val userVipGmtStart:Long,
    val userVipGmtEnd:Long,
    val userVipGmtTime:String?,
    val userName:String?,
    val userImage:String?,
    val userVoiceStatus:Boolean,
    val novAigcImage: Boolean,
    val userVipList: List<UserVipListBean>?
): Parcelable{
    /**
     * Reads must follow writeToParcel's order exactly; adding, removing or reordering one field
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(UserVipListBean.CREATOR))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(maxEnergy)
        parcel.writeInt(maxEnergyType)
        parcel.writeInt(energy)
        parcel.writeString(energyDay)
        parcel.writeInt(userVipType)
        parcel.writeLong(userVipGmtStart)
        parcel.writeLong(userVipGmtEnd)
        parcel.writeString(userVipGmtTime)
        parcel.writeString(userName)
        parcel.writeString(userImage)
        parcel.writeByte(if (userVoiceStatus) 1 else 0)
        parcel.writeByte(if (novAigcImage) 1 else 0)
        parcel.writeTypedList(userVipList)
    }

    companion object CREATOR : Parcelable.Creator<UserEnergy> {
        override fun createFromParcel(parcel: Parcel): UserEnergy {
            return UserEnergy(parcel)
        }

        override fun newArray(size: Int): Array<UserEnergy?> {
            return arrayOfNulls(size)
        }
    }

}
