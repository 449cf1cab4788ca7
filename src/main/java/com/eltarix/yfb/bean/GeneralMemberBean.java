package com.eltarix.yfb.bean;

import com.eltarix.common_base.base.base_kotlin.TotalPriceModel;

import java.util.List;

/**
 * Fields are public and set directly. A module flag that is never set stays false and reads as "do
 * not show".
 */
public class GeneralMemberBean extends BaseBean {
    public TotalPriceModel totalPriceModel;//模型
    public String couponRemarks01;//暂时隐藏不并需要返回服务端
    public String couponRemarks02;//暂时隐藏不并需要返回服务端
    //1 已使用 0未使用
    public int couponUsedStatus;//暂时隐藏不并需要返回服务端
    public CouponBean optimalCoupon;//优惠券 暂时隐藏不并需要返回服务端
    public boolean activityStatus;//是否在活动中
    //是否显示优惠券入口
    public boolean whetherShowCoupon;//暂时隐藏不并需要返回服务端
    /**
     * Prices are strings, so parse them before comparing or adding. Never compare them as text,
     * since "9" sorts after "10".
     */
    public String originalTotalPrice;//订单原价
    public String actualTotalPrice;//订单实际需要支付的价格
    public String actualTotalPriceNotContainCoupon;//没有包含优惠券的实际总价，暂时隐藏不并需要返回服务端
    public boolean whetherShowAttachmentModule;//是否展示项目附件
    public boolean whetherShowPiModule;//是否展示项目详情
    public boolean whetherShowSJModule;//是否展示术建筑业信息
    public boolean whetherShowPcModule;//是否展示项目资质要求
    public List<AttachBean> zbAttachmentList;
    public List<ZbOpeningDurationBean> zbOpeningDurationList;
    public List<ZbOpeningDurationBean> zbPiList;
    public List<ZbOpeningDurationBean> zbSJList;
    public List<ZbPcBean> zbPCList;
    public ZbInputBean inputParam;
    public List<BannerListBean> activityEntryBanner;
    public List<BannerListBean> topBanner;
    public ZbUnitPriceBean unitPrice;
    public boolean isShowPrivacyAgreement;//是否显示隐私协议

}
