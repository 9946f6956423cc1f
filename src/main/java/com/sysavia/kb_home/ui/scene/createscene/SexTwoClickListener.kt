/*
 * Stores the chosen sex code in thirdGender and shows its label on etSexThree.
 */
package com.sysavia.kb_home.ui.scene.createscene

import com.sysavia.kb_home.R
import com.sysavia.kb_home.widget.RoleSexBindDialog

/** 第三个角色的性别选择回调。 */
class SexTwoClickListener(private val fragment: OriginalFragment) :
    RoleSexBindDialog.OnClickListener {
    override fun onClick(s: Int) {
        fragment.thirdGender = s
        fragment.mBind.etSexThree.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        // Code 1 gives 男, and any other value gives 女, but thirdGender still holds the exact
        // number received.
        if (1 == s) {
            fragment.mBind.etSexThree.text = "男"
        } else {
            fragment.mBind.etSexThree.text = "女"
        }
    }
}
