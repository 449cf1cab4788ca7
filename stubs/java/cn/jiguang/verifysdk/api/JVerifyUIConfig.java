// Stand-in for the JVerification SDK (not served by any registry reachable here; one-key login is not rebuilt): only the members this app calls.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Look of the one-key login page. That page is never shown here (see JVerificationInterface), so
 * the builder accepts every setting and keeps none.
 */
public class JVerifyUIConfig {
    public static class Builder {
        public Builder setStatusBarHidden(boolean value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            return this;
        }

        public Builder setStatusBarTransparent(boolean value) {
            return this;
        }

        public Builder setStatusBarDarkMode(boolean value) {
            return this;
        }

        public Builder setAuthBGImgPath(String value) {
            return this;
        }

        public Builder setNavReturnBtnHidden(boolean value) {
            return this;
        }

        public Builder setNavTextColor(int value) {
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            return this;
        }

        public Builder setNumberTextBold(boolean value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoImgPath(String value) {
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            return this;
        }

        public Builder setLogBtnTextBold(boolean value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setPrivacyTextWidth(int value) {
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean value) {
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyMarginL(int value) {
            return this;
        }

        public Builder setPrivacyMarginR(int value) {
            return this;
        }

        public Builder setPrivacyNavTitleTextSize(int value) {
            return this;
        }

        public Builder setPrivacyNavColor(int value) {
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            return this;
        }

        public Builder setPrivacyNavReturnBtn(View value) {
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyText(String before, String after) {
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            return this;
        }

        /**
         * build() always returns a new config with no settings in it, so every value passed to the
         * setters above is lost; the SDK's builder instead carries those values into the config
         * that shapes its login page.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
