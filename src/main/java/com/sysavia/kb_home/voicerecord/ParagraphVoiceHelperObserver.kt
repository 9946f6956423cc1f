/*
 * Response observer for a paragraph's voice data. On success it queues each voice URL as a
 * playback entry on the shared MediaPlayerManager. Then, whether or not any URL was queued, it
 * plays or pauses the player according to the stored voice_flag boolean. The start and end hooks
 * do nothing.
 */
package com.sysavia.kb_home.voicerecord

import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.MediaPlayerManager

class ParagraphVoiceHelperObserver : BaseStateObserver<NovParagraphVoice>() {
	override fun getRespDataStart() {

	}

	override fun getRespDataSuccess(it: NovParagraphVoice) {
		val voiceUrl = it.voiceUrl
		val voiceUrlNext = it.nextVoice?.voiceUrl
		if (!voiceUrl.isNullOrEmpty() && voiceUrl.size > 0) {
			val list = ArrayList<PlayVoiceInfo>()
			// Every URL becomes its own entry with the same paragraphId, so three URLs give three
			// entries.
			voiceUrl.forEach { url ->
				val playVoiceInfo = PlayVoiceInfo(voiceParagraphId = it.paragraphId, voiceUrl = url)
				list.add(playVoiceInfo)
			}
			MediaPlayerManager.getInstance().addPlaylist(list)
		}
		voiceUrlNext?.size
		val getBoolean = KVUtil.getBoolean("voice_flag")
		if (getBoolean) {
			MediaPlayerManager.getInstance().play()
		} else {
			MediaPlayerManager.getInstance().pause()
		}
	}

	override fun getRespDataEnd(value: BaseResp<NovParagraphVoice>) {

	}
}
