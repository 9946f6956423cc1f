/*
 * Shows a three-page introduction. setupViewPager fills guideInfos with fixed titles, text and
 * images, then hands the list to GuidePagerAdapter, which builds a GuideFragment for each
 * position. Page visits are reported to Umeng analytics under one name.
 */
package com.sysavia.yx

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.util.StatusBarUtils
import com.sysavia.yx.bean.GuideInfo
import com.umeng.analytics.MobclickAgent

@Route(path = "/app/ui/GuideActivity")
class GuideActivity : AppCompatActivity() {
    val guideInfos = ArrayList<GuideInfo>()

    fun setupViewPager(viewPager: ViewPager) {
        //添加欢迎页面
        val info1 = GuideInfo("自由之境", "轻松做主角，每一章的快乐都在不经意间", R.mipmap.guide_img_one, R.mipmap.guide_dot_one)
        // Clearing before adding keeps the list at three entries if setupViewPager runs again on
        // the same activity.
        guideInfos.clear()
        guideInfos.add(info1)
        val info2 = GuideInfo("创作者改写", "支持对章节内容修改，把自己的感受永远置顶", R.mipmap.guide_img_two, R.mipmap.guide_dot_two)
        guideInfos.add(info2)
        val info3 = GuideInfo("探索内容优化", "在有象的世界边看边语", R.mipmap.guide_img_three, R.mipmap.guide_dot_three)
        guideInfos.add(info3)
        viewPager.adapter = GuidePagerAdapter(guideInfos, supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucent(this)
        setContentView(R.layout.activity_guide)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        setupViewPager(viewPager)
    }

    class GuidePagerAdapter(val guideInfos: List<GuideInfo>, fm: FragmentManager) :
            FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int = guideInfos.size

        override fun getItem(position: Int): Fragment {
            // The position indexes straight into the list, so it is valid only from 0 up to
            // getCount, which is 0 to 2 here.
            return GuideFragment.newInstance(position, guideInfos[position])
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, so each visible stretch of this screen is recorded
        // as one page visit.
        MobclickAgent.onPageEnd("GuideActivity")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("GuideActivity")
    }
}
