package com.eltarix.yfb.bean;

import java.io.Serializable;

public class CouponBean extends BaseBean implements Serializable {
    public int id;
    public String couponDetails;
    public int couponScope;
    public int couponState; //0 未锁定 1 已锁定 2已使用 3已过期
    public String couponName;
    public String couponMinConsumption; //最低消费
    /**
     * Both amounts are strings; parse them before comparing against an order total.
     */
    public String couponReduceAmount; //金额
    public String couponNum; //券号
    public String createTime; //创建时间
    public String effectiveTime; //有效期
    public String note; //备注
    public String sourceLabelImg;
    public boolean available;
    public boolean isSelected;
    public boolean defaultSelectet;
}
