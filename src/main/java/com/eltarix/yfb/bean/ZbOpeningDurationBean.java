package com.eltarix.yfb.bean;

/**
 * 开通时长套餐: one duration option of a membership or add-on, as the pay data returns it.
 * Prices, discount and month are strings, e.g. month "12", discount "8.5", actualPrice "1999".
 */
public class ZbOpeningDurationBean extends BaseBean {
    public String month;
    public String discount;
    public String actualPrice;
    public String originalPrice;
    public String remarksTop;
    public String remarksBottom;
    public String bottomText;
    public String buyAreas;
    public boolean whetherDefaultSelected;
    public boolean showOuterDiscount;
    /** set on the pay page: the discount tag takes the dark style */
    public boolean changeDiscountBG;
    /** set on the pay page: picks the pay-page variant of the dark style */
    public boolean fromPay;
}
