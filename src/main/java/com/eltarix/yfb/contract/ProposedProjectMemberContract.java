package com.eltarix.yfb.contract;

import com.eltarix.common_base.mvpBase.BaseView;
import com.eltarix.yfb.bean.BannerListBean;
import com.eltarix.yfb.bean.Duration;
import com.eltarix.yfb.bean.MemberInfo;
import com.eltarix.yfb.bean.UserInfo;
import com.eltarix.yfb.bean.ZbInputBean;

import java.util.List;

/**
 * @description: 中标版标讯会员开通页
 */
public interface ProposedProjectMemberContract {
    interface View extends BaseView {
        void showBuyAreas(String provider);

        void showDurationList(List<Duration> durationList);

        void queryPayStatus(BannerListBean bannerListBean, int payType);

        /**
         * Only the original and total price are passed here, unlike the three-price variant in
         * GeneralMemberContract.
         */
        void updateTotalPrice(String originalPrice, String discountPrice); // 原价，总价

        void showMemberStatus(int status, String memberInfo);
        void showMemberAreaList(List<MemberInfo> memberAreaList);

        void showUserInfo(UserInfo userInfo);

        /**
         * Days to expiry come as a String, not a number.
         */
        void showExpiredDays(String daysToExpire);
    }

    interface Model {

    }

    /**
     * These have the same two signatures as GeneralMemberContract.Presenter, taking the same
     * ZbInputBean type.
     */
    interface Presenter {
        void getZbPayData(ZbInputBean zbInputBean, boolean resend);
        // 支付状态
        void queryPayStatus(String orderCode, int payType);
    }
}
