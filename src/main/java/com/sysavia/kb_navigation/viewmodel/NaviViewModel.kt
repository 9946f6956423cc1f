/*
 * Holds navigation-screen result holders and fills them through NaviRepo. Each public method wraps
 * one repository call in launch and passes the request together with the RespStateData field the
 * repository writes into, so callers observe fields instead of getting return values. Fields are
 * shared between calls: shareSceneList receives both plain and search share results.
 */
package com.sysavia.kb_navigation.viewmodel

import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.NewUserInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_navigation.bean.ChapterSearchShareReq
import com.sysavia.kb_navigation.bean.ChapterShareReq
import com.sysavia.kb_navigation.bean.Discover
import com.sysavia.kb_navigation.bean.DiscoverAgent
import com.sysavia.kb_navigation.bean.DiscoverAgentReq
import com.sysavia.kb_navigation.bean.FollowAgent
import com.sysavia.kb_navigation.bean.SearchUserPageReq
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import com.sysavia.kb_navigation.bean.UserAgentFollow
import com.sysavia.kb_navigation.bean.UserCancelAgentFollow
import com.sysavia.kb_navigation.repo.NaviRepo

/**
 * The repository is injected, and every field below is written only by the repository calls made
 * from this class.
 */
class NaviViewModel(private val repo: NaviRepo) : BaseViewModel() {
    val discoverAgentList = RespStateData<List<Discover>>()
    val discoverAgentPageList = RespStateData<List<Discover>>()
    /**
     * Both shareListPage and shareSearchListPage write here, so whichever request completes last
     * decides what observers see.
     */
    val shareSceneList = RespStateData<List<ShareSceneInfo>>()
    val userInfoList = RespStateData<List<NewUserInfo>>()
    val followAgentList = RespStateData<List<Discover>>()
    /**
     * Typed Any because follow and unfollow results are used as outcome signals, not as data.
     */
    val userAgentFollowState = RespStateData<Any>()
    val userCancelAgentFollowState = RespStateData<Any>()
    val agentInfoDetailState = RespStateData<Discover>()

    fun getSearchUserPageList(searchUserPageReq: SearchUserPageReq) {
        launch { repo.getSearchUserPageList(searchUserPageReq, userInfoList) }
    }

    fun shareListPage(chapterShareReq: ChapterShareReq) {
        launch { repo.shareListPage(chapterShareReq, shareSceneList) }
    }

    /**
     * With hot = true the launched block does nothing, so shareSceneList keeps its previous value;
     * the default false always issues the search.
     */
    fun shareSearchListPage(chapterShareReq: ChapterSearchShareReq, hot: Boolean = false)  {
        launch {
            // Only non-hot searches are requested from the repository
            if (!hot) {
                repo.shareSearchListPage(chapterShareReq, shareSceneList)
            }
        }
    }

    fun userAgentFollow(userAgentFollow: UserAgentFollow) {
        launch { repo.userAgentFollow(userAgentFollow, userAgentFollowState) }
    }


    fun userCancelAgentFollow(userCancelAgentFollow: UserCancelAgentFollow) {
        launch { repo.userCancelAgentFollow(userCancelAgentFollow, userCancelAgentFollowState) }
    }

    fun getAgentInfoDetail(agentInfoDetail: AgentInfoDetail) {
        launch { repo.getAgentInfoDetail(agentInfoDetail, agentInfoDetailState) }
    }
    fun getDiscoverAgentList(discoverAgent: DiscoverAgent) {
        // Kept in a separate holder from the paged list below, so a one-off discover request and a
        // paged one don't overwrite each other.
        launch { repo.getDiscoverAgentList(discoverAgent, discoverAgentList) }
    }

    fun getDiscoverAgentPageList(discoverAgent: DiscoverAgentReq) {
        launch { repo.getDiscoverAgentPageList(discoverAgent, discoverAgentPageList) }
    }

    fun getFollowAgentList(followAgent: FollowAgent) {
        // Results go to followAgentList, apart from both discover lists, although all three hold
        // Discover items.
        launch { repo.getFollowAgentList(followAgent, followAgentList) }
    }
}
