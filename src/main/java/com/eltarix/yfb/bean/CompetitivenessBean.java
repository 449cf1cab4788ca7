package com.eltarix.yfb.bean;

import com.eltarix.common_base.base.base_kotlin.CompanyFacet;

import java.util.List;

/**
 * 竞争力相关
 */
public class CompetitivenessBean {

    /**
     * count and totalZhaoBiaoNumber are separate totals. As ints, both read 0 when never set.
     */
    private int count;//  ": "总结果数",
    private List<CompanyFacet> companyFacets;//  ":"地区分布"

    private OfficialNewsBean companyResult;//  ": "开标结果",
    private int totalZhaoBiaoNumber;//  ": "总数",
    private String keywords;// "关键字拼接字符串"

    /**
     * Returns the stored list itself, so changes by callers show through.
     */
    public List<CompanyFacet> getCompanyFacets() {
        return companyFacets;
    }

    public void setCompanyFacets(List<CompanyFacet> companyFacets) {
        this.companyFacets = companyFacets;
    }

    public OfficialNewsBean getCompanyResult() {
        return companyResult;
    }

    public void setCompanyResult(OfficialNewsBean companyResult) {
        this.companyResult = companyResult;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalZhaoBiaoNumber() {
        return totalZhaoBiaoNumber;
    }

    public void setTotalZhaoBiaoNumber(int totalZhaoBiaoNumber) {
        this.totalZhaoBiaoNumber = totalZhaoBiaoNumber;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
