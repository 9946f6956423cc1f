// Stand-in for the Rong IM kit's ScreenUtils (the IM kit is not served): the screen width in pixels.
package io.rong.imkit.picture.tools;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
