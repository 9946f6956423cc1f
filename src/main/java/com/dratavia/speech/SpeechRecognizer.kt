/*
 * Contract for a recognizer: start takes the host activity, view model, file name and callbacks
 * for volume, upload and result, and stop ends it.
 */
package com.dratavia.speech

import androidx.fragment.app.FragmentActivity
import com.alibaba.sdk.android.oss.model.OSSResult
import com.sysavia.kb_home.viewmodel.HomeViewModel

interface SpeechRecognizer {
    fun start(
        activity: FragmentActivity,
        viewModel: HomeViewModel,
        fileName:String,
        volumeCallback: ((Int, Int) -> Unit),
        uploadCallback: ((String, OSSResult) -> Unit),
        resultCallback: ((String, String) -> Unit)
    )

    fun stop()

}
