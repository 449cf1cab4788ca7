package com.eltarix.yfb.bean;

/**
 * 支付请求参数: what the pay page sends for the pay data and the order (areas, month, add-ons,
 * coupon), plus the search context recorded with a paid order.
 */
public class ZbInputBean extends BaseBean {
    public String memberType;
    public String openid;
    /** area ids joined by ",", "2703" = 全国 */
    public String buyAreas;
    public String buyMonth;
    public String payMonth;
    public String sourceAreaId;
    public String isContractor;
    public String couponNum;
    public String actualTotalPrice;
    public int payType;
    public int incrementServiceType;
    public boolean engineerPay;
    /** 续费 */
    public boolean renew;

    public boolean whetherBuyAttachment;
    public String attachmentType;
    public String attachmentComboNo;
    public boolean whetherBuyPC;
    public String pcComboNo;
    public boolean whetherBuySJ;
    public String sjComboNo;
    public boolean whetherBuyPi;
    public String piComboNo;

    public String searchWord;
    public String contentId;
    public int searchType;
    public int position;
    public int savePayType;
}
