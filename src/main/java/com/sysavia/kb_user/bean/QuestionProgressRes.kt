/*
 * Carries per-type question progress between Android components by flattening it into a Parcel.
 * The outer object writes its list with writeTypedList, which calls each AgentQuestion's
 * writeToParcel in turn. Reading goes back through the CREATOR companions, which call the
 * secondary Parcel constructors. Each AgentQuestion holds a type id and name, two colour strings,
 * and finished versus total question counts.
 */
package com.sysavia.kb_user.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class QuestionProgressRes(val agentQuestion: ArrayList<AgentQuestion>) : Parcelable {
    /**
     * Rebuilds the list through AgentQuestion.CREATOR, so it must mirror the writeTypedList call
     * in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(AgentQuestion.CREATOR) as ArrayList<AgentQuestion>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(agentQuestion)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class AgentQuestion(
        val allQuestionCount: Int,
        val backColor: String?,
        val color: String?,
        val finishQuestionCount: Int,
        val typeId: Int,
        val typeName: String?
    ) : Parcelable {
        /**
         * Reads fields in the exact order writeToParcel writes them; changing one order without
         * the other misaligns every later field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(allQuestionCount)
            parcel.writeString(backColor)
            parcel.writeString(color)
            parcel.writeInt(finishQuestionCount)
            parcel.writeInt(typeId)
            parcel.writeString(typeName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so the Android framework can find it when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<AgentQuestion> {
            override fun createFromParcel(parcel: Parcel): AgentQuestion {
                return AgentQuestion(parcel)
            }

            override fun newArray(size: Int): Array<AgentQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionProgressRes> {
        override fun createFromParcel(parcel: Parcel): QuestionProgressRes {
            return QuestionProgressRes(parcel)
        }

        override fun newArray(size: Int): Array<QuestionProgressRes?> {
            return arrayOfNulls(size)
        }
    }
}
