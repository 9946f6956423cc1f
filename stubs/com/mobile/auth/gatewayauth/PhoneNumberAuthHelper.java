// Stand-in for the one-tap number sign-in SDK (com.mobile.auth.gatewayauth, not served). Plain: there is no
// carrier network here, so the environment is reported unavailable and every token request fails, and the
// app takes its own fallback to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    /** Answer for a request made where no carrier network can be reached. */
    static final String ENV_UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"no cellular network\"}";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        if (listener != null) {
            listener.onTokenFailed(ENV_UNAVAILABLE);
        }
    }

    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addPrivacyRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
