/*
 * Nests AgentInfo inside an otherwise empty AgentInfoX class. AgentInfo carries an agent's id,
 * image, name, creator id, description and creator name through Android Parcels as six nullable
 * strings.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

class AgentInfoX {
    data class AgentInfo(
        val agentId: String?, // 助手id
        val agentImage: String?, // 助手头像
        val agentName: String?, // 助手名称
        val buildUserId: String?, // 助手创建用户id
        val agentDes: String?, // 助手创建描述
        val buildUserName: String? // 助手创建用户名称
    ) : Parcelable {
        /**
         * Reads the six strings in exactly the order writeToParcel writes them. Because every
         * field is a string, swapping two of them on one side would silently exchange their
         * values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agentId)
            parcel.writeString(agentImage)
            parcel.writeString(agentName)
            parcel.writeString(buildUserId)
            parcel.writeString(agentDes)
            parcel.writeString(buildUserName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android's Parcelable machinery can find it when
         * rebuilding AgentInfo from a parcel.
         */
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
