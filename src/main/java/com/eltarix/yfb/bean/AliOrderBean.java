package com.eltarix.yfb.bean;

/**
 * out_trade_no and outTradeNo are separate fields; setting one leaves the other untouched.
 */
public class AliOrderBean extends BaseBean {
    public String orderInfo; //string	签名供起调支付宝用
    public String out_trade_no;
    public String outTradeNo;
}
