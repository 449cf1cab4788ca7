package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.SubNzxSettingBean;

public interface SearchProductContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();

        /**
         * loadType is the page number, sent as currPage. Above 1, productParamsBean must be
         * non-null. screenRequestParam must always be non-null.
         */
        public abstract void getProductList(String phrase,
                                            String prvcCode,
                                            String projectPhase,
                                            int loadType,
                                            String keywordSource,
                                            boolean isAppoint,
                                            int searchTimeTypeValue,
                                            ProductParamsBean productParamsBean,
                                            boolean limitDemo,
                                            boolean isShowLoading,
                                            int dateRange,
                                            boolean simpleMode,
                                            ScreenRequestParam screenRequestParam);
        /**
         * Takes the same arguments as getProductList. SearchProductPresenter ignores isAppoint and
         * isShowLoading here and always sends fullText true.
         */
        public abstract void getProductListCount(String phrase,
                                                 String prvcCode,
                                                 String projectPhase,
                                                 int loadType,
                                                 String keywordSource,
                                                 boolean isAppoint,
                                                 int searchTimeTypeValue,
                                                 ProductParamsBean productParamsBean,
                                                 boolean limitDemo,
                                                 boolean isShowLoading,
                                                 int dateRange,
                                                 boolean simpleMode,
                                                 ScreenRequestParam screenRequestParam);

        public abstract void getMysubprojectConfigure();

        public abstract void getBanner(String appType, String spaceType);
    }

    interface View extends BaseView {
        void updateSearchList(ProductBean productBean);

        /**
         * In SearchProductPresenter, dataType is 1 for a non-200 status and 0 for a failed or
         * timed-out request.
         */
        void loadError(int dataType);

        /**
         * num is the server's numFound string, passed on unparsed.
         */
        void showScreenListCount(String num);

        void setConfigure(SubNzxSettingBean bean);

        void updateBanner(NewBannerList entity);

        /**
         * Called only for an empty first page. Empty later pages go to updateSearchList instead.
         */
        void showEmptyView();
        void searchMember(int searchMember);
    }

}
