/*
 * Carries a completed custom novel as one request object: title, description, category list, short
 * and long cover addresses, the current character and the other characters. equals and hashCode
 * are written out over all seven properties, so two requests match only when every one of them
 * matches.
 */
package com.sysavia.kb_home.bean

import com.sysavia.kb_common.save.save_bean.CurrentCharacter
import com.sysavia.kb_common.save.save_bean.OtherCharacters

data class CompleteCustomNovelReq(
    var title:String, //书名
    var description:String, //描述
    var category:List<String>, //类型
    var coverUrl:String, //封面地址-短
    var coverUrlLong:String, //封面地址-长
    var currentCharacter: CurrentCharacter, //当前角色
    var otherCharacters: List<OtherCharacters> //其他角色
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not this type, including null, returns false.
        if (other !is CompleteCustomNovelReq) return false

        if (title != other.title) return false
        if (description != other.description) return false
        // List equality is element by element and in order, so the same categories in another
        // order are unequal.
        if (category != other.category) return false
        if (coverUrl != other.coverUrl) return false
        if (coverUrlLong != other.coverUrlLong) return false
        // Character comparisons depend on the equals of CurrentCharacter and OtherCharacters.
        if (currentCharacter != other.currentCharacter) return false
        if (otherCharacters != other.otherCharacters) return false

        return true
    }

    /**
     * Combines the same seven properties with the multiplier 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + coverUrlLong.hashCode()
        result = 31 * result + currentCharacter.hashCode()
        result = 31 * result + otherCharacters.hashCode()
        return result
    }
}
