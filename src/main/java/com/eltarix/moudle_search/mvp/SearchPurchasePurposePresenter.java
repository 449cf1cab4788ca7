package com.eltarix.moudle_search.mvp;

import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.NewSubListCount;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.PurchasePurposeBean;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for purchase-purpose search. It fetches the result count, result pages and banners,
 * and checks export permission, reporting each outcome to the view held in viewReference.
 */
public class SearchPurchasePurposePresenter extends SearchPurchasePurposeContract.Presenter {


    @Override
    public void getPurchasePurposeListCount(String areaId, String time, String timeEnd, int currPage, String
            titleSet, boolean isSearch, int searchMode,
                                            String type, boolean change) {
        // Without a stored openid nothing is sent, and no loading or error is shown.
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            return;
        }
        // Null or empty strings are sent as "", so every key is always present. sourceType is
        // fixed at 1. The list request builds the same map.
        HashMap<String, Object> map = new HashMap();
        map.put("areaId", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("startDate", TextUtils.isEmpty(time) ? "" : time);
        map.put("endDate", TextUtils.isEmpty(timeEnd) ? "" : timeEnd);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(titleSet) ? "" : titleSet);
        map.put("tokenizer", isSearch);
        map.put("filtermode", searchMode);
        map.put("timeType", TextUtils.isEmpty(type) ? "" : type);
        map.put("sourceType",1);
        // Loading is shown only when change is true.
        if (viewReference.get() != null && change) {
            viewReference.get().showLoading();
        }

        // After 15 seconds the request fails and goes to onListCountError like any other error.
        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchPurchaseCount(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> onListCountResult(httpResult)
                        , throwable -> onListCountError(
                        throwable));
    }


    @Override
    public void getPurchasePurposeList(String areaId, String time, String timeEnd, int currPage,
                                       String titleSet, boolean isSearch, int searchMode, String type,
                                       boolean change) {

        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            return;
        }

        HashMap<String, Object> map = new HashMap();
        map.put("areaId", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("startDate", TextUtils.isEmpty(time) ? "" : time);
        map.put("endDate", TextUtils.isEmpty(timeEnd) ? "" : timeEnd);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(titleSet) ? "" : titleSet);
        map.put("tokenizer", isSearch);
        map.put("filtermode", searchMode);
        map.put("timeType", TextUtils.isEmpty(type) ? "" : type);
        map.put("sourceType",1);
        // Unlike the count request, this request is sent only while a view is attached.
        if (!isAttach()) {
            return;
        }
        if (viewReference.get() != null && change) {
            viewReference.get().showLoading();
        }

        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchPurchasePurpose(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> onPurchasePurposeResult(currPage, httpResult)
                        , throwable -> onPurchasePurposeError(
                        throwable));
    }


    @Override
    public void getBanner(String position,String ai) {
        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(position, ai)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onBannerResult, throwable -> {
                });
    }


    /**
     * Non-200 responses and errors are ignored for banners, and the view changes only on success.
     */
    private void onBannerResult(HttpResult<NewBannerList> httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            NewBannerList bannerList = httpResult.getData();
            if (viewReference.get() != null) {
                viewReference.get().updateBanner(bannerList);
            }
        }
    }

    private void onPurchasePurposeResult(int currPage, HttpResult<PurchasePurposeBean> httpResult) throws Exception {
        if (!isAttach()) {
            return;
        }
        if (viewReference.get() == null) {
            return;
        }
        if (httpResult.getStatus() == 200) {
            PurchasePurposeBean resultBean = httpResult.getData();
            List<TenderDetailBean> resultList = resultBean.resultList;
            // Every item is tagged with item type 10 before it reaches the view.
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setItemType(TenderDetailBean.PURCHASE_PURPOSE);
            }
            //第一页没有数据时显示空页面，否则更新列表。
            if (resultList.size() == 0 && currPage == 1) {
                if (viewReference.get() != null) {
                    // The AI search banner is passed only when the first page is empty.
                    viewReference.get().updateAiSearchBanner(resultBean.aiSearchBanner);
                    viewReference.get().showEmptyView();
                }

            } else {
                // An empty page after the first still goes to updateSearchList.
                if (viewReference.get() != null) {
                    viewReference.get().updateSearchList(resultBean);
                }

            }

        } else {
            // loadError(1) marks a non-200 status. The throwable handlers use loadError(0).
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
        }
    }


    private void onPurchasePurposeError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
        }
    }


    private void onListCountResult(HttpResult<NewSubListCount> httpResult) throws Exception {
        if (viewReference.get() == null) {
            return;
        }
        if (httpResult.getStatus() == 200) {
            NewSubListCount listCount = httpResult.getData();
            // Only numFound from the count response reaches the view.
            viewReference.get().showScreenListCount(listCount.getNumFound());
        } else {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("系统繁忙，请稍后重试~");
        }
    }

    private void onListCountError(Throwable throwable) throws Exception {
        if (viewReference.get() == null) {
            return;
        }
        viewReference.get().loadError(0);
        viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
    }

    @Override
    public void bulkExportSearchPurchase(int exportNum, String selectContentIds,String pageFrom,String permissionVersion, String areaId, String startDate, String endDate, int currPage, String keywords,
                                          boolean tokenizer, int filtermode, String timeType) {
        if (!isAttach()) {
            return;
        }
        if (viewReference.get()!=null){
            viewReference.get().showLoading();
        }
        // 勾选了具体条目时导出数量传 0
        int requestExportNum = !selectContentIds.isEmpty() ? 0 : exportNum;
        HashMap<String, Object> map = new HashMap();
        map.put("areaId", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("startDate", TextUtils.isEmpty(startDate) ? "" : startDate);
        map.put("endDate", TextUtils.isEmpty(endDate) ? "" : endDate);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(keywords) ? "" : keywords);
        map.put("tokenizer", tokenizer);
        map.put("filtermode", filtermode);
        map.put("timeType", TextUtils.isEmpty(timeType) ? "" : timeType);
        map.put("sourceType",1);
        map.put("exportNum",requestExportNum);
        map.put("selectContentIds",selectContentIds);
        map.put("pageFrom",pageFrom);
        map.put("permissionVersion",permissionVersion);
        RetrofitNocacheApi.Companion.getInstance().getService().bulkExportSearchPurchase(map)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> onBulkExportResult(exportNum,selectContentIds,pageFrom,permissionVersion,httpResult),this::onBulkExportError);
    }
    /**
     * Loading is hidden on every outcome once a view exists. With null data or canExport false,
     * bulkExportFail receives that data, which may be null.
     */
    private void onBulkExportResult(int exportNum,String selectContentIds,String pageFrom,String permissionVersion,HttpResult<CheckResponse> httpResult) throws Exception {
        if (viewReference.get()==null){
            return;
        }
        viewReference.get().hideLoading();
        if (httpResult.getStatus()==200){
            if (httpResult.getData()!=null&&httpResult.getData().getCanExport()){
                viewReference.get().bulkExportSearchPurchase(exportNum, selectContentIds, pageFrom, permissionVersion);
            }else {
                viewReference.get().bulkExportFail(httpResult.getData());
            }
        }
        else {
            viewReference.get().showErrorMsg("导出失败，请重试");
        }

    }
    /**
     * A request error shows the same message as a non-200 status.
     */
    private void onBulkExportError(Throwable throwable) throws Exception {
        if (viewReference.get()!=null){
            viewReference.get().hideLoading();
            viewReference.get().showErrorMsg("导出失败，请重试");
        }
    }
}
