package com.eltarix.yfb.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.UserInfoBean;
import com.eltarix.yfb.constants.Urls;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The app's SharedPreferences (file "yfb_sp"). Typed getters fall back to "" / false / -1 when a
 * key is missing; the three-argument putters write synchronously (commit) when the flag is true and
 * in the background (apply) otherwise.
 */
public class SPUtils {

    private static final String FILE_NAME = "yfb_sp";

    private static final String KEY_OPENID = "openid";
    private static final String KEY_PRIVACY = "privacy";
    private static final String KEY_USE_PROTOCOL = "use_protocol";
    private static final String KEY_CURRENT_ENV = "current_env";
    private static final String KEY_OUT_TRADE_NO = "out_trade_no";
    private static final String KEY_INDUSTRY_EXHIBITION_CODE = "industry_exhibition_code";

    private static volatile SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils(BaseApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        putString(key, value, false);
    }

    public void putString(String key, String value, boolean isCommit) {
        save(sp.edit().putString(key, value), isCommit);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putInt(key, value, false);
    }

    public void putInt(String key, int value, boolean isCommit) {
        save(sp.edit().putInt(key, value), isCommit);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putBoolean(String key, boolean value, boolean isCommit) {
        save(sp.edit().putBoolean(key, value), isCommit);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        save(sp.edit().remove(key), false);
    }

    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * The logged-in user's openid ("" when nobody is logged in).
     */
    public String getOpenid() {
        return getString(KEY_OPENID);
    }

    public String getOpenId() {
        return getOpenid();
    }

    /**
     * The user's kind for tracking: -1 when no openid is stored (nobody logged in), otherwise
     * UserInfoManager.memberGrade() (0 no membership, 1 personal VIP, 2 enterprise member, 4 both).
     */
    public static int getUserType() {
        if (TextUtils.isEmpty(getInstance().getOpenid())) {
            return -1;
        }
        return UserInfoManager.getInstance().memberGrade();
    }

    /**
     * The logged-in user as the preferences know it: only its openid is filled in.
     */
    public UserInfoBean getUser() {
        UserInfoBean user = new UserInfoBean();
        user.openId = getOpenid();
        return user;
    }

    /**
     * Privacy-policy page from the server's version info, or the built-in address when none was
     * stored.
     */
    public String getPrivacy() {
        String url = getString(KEY_PRIVACY);
        return TextUtils.isEmpty(url) ? Urls.URL_PRIVACY_POLICY : url;
    }

    /**
     * User-agreement page from the server's version info, or the built-in address when none was
     * stored.
     */
    public String getUseProtocol() {
        String url = getString(KEY_USE_PROTOCOL);
        return TextUtils.isEmpty(url) ? Urls.URL_USE_PROTOCOL : url;
    }

    /**
     * API host chosen in the environment picker ("" when none was chosen).
     */
    public String getCurrentEnv() {
        return getString(KEY_CURRENT_ENV, "");
    }

    /**
     * Order number of the payment in progress, read back when the payment result arrives.
     */
    public void saveOutTradeNo(String outTradeNo) {
        putString(KEY_OUT_TRADE_NO, outTradeNo, true);
    }

    public String getOutTradeNo() {
        return getString(KEY_OUT_TRADE_NO);
    }

    /**
     * The industry-exhibition permission codes, as the JSON the server sent.
     */
    public void saveIndustryExhibitionCode(String json) {
        putString(KEY_INDUSTRY_EXHIBITION_CODE, json);
    }

    public String getIndustryExhibitionCode() {
        return getString(KEY_INDUSTRY_EXHIBITION_CODE);
    }

    /**
     * The subscription settings stored under Urls.GET_SUBSETTING_INFO + type, or null when none
     * are stored (or they cannot be read).
     */
    public SubSettingBean getSubSetinfo(String type) {
        String json = getString(Urls.GET_SUBSETTING_INFO + type);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SubSettingBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
