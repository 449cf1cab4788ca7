package com.eltarix.yfb.constants;

import com.eltarix.yfb.bean.SplashAdverBean;

/**
 * Shared run-time values (phone numbers and splash/push state filled in while the app runs) and
 * the H5 addresses that screens open or share. The addresses are built on Urls.URL_API_HOST_HTTPS.
 */
public class ConstantApi {

    /**
     * Sales hotline; replaced by the number the server sends (enterprise/getPhone, activity info).
     */
    public static String COMPANY_PHONE = "";
    /**
     * Customer-service number for account questions; replaced by the number the server sends.
     */
    public static String ACCOUNT_PHONE = "";

    /**
     * Set once yfb/getAppUserInfo has answered; until then requests send enterpriseSubGroupSwitch=-1.
     */
    public static boolean IS_GET_USER_INFO = false;

    /**
     * Splash ad loaded at start (appActivity/getSplashPage), or null.
     */
    public static SplashAdverBean adverBean;
    public static String loadingAdverUrl;
    public static String loadingAdverDetailUrl;

    /**
     * Set when the app was opened from a push notification, with the page it points to.
     */
    public static boolean isPushStatus = false;
    public static String pushUrl;

    /**
     * Address of the PC web site, copied to the clipboard so the user can open it on a computer.
     */
    public static final String COPY_PC_URL = Urls.URL_API_HOST_HTTPS;

    public static final String SHARE_TENDER_TITLE = "招标信息分享";
    /**
     * Tender share page; the share code is appended.
     */
    public static final String SHARE_UEL = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html#/share/tender?shareCode=";
    /**
     * Proposed-project share page; "shareCode=...&imageCode=..." is appended.
     */
    public static final String PROPOSED_SHARE_URL = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html#/share/proposed?";
    /**
     * Subscription page; a condition tag may be appended.
     */
    public static final String subscribeUrl = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html#/subscribe?tag=";
    /**
     * Bid-document products page.
     */
    public static final String BID_PURCHASE_PDT_URL = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html#/bid/products";
    /**
     * Enterprise graph page; the common query ("openid=...&...&companyName=...") is appended.
     */
    public static final String ENTERPRISE_ATLAS = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html#/enterprise/atlas?";
}
