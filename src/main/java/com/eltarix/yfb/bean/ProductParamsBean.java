package com.eltarix.yfb.bean;

public class ProductParamsBean extends BaseBean {
    public String count;
    public String idsNotInclude;
    public String matchMode;
    public String needCount;
    public String startTime;
    public String zbDyKeyword;

    /**
     * These three filters start as empty strings rather than null; count, matchMode and needCount
     * stay null.
     */
    public ProductParamsBean() {
        this.startTime = "";
        this.zbDyKeyword = "";
        this.idsNotInclude = "";
    }
}
