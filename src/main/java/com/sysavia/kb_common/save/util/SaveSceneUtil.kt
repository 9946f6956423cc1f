package com.sysavia.kb_common.save.util

import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_common.util.KVUtil

/**
 * Story drafts, kept in KVUtil as one SaveCreateSceneBean: agentId to that agent's drafts, each
 * draft known by its creation date.
 */
object SaveSceneUtil {
    private const val KEY = "save_create_scene"

    private fun load(): MutableMap<String, ArrayList<SaveCreateSceneBean.SaveBean>> =
        KVUtil.getParcelable<SaveCreateSceneBean>(KEY)?.map?.toMutableMap() ?: mutableMapOf()

    private fun store(map: Map<String, ArrayList<SaveCreateSceneBean.SaveBean>>) {
        KVUtil.putParcelable(KEY, SaveCreateSceneBean(map))
    }

    /** Every draft, the latest update first. */
    fun getList(): MutableList<SaveCreateSceneBean.SaveBean> =
        load().values.flatten().sortedByDescending { it.upDataDate }.toMutableList()

    fun getLastData(): SaveCreateSceneBean.SaveBean? = getList().firstOrNull()

    /** Saves bean as the draft of agentId made at date, replacing an earlier copy. */
    fun setCurrentLoadBean(bean: SaveCreateSceneBean.SaveBean, agentId: String?, date: Long) {
        val map = load()
        val key = agentId ?: ""
        val list = map[key] ?: ArrayList()
        list.removeAll { it.date == date }
        list.add(bean)
        map[key] = list
        store(map)
    }

    fun removeCurrentLoadBean(agentId: String?, date: Long) {
        val map = load()
        val key = agentId ?: ""
        map[key]?.removeAll { it.date == date }
        store(map)
    }
}
