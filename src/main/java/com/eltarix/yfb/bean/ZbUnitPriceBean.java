package com.eltarix.yfb.bean;

/**
 * 会员单价: price per month for one province, and for six or more provinces / 全国.
 */
public class ZbUnitPriceBean extends BaseBean {
    public String provincePrice;
    public String countryPrice;
}
