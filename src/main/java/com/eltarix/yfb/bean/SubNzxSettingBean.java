package com.eltarix.yfb.bean;

public class SubNzxSettingBean extends BaseBean {

    private String openid;
    private String receiveLevel;
    private String xmlx;
    private String xmjd;

    private String areaId;
    private String areaName;
    /**
     * isPush is an int flag and starts at 0.
     */
    private int isPush;
    private long createTime;
    private long updateTime;

    /**
     * Public, yet also reached through getters and setters; both paths touch the same field.
     */
    public String payArea;
    public String enterpriseArea;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEnterpriseArea() {
        return enterpriseArea;
    }

    public int getIsPush() {
        return isPush;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPayArea() {
        return payArea;
    }

    public String getReceiveLevel() {
        return receiveLevel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Shows the stored value "全部" as "全部阶段"; any other value, null included, is returned
     * unchanged.
     */
    public String getXmjd() {
        if ("全部".equals(xmjd)) {
            return "全部阶段";
        }
        return xmjd;
    }

    public String getXmlx() {
        return xmlx;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEnterpriseArea(String enterpriseArea) {
        this.enterpriseArea = enterpriseArea;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPayArea(String payArea) {
        this.payArea = payArea;
    }

    public void setReceiveLevel(String receiveLevel) {
        this.receiveLevel = receiveLevel;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores the value raw, so feeding getXmjd's result back in stores "全部阶段" instead of "全部".
     */
    public void setXmjd(String xmjd) {
        this.xmjd = xmjd;
    }

    public void setXmlx(String xmlx) {
        this.xmlx = xmlx;
    }

}
