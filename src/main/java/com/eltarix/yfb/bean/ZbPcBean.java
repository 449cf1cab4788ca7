package com.eltarix.yfb.bean;

/**
 * PC端(网页版)套餐: one duration option of the web edition. month may be empty, then periodDays
 * gives the length in days.
 */
public class ZbPcBean extends BaseBean {
    public String month;
    public int periodDays;
    public String discount;
    public String pcActualPrice;
    public String pcOriginalPrice;
    public String actualPricePerDay;
    public String remarksBottom;
    public boolean whetherDefaultSelected;
    public boolean showOuterDiscount;
    /** set on the pay page: the discount tag takes the dark style */
    public boolean changeDiscountBG;
    /** set on the pay page: picks the pay-page variant of the dark style */
    public boolean fromPay;
}
