/*
 * Holds an agent's profile as a nested data class that can travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.sysavia.kb_common.bean

import android.os.Parcel
import android.os.Parcelable

class AgentInfoX {

    data class AgentInfo(

        val agentId: String?,
        val agentImage: String?,
        val frameImage: String?,
        val userVipType: Int = 0,
        val agentName: String?,
        val buildUserId: String?,
        val agentDes: String?,
        val buildUserName: String?
    ) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, with userVipType as the
         * only int; swapping any two reads would shift every later value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agentId)
            parcel.writeString(agentImage)
            parcel.writeString(frameImage)
            parcel.writeInt(userVipType)
            parcel.writeString(agentName)
            parcel.writeString(buildUserId)
            parcel.writeString(agentDes)
            parcel.writeString(buildUserName)
        }

        /**
         * Returns 0 because only strings and an int are stored, so there are no special objects
         * such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AgentInfo> {
            override fun createFromParcel(parcel: Parcel): AgentInfo {
                return AgentInfo(parcel)
            }

            override fun newArray(size: Int): Array<AgentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
