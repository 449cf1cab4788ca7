package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.PurchasePurposeBean;

/**
 * Counterpart of SearchProductContract for PurchasePurposeBean results. Here timeType is a single
 * string instead of a ScreenRequestParam, and there is no ProductParamsBean.
 */
public interface SearchPurchasePurposeContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPurchasePurposeList(String phrase,
                                                    String prvcCode,
                                                    String projectPhase,
                                                    int loadType,
                                                    String keywordSource,
                                                    boolean isAppoint,
                                                    int searchTimeTypeValue,
                                                    String timeType,
                                                    boolean simpleMode);

        public abstract void getPurchasePurposeListCount(String phrase,
                                                         String prvcCode,
                                                         String projectPhase,
                                                         int loadType,
                                                         String keywordSource,
                                                         boolean isAppoint,
                                                         int searchTimeTypeValue,
                                                         String timeType,
                                                         boolean simpleMode);

        public abstract void getBanner(String appType, String spaceType);

        /**
         * keyWord and keywords are separate parameters. ids is passed as one string, not a list.
         */
        public abstract void bulkExportSearchPurchase(int module, String areaId, String xmjd, String xmlx, String keyWord, String keywords,
                                                      String timeType, int searchType, String email, boolean isPay, int filtrate, String ids);
    }

    interface View extends BaseView {
        void updateSearchList(PurchasePurposeBean purchaseBean);

        void loadError(int dataType);

        void updateAiSearchBanner(String banner);

        void updateBanner(NewBannerList entity);

        void bulkExportSearchPurchase(int sidebar, String areaId, String xmjd, String xmlx);

        void bulkExportFail(CheckResponse response);

        void showScreenListCount(String numFound);

        void showEmptyView();
    }

}
