package com.eltarix.yfb.bean;

import java.util.ArrayList;

/**
 * 搜索历史页面信息
 */

public class SearchPageBean extends BaseBean {

    /**
     * 是否展示删除框
     */
    public boolean delete;
    /**
     * All lists are null until assigned; delete and isRefresh start false.
     */
    public ArrayList<String> associationKeywords;
    public ArrayList<String> associationList;
    public ArrayList<String> keywords;
    public ArrayList<String> historyList;
    public ArrayList<String> subscribeList;

    public int totalPage;
    public boolean isRefresh;
}
