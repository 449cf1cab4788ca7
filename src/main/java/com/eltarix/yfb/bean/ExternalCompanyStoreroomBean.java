package com.eltarix.yfb.bean;

import java.util.List;

/**
 * One page of company results. count and currentPage are 0, and the list is null, until they are
 * set.
 */
public class ExternalCompanyStoreroomBean {
    private int count;
    private int currentPage;
    private List<CompanyResultPO> zhaobiaoCompanyNameList;

    public int getCount() {
        return count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<CompanyResultPO> getZhaobiaoCompanyNameList() {
        return zhaobiaoCompanyNameList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setZhaobiaoCompanyNameList(List<CompanyResultPO> zhaobiaoCompanyNameList) {
        this.zhaobiaoCompanyNameList = zhaobiaoCompanyNameList;
    }
}
