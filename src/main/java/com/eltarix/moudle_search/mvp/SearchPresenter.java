package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.IndustryStats;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SearchPageBean;

/**
 * Each request returns early without an attached view. The handlers check again because the view
 * can detach while a request is still running.
 */
public class SearchPresenter extends SearchContract.Presenter {

    private void handleBanner(HttpResult result) throws Exception {
        // The banner reaches the view only on status 200 with an attached view. Any other status
        // gives no callback.
        if (result.getStatus() == 200 && isAttach()) {
            NewBannerList entity = (NewBannerList) result.getData();
            viewReference.get().showBanner(entity);
        }
    }

    private void handleIndustryStats(HttpResult result) throws Exception {
        if (!isAttach()) return;
        // A non-200 status gives no callback. A 200 without data still calls industryStats with
        // null, so the view must accept null.
        if (result.getStatus() == 200) {
            IndustryStats industryStats = (IndustryStats) result.getData();
            if (industryStats != null) {
                viewReference.get().industryStats(industryStats);
            } else {
                viewReference.get().industryStats(null);
            }
        }
    }

    private void handlePeerSearch(HttpResult result) throws Exception {
        if (!isAttach()) return;
        // A 200 with no data becomes peerSearch(null, 0), the same as a failed request. A non-200
        // status gives no callback at all.
        if (result.getStatus() == 200) {
            SearchPageBean innerBean = (SearchPageBean) result.getData();
            if (innerBean != null) {
                viewReference.get().peerSearch(innerBean.keywords,innerBean.totalPage);
            } else {
                viewReference.get().peerSearch(null,0);
            }
        }
    }

    /**
     * Failures clear the peer list with (null, 0).
     */
    private void handlePeerSearchError(Throwable e) throws Exception {
        if (!isAttach()) return;
        viewReference.get().peerSearch(null,0);
    }

    private void handleMySubscribe(HttpResult result) throws Exception {
        if (!isAttach()) return;
        // mySubscribe is called only when a 200 carries data. Otherwise the view keeps its current
        // list.
        if (result.getStatus() == 200) {
            SearchPageBean innerBean = (SearchPageBean) result.getData();
            if (innerBean != null) {
                viewReference.get().mySubscribe(innerBean.subscribeList);
            }
        }
    }

    @Override
    public void getBanner(String appType, String spaceType) {
        if (!isAttach()) return;
        // Failed banner, industry-stats and config requests are ignored, because their error
        // lambdas do nothing.
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getBanners(appType, spaceType)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleBanner(result), e -> {
                });
    }


    @Override
    public void getIndustryStats() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .industryStats()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleIndustryStats(result), e -> {
                });
    }


    @Override
    public void getKeywordsPage(String phrase, int loadType) {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .keywordsPageForSearch(phrase, loadType)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handlePeerSearch(result), e -> handlePeerSearchError(e));
    }


    @Override
    public void getSearchConfigPage() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .searchConfigPage()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleMySubscribe(result), e -> {
                });
    }

    public boolean showAppointBtn() {
        return UserInfoManager.getInstance().notSalesAndEnterPrise();
    }
}
