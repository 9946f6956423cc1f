/*
 * Shows the event cards from the "cardInfo" argument in a vertical list under two titles, and
 * turns a card tap into an animated choice. When the adapter reports a tap, the other visible rows
 * shrink and fade while the tapped row grows. When that growth ends, the dialog dismisses and
 * passes the value on to OnClickListener. The skip button instead dismisses at once and reports
 * -1. onCreateDialog must set showEventCard from the arguments before onActivityCreated reads it.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.adapter.EventCardAdapter
import com.sysavia.kb_home.adapter.TripleItemClickListener
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.databinding.DialogEventCardBinding
import com.dratavia.basic.dialog.BaseDialog

class EventCardBindDialog : BaseDialog<DialogEventCardBinding>() {
    var showEventCard: ShowEventCard? = null
    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
    ): DialogEventCardBinding {
        return DialogEventCardBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * 透明度变化动画
     */
    fun bgViewAnima(view: View) {
        // fillAfter keeps the view at zero alpha after the one-second fade instead of snapping
        // back.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
    }

    /**
     * 点击之后放大动画
     */
    fun clickViewAnima(view: View, event_id: Int) {
        // Scales the view to 110% around its center over 800 ms and holds it there. The dismiss
        // and the callback wait for this animation to end, so the tap effect is seen first.
        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 800
        scaleAnimation.fillAfter = true
        animationSet.addAnimation(scaleAnimation)
        view.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // event_id here is whatever the caller passed, which in this dialog is the adapter
            // position.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
                if (mOnClickListener != null) {
                    mOnClickListener!!.onClick(event_id)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun unClickViewAnima(view: View) {
        val animationSet = AnimationSet(true)
        //先放大到1.09
        val scaleAnimation = ScaleAnimation(1f, 1.09f, 1f, 1.09f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 1000
        scaleAnimation.fillAfter = true
        animationSet.addAnimation(scaleAnimation)
        //再缩小到0.29
        val scaleAnimation2 = ScaleAnimation(1.09f, 0.29f, 1.09f, 0.29f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation2.duration = 1000
        scaleAnimation2.fillAfter = true
        animationSet.addAnimation(scaleAnimation2)
        //透明度1-0
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true
        animationSet.addAnimation(alphaAnimation)
        // None of the three animations has a start offset, so they all run together for one
        // second. The two scales multiply, ending near 1.09 × 0.29 ≈ 0.32 of the original size
        // while alpha reaches 0, and fillAfter holds that end state.
        view.startAnimation(animationSet)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skip dismisses immediately, without any animation, and reports -1.
        binding.skip.onClick(
            click = {
                dismiss()
                mOnClickListener?.onClick(-1)
            }
        )

        binding.noteText.text = showEventCard?.firstLevelTitle
        binding.noteText2.text = showEventCard?.secondLevelTitle
        val linearLayoutManager = LinearLayoutManager(context)
        val adapter = EventCardAdapter(object : TripleItemClickListener {
            override fun onItemClick(position: Int, event_id: Int, size: Int) {
                // The loop walks positions 0 until size and asks the layout manager for each row.
                // Rows scrolled out of view return null and are skipped, so only attached rows
                // animate.
                if (size > 0) {
                    var otherViewList = ArrayList<View>()
                    val viewList = ArrayList<View>()
                    for (index in 0 until size) {
                        // The row whose index equals event_id is treated as the tapped one and
                        // grows, while every other attached row shrinks and fades. The listener
                        // later receives position, not event_id.
                        if (index != event_id) {
                            val imageView: View? = linearLayoutManager.findViewByPosition(index)
                            if (imageView != null) {
                                otherViewList.add(imageView)
                            }
                        } else {
                            val viewByPosition = linearLayoutManager.findViewByPosition(event_id)
                            if (viewByPosition != null) {
                                viewList.add(viewByPosition)
                            }
                        }
                    }
                    if (otherViewList.isNotEmpty()) {
                        for (view in otherViewList) {
                            unClickViewAnima(view)
                        }
                    }
                    if (viewList.isNotEmpty()) {
                        for (view in viewList) {
                            clickViewAnima(view, position)
                        }
                    }
                }
            }
        })
        // Without card data, setData is skipped and the list is left as the adapter was built.
        showEventCard?.eventCards?.let { adapter.setData(it) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            showEventCard = arguments?.getParcelable("cardInfo")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick(event_id: Int)
    }
}
