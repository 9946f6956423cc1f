/*
 * Stores the chosen sex code in secondGender and shows its label on etSex.
 */
package com.sysavia.kb_home.ui.scene.createscene

import com.sysavia.kb_home.R
import com.sysavia.kb_home.widget.RoleSexBindDialog

/** 第二个角色的性别选择回调。 */
class SexOneClickListener(private val fragment: OriginalFragment) :
    RoleSexBindDialog.OnClickListener {
    override fun onClick(s: Int) {
        fragment.secondGender = s
        fragment.mBind.etSex.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        // Only code 1 shows 男, and every other code shows 女, while the raw number is kept
        // unchanged in secondGender.
        if (1 == s) {
            fragment.mBind.etSex.text = "男"
        } else {
            fragment.mBind.etSex.text = "女"
        }
    }
}
