package com.eltarix.yfb.contract;

import com.eltarix.common_base.base.base_kotlin.PayAndZbData;
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean;
import com.eltarix.common_base.base.base_kotlin.TotalPriceModel;
import com.eltarix.common_base.mvpBase.BaseView;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.AttachBean;
import com.eltarix.yfb.bean.BannerListBean;
import com.eltarix.yfb.bean.CouponBean;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.WxOrderBean;
import com.eltarix.yfb.bean.ZbInputBean;
import com.eltarix.yfb.bean.ZbOpeningDurationBean;
import com.eltarix.yfb.bean.ZbPcBean;
import com.eltarix.yfb.bean.ZbUnitPriceBean;

import java.util.List;

/**
 * @description:仅提供给中标版用
 */
public interface GeneralMemberContract {
    /**
     * initData gets payType as a String, but queryPayStatus gets it as an int, so the two values
     * are not interchangeable.
     */
    interface View extends BaseView{
        void initData(ZbInputBean zbInputBean, ZbUnitPriceBean zbUnitPriceBean, String payType);

        void priceDetail(TotalPriceModel totalPriceModel);

        void showPayAndZb(List<PayAndZbData> payAndZbList);
        // 获取商机订阅
        void showBusinessList(boolean topShow, List<ZbOpeningDurationBean> zbOpeningDurationBeanList);
        // 获取意向单位
        void showPurchasePurposeList(boolean topShow, List<ZbOpeningDurationBean> zbOpeningDurationBeanList);
        // 获取商品包
        void showPackageList(boolean topShow, List<AttachBean> attachBeanList);
        // 获取开通时长列表
        void openingDurationList(List<ZbOpeningDurationBean> zbOpeningDurationBeanList, boolean resend);
        // 商机PC版
        void showPcList(boolean topShow, List<ZbPcBean> zbPcBeans);
        // 首次进来加载优惠券
        void showCoupon(boolean hasCoupon, int orderType, String type, String openStatusNew, CouponBean couponBean);

        void queryPayStatus(BannerListBean bannerListBean, int payType);

        void showRetrunPopup(PayReturnPopupBean payReturnPopupBean);

        void showTopBanner(NewBannerList newBannerList);

        void showPrivacyAgreement(boolean autoRenewalConfig);
        // 企业中标行业服务
        void getEntrustWebid(WxOrderBean wxOrderBean);

        void showPayError(String msg);

        /**
         * Prices arrive as Strings, three of them here against two in
         * ProposedProjectMemberContract.View.
         */
        void updateTotalPrice(String originalPrice, String discountPrice, String votesprice);
    }

    /**
     * Declares no methods.
     */
    interface Model{
    }

    /**
     * queryPayStatus here takes an order code, while the View method of the same name receives a
     * BannerListBean. Only the int payType is common to both.
     */
    interface Presenter{
        //   首页合并接口

        void getPayAndZb();
        // 获取选中的省市
        List<AreaBean> getZbAreaList();
        // 获取ZbInputBean数据，在Activity回调，更新省市名称，刷新数据和UI
        void getZbPayData(ZbInputBean zbInputBean, boolean resend);
        // 支付状态
        void queryPayStatus(String orderCode, int payType);

        void payReturnPopup();

        /**
         * A final modifier on an interface parameter is not part of the signature and does not
         * bind implementations.
         */
        void getWXPayOrder(final ZbInputBean zbInputBean, String comeFrom);
    }
}
