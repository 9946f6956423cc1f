/*
 * A two-tab search screen whose pages come from ExploreSearchAdapter. Each text change and each
 * tab switch reruns the adapter's search with the keyword and the selected page index. The last
 * typed text is kept so a tab switch can repeat the search. When a detail screen started from here
 * reports a deletion, the find results are reset and the deleted id is kept. Cancel or back then
 * hands that id to the caller.
 */
package com.sysavia.kb_navigation.ui

import android.content.Intent
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.ExploreSearchAdapter
import com.sysavia.kb_navigation.databinding.ActivitySearchBinding

@Route(path = "/kb_nav/ui/SearchActivity")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private val tabTitles = mutableListOf<String>()
    private var exploreAdapter: ExploreSearchAdapter? = null
    /**
     * Set only after afterTextChanged has already searched; it starts empty, so a tab switch
     * before any typing searches with an empty keyword.
     */
    private var searchKeyword = ""
    /**
     * Together with sceneDeleteId, this decides whether finishWithResult sets a result before
     * finishing.
     */
    private var sceneDeleted = false
    private var sceneDeleteId: String? = null

    override fun getLayoutID() = R.layout.activity_search

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)

        tabTitles.add(getString(R.string.find))
        tabTitles.add(getString(R.string.clone))

        exploreAdapter = ExploreSearchAdapter(this)
        mBind.searchViewPager.adapter = exploreAdapter

        // The titles must be added before attach, because the mediator reads tabTitles by page
        // position: 0 gets the find title and 1 gets the clone title.
        TabLayoutMediator(mBind.searchTabs, mBind.searchViewPager) { tab: TabLayout.Tab, pos: Int ->
            tab.text = tabTitles[pos]
        }.attach()

        mBind.searchViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                exploreAdapter?.search(
                    searchKeyword,
                    mBind.searchViewPager.currentItem
                )
            }
        })

        mBind.cancel.touchWide(16.dp2px())
        mBind.cancel.onClick {
           finishWithResult()
        }

        mBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The adapter call runs before searchKeyword is updated, so both reads of the text
                // give the same string.
                exploreAdapter?.search(s.toString(), mBind.searchViewPager.currentItem)
                searchKeyword = s.toString()
            }
        })

        focusSearchInput(mBind.etSearch)
    }

    override fun observe() {}

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A deletion counts only when the request code is publishResultCode and the result code is
        // deleteResultCode; any other pair is ignored.
        if (requestCode == UgcDetailActivity.CODES.publishResultCode &&
            resultCode == UgcDetailActivity.CODES.deleteResultCode) {
            exploreAdapter?.resetFindSearch()
            sceneDeleted = true
            // The stored id is the adapter's current search text, read after the reset.
            sceneDeleteId = exploreAdapter?.getSearchText()!!
        }
    }

    override fun onBackPressed() {
        // Back goes through the same result path as the cancel button instead of simply closing.
        finishWithResult()
    }

    // 打开界面时默认聚焦，并自动弹出软键盘
    private fun focusSearchInput(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // ALWAYS_VISIBLE shows the soft keyboard as soon as this window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun finishWithResult() {
        // With no recorded deletion no result is set, so the caller gets Android's default
        // canceled result.
        if (sceneDeleted) {
            val intent = Intent()
            intent.putExtra("scene_delete_id", sceneDeleteId)
            setResult(UgcDetailActivity.CODES.deleteResultCode, intent)
        }
        finish()
    }
}
