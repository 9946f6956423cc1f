// Stand-in for the one-tap number sign-in SDK (com.mobile.auth.gatewayauth, not served). Plain: there is no
// carrier network here, so the environment is reported unavailable and every token request fails, and the
// app takes its own fallback to SMS login.
package com.mobile.auth.gatewayauth;

/** The auth page's look; the page never shows here, so the settings are not kept. */
public class AuthUIConfig {
    public static class Builder {
        /**
         * Each setter here accepts any number of arguments of any type, while the SDK's setters
         * take typed parameters such as a colour int or a text String. A call with a wrong type or
         * count therefore compiles against this stub but would not compile against the real
         * builder.
         */
        public Builder setAppPrivacyColor(Object... values) {
            return this;
        }

        public Builder setAppPrivacyThree(Object... values) {
            return this;
        }

        public Builder setAppPrivacyTwo(Object... values) {
            return this;
        }

        public Builder setAuthPageActIn(Object... values) {
            return this;
        }

        public Builder setAuthPageActOut(Object... values) {
            return this;
        }

        public Builder setBottomNavColor(Object... values) {
            return this;
        }

        public Builder setCheckBoxShakePath(Object... values) {
            return this;
        }

        public Builder setCheckedImgDrawable(Object... values) {
            return this;
        }

        public Builder setLightColor(Object... values) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Object... values) {
            return this;
        }

        public Builder setLogBtnHeight(Object... values) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(Object... values) {
            return this;
        }

        public Builder setLogBtnOffsetY(Object... values) {
            return this;
        }

        public Builder setLogBtnText(Object... values) {
            return this;
        }

        public Builder setLogBtnToastHidden(Object... values) {
            return this;
        }

        public Builder setNavHidden(Object... values) {
            return this;
        }

        public Builder setNavReturnImgDrawable(Object... values) {
            return this;
        }

        public Builder setNumFieldOffsetY(Object... values) {
            return this;
        }

        public Builder setNumberColor(Object... values) {
            return this;
        }

        public Builder setNumberSizeDp(Object... values) {
            return this;
        }

        public Builder setPageBackgroundDrawable(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBefore(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBtnContent(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBtnGrivaty(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertContentBackgroundColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertEnd(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertHeight(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertThreeColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertTitleBackgroundColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertTitleContent(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertTwoColor(Object... values) {
            return this;
        }

        public Builder setPrivacyAlertWidth(Object... values) {
            return this;
        }

        public Builder setPrivacyBefore(Object... values) {
            return this;
        }

        public Builder setPrivacyConectTexts(Object... values) {
            return this;
        }

        public Builder setPrivacyMargin(Object... values) {
            return this;
        }

        public Builder setPrivacyOffsetY(Object... values) {
            return this;
        }

        public Builder setPrivacyOneColor(Object... values) {
            return this;
        }

        public Builder setPrivacyOperatorColor(Object... values) {
            return this;
        }

        public Builder setPrivacyTextSizeDp(Object... values) {
            return this;
        }

        public Builder setPrivacyThreeColor(Object... values) {
            return this;
        }

        public Builder setPrivacyTwoColor(Object... values) {
            return this;
        }

        public Builder setProtocolGravity(Object... values) {
            return this;
        }

        public Builder setProtocolShakePath(Object... values) {
            return this;
        }

        public Builder setScreenOrientation(Object... values) {
            return this;
        }

        public Builder setSloganOffsetY(Object... values) {
            return this;
        }

        public Builder setSloganTextColor(Object... values) {
            return this;
        }

        public Builder setSloganTextSizeDp(Object... values) {
            return this;
        }

        public Builder setStatusBarColor(Object... values) {
            return this;
        }

        public Builder setSwitchAccHidden(Object... values) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Object... values) {
            return this;
        }

        public Builder setWebNavColor(Object... values) {
            return this;
        }

        public Builder setWebNavTextColor(Object... values) {
            return this;
        }

        public Builder setWebNavTextSizeDp(Object... values) {
            return this;
        }

        public Builder setWebViewStatusBarColor(Object... values) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
