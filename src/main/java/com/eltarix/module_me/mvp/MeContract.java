package com.eltarix.module_me.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.BusinessCardData;
import com.eltarix.common_base.base.base_kotlin.MeMember;
import com.eltarix.common_base.base.base_kotlin.QuestionStatusBean;
import com.eltarix.common_base.base.base_kotlin.VipStatus;
import com.eltarix.common_base.base.base_kotlin.WechatApplet;

/**
 * Each presenter method sends one request; the matching View callback runs only for a status-200
 * result.
 */
public interface MeContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getMyMember();

        public abstract void getUserMsg();

        public abstract void getCountPendingClues();

        public abstract void getVipStatus();

        public abstract void getWechatApplet();

        public abstract void questionStatus();

        /**
         * Reports a tap on the VIP card; a 200 reply leads to hiddenRedPoint.
         */
        public abstract void clickVipCard();

    }

    interface View extends BaseView {

        void showMemberInfo(MeMember bean);

        void updateMineMsg(BusinessCardData businessCardData);

        void showCountPendingClues(int data);

        void showVipStatus(VipStatus vipStatus);

        void showWechatApplet(WechatApplet wechatApplet);

        /**
         * The red point is shown from questionStatus results and hidden after a successful
         * clickVipCard.
         */
        void showRedPont(QuestionStatusBean bean);

        void hiddenRedPoint();

    }
}
