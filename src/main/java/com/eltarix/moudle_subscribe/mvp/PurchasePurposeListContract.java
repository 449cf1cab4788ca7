package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.callback.BaseErrorCallBack;
import com.eltarix.moudle_subscribe.bean.PurchasePurposeRequestParams;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.bean.TenderParamsBean;

import java.util.List;

/**
 * Contract between the purchase-purpose list screen and its presenter.
 */
public interface PurchasePurposeListContract {

    interface View extends BaseView {
        /**
         * The presenter passes the current page as lastPosition and the response's hasNextPage as
         * isLastLoad.
         */
        void showProjectList(List<TenderDetailBean> list, int lastPosition, boolean isLastLoad, boolean isLoadMore, int totalNumber);

        /**
         * Receives the paging cursors returned by the last list response.
         */
        void setParams(TenderParamsBean beans);

        /**
         * The presenters use 0 for network failures and 1 for a non-200 server status.
         */
        void loadError(int status);

        void setConfigure(SubSettingBean bean);

        void bulkExportZb(int dataType, String ids, String keyWords, String beginTime);


        void bulkExportPurchase(int dataType, String ids, String keyWords, String beginTime);

        void updateBanner(NewBannerList bannerList);

        void bulkExportFail(CheckResponse checkResponse);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSubList(PurchasePurposeRequestParams tenderRequestParams, Boolean isLoadMore);

        public abstract void getSubConfigure(String path, String id, BaseErrorCallBack back);

        public abstract void bulkExportPurchase(int dataType, String ids, String keyWords, String beginTime, PurchasePurposeRequestParams requestParams);

        public abstract void getBanner(String type, String id);

        public abstract void purchaseActive();
    }
}
