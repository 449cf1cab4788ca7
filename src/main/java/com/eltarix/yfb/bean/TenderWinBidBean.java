package com.eltarix.yfb.bean;

public class TenderWinBidBean extends BaseBean {
    public boolean lffTestFlag;
    /**
     * contentid is an int here but a String in TenderDetailBean, so passing it between them needs
     * conversion.
     */
    public int contentid;
    public String code;
    public String type;
    public String keyword;
    public String area;
    public boolean saved;
    public boolean hasAttachment;
    public String cxtOrderCategoryDTO;
    public String boUpdateNumber;
    public String priceNumber;
    public String ticket;
    public String endtime;
    public String zbbh;//招标编号
    public String zbdw;//招标单位
    public String dljg;
    public String content;
    public String relationProjectCount;
    //中标3天后使用查询历史招标信息/查询历史中标信息次数用完 展示
    public String phoneNumber;
    public String title;
    public String uptime;//排序参数

    //中标信息订阅详情页面数据
    public String uptimeInterval;

    public boolean showUpgradeVipBroadcast;
}
