package com.eltarix.yfb.bean;

import java.util.List;

/**
 * One page of subscription results. Flags default to false, totalNumber to 0, and strings and the
 * list to null, until set.
 */
public class MySubInfoList extends BaseBean {

    private String dyPage;
    private String ewPage;
    private boolean extendedWord;
    private boolean hasDy;//关注
    private boolean hasNextPage;
    private boolean hasPayPoint;
    private boolean regionalPromptBox;
    private TenderParamsBean params;
    private String searchLogId;
    private int totalNumber;
    private List<TenderDetailBean> zbList;


    public String getDyPage() {
        return dyPage;
    }

    public String getEwPage() {
        return ewPage;
    }

    public TenderParamsBean getParams() {
        return params;
    }

    public String getSearchLogId() {
        return searchLogId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<TenderDetailBean> getZbList() {
        // Returns the stored list itself, not a copy, so changes made through it change this bean.
        // It is null until set.
        return zbList;
    }

    public boolean isExtendedWord() {
        return extendedWord;
    }

    public boolean isHasDy() {
        return hasDy;
    }

    /**
     * False until set, so a page loaded without this flag reads as having no next page.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPayPoint() {
        return hasPayPoint;
    }

    public boolean isRegionalPromptBox() {
        return regionalPromptBox;
    }

    public void setDyPage(String dyPage) {
        this.dyPage = dyPage;
    }

    public void setEwPage(String ewPage) {
        this.ewPage = ewPage;
    }

    public void setExtendedWord(boolean extendedWord) {
        this.extendedWord = extendedWord;
    }

    public void setHasDy(boolean hasDy) {
        this.hasDy = hasDy;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPayPoint(boolean hasPayPoint) {
        this.hasPayPoint = hasPayPoint;
    }

    public void setParams(TenderParamsBean params) {
        // Stores the reference as given; later changes to that object show through getParams.
        this.params = params;
    }

    public void setRegionalPromptBox(boolean regionalPromptBox) {
        this.regionalPromptBox = regionalPromptBox;
    }

    public void setSearchLogId(String searchLogId) {
        this.searchLogId = searchLogId;
    }

    public void setTotalNumber(int totalNumber) {
        // No range check; zero or negative values are stored as given.
        this.totalNumber = totalNumber;
    }

    public void setZbList(List<TenderDetailBean> zbList) {
        // Stores the list reference as given; a null list is accepted.
        this.zbList = zbList;
    }
}
