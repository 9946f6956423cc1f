package com.jalvalin.banner

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.indicator.CircleIndicator

/**
 * The banner's dot indicator, placed in the layout by the home banner row.
 */
class YxCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircleIndicator(context, attrs)
