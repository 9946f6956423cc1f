/*
 * Sets up the one-tap phone-number auth page in configure, in four steps. It registers a click
 * listener for the SDK's built-in controls, swaps in custom XML layouts for the privacy page and
 * the auth page, sizes the page for its orientation, and finally hands a complete AuthUIConfig to
 * the helper. The listener and the custom buttons share privacyChecked: the checkbox callback
 * writes it, and the WeChat button reads it before launchWxLogin sends an authorization request
 * through wxApi. The back, close and cancel paths all quit the login page and then finish the
 * hosting activity.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sysavia.kb_common.bean.WebConfigInfo;
import com.sysavia.kb_common.util.AppUtils;
import com.sysavia.kb_user.R;
import com.sysavia.kb_user.ui.CodeLoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomXmlAuthConfig extends AuthPageConfig {
    public final String TAG = "CustomXmlConfig";
    /**
     * Starts false and changes only in the checkbox callback. WeChat login therefore stays blocked
     * until the SDK reports the privacy box as checked.
     */
    public boolean privacyChecked;
    public IWXAPI wxApi;
    /**
     * Passed on unchanged as the loginFrom extra when the user switches to code login.
     */
    public int loginFrom;

    public CustomXmlAuthConfig(IWXAPI wxApi, int loginFrom, Activity activity,
                               PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
        this.wxApi = wxApi;
        this.loginFrom = loginFrom;
    }


    @Override
    public void configure(@Nullable WebConfigInfo info) {
        Log.d("helper", "use---"+authHelper);
        // Each callback parses its JSON payload first. A malformed payload becomes an empty
        // object, so the optBoolean reads below yield false and optString yields an empty string.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                Log.e(TAG, "jsonString:" + jsonObj + "code:" + code);
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Codes are matched as exact strings. Any code not listed falls through to default
                // and is ignored.
                switch (code) {
                    // Quits the SDK page and then finishes the host activity, so the user leaves
                    // the login flow entirely.
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    // Logged only; no other login screen is opened from this callback.
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    // The agree-first toast appears whenever isChecked is false, and also when the
                    // key is missing from the payload.
                    case "700002":
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(appContext, R.string.tips_login_need_agree, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // This is the only place privacyChecked is written, and the WeChat button's
                    // first check depends on it.
                    case "700003":
                        privacyChecked = jsonObject.optBoolean("isChecked");
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004": //协议内容
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    // Unlike 700000, finish here is guarded by isFinishing, so an activity that is
                    // already closing is not finished a second time.
                    case "700010":
                        // 手动关闭授权页回调
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                        break;
                    // Handled the same way as 700010, but for the physical back key.
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //移除自定义View，自定义View动画等
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        //移除默认协议页面xml自定义view
        authHelper.removePrivacyRegisterXmlConfig();


        // On API 26 only, the page uses BEHIND, which updateDisplaySize resolves to the activity's
        // requested orientation; every other level locks it to sensor portrait. The same value is
        // passed to setScreenOrientation in the builder below.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //加载协议页面自定义xml
        authHelper.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_privacy_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The decline button closes only the privacy page and leaves the auth page
                        // open underneath.
                        findViewById(R.id.btnNoAgree).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                authHelper.quitPrivacyPage();
                            }
                        });
                    }
                })
                .build());

        //加载授权页面自定义xml
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        //绑定关闭按钮点击事件
                        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                authHelper.quitLoginPage();
                                if (!activity.isFinishing()) {
                                    activity.finish();
                                }
                            }
                        });
                        //绑定其他登录点击事件
                        findViewById(R.id.btnOtherLogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens code login for a result with request code 1002, carrying
                                // loginFrom. The host activity receives that result.
                                Intent intent = new Intent(activity, CodeLoginActivity.class);
                                intent.putExtra("loginFrom", loginFrom);
                                activity.startActivityForResult(intent, 1002);
                            }
                        });
                        //微信登录
                        findViewById(R.id.wxLogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The checks run in order: privacy agreement first, then whether
                                // WeChat is installed, and only then launchWxLogin. Each failure
                                // shows its own toast and stops there.
                                if (!privacyChecked) {
                                    Toast.makeText(activity, R.string.tips_agree_policy_please, Toast.LENGTH_SHORT).show();
                                } else if (!AppUtils.isInstallWx(activity)) {
                                    Toast.makeText(activity, R.string.tips_no_install_wx, Toast.LENGTH_SHORT).show();
                                } else {
                                    launchWxLogin();
                                }
                            }
                        });
                    }
                })
                .build());
        // Has to run before alertWidth, which reads displayWidthDp.
        updateDisplaySize(screenOrientation);

        // Three quarters of the page width, truncated to an int. A width of 360 dp gives 270, and
        // 411 gives 308.
        int alertWidth = (int) (displayWidthDp * 3 / 4f);

        // The builder gives both the login button and the alert button a single-space label. These
        // two images are therefore what the buttons show.
        Drawable loginBtnBg = activity.getDrawable(R.mipmap.auth_login_btn);
        Drawable alertBg = activity.getDrawable(R.mipmap.auth_login_alert_btn);
        Drawable uncheckImage = activity.getDrawable(R.mipmap.icon_uncheck);
        Drawable checkImage = activity.getDrawable(R.mipmap.icon_check);
        Drawable backImage = activity.getDrawable(R.mipmap.av_back);
        Drawable pageBackgroundDrawable = activity.getDrawable(R.drawable.shape_login);
        String userAgreementUrl = info != null ? info.getWebExtra().getUserAgreement() : null;
        String privacyPolicyUrl = info != null ? info.getWebExtra().getPrivacyPolicy() : null;
        // The agreement and policy URLs are read from info when it is present, otherwise they are
        // null. Vertical offsets stack the page top to bottom: number 172, slogan 248, login
        // button 332, privacy text 492. Keep that order when moving any of them. The privacy alert
        // width is passed twice, as 280 and later as alertWidth.
        AuthUIConfig.Builder configBuilder = new AuthUIConfig.Builder()
                .setUncheckedImgDrawable(uncheckImage)
                .setCheckedImgDrawable(checkImage)
                .setPrivacyTextSizeDp(12)
                .setPrivacyAlertTitleContent(activity.getString(R.string.tips_policy_title))
                .setPrivacyAlertTitleColor(Color.parseColor("#ff121428"))
                .setPrivacyAlertContentBaseColor(Color.parseColor("#FF8D8995"))
                .setPrivacyAlertContentColor(Color.parseColor("#FF76E5FC"))
                .setPrivacyBefore(activity.getString(R.string.agree_already) + " ")
                .setAppPrivacyTwo(" " + activity.getString(R.string.settings_protocol) + " ", userAgreementUrl)
                .setAppPrivacyThree(" " + activity.getString(R.string.settings_policy) + " ", privacyPolicyUrl)
                .setPrivacyAlertEnd(activity.getString(R.string.agree_phone_number))
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyConectTexts(new String[]{" " + activity.getString(R.string.and), activity.getString(R.string.and), activity.getString(R.string.as_well_as)})
                .setProtocolGravity(Gravity.LEFT)
                .setPrivacyOffsetY(492)
                .setPrivacyMargin(60)
                .setAppPrivacyColor(ContextCompat.getColor(activity, R.color.theme_text_color_second), Color.parseColor("#FF76E5FC"))
                .setPrivacyOneColor(Color.parseColor("#FFFFFFFF"))
                .setPrivacyTwoColor(ContextCompat.getColor(activity, R.color.text_color_C2B7CC))
                .setPrivacyThreeColor(ContextCompat.getColor(activity, R.color.text_color_C2B7CC))
                .setPrivacyOperatorColor(ContextCompat.getColor(activity, R.color.text_color_C2B7CC))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setNavHidden(true)
                .setStatusBarColor(Color.parseColor("#00000000"))
                .setWebViewStatusBarColor(Color.parseColor("#FF000000"))
                .setWebNavColor(Color.parseColor("#FF000000"))
                .setWebNavTextColor(Color.parseColor("#FF000000"))
                .setNavReturnImgDrawable(backImage)
                .setPageBackgroundDrawable(pageBackgroundDrawable)
                .setLightColor(false)
                .setBottomNavColor(0)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setProtocolShakePath("protocol_shake")
                .setCheckBoxShakePath("protocol_shake")
                .setLogBtnHeight(48)
                .setLogBtnMarginLeftAndRight(60)
                .setLogBtnBackgroundDrawable(loginBtnBg)
                .setLogBtnOffsetY(332)
                .setLogBtnText(" ")
                .setScreenOrientation(screenOrientation)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.parseColor("#FF252435"))
                .setPrivacyAlertTitleBackgroundColor(Color.parseColor("#FF252435"))
                .setPrivacyAlertTitleContent(activity.getString(R.string.tips_policy_title))
                .setPrivacyAlertTitleTextSize(18)
                .setPrivacyAlertTitleColor(Color.parseColor("#FFFFFFFF"))
                .setPrivacyAlertContentTextSize(11)
                .setPrivacyAlertContentBaseColor(Color.parseColor("#FF8D8995"))
                .setPrivacyAlertContentColor(Color.parseColor("#FF8D8995"))
                .setPrivacyAlertContentHorizontalMargin(17)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertBefore(activity.getString(R.string.agree_already))
                .setPrivacyAlertEnd(activity.getString(R.string.agree_phone_number))
                .setPrivacyAlertTwoColor(Color.parseColor("#FFFFFFFF"))
                .setPrivacyAlertThreeColor(Color.parseColor("#FFFFFFFF"))
                .setPrivacyAlertOperatorColor(Color.parseColor("#FFFFFFFF"))
                .setPrivacyAlertWidth(280)
                .setPrivacyAlertHeight(276)
                .setPrivacyAlertContentBackgroundColor(Color.parseColor("#FF252435"))
                .setPrivacyAlertBtnBackgroundImgDrawable(alertBg)
                .setPrivacyAlertBtnContent(" ")
                .setPrivacyAlertBtnWidth(248)
                .setPrivacyAlertBtnHeigth(48)
                .setPrivacyAlertTitleOffsetY(25)
                .setPrivacyAlertBtnGrivaty(new int[]{14})
                .setPrivacyAlertContentVerticalMargin(38)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertAlignment(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL)
                .setPrivacyAlertWidth(alertWidth)
                .setPrivacyAlertCornerRadiusArray(new int[]{24, 24, 24, 24})
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")
                .setNumberSizeDp(36)
                .setNumberColor(Color.parseColor("#ffffff"))
                .setNumFieldOffsetY(172)
                .setSloganTextColor(ContextCompat.getColor(activity, R.color.theme_text_color_second))
                .setSloganTextSizeDp(14)
                .setSloganOffsetY(248);

        // create turns everything collected above into one AuthUIConfig. It is applied only after
        // the click listener and both XML layouts are registered.
        authHelper.setAuthUIConfig(configBuilder.create());
    }

    /**
     * Builds a WeChat OAuth request with the snsapi_userinfo scope and the state "login", then
     * sends it through wxApi. The outcome comes back through the WeChat SDK's response callback,
     * not as a return value of this method.
     */
    public final void launchWxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        wxApi.sendReq(req);
    }
}
