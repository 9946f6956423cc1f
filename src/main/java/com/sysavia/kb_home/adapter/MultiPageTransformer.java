/*
 * Page transformer that shrinks and fades ViewPager pages as they move away from the centre. It
 * also shifts each page back by its own offset, so neighbouring pages are drawn stacked at the
 * current page's spot. Pages more than one width away are hidden.
 */
package com.sysavia.kb_home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class MultiPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        page.getHeight();
        float scale;
        float alpha;
        // Only alpha is reset here; scale and translation keep whatever values were last set.
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            // At position 0.1, scale and alpha are both 0.9. At 0.3, scale is held at 0.85 while
            // alpha falls to 0.7, and alpha never drops below 0.5.
            scale = Math.max(0.85f, 1 - Math.abs(position));
            alpha = Math.max(0.5f, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(alpha);
            if (position < 0) {
               // Multiplying the width by -position cancels the pager's own slide: at position 0.5
               // the page moves left by half its width.
               page.setTranslationX(pageWidth * - position);
            } else {
                page.setTranslationX(pageWidth* -position);
            }
        }
    }
}
