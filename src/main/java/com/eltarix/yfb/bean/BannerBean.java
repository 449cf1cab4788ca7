package com.eltarix.yfb.bean;

import java.util.List;

/**
 * Only a container for the list of BannerListBean entries.
 */
public class BannerBean extends BaseBean {
    public List<BannerListBean> bannerList;
}
