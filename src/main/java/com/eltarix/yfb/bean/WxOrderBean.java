package com.eltarix.yfb.bean;

/**
 * 微信支付下单结果: the fields of a WeChat PayReq plus the order number. Depending on the
 * endpoint the order number comes as outTradeNo or out_trade_no.
 */
public class WxOrderBean extends BaseBean {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String outTradeNo;
    public String out_trade_no;
    /** 微信自动续费签约 id */
    public String preEntrustWebId;
}
