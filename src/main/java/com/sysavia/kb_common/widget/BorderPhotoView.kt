/*
 * Shows a photo inside a FrameLayout, with an optional overlay frame image, and loads both through
 * Glide with rounded corners. Construction inflates the layout into this view and shows a default
 * image. Later calls to updatePhotos swap in the photo, show or hide the frame, and set an equal
 * margin on all sides so the photo sits inside the frame.
 */
package com.sysavia.kb_common.widget

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.R
import com.sysavia.kb_common.util.Extension

class BorderPhotoView: FrameLayout {
    private lateinit var imageView: ImageView
    private lateinit var borderView: ImageView
    /**
     * Pixel margin last applied to all four sides of the photo. Only the branch in updatePhotos
     * sets it.
     */
    private var margin: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, -1)
    /**
     * Both shorter constructors delegate here, so initViews runs once for each instance whichever
     * constructor is used.
     */
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_photo, this, true)
        imageView = view.findViewById<View>(R.id.photo) as ImageView
        borderView = view.findViewById<View>(R.id.photo_border) as ImageView
        Glide.with(this).load(R.mipmap.default_black_head).apply(RequestOptions.bitmapTransform(RoundedCorners(20.dp2px()))).into(imageView)
    }


    /**
     * All dp arguments go through dp2px. A null photoUrl keeps the current image. Example: with
     * borderUrl set and margin 4, the photo is inset 4 dp on each side. With borderUrl null, the
     * frame is hidden and defMargin is used instead.
     */
    fun updatePhotos(photoUrl: Any? = null, radius: Int = 0, borderUrl: String? = null, margin: Int = 0, defMargin: Int = 0) {
        if (photoUrl != null) {
            Glide.with(this).load(photoUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(radius.dp2px()))).into(imageView)
        }
        if (borderUrl != null) {
            Glide.with(this).load(borderUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(radius.dp2px()))).into(borderView)
            borderView.visibility = View.VISIBLE
            this.margin = margin.dp2px()
        } else {
            borderView.visibility = View.GONE
            this.margin = defMargin.dp2px()
        }
        // LayoutParams resolves to FrameLayout.LayoutParams here, so the cast needs the photo's
        // parent in the inflated layout to be a FrameLayout.
        val params = imageView.layoutParams as LayoutParams
        params.setMargins(this.margin, this.margin, this.margin, this.margin)
        imageView.layoutParams = params
        requestLayout()
    }
}
