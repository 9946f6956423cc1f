/*
 * Writes the text from the relation input dialog into the given TextView and into the matching
 * relation field on the fragment.
 */
package com.sysavia.kb_home.ui.scene.createscene

import android.widget.TextView

import com.sysavia.kb_home.R
import com.sysavia.kb_home.widget.InputRelationBindDialog

class InputRelationClickListener(
    private val view: TextView,
    private val fragment: OriginalFragment
) :
    InputRelationBindDialog.OnClickListener {
    override fun onClick(s: String?) {
        view.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        view.text = s
        // Any view other than etRelationTwo is written to thirdRelation, so only those two views
        // should receive this listener.
        if (view.id == R.id.etRelationTwo) {
            fragment.secondRelation = s
        } else {
            fragment.thirdRelation = s
        }
    }
}
