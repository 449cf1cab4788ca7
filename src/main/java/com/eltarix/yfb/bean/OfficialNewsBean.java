package com.eltarix.yfb.bean;

/**
 * Plain holder with no checks: strings stay null, contentid 0 and every flag false until a setter
 * runs.
 */
public class OfficialNewsBean {


    private String area;
    private String areaId;
    private int contentid;

    /**
     * 来电融标记
     */
    private boolean dialMark;
    /**
     * newMsg and showNewIcon are separate flags; setting one never changes the other.
     */
    private boolean newMsg;

    /**
     * 是否展示“NEW”图标
     */
    private boolean showNewIcon;
    private String title;
    /**
     * 类型
     */
    private String type;
    private String uptime;
    /**
     * 中标单位
     */
    private String zhongBiaoUnit;

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getContentid() {
        return contentid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUptime() {
        return uptime;
    }

    public String getZhongBiaoUnit() {
        return zhongBiaoUnit;
    }

    public boolean isDialMark() {
        return dialMark;
    }

    public boolean isNewMsg() {
        return newMsg;
    }

    public boolean isShowNewIcon() {
        return showNewIcon;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public void setDialMark(boolean dialMark) {
        this.dialMark = dialMark;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public void setShowNewIcon(boolean showNewIcon) {
        this.showNewIcon = showNewIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setZhongBiaoUnit(String zhongBiaoUnit) {
        this.zhongBiaoUnit = zhongBiaoUnit;
    }
}
