/*
 * Asks the user to pick a gender and sends the choice through LoginViewModel.updateGender. The
 * submit button starts dimmed and not long-clickable. Picking either option runs
 * resetGenderSelection, which enables the button, and then leaves exactly one option marked
 * selected. While the update is pending a loading dialog is shown. Back presses are ignored, so a
 * successful update is what ends the screen.
 */
package com.sysavia.yx

import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseHideStatusActivity
import com.sysavia.kb_common.bean.UpdateGenderReq
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.yx.databinding.ActivityGenderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/ui/GenderActivity")
class GenderActivity : BaseHideStatusActivity<ActivityGenderBinding>() {

    val loginViewModel by viewModel<LoginViewModel>()

    override fun getLayoutID(): Int = R.layout.activity_gender

    override fun init() {
        // Consumes every back press, so the user cannot skip this step with the back gesture.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })
        mBind.genderMan.onLongClick {
            // Enabling the button comes first. The lines after it decide which single option holds
            // isSelected, and that flag is what the submit handler reads.
            resetGenderSelection()
            mBind.genderMan.isSelected = true
            mBind.genderWoman.isSelected = false
        }
        mBind.genderWoman.onLongClick {
            resetGenderSelection()
            mBind.genderMan.isSelected = false
            mBind.genderWoman.isSelected = true
        }
        mBind.btn.onLongClick {
            // A selected man icon sends 1, and anything else sends 0. The button is only long-clickable
            // after one option has been picked.
            loginViewModel.updateGender(UpdateGenderReq(if (mBind.genderMan.isSelected) 1 else 0))
        }
        // Set at the end of init so the button stays unusable until resetGenderSelection runs from
        // one of the option handlers.
        mBind.btn.isLongClickable = false
        mBind.btn.alpha = 0.3f
    }

    override fun observe() {
        loginViewModel.genderUpdateState.observe(this, object : BaseStateObserver<UserInfoBean>() {
            override fun getRespDataSuccess(it: UserInfoBean) {
                dismissLoadingDialog()
                finish()
            }

            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(isCanCancelable = false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

    fun resetGenderSelection() {
        // Runs on every pick, including repeated ones, so tapping the same option twice just
        // applies the same state again.
        mBind.btn.isLongClickable = true
        mBind.btn.alpha = 1f
        mBind.genderMan.setImageResource(R.drawable.select_gender_man)
        mBind.genderWoman.setImageResource(R.drawable.select_gender_woman)
    }
}
