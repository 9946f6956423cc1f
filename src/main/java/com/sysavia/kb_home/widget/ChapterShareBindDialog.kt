/*
 * Shows a share dialog for a chapter, with the author's image, name, follow state and voice
 * description, and an energy row. When the dialog is created it reads the user, energy and voice
 * data and a type flag from the fragment arguments. Once the activity is created it fills the
 * views and wires the taps, and type decides which entries stay visible. Every tap goes to one
 * OnClickListener set by the caller, and most entries dismiss the dialog first. updateFollow and
 * updateUserVoiceInfo let the caller refresh those views while the dialog is open.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavia.kb_common.extension.loadRoundedImageWithFade
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.DialogChapterShareBinding
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.dratavia.basic.dialog.BaseDialog

class ChapterShareBindDialog : BaseDialog<DialogChapterShareBinding>() {

    var userInfo: UserInfoBean? = null
    var userEnergy: UserEnergy? = null
    var userVoiceInfo: UserVoiceInfo? = null
    var mOnClickListener: OnClickListener? = null
    /**
     * Layout mode read from the "type" argument. It defaults to 0, and only the value 1 is treated
     * specially.
     */
    var type =0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogChapterShareBinding {
        return DialogChapterShareBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are read before super builds the dialog, so the fields are set by the time
        // onActivityCreated uses them. Missing keys leave the objects null and type at 0.
        arguments?.let {
            userEnergy = it.getParcelable("userEnergy")
            userVoiceInfo = it.getParcelable("userVoiceInfo")
            userInfo = it.getParcelable("userInfo")
            type = it.getInt("type",0)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // type 1 hides the energy, replay and share entries; otherwise the follow button is hidden
        if(type==1){
            binding.clEnergy.visibility=View.GONE
            binding.rePlay.visibility=View.GONE
            binding.clShare.visibility=View.GONE
        }else{
            binding.follwIv.visibility=View.GONE
            // A null userEnergy skips the update and leaves the energy views as the layout defines
            // them.
            userEnergy?.let {
                updateEnergy(binding,it.energy,it.maxEnergy,it.maxEnergyType)
            }
        }

        userInfo?.apply {
            binding.userImg.loadRoundedImageWithFade(userImage, 24)
            binding.textFifth.text=userName
            // This picks the same backgrounds as updateFollow, so both ways of setting the follow
            // state look alike.
            if(follow){
                binding.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow)
            }else{
                binding.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow_add)
            }
        }


        userVoiceInfo?.apply {
            binding.textSixth.text=voiceDesc
        }


        // Follow and energy taps keep the dialog open, so the caller can refresh it with
        // updateFollow.
        binding.follwIv.onClick {
            mOnClickListener?.onUserFollowClick()
        }


        binding.shareClose.onClick {
          dismiss()
        }

        // dismiss is called before the listener, so the handler runs with the dialog already
        // closing.
        binding.clWavPlay.onClick {
            dismiss()
            mOnClickListener?.onWavClick()
        }
        binding.clEnergy.onClick (){
            mOnClickListener?.onEnergyClick()
        }
        // onClick gets an action code: 30 for replay, 10 for share and 20 for zf.
        binding.rePlay.onClick {
            dismiss()
            mOnClickListener?.onClick(30)
        }
        binding.clShare.onClick {
            dismiss()
            mOnClickListener?.onClick(10)
        }
        binding.zf.onClick {
            dismiss()
            mOnClickListener?.onClick(20)
        }
    }


    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    /**
     * One callback per entry kind, with onClick taking a numeric code to tell the dismissing
     * entries apart.
     */
    interface OnClickListener {
        fun onClick(type: Int)
        fun onWavClick()
        fun onEnergyClick()
        fun onUserFollowClick()
    }

    /**
     * A maxEnergyType of 1 shows MAX with the scene_light image and hides the bar. Any other value
     * shows the raw energy and a progress bar.
     */
    fun updateEnergy(binding: DialogChapterShareBinding, energy: Int, maxEnergy: Int,maxEnergyType:Int) {
        if(1 == maxEnergyType){
            binding.textSecond.text="MAX"
            binding.imageThird.setImageResource(R.mipmap.scene_light)
            binding.progressBar.visibility=View.GONE
        }else{
            binding.textSecond.text=energy.toString()
            binding.progressBar.visibility=View.VISIBLE
            // Gives a whole-number percentage truncated by integer division: 37 of 50 gives
            // 3700/50 = 74, and 1 of 3 gives 33. A maxEnergy of 0 yields 0 instead of dividing by
            // zero.
            var keys = if(0 != maxEnergy) (energy*100)/maxEnergy else 0
            binding.progressBar.progress = keys
        }

    }

    fun updateFollow(isFollow: Boolean) {
        if(isFollow){
            binding.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow)
        }else{
            binding.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow_add)
        }
    }

    fun updateUserVoiceInfo(info: UserVoiceInfo?) {
        info?.let {

            // Any exception from setting the text is caught and ignored, which leaves the previous
            // description in place.
            try {
                binding.textSixth.text = it.voiceDesc
            }catch (e:Exception){

            }
        }
    }

}
