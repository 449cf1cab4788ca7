package com.eltarix.yfb.bean;

public class TenderParamsBean extends BaseBean {
    public String keyWords;
    public boolean isFufei;
    public String areaId;
    public String type;
    public boolean extendedWord=false;//是否拓词
    public int currPage;
    /**
     * currPage is an int, while ewPage, dyPage and nextPage are strings.
     */
    public String ewPage;
    public String dyPage;
    public String openid;
    public String nextPage; //返回值
    public String contentid;
}
