package com.eltarix.yfb.bean;

/**
 * One article entry; ids and counters default to 0, and strings to null, when absent.
 */
public class IndustryNewsBean extends BaseBean {

    public String customContentView;

    public String image;
    public String description;
    public String keywords;
    public int id;
    public int categoryId;
    public int hits;
    public String posid;
    public String weightDate;
    public long createDate;
    public long updateDate;
    public int createBy;
    public int updateBy;
    public int weight;
    public String type;
    public String color;
    /**
     * Compare with "D".equals(update), because update may be null.
     */
    public String update;  //D的意思是置顶
    public String viewConfig;
    public String title;
    public String link;
    public String remarks;
}
