/*
 * The activity shows only the clip view chosen by the "type" extra and loads the intent's picture
 * into it. On OK it writes the cropped bitmap to a JPEG in the cache directory and returns that
 * file's Uri as the result; back and cancel just finish.
 */
package com.sysavia.kb_user.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_user.R
import com.sysavia.kb_user.databinding.ActivityClipImageBinding
import java.io.File

/**
 * Crops the picture in the intent's data ("type" 1 uses the first clip view, others the second) and
 * hands the cropped file back as the result's data.
 */
class ClipImageActivity : BaseActivity<ActivityClipImageBinding>() {
    /**
     * This is a getter, so the extra is read on every access; with no "type" extra it falls back
     * to 1 and picks clipView1.
     */
    private val clipView get() = if (intent.getIntExtra("type", 1) == 1) mBind.clipView1 else mBind.clipView2

    override fun getLayoutID(): Int = R.layout.activity_clip_image

    override fun init() {
        mBind.clipView1.visibility = if (clipView === mBind.clipView1) View.VISIBLE else View.GONE
        mBind.clipView2.visibility = if (clipView === mBind.clipView2) View.VISIBLE else View.GONE
        intent.data?.let { clipView.setImageSrc(it) }
        mBind.backButton.onClick { finish() }
        mBind.cancelText.onClick { finish() }
        mBind.okText.onClick { saveClip() }
    }

    override fun observe() {}

    private fun saveClip() {
        // When there is no cropped bitmap, the activity finishes without setResult, so the caller
        // sees RESULT_CANCELED.
        val bitmap = clipView.clip() ?: return finish()
        val file = File(cacheDir, "clip_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }
}
