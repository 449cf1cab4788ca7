package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.IndustryStats;
import com.eltarix.yfb.bean.NewBannerList;

import java.util.List;

public interface SearchContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBanner(String appType, String spaceType);

        public abstract void getKeywordsPage(String keywords, int loadType);

        public abstract void getSearchConfigPage();

        public abstract void getIndustryStats();
    }

    interface View extends BaseView {
        void showBanner(NewBannerList entity);

        /**
         * searchList may be null with totalPage 0 when SearchPresenter gets no data or the request
         * fails.
         */
        void peerSearch(List<String> searchList,int totalPage);

        void mySubscribe(List<String> subscribeList);

        /**
         * industryStats may be null.
         */
        void industryStats(IndustryStats industryStats);
    }

}
