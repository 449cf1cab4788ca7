package com.eltarix.module_me.mvp;

import com.eltarix.common_base.util.UserInfoManager;

/**
 * Reads enterprise membership data synchronously from UserInfoManager; no request is sent.
 */
public class BusinessMemberPresenter extends BusinessMemberContract.Presenter {


    private UserInfoManager userInfoManager;

    public BusinessMemberPresenter() {
        // The singleton is looked up once, at construction.
        userInfoManager = UserInfoManager.getInstance();
    }

    public String getEnterPriseExpiredDate() {
        return userInfoManager.getEnterPriseExpiredDate();
    }

    public int getEnterPriseSurplusDayNumber() {
        return userInfoManager.getEnterPriseSurplusDayNumber();
    }

    public int getEnterPriseType() {
        return userInfoManager.enterPriseType();
    }
}
