// Stand-in for eightbitlab BlurView (com.github.Dimezis:BlurView, not served): a plain frame that draws no blur.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView = this
    fun setFrameClearDrawable(drawable: Drawable?): BlurView = this
    fun setBlurRadius(radius: Float): BlurView = this
}
