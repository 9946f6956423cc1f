/*
 * One page of a multi-page guide. newInstance stores a page index and a GuideInfo in the
 * fragment's arguments, and onCreate reads them back into fields. init uses those fields to set
 * the page's background and dot images and to wire its buttons. Skip, and the enter button shown
 * only on the page at index 2, both store "guideIsShow" as true in KVUtil before opening
 * HomeActivity.
 */
package com.sysavia.yx

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.yx.bean.GuideInfo
import com.sysavia.yx.databinding.GuidePageBinding

class GuideFragment : BaseVMFragment<GuidePageBinding>() {
    /**
     * Both fields stay null when the fragment is built without newInstance, because onCreate then
     * finds no arguments to read.
     */
    private var position: Int? = null
    private var info: GuideInfo? = null

    companion object Factory {
        fun newInstance(position: Int, guideInfo: GuideInfo): GuideFragment {
            val fragment = GuideFragment()
            val args = Bundle()
            args.putInt("pos", position)
            args.putParcelable("info", guideInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, init skips the images and leaves the enter button's visibility as the
        // layout inflates it.
        arguments?.let {
            position = it.getInt("pos")
            info = it.getParcelable("info")
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.guide_page
    }

    override fun init() {
        info?.let { info ->
            mBind.ivBackground.setImageResource(info.guideBg)
            mBind.ivDot.setImageResource(info.guideDot)
        }
        mBind.skip.onClick {
            KVUtil.put("guideIsShow", true)
            Thread.sleep(500)
            navigateToHome()
        }
        position?.let {
            // Only index 2 offers enter: with pages 0, 1 and 2, the first two hide the button and
            // the third shows it and attaches its click handler.
            if (it != 2) {
                mBind.enter.visibility = View.GONE
            } else {
                mBind.enter.visibility = View.VISIBLE
                mBind.enter.onClick {
                    KVUtil.put("guideIsShow", true)
                    navigateToHome()
                }
            }
        }
    }

    private fun navigateToHome() {
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        // Finishing the host activity removes the guide from the back stack, so Back from
        // HomeActivity does not return to it.
        requireActivity().finish()
    }

    override fun observe() {
    }

}
