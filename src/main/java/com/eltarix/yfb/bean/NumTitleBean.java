package com.eltarix.yfb.bean;

public class NumTitleBean {

    public int num;
    public String titile;
    public String tabId;//临时这里用做区分订阅分类

    public NumTitleBean(String titile, int num) {
        this.titile = titile;
        this.num = num;
    }

    /**
     * Delegates to the two-argument constructor; tabId stays null when that one is used directly.
     */
    public NumTitleBean(String titile, int num, String tabId) {
        this(titile, num);
        this.tabId = tabId;
    }
}
