/*
 * Passes each volume reading to the record view on the UI thread and ignores the remaining-time
 * argument.
 */
package com.sysavia.kb_home.ui.develop

class VolumeResultCallback(private val fragment: DevelopFragment) : (Int, Int) -> Unit {
    override fun invoke(volume: Int, millisUntilFinished: Int) {
        fragment.requireActivity().runOnUiThread { fragment.mBind.recordView.setVolumeNum(volume) }
    }
}
