package com.eltarix.yfb.bean;

public class ProductMsgBeanDtoBean extends BaseBean {
    public String area;
    public String areaId;
    public String content;
    public int contentid;
    public String decorationInfomationType;
    /**
     * newMsg and showNewIcon are Strings here, not booleans as in OfficialNewsBean.
     */
    public String newMsg;
    public String pay;
    public String purchaser;
    public String registrationDeadline;
    public String searchKey;
    public String showNewIcon;
    public String title;
    public String type;
    public String uptime;
    public String uptimeInterval;
    public String zhongBiaoUnit;
}
