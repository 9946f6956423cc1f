/*
 * Holds four notice counters, each defaulting to zero, and makes them Parcelable. writeToParcel
 * writes them as boxed values in field order, and the parcel constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.sysavia.kb_common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserNoticeCount(
    val likeCount: Int = 0, // int	获得赞	0
    val commentCount: Int = 0, // int	获得评论	0
    val followCount: Int = 0, // int	获得关注	0
    val userMessageCount: Int = 0, // int	我的消息条数	0
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order, and a null read would fail the cast to Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Int::class.java.classLoader) as Int
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(likeCount)
        parcel.writeValue(commentCount)
        parcel.writeValue(followCount)
        parcel.writeValue(userMessageCount)
    }

    /**
     * The companion is named CREATOR, which is where Android looks for it.
     */
    companion object CREATOR : Parcelable.Creator<UserNoticeCount> {
        override fun createFromParcel(parcel: Parcel): UserNoticeCount {
            return UserNoticeCount(parcel)
        }

        override fun newArray(size: Int): Array<UserNoticeCount?> {
            return arrayOfNulls(size)
        }
    }
}
