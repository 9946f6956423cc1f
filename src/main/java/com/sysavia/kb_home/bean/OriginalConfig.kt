/*
 * Carries a story configuration (names, category and relation lists, image URL and texts) so it
 * can be passed through Android Parcels. writeToParcel writes the seven fields, and the parcel
 * constructor reads them back through CREATOR.
 */
package com.sysavia.kb_home.bean

import android.os.Parcel
import android.os.Parcelable

data class OriginalConfig(
    val agentName: String?,//：人物名称
    val category: List<String>,//：产品品类
    val relation: List<String>,//：人物关系
    val showImageUrl: String?,//：接口返回的图片（可能存在图片生成失败状态）
    val description: String?,//：故事内容
    val characterDescription: String?,//：人物介绍
    val outline: String?//：总纲
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts values into the wrong properties. The !! throws if a list slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentName)
        parcel.writeStringList(category)
        parcel.writeStringList(relation)
        parcel.writeString(showImageUrl)
        parcel.writeString(description)
        parcel.writeString(characterDescription)
        parcel.writeString(outline)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances; newArray gives an all-null array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<OriginalConfig> {
        override fun createFromParcel(parcel: Parcel): OriginalConfig {
            return OriginalConfig(parcel)
        }

        override fun newArray(size: Int): Array<OriginalConfig?> {
            return arrayOfNulls(size)
        }
    }
}
