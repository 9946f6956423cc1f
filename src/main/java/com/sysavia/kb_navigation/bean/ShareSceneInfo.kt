/*
 * Carries share-scene data (user, chapter, titles, cover, like state) between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order, so any added, removed or reordered field must change in
 * both places together. The constructor, writeToParcel and createFromParcel are limited to API 29
 * and up because Parcel.readBoolean and writeBoolean exist only from that level.
 */
package com.sysavia.kb_navigation.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.sysavia.kb_user.bean.UserInfoBean

data class ShareSceneInfo(
	//用户信息
	val userInfo: UserInfoBean?,
	val chapterId: String?,
	val novelType: Int,
	val chapterSerialNumber: Int,
	val coverUrl: String?,
	//音频标题
	val playTitle: String?,
	//小说标题
	val title: String?,
	val shareId: String?,
	val userView: Int? = 0,
	var likeCount: Int = 0, val showType: Int = 0, val showFixSize: Int = 0, val showUrl: String? = "",
	var userLike: Boolean,
	val playId: String?
) : Parcelable {

	@RequiresApi(Build.VERSION_CODES.Q)
	constructor(parcel: Parcel) : this(
		parcel.readParcelable(UserInfoBean::class.java.classLoader),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readBoolean(),
		parcel.readString()

	) {
	}
	@RequiresApi(Build.VERSION_CODES.Q)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(userInfo, flags)
		parcel.writeString(chapterId)
		parcel.writeInt(novelType)
		parcel.writeInt(chapterSerialNumber)
		parcel.writeString(coverUrl)
		parcel.writeString(playTitle)
		parcel.writeString(title)
		parcel.writeString(shareId)
		// writeValue keeps a null userView apart from zero, and the constructor reads it back with
		// readValue and a safe cast to Int.
		parcel.writeValue(userView)
		parcel.writeInt(likeCount)
		parcel.writeInt(showType)
		parcel.writeInt(showFixSize)
		parcel.writeString(showUrl)
		parcel.writeBoolean(userLike)
		parcel.writeString(playId)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so that it serves as the Parcelable.Creator the platform
	 * looks up when it rebuilds instances.
	 */
	companion object CREATOR : Parcelable.Creator<ShareSceneInfo> {
		@RequiresApi(Build.VERSION_CODES.Q)
		override fun createFromParcel(parcel: Parcel): ShareSceneInfo {
			return ShareSceneInfo(parcel)
		}

		override fun newArray(size: Int): Array<ShareSceneInfo?> {
			return arrayOfNulls(size)
		}
	}
}
