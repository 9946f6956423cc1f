/*
 * Shows a two-column staggered feed of shared scenes that is loaded page by page through
 * NaviViewModel, with likes and visitor login handled through HomeViewModel. On first display it
 * either logs in as a visitor and then loads page 1, or loads page 1 at once. Pull-to-refresh and
 * scrolling near the end request pages, and the list observer replaces or appends rows depending
 * on refreshing. The fields sceneList, page, refreshing, loadingMore and likePosition are shared
 * between the scroll listener, the observers and onResume, so they must be changed together.
 */
package com.sysavia.kb_navigation.ui

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.util.RyUtil
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.SceneHotListener
import com.sysavia.kb_navigation.adapter.SceneRVAdapter
import com.sysavia.kb_navigation.bean.ChapterShareReq
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import com.sysavia.kb_navigation.databinding.FragmentFindSceneBinding
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import com.sysavia.kb_user.bean.LikeShareReq
import com.umeng.commonsdk.UMConfigure
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

class FindSceneFragment : BaseVMFragment<FragmentFindSceneBinding>(){
	private val naviViewModel by viewModel<NaviViewModel>()
	private val homeViewModel by viewModel<HomeViewModel>()

	lateinit var sceneRVAdapter: SceneRVAdapter
	lateinit var lm: StaggeredGridLayoutManager
	/**
	 * loadingMore blocks further page requests from the scroll listener until finishLoading clears
	 * it; refreshing makes the next list response replace the rows instead of appending to them.
	 */
	var loadingMore = false
	var refreshing = false
	var clickedPosition = 0 // 点赞的是哪一个

	var sceneList = mutableListOf<ShareSceneInfo>()
	var likePosition = -1  // 点开项的详情 ,  返回时，更新点赞数量
	/**
	 * Holds the number of the last page that was appended, because it is only incremented when a
	 * non-refresh response arrives.
	 */
	var page = 1

	/**
	 * While true, scroll events are ignored, so a visitor sent to login cannot trigger more loads
	 * until onResume sees a logged-in user.
	 */
	private var scrollOnResume = false

	override fun getLayoutID() = R.layout.fragment_find_scene

	override fun init() {
		lm = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		mBind.recyclerView.itemAnimator = null
		lm.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
		mBind.recyclerView.layoutManager = lm
		sceneRVAdapter = SceneRVAdapter(requireContext(), object : SceneHotListener {
			override fun onShowChanged(showFlag: Boolean, position: Int) {

			}

			override fun onLikeClick(position: Int) {
				clickedPosition = position
				// Sends 0 to unlike an item that is currently liked and 1 to like it, and the row
				// is flipped before the reply arrives.
				val param = LikeShareReq(sceneList[position].shareId, if (sceneList[position].userLike) 0 else 1)
				homeViewModel.likeShare(param) // 点赞取消点赞接口
				toggleLike(position) // 先改变ui
			}

			override fun onRoleClick(position: Int) {
				val agentInfo = sceneList[position].agentInfo
				agentInfo?.let{
					val userid = KVUtil.getString("user_id")
					// agent_type is 1 when the stored user id matches the agent's builder and 2
					// otherwise.
					ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
						.withString("agent_id", it.agentId )
						.withInt("agent_type", if (userid == it.buildUserId) 1 else 2 ).navigation()
				}
			}

			override fun onItemClick(position: Int) {
				val info = sceneList[position]
				info.agentInfo?.let {
					// Scenes without showUrl open the detail screen for a result, and likePosition
					// is recorded so onResume can copy back the like state; other scenes open as a
					// web page.
					if (info.showUrl == null){
						likePosition = position
						ARouter.getInstance().build("/kb_nav/ui/ExploreDetailActivity")
							.withString("share_id", info.shareId)
							.withParcelable("agent_info", it)
							.navigation(requireActivity(), ExploreDetailActivity.requestCode )
					}else{
						ARouter.getInstance().build("/kb_web/ui/WebActivity")
							.withString("web_link", info.showUrl )
							.withString("web_title", info.playTitle )
							.withBoolean("WEB_USE_PARAMS_TITLE", true).navigation()
					}


				}
			}
		});
		mBind.recyclerView.adapter = sceneRVAdapter
		mBind.swipeRefresh.setOnRefreshListener {
			refreshing = true
			page = 1
			requestPage(1)
		}
		addScrollListener()

		// Without a visitor flag or a user login, the list is requested only after visitorLogin
		// succeeds in the observer below.
		if (!KVUtil.getBoolean("visitor_login", false) && !KVUtil.isUserLogin()) {
			// 登录
			val uuid = DeviceIdUtils.uuid
			homeViewModel.visitorLogin(uuid, UMConfigure.getUMIDString(requireContext()))
		} else {
			// 获取列表
			refreshing = true
			showLoadingDialog(false)
			requestPage(1)
		}

	}

	fun addScrollListener(){
		mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// With GAP_HANDLING_NONE, span assignments are reset once scrolling stops so
					// the next layout can place items again.
					lm.invalidateSpanAssignments()
				}
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				if (scrollOnResume) return
				super.onScrolled(recyclerView, dx, dy)
				val itemCount = recyclerView.layoutManager!!.itemCount
				val lastVisibleItemPositions = IntArray(2)
				if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
					val staggeredGridLayoutManager =
						recyclerView.layoutManager as StaggeredGridLayoutManager
					staggeredGridLayoutManager.findLastVisibleItemPositions(
						lastVisibleItemPositions
					)
				}
				val lastPosition = max(lastVisibleItemPositions[0], lastVisibleItemPositions[1])
				if (!sceneRVAdapter.isLastPage && !loadingMore) {
					// Triggers within three items of the end, so with 20 items the load starts
					// once either column shows index 17.
					if (sceneList.size > 0 && lastPosition >= itemCount - 3) {
						// With page 1 loaded, page briefly becomes 2 for the request and then
						// returns to 1; the response raises it to 2.
						page++
						Log.e("TAG_PAGE", " ---------- no " + page)
						// Without a user login, loading stops after two pages: page is held at 2
						// and the login screen opens.
						if (page == 3 && !KVUtil.isUserLogin()) { // 游客页数
							page = 2
							ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
							scrollOnResume = true
							return
						}
						loadingMore = true
						requestPage(page)
						page-- // counted again when the page arrives
					}
				}
			}
		})

	}
	override fun observe() {
		naviViewModel.shareSceneLiveData().observe(this, object : BaseStateObserver<List<ShareSceneInfo>>(null) {
			override fun getRespDataSuccess(it: List<ShareSceneInfo>) {

				// An empty page marks the end, but on a refresh the flag is cleared again just
				// below.
				if (it.isEmpty()) {
					sceneRVAdapter.isLastPage = true
				}
				if (refreshing) {
					sceneList.clear()
					sceneRVAdapter.isLastPage = false
				}
				if (refreshing) {
					// sceneList is replaced by the list the adapter returns, so the listener's
					// index lookups follow the adapter's rows.
					sceneList = sceneRVAdapter.refreshScenes(it)
					lm.scrollToPosition(0)
					refreshing = false
				} else {
					sceneList = sceneRVAdapter.appendScenes(it)
					page++
				}

				finishLoading()

			}

			override fun getRespSuccess() {
				super.getRespSuccess()
				finishLoading()
			}

			override fun getRespDataEnd(value: BaseResp<List<ShareSceneInfo>>) {
				finishLoading()
			}
		})


		homeViewModel.visitorLoginLiveData().observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
			override fun getRespDataSuccess(it: VisitorLoginBean) {
				Log.d("devlog: userId", it.userId)

				KVUtil.put("user_id", it.userId)
				KVUtil.put("user_head", it.userImage)
				KVUtil.put("user_cookie", it.voucher)
				KVUtil.put("ry_token", it.rongToken)
				KVUtil.put("visitor_login", true)

				// Setting refreshing makes the first page replace any rows instead of appending to
				// them.
				refreshing = true
				RyUtil.linkRongIM(it.rongToken) {}
				requestPage(1)
				dismissLoadingDialog()
			}

			override fun getRespDataStart() {
				showLoadingDialog(false)
			}
		})

		homeViewModel.likeShareLiveData().observe(this, object : BaseStateObserver<LikeShareBean>() {
			override fun getRespDataEnd(value: BaseResp<LikeShareBean>) {
				super.getRespDataEnd(value)
				// On response code 10025 the early toggle is undone by toggling the same position
				// again.
				if (10025 == value.code) {
					toggleLike(clickedPosition)
				}
			}
		})
	}

	override fun onResume() {
		super.onResume()

		// Scrolling is re-enabled and the list jumps to the top only once a login is present.
		if (scrollOnResume) {
			if (KVUtil.isUserLogin()) {
				scrollOnResume = false
				mBind.recyclerView.scrollToPosition(0)
			}
		}
		if (likePosition != -1) {
			if (likePosition < sceneList.size) {
				// The detail screen's result is read from KVUtil; a LIKED_COUNT of -1 means no
				// count was stored, so the old count stays.
				sceneList[likePosition].userLike = KVUtil.getBoolean("USER_LIKED", false)
				val likeCount = KVUtil.getInt("LIKED_COUNT", -1)
				if (-1 != likeCount) sceneList[likePosition].likeCount = likeCount
				sceneRVAdapter.notifyItemChanged(likePosition)
			}
			// Reset even when the index is out of range, so a stale position is not applied later.
			likePosition = -1
		}
	}
	/**
	 * Clearing loadingMore here lets the scroll listener request the next page, whether the
	 * response succeeded or ended with an error.
	 */
	private fun finishLoading() {
		dismissLoadingDialog()
		loadingMore = false
		if (mBind.swipeRefresh.isRefreshing) {
			mBind.swipeRefresh.isRefreshing = false
		}
	}

	fun requestPage(page: Int) {
		val param = ChapterShareReq(page)
		naviViewModel.getShareScenes(param)
	}

	// 移除被取消喜欢的项
	fun removeSceneByShareId(shareId: String?) {
		// A pending detail position takes priority, and that row is removed regardless of shareId.
		if (-1 != likePosition && likePosition < sceneList.size) {
			sceneList.removeAt(likePosition)
			sceneRVAdapter.notifyDataSetChanged()
		}else {
			if (shareId == null) return
			val size = sceneList.size
			for (i in 0 until size) {
				if (shareId == sceneList[i].shareId) {
					// Only the first match is removed, and the loop stops because removal shifts
					// the indexes under the size captured earlier.
					sceneList.removeAt(i)
					sceneRVAdapter.notifyDataSetChanged()
					break
				}
			}
		}
	}

	private fun toggleLike(position: Int) {
		// Out-of-range positions are ignored, since the list may have been replaced or shortened
		// since the click.
		if (position >= sceneList.size) return
		val item = sceneList[position]
		item.userLike = !item.userLike
		// For example, an unliked item with 5 likes becomes liked with 6, and toggling it again
		// gives back 5.
		item.likeCount = if (item.userLike) item.likeCount + 1 else item.likeCount - 1
		sceneRVAdapter.notifyItemChanged(position)
	}

	companion object
}
