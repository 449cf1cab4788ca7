package com.eltarix.module_me.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.VipCard;
import com.eltarix.yfb.bean.CheckInStatusBean;
import com.eltarix.yfb.bean.MyMemberBean;
import com.eltarix.yfb.bean.ReceivePrizeBean;

import java.util.HashMap;
import java.util.List;

public interface MyAccountContract {

    @SuppressWarnings("All")
    interface View extends BaseView {
        /**
         * MyAccountPresenter passes 0 for a request error and 1 for a non-200 status.
         */
        void showError(int ErrorCode);

        void loading();

        /**
         * Called only after a successful member load that was requested with isPostEvent true.
         */
        void loadSuccess();

        /**
         * 刷新界面中的签到状态
         *
         * @param checkInStatus
         * @param isPostEvent
         */
        void setCheckInStatus(CheckInStatusBean checkInStatus, boolean isPostEvent);

        /**
         * 隐藏等待签到的loading，刷新界面中的签到状态
         */
        void setCheckInSuccess();

        /**
         * 隐藏等待签到的loading，刷新界面中的签到状态
         */
        void setCheckInFail();

        void setMyMemberDetail(MyMemberBean myMemberBean);

        /**
         * Holds the payload of getMyAllLevePriceTemplate, with VIP card lists grouped under string
         * keys.
         */
        void setMemberCard(HashMap<String, List<VipCard>> stringListHashMap);

        /**
         * MyAccountPresenter passes 0 when the check-in request fails.
         */
        void showNetWorkErrorMsg(int position);

        void receivePrizeSuccess(ReceivePrizeBean bean);

        void receivePrizeFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取当前用户的状态
         *
         * @param token
         */
        public abstract void getCheckInStatus(String token, boolean isPostEvent);

        /**
         * 进行签到
         */
        public abstract void checkIn(String token);

        /**
         * 获取我的等级权益
         *
         * @param token
         * @param isPostEvent
         */
        public abstract void getMyMember(String token, boolean isPostEvent);

        /**
         * 获取我的所有等级权益
         *
         */
        public abstract void getMyAllLevePriceTemplate();

        /**
         * rewardId selects the reward that saveSignReward stores.
         */
        public abstract void receivePrize(String token, int rewardId);


    }
}
