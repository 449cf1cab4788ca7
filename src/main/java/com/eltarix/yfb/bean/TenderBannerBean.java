package com.eltarix.yfb.bean;

/**
 * The banner carried in TenderBean.banner alongside the result list.
 */
public class TenderBannerBean extends BaseBean {
    public String jumpUrl; //跳转地址
    public String pictureUrl; //图片地址
    public String type; //类型
}
