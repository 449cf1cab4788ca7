package com.eltarix.yfb.bean;

/**
 * 预支付的配件
 */

public class PrepaymentAccessory extends BaseBean{

    /**
     * Every field, timeStamp included, is kept as a String; nothing here parses or checks them.
     */
    public String appId;
    public String nonceStr;
    public String orderInfo;
    public String  outTradeNo;
    public String packageValue;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timeStamp;

}
