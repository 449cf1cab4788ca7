package com.eltarix.yfb.bean;

/**
 * 企业活动，最新动态
 **/
public class CompanyResultPO {
    // 招标单位
    private String zhaoBiaoUnit;
    /**
     * 中标单位
     */
    private String zhongBiaoUnit;
    /**
     * 中标招标类型（招标、中标）
     */
    private String type;
    /**
     * 标题
     */
    private String title;
    /**
     * 招标或者中标最新时间
     */
    private String updatetime;
    /**
     * 招标或者中标最新时间（时间戳）
     */
    private Long updateTime;
    /**
     * 是否收藏标记
     */
    private String isAttention;
    /**
     * 区域id
     */
    private int areaid;
    private String area;
    /**
     * 招标或者中标详情id
     */
    private Long contentId;
    /**
     * 招标或者中标金额
     */
    private String amountUnit;
    /**
     * 0.公告  1.招标  2. 中标  3.拟在建 4.在建
     */
    private int progid;
    /**
     * 公告类型
     */
    private Long id;
    /**
     * 时间
     */
    private String updateTimeStr;
    /**
     * 1.有0.没有   是否25万条数据以内
     */
    private Integer companyNumber;

    public String getZhaoBiaoUnit() {
        return zhaoBiaoUnit;
    }

    public void setZhaoBiaoUnit(String zhaoBiaoUnit) {
        this.zhaoBiaoUnit = zhaoBiaoUnit;
    }

    public String getZhongBiaoUnit() {
        return zhongBiaoUnit;
    }

    public void setZhongBiaoUnit(String zhongBiaoUnit) {
        this.zhongBiaoUnit = zhongBiaoUnit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the String updatetime. getUpdateTime below returns the Long timestamp, and the two
     * names differ only in letter case.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Boxed Long: null when unset, so unboxing without a check throws.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A String flag, not a boolean; compare its text.
     */
    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * A primitive, so 0 when never set.
     */
    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    /**
     * Boxed; null when unset.
     */
    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    /**
     * Values run 0 to 4 as listed on the field; 0 is also the default when unset.
     */
    public int getProgid() {
        return progid;
    }

    public void setProgid(int progid) {
        this.progid = progid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    /**
     * Boxed Integer that may be null; check for null before comparing with 1 or 0.
     */
    public Integer getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(Integer companyNumber) {
        this.companyNumber = companyNumber;
    }
}
