/*
 * Holds one news tab's id and display name, readable only through getters.
 */
package com.eltarix.yfb.bean;

/**
 * 资讯栏目 (article/getTab_new): one news tab.
 */
public class Tab extends BaseBean {
    private String tabId;
    private String tabName;

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }
}
