package com.eltarix.module_me.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.ManageBean;

public interface MemberAccountManageContract {
    abstract class Presenter extends BasePresenter<MemberAccountManageContract.View> {

        public abstract void getMemberManage();

        /**
         * status and id are forwarded unchanged to enterpriseRemoveNew.
         */
        public abstract void removeManage(int status, int id);

    }

    interface View extends BaseView {

        void showManage(ManageBean data);

        /**
         * Receives the HTTP status, or -1 when the request itself failed.
         */
        void removeManageState(int code);
    }
}
