package com.eltarix.common_base.util;

import android.text.TextUtils;

import com.eltarix.common_base.callback.BaseErrorHttpCallBack;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.UserInfoBean;
import com.eltarix.yfb.constants.ConstantApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the logged-in user's account (UserInfoBean) as the server last sent it, and answers the
 * membership questions the screens ask. Everything reads as "not a member" until the server has
 * said otherwise.
 */
public class UserInfoManager {

    private static volatile UserInfoManager instance;

    private UserInfoBean userInfo;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * The last user info fetched, or null before the first successful fetch and after logout.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Fetches the user info (yfb/getAppUserInfo) and keeps it. On success the callback gets the
     * UserInfoBean and, for a refresh after a payment, the matching event is posted: action 1
     * (payment) posts 18, 3 (PC/service package) posts 19, 5 (renewal) posts 16. Other actions
     * post nothing. A failed request or a status other than 200 calls onError.
     */
    public void updateUserInfo(int action, BaseErrorHttpCallBack callBack) {
        RetrofitNocacheApi.Companion.getInstance().getService().getAppUserInfo()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    if (result.getStatus() == 200 && result.getData() != null) {
                        userInfo = result.getData();
                        ConstantApi.IS_GET_USER_INFO = true;
                        postEvent(action);
                        if (callBack != null) {
                            callBack.onSuccess(userInfo);
                        }
                    } else if (callBack != null) {
                        callBack.onError();
                    }
                }, throwable -> {
                    if (callBack != null) {
                        callBack.onError();
                    }
                });
    }

    private static void postEvent(int action) {
        int tag;
        if (action == 1) {
            tag = EventBusTag.PAY_SUCC_BACK;
        } else if (action == 3) {
            tag = EventBusTag.PACK_PC_PAY_SUCC_BACK;
        } else if (action == 5) {
            tag = EventBusTag.RENEWAL_PAY;
        } else {
            return;
        }
        EventBus.getDefault().post(new EventBusBean(tag));
    }

    /**
     * Forgets the logged-in user: the stored openid and the cached user info.
     */
    public void logout() {
        SPUtils.getInstance().putString("openid", "", true);
        userInfo = null;
        ConstantApi.IS_GET_USER_INFO = false;
    }

    public String getOpenid() {
        return SPUtils.getInstance().getOpenid();
    }

    /**
     * Personal (tender) VIP flag; 0 when not a member or unknown.
     */
    public int dengji() {
        return userInfo == null ? 0 : userInfo.dengji;
    }

    /**
     * Enterprise membership level; 0 when not an enterprise member or unknown.
     */
    public int enterPriseType() {
        return userInfo == null ? 0 : userInfo.enterpriseType;
    }

    /**
     * 0 no membership, 1 personal VIP only, 2 enterprise member only, 4 both.
     */
    public int memberGrade() {
        boolean personal = dengji() > 0;
        boolean enterprise = enterPriseType() > 0;
        if (personal && enterprise) {
            return 4;
        }
        if (enterprise) {
            return 2;
        }
        if (personal) {
            return 1;
        }
        return 0;
    }

    public boolean isMember() {
        return dengji() > 0 || enterPriseType() > 0;
    }

    public boolean isZbVip() {
        return dengji() > 0;
    }

    public boolean isCompanyVip() {
        return enterPriseType() > 0;
    }

    /**
     * Sales staff or enterprise members get the enterprise pages.
     */
    public boolean salesAndEnterPrise() {
        return userInfo != null && (userInfo.isSalesResource || userInfo.enterpriseType > 0);
    }

    public boolean notSalesAndEnterPrise() {
        return !salesAndEnterPrise();
    }

    /**
     * Whether the user has picked the cities they follow.
     */
    public boolean getPickCity() {
        return userInfo != null && userInfo.pickCity != null && !userInfo.pickCity.isEmpty();
    }

    public boolean isBidPdtAuth() {
        return userInfo != null && userInfo.bidPdtAuth;
    }

    public boolean isBidOfficialAuth() {
        return userInfo != null && userInfo.bidOfficialAuth;
    }

    public String getPcExpirationDate() {
        return userInfo == null ? "" : emptyIfNull(userInfo.pcExpirationDate);
    }

    public String getAttachmentLimitDate() {
        return userInfo == null ? "" : emptyIfNull(userInfo.attachmentLimitDate);
    }

    public int getAttachmentLeaveCount() {
        return userInfo == null ? 0 : userInfo.attachmentLeaveCount;
    }

    public String getEnterPriseExpiredDate() {
        return userInfo == null ? "" : emptyIfNull(userInfo.enterpriseExpiredDate);
    }

    public int getEnterPriseSurplusDayNumber() {
        return userInfo == null ? 0 : userInfo.enterpriseSurplusDayNumber;
    }

    private static String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
