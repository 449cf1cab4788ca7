package com.eltarix.yfb.bean;

/**
 * 登录结果 of the WeChat, one-key and SMS logins. loginType is set by the app after the call
 * (1 微信, 2 一键登录, 3 短信) to tell which path produced it.
 */
public class WxLogin extends BaseBean {
    public String openid;
    /** 需要绑定手机号 */
    public boolean isNeedBind;
    /** 已跳过绑定 */
    public boolean skippedBind;
    /** 账号处于注销冷静期 */
    public boolean accountCancellationPeriod;
    public int loginType;
}
