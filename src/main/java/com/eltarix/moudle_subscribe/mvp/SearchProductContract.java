package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;

/**
 * Contract between the product search screen and its presenter.
 */
public interface SearchProductContract {

    interface View extends BaseView {

        void updateSearchList(ProductBean productBean);

        void loadError(int status);

        /**
         * Receives banner data fetched by getBanner.
         */
        void updateBanner(NewBannerList bannerList);

        void showEmptyView();

        void searchMember(int containProject);

        /**
         * The count arrives as the raw response string and is not parsed here.
         */
        void showScreenListCount(String countResponse);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * This takes the same parameters as getProductListCount, so the list and its count can be
         * requested with one set of filters.
         */
        public abstract void getProductList(String keywords, String sourceTypes, String beginTime, int timeType, String endTime,
                                            boolean isIncludeExpired, int currPage, ProductParamsBean productParamsBean,
                                            boolean isCheckKeyword, boolean isSearchKeywords, int searchType,
                                            boolean isNoFilterTab, ScreenRequestParam requestParam);

        /**
         * This mirrors getProductList exactly. Keep both signatures in step when adding a filter.
         */
        public abstract void getProductListCount(String keywords, String sourceTypes, String beginTime, int timeType, String endTime,
                                            boolean isIncludeExpired, int currPage, ProductParamsBean productParamsBean,
                                            boolean isCheckKeyword, boolean isSearchKeywords, int searchType,
                                            boolean isNoFilterTab, ScreenRequestParam requestParam);

        public abstract void getBanner(String plateForMat, String pageId);

        public abstract void initData();
    }
}
