package com.eltarix.yfb.bean;

import java.util.List;

public class ProductBean extends BaseBean {
    //是否可以加载下一页
    public boolean hasNextPage;
    public boolean isEnlargeTime;
    // 列表数据
    public List<TenderDetailBean> projectList;
    public TenderBannerBean banner;

    public ProductParamsBean projectSortParam;

    /**
     * Stored as received; hasNextPage is not worked out from these counts.
     */
    public int totalCount;
    public int totalPage;

}
