/*
 * Holds what an auth-page setup needs (the activity, its application context, the phone-number
 * auth helper and the page size in dp) and leaves the page setup itself to a subclass's configure.
 * create2 is the only factory shown, and it always returns a CustomXmlAuthConfig. displayWidthDp
 * and displayHeightDp stay zero until updateDisplaySize runs, so a subclass has to call it before
 * it reads either value.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.sysavia.kb_common.bean.WebConfigInfo;
import com.sysavia.kb_common.util.AppUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class AuthPageConfig {

    public Activity activity;
    public Context appContext;
    /**
     * Written only by updateDisplaySize. Both values are in dp and are already swapped to match
     * the orientation.
     */
    public int displayHeightDp;
    public int displayWidthDp;
    public PhoneNumberAuthHelper authHelper ;

    public AuthPageConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }
    /**
     * The wxApi and loginFrom arguments are passed straight through to the subclass. This class
     * itself keeps only the activity and the helper.
     */
    public static AuthPageConfig create2(IWXAPI wxApi, int loginFrom, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new CustomXmlAuthConfig(wxApi, loginFrom, activity, authHelper);
    }

    public abstract void configure(@Nullable WebConfigInfo configInfo);

    // 按屏幕方向换算授权页的宽高（dp）
    public void updateDisplaySize(int screenOrientation) {
        int screenHeight = AppUtils.px2dp(appContext, AppUtils.getPhoneHeightPixels(appContext));
        int screenWidth = AppUtils.px2dp(appContext, AppUtils.getPhoneWidthPixels(appContext));
        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // BEHIND defers to the activity's own requested orientation. That resolved value then goes
        // through the same checks below.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = activity.getRequestedOrientation();
        }
        // A fixed landscape or portrait request overrides the display's current rotation. Any
        // other value, such as SENSOR or UNSPECIFIED, keeps the real rotation read above.
        if ((screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ||
                (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) ||
                (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)) {
            displayRotation = Surface.ROTATION_90;
        } else if ((screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ||
                (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) ||
                (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        ) {
            displayRotation = Surface.ROTATION_180;
        }

        // Landscape swaps the axes. If the screen measures 360 dp wide and 780 dp tall, a
        // landscape request gives width 780 and height 360, while portrait keeps width 360 and
        // height 780.
        switch (displayRotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                displayHeightDp = screenWidth;
                displayWidthDp = screenHeight;
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_0:
                displayHeightDp = screenHeight;
                displayWidthDp = screenWidth;
                break;
        }
    }

}
