/*
 * Declares the listener methods an implementer receives, grouped as start, value and end calls for
 * novel types, world setting, lead and other characters, and outline, plus novel id, failure,
 * stream error and closed notices.
 */
package com.sysavia.kb_home.ui

interface DraftActionCallback {
    fun onWorldSetting(text: String)
    fun onOutlineStart()
    fun onOtherCharacterDescription(description: String)
    fun onFailure()
    fun onNovelId(id: String)
    fun onOtherCharacterName(name: String)
    fun onLeadDescription(description: String)
    fun onStreamError(msg: String)
    fun onNovelTypesEnd()
    fun onNovelType(text: String, isNew: Boolean)
    fun onLeadStart()
    fun onWorldSettingStart()
    fun onLeadName(name: String)
    fun onOutlineEnd()
    fun onLeadEnd()
    fun onOtherCharactersStart()
    fun onOtherCharactersEnd()
    fun onClosed()
    fun onNovelTypesStart()
    fun onOtherCharacterAdded()
    fun onWorldSettingEnd()
    fun onOutline(text: String)
}
