package com.eltarix.module_me.mvp;

import com.eltarix.common_base.util.UserInfoManager;

/**
 * Synchronous reads from UserInfoManager; each call looks up the singleton again, and no request
 * is sent.
 */
public class PersonalMemberPresenter extends PersonalMemberContract.Presenter {
    public int getAttachmentLeaveCount() {
        return UserInfoManager.getInstance().getAttachmentLeaveCount();
    }

    public String getAttachmentLimitDate() {
        return UserInfoManager.getInstance().getAttachmentLimitDate();
    }

    public String getPcExpirationDate() {
        return UserInfoManager.getInstance().getPcExpirationDate();
    }

    public int getDengji(){
        return UserInfoManager.getInstance().dengji();
    }
}
