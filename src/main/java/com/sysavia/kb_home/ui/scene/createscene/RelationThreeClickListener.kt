/*
 * Keeps OriginalFragment.thirdRelation and the etRelationThree view in step by writing the picked
 * relation into both.
 */
package com.sysavia.kb_home.ui.scene.createscene

import com.sysavia.kb_home.R
import com.sysavia.kb_home.widget.RoleRelationBindDialog

/** 第三个角色的关系选择回调，选「自定义」时打开输入弹窗。 */
class RelationThreeClickListener(private val fragment: OriginalFragment) :
    RoleRelationBindDialog.OnClickListener {
    override fun onClick(s: String) {
        if ("自定义" == s) {
            // For the custom option, neither the field nor the view changes here.
            // showRelationDialog receives the target view and the current thirdRelation.
            fragment.showRelationDialog(
                fragment.mBind.etRelationThree, fragment.thirdRelation
            )
        } else {
            fragment.thirdRelation = s
            fragment.mBind.etRelationThree.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            fragment.mBind.etRelationThree.text = s
        }
    }
}
