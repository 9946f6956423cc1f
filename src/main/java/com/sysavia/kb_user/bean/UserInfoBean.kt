/*
 * Parcelable user profile. The nested VIP data is flattened into the same parcel, and the agent
 * list travels as typed Parcelable entries. writeToParcel and the Parcel constructor must walk the
 * fields in exactly the same order, because a Parcel is read by position. CREATOR is the named
 * companion Android looks up to rebuild the object. UserVipData is not Parcelable itself, so its
 * three fields are written inline behind a presence flag. AgentInfo has its own writeToParcel,
 * constructor and CREATOR.
 */
package com.sysavia.kb_user.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's profile as getUserInfo / updateUserInfo answer it, with the user's agents and VIP data.
 */
data class UserInfoBean(
    var userId: String? = null,
    var userNo: String? = null,
    var userName: String? = null,
    var userImage: String? = null,
    var frameImage: String? = null,
    var phone: String? = null,
    var gender: Int? = null,
    var youngType: Int = 0,
    var userVipType: Int = 0,
    var userVipData: UserVipData? = null,
    var follow: Boolean = false,
    var followCount: Int = 0,
    var fansCount: Int = 0,
    var userShareLikeCount: Int = 0,
    var chatCount: Int = 0,
    var totalBalance: Int = 0,
    var yanActivityBalance: Int = 0,
    var cityWordCode: String? = null,
    var defaultAgentId: String? = null,
    var agentInfoList: MutableList<AgentInfo>? = null,
) : Parcelable {
    /**
     * Reads in write order. For example, a null userVipData was written as a single 0, so the next
     * int read is the follow flag. A 1 means the VIP type, time string and list come before that
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readInt(), parcel.readInt(),
        if (parcel.readInt() == 1) UserVipData(parcel.readInt(), parcel.readString(), parcel.createTypedArrayList(UserVipListBean)) else null,
        parcel.readInt() == 1, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readString(), parcel.readString(), parcel.createTypedArrayList(AgentInfo)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(userId, userNo, userName, userImage, frameImage, phone).forEach(parcel::writeString)
        // writeValue records a type marker, so a null gender reads back as null rather than 0,
        // unlike the plain writeInt fields.
        parcel.writeValue(gender)
        listOf(youngType, userVipType).forEach(parcel::writeInt)
        parcel.writeInt(if (userVipData == null) 0 else 1)
        // writeTypedList writes a -1 length for a null list, so createTypedArrayList returns null
        // again, while an empty list comes back empty.
        userVipData?.let { parcel.writeInt(it.userVipType); parcel.writeString(it.userVipGmtTime); parcel.writeTypedList(it.userVipList) }
        // follow is stored as 1 or 0, and the reader treats only 1 as true.
        listOf(if (follow) 1 else 0, followCount, fansCount, userShareLikeCount, chatCount, totalBalance, yanActivityBalance).forEach(parcel::writeInt)
        parcel.writeString(cityWordCode)
        parcel.writeString(defaultAgentId)
        // Written last, matching the final createTypedArrayList(AgentInfo) read, which rebuilds
        // each entry through AgentInfo.CREATOR.
        parcel.writeTypedList(agentInfoList)
    }

    override fun describeContents(): Int = 0

    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel) = UserInfoBean(parcel)
        override fun newArray(size: Int): Array<UserInfoBean?> = arrayOfNulls(size)
    }

    /**
     * Plain data class, not Parcelable; it only travels inside the outer UserInfoBean parcel.
     */
    data class UserVipData(
        val userVipType: Int = 0,
        val userVipGmtTime: String? = null,
        val userVipList: List<UserVipListBean>? = null,
    )

    data class AgentInfo(
        var agentId: String? = null,
        var agentName: String? = null,
        var agentImage: String? = null,
        var agentDes: String? = null,
        var frameImage: String? = null,
        var buildUserId: String? = null,
        var buildUserName: String? = null,
        var agentLevel: Int = 0,
        var agentIntegral: Int = 0,
        var agentLevelIntegral: Int = 0,
        var agentLevelCurrentIntegral: Int = 0,
        var sex: Int = 0,
        var agentIntegralSort: String? = null,
    ) : Parcelable {
        /**
         * Reads seven strings, five ints, then agentIntegralSort, mirroring writeToParcel below. A
         * new field must be added at the same position in both.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            listOf(agentId, agentName, agentImage, agentDes, frameImage, buildUserId, buildUserName).forEach(parcel::writeString)
            listOf(agentLevel, agentIntegral, agentLevelIntegral, agentLevelCurrentIntegral, sex).forEach(parcel::writeInt)
            parcel.writeString(agentIntegralSort)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AgentInfo> {
            override fun createFromParcel(parcel: Parcel) = AgentInfo(parcel)
            override fun newArray(size: Int): Array<AgentInfo?> = arrayOfNulls(size)
        }
    }
}
