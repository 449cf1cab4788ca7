package com.eltarix.yfb.bean;

/**
 * 分享的bean
 */

public class ShareInfoBean extends BaseBean{

    /**
     * Plain public fields, all null until assigned.
     */
    public String content;
    public String headUrl;
    public String jumpUrl;
    public String openid;
    public String title;
    public String userName;
}
