package com.eltarix.yfb.bean;

import java.util.List;

/**
 * 新增采购推广
 */
public class PurchasePurposeBean extends BaseBean {
    //广告
    public String aiSearchBanner;

    public TenderBannerBean banner;
    public boolean hasNextPage;
    public boolean isEnlargeTime;
    /**
     * resultCount and totalCount are separate fields; nothing here relates them.
     */
    public int resultCount;

    // 列表数据
    public List<TenderDetailBean> resultList;
    public int totalCount;
    public int totalPage;
}
