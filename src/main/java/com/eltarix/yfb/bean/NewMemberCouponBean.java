package com.eltarix.yfb.bean;

import java.util.List;

/**
 * Coupons grouped by kind. Only coupon has a typed element; the other three lists hold Object.
 */
public class NewMemberCouponBean {
    /**
     * coupon : [{"isUsed":0,"couponId":4786,"couponValue":"62","couponName":"会员项目抄录优惠券","couponMode":1,"expiredDate":"2021-05-26 00:00:00","couponSource":3},{"isUsed":0,"couponId":4785,"couponValue":"35","couponName":"项目附件抄录优惠券","couponMode":1,"expiredDate":"2021-05-26 00:00:00","couponSource":4},{"isUsed":0,"couponId":4784,"couponValue":"59","couponName":"项目资质抄录优惠券","couponMode":1,"expiredDate":"2021-05-26 00:00:00","couponSource":2}]
     * attachmentCoupon : []
     * increaseCoupon : []
     * supplierRankingCoupon : []
     */

    private List<CouponBean> coupon;
    /**
     * The element type is Object, so items must be checked and cast before use. In the sample
     * above these lists are empty.
     */
    private List<Object> attachmentCoupon;
    private List<Object> increaseCoupon;
    private List<Object> supplierRankingCoupon;

    /**
     * Returns the stored list itself, which is null until set; check before iterating.
     */
    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public List<Object> getAttachmentCoupon() {
        return attachmentCoupon;
    }

    public void setAttachmentCoupon(List<Object> attachmentCoupon) {
        this.attachmentCoupon = attachmentCoupon;
    }

    public List<Object> getIncreaseCoupon() {
        return increaseCoupon;
    }

    public void setIncreaseCoupon(List<Object> increaseCoupon) {
        this.increaseCoupon = increaseCoupon;
    }

    public List<Object> getSupplierRankingCoupon() {
        return supplierRankingCoupon;
    }

    public void setSupplierRankingCoupon(List<Object> supplierRankingCoupon) {
        this.supplierRankingCoupon = supplierRankingCoupon;
    }

}
