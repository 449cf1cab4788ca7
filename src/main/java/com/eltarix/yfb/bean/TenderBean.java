package com.eltarix.yfb.bean;

import java.util.List;

public class TenderBean extends BaseBean {
    public String resultCount;
    public int totalNumber;
    public boolean hasNextPage;
    public TenderParamsBean params;
    public TenderBannerBean banner;
    public List<TenderDetailBean> resultList;
    /**
     * Defaults to "1", which per the comment means the hint text is shown.
     */
    public String enlargeTimeType = "1";//1 展示提示文案
    public boolean isEnlargeTime; //耗时
    public String aiSearchBanner;
}
