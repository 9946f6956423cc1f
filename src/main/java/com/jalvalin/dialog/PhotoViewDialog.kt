/*
 * Shows a single image loaded from a url argument and closes when the user touches away from it.
 * onCreateDialog stores the url. onActivityCreated then starts the image load and installs the
 * listeners. A tap on the photo goes to PhotoClickListener and leaves the dialog open.
 */
package com.jalvalin.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.loadImage
import com.sysavia.kb_common.extension.onClick
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.databinding.DialogPhotoViewBinding

class PhotoViewDialog : BaseDialog<DialogPhotoViewBinding>() {


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPhotoViewBinding {
        return DialogPhotoViewBinding.inflate(inflater, container, attachToRoot)
    }

    private var url: String? = null
    var listener: PhotoClickListener? = null


    interface PhotoClickListener {
        fun onPhotoClick()
    }

    fun initClickListener() {
        binding.photo.onClick {
            listener?.onPhotoClick()
        }
        // 创建一个矩形来存储视图的位置和大小
        val rect = Rect()
        // 调用 getGlobalVisibleRect 来填充 rect
        binding.photo.getGlobalVisibleRect(rect)

        // A tap that the photo view reports as outside its image closes the dialog.
        binding.photo.setOnOutsidePhotoTapListener {
            dismiss()
        }
        binding.root.setOnTouchListener { v, event ->
            val touchedX = event.x
            val touchedY = event.y
            // 使用 contains 方法检查触摸点是否在矩形内
            if (!rect.contains(touchedX.toInt(), touchedY.toInt())) {
                dismiss()
            }
            // Returning false leaves the event unconsumed, so the root view's own touch handling
            // still runs.
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        url?.let {
            binding.photo.loadImage(it)
        }
        initClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            // A missing key leaves url null, and then no image is loaded.
            url = this.getString("url")
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
