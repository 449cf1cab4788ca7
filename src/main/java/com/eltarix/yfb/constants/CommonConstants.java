package com.eltarix.yfb.constants;

/**
 * Preference keys shared by several screens, and process-wide flags that say which popups and
 * states are active.
 */
public class CommonConstants {

    // SharedPreferences keys
    public static final String RONG_IM_TOKEN = "rong_im_token";
    public static final String BIND_PHONEN = "bind_phone";
    public static final String BIND_PHONEN_OR_WEIXIN = "bind_phone_or_weixin";
    public static final String IS_YFB_FIRST_START = "is_yfb_first_start";
    public static final String GUIDE_IS_FIRST_ADD_PRODUCT = "guide_is_first_add_product";
    // Channel conversion reports already sent (activation, register, pay)
    public static final String CHANNEL_DEVICE_COMPARISON = "channel_device_comparison";
    public static final String CHANNEL_DEVICE_COMPARISON_REGISTER = "channel_device_comparison_register";
    public static final String CHANNEL_DEVICE_COMPARISON_PAY = "channel_device_comparison_pay";
    public static final String HUAWEI_CHANNEL_DEVICE_COMPARISON = "huawei_channel_device_comparison";
    public static final String HUAWEI_CHANNEL_DEVICE_COMPARISON_REGISTER = "huawei_channel_device_comparison_register";
    public static final String HUAWEI_CHANNEL_DEVICE_COMPARISON_PAY = "huawei_channel_device_comparison_pay";

    /**
     * Analytics session timeout: 30 s in the background starts a new session.
     */
    public static final long SESSION_TIME = 30 * 1000L;

    // Chat connection state
    public static boolean RC_IS_REGISTER = false;
    public static boolean RC_IS_CONNECT_SUCCESS = false;

    /**
     * Marketing activity running (from appActivity/getActivityInfo).
     */
    public static boolean isActivityStatus = false;
    /**
     * What the web page's top-right button does: 0 share, 1 collect, 2 messages.
     */
    public static int isShare = 0;
    /**
     * The search list's bottom subscribe window may show.
     */
    public static boolean search_bottom_biew = false;

    // Popups currently shown / already shown in this process
    public static boolean notificationPopIsShow = false;
    public static boolean memberUpgradePopIsShow = false;
    public static boolean middlePayPopupHasShown = false;
    public static boolean activePopIsShow = false;
    public static boolean businessKeywordGuidePopIsShow = false;
}
