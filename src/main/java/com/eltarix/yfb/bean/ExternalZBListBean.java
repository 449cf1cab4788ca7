package com.eltarix.yfb.bean;

import java.util.List;

/**
 * One page of results. count and currentPage default to 0, and zbList to null, when they are not
 * set.
 */
public class ExternalZBListBean {

    private int count;
    private int currentPage;
    private List<CompanyResultPO> zbList;

    public int getCount() {
        return count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<CompanyResultPO> getZbList() {
        return zbList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setZbList(List<CompanyResultPO> zbList) {
        this.zbList = zbList;
    }
}
