package com.eltarix.moudle_subscribe.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.callback.BaseErrorCallBack;
import com.eltarix.moudle_subscribe.bean.PurchasePurposeRequestParams;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.MySubInfoList;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.bean.TenderParamsBean;
import com.eltarix.yfb.constants.Urls;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for the purchase-purpose list. It handles the paged list, settings, banner and bulk
 * export. Results are delivered on the main thread and each one checks that the view is still
 * attached.
 */
public class PurchasePurposeListPresenter extends PurchasePurposeListContract.Presenter {

    /**
     * The server decides whether export is allowed. If canExport is true the view starts the
     * export; if it is false or the payload is null, the view gets bulkExportFail.
     */
    @Override
    public void bulkExportPurchase(int dataType, String ids, String keyWords, String beginTime, PurchasePurposeRequestParams requestParams) {
        if (!isAttach()) {
            return;
        }
        if (getView() != null) {
            getView().showLoading();
        }

        // Page 1 starts a fresh paging run. The dyPage and ewPage cursors and the extendedWord
        // flag left by earlier pages are dropped, so they are not sent.
        if(requestParams!=null&&requestParams.currPage ==1){
            requestParams.ewPage=null;
            requestParams.dyPage=null;
            requestParams.extendedWord=false;
        }
        // smsInfo is read once and then cleared
        String smsInfo = SPUtils.getInstance().getString("smsInfo");
        SPUtils.getInstance().putString("smsInfo","");

        // When specific ids are given, only those items are exported, so dataType is sent as 0.
        RetrofitNocacheApi.Companion.getInstance().getService()
                .bulkExportPurchase(ids.isEmpty() ? dataType : 0,
                        ids, keyWords, beginTime, requestParams.beginTime,
                        requestParams.endTime, requestParams.timeType, requestParams.areaId,
                        requestParams.extendedWord, requestParams.currPage, requestParams.dyPage,
                        requestParams.ewPage, requestParams.contentids, requestParams.batchno,
                        smsInfo, requestParams.msgType,requestParams.groupSubLists.isEmpty()?"":new Gson().toJson(requestParams.groupSubLists))
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> handleBulkExportResult(dataType, ids, keyWords, beginTime, result),
                        e -> handleBulkExportError(e)
                );
    }

    @Override
    public void getBanner(String type, String id) {
        if (!isAttach()) {
            return;
        }
        // For banners, a non-200 status also shows the no-network message, not just a transport
        // error.
        if (getView() == null) return;
        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(type, id)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleBannerResult(result), e -> handleBannerError(e));
    }

    @Override
    public void getSubConfigure(String type, String id, BaseErrorCallBack back) {
        if (!isAttach()) {
            return;
        }
        // With no network the request is not sent and the view gets loadError(0).
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络不可用，请检查网络设置");
            getView().loadError(0);
            return;
        }
        if (back != null) {
            getView().showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getWinbidSubSettingInfo(id)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleSubConfigureResult(id, result), e -> handleSubConfigureError(back, e));
    }

    @Override
    public void getSubList(PurchasePurposeRequestParams requestParams, Boolean isLoadMore) {
        if (!isAttach()) {
            return;
        }
        if (getView() == null) return;
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
            getView().loadError(0);
            return;
        }
        // The loader appears only for page 1 when the load is not a pull-to-refresh. Both handlers
        // hide it under the same condition.
        if (requestParams.currPage == 1 && !requestParams.isPullRefresh) {
            getView().showLoading();
        }
        if(requestParams!=null&&requestParams.currPage ==1){
            requestParams.ewPage=null;
            requestParams.dyPage=null;
            requestParams.extendedWord=false;
        }
        // smsInfo is read once and then cleared
        String smsInfo = SPUtils.getInstance().getString("smsInfo");
        // The value is cleared before the request is sent, so a retry after a failure does not
        // send it again.
        SPUtils.getInstance().putString("smsInfo","");
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getDyList(requestParams.beginTime,
                        requestParams.endTime,
                        requestParams.timeType,
                        requestParams.areaId,
                        requestParams.extendedWord,
                        requestParams.currPage,
                        requestParams.dyPage,
                        requestParams.ewPage,
                        requestParams.contentids,
                        requestParams.batchno,
                        smsInfo,
                        requestParams.msgType,
                        requestParams.groupSubLists.isEmpty()?"":new Gson().toJson(requestParams.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> handleSubListResult(requestParams, isLoadMore, result),
                        e -> handleSubListError(requestParams, e)
                );

    }

    /**
     * The result is not observed and the view is not needed, so this can be called while detached.
     */
    @Override
    public void purchaseActive() {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .purchaseActive()
                .compose(RxSchedulers.ob_io_main())
                .subscribe();
    }

    /**
     * The loader is hidden at the end on every path. A message from the server is preferred over
     * the generic export-failed text.
     */
    private void handleBulkExportResult(int dataType, String ids, String keyWords, String beginTime, HttpResult result) throws Exception {
        if (getView() == null || result.getStatus() != 200) {
            if (getView() != null) {
                getView().showErrorMsg(result.getMsg() != null ? result.getMsg() : "导出失败，请重试");
            }
        } else {
            // A null payload counts as not exportable and is passed to bulkExportFail as null.
            if (result.getData() == null || !((CheckResponse) result.getData()).getCanExport()) {
                getView().bulkExportFail((CheckResponse) result.getData());
            } else {
                getView().bulkExportPurchase(dataType, ids, keyWords, beginTime);
            }
        }
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    private void handleBulkExportError(Throwable e) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            getView().showErrorMsg("导出失败，请重试");
        }
    }

    private void handleBannerResult(HttpResult result) throws Exception {
        if (getView() == null) {
            return;
        }
        if (result.getStatus() == 200) {
            NewBannerList bannerList = (NewBannerList) result.getData();
            if (bannerList != null && bannerList.getResBannerList() != null && bannerList.getResBannerList().size() > 0) {
                getView().updateBanner(bannerList);
            }
        } else {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
        }
    }

    private void handleBannerError(Throwable e) throws Exception {
        if (getView() == null) {
            return;
        }
        getView().showErrorMsg("网络连接不可用,请检查网络设置");
    }

    /**
     * The loader is hidden only when settings arrive, and those settings are cached under
     * GET_SUBSETTING_INFO + id.
     */
    private void handleSubConfigureResult(String id, HttpResult result) throws Exception {
        if (getView() == null) return;
        if (result.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }
        SubSettingBean bean = (SubSettingBean) result.getData();

        if (null != bean) {
            getView().setConfigure(bean);
            getView().hideLoading();
            SPUtils.getInstance().putString(Urls.GET_SUBSETTING_INFO + id, new Gson().toJson(bean));
        } else {
            getView().showErrorMsg("数据为空");
        }
    }

    private void handleSubConfigureError(BaseErrorCallBack back, Throwable e) throws Exception {
        if (back != null) {
            back.onError();
        }
        if (getView() != null) {
            getView().loadError(0);
            getView().showErrorMsg("网络不可用，请检查网络设置");
        }
    }

    private void handleSubListResult(PurchasePurposeRequestParams requestParams, Boolean isLoadMore, HttpResult result) throws Exception {
        if (getView() == null) {
            return;
        }
        if (result.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }

        if (result.getData() != null) {
            MySubInfoList tenderResponse = (MySubInfoList) result.getData();
            if (tenderResponse != null) {
                // The response's extendedWord, ewPage and dyPage go back to the view through
                // setParams, which carries the paging position to the next page request.
                TenderParamsBean tenderParamsBeans = new TenderParamsBean();
                tenderParamsBeans.extendedWord = tenderResponse.isExtendedWord();
                tenderParamsBeans.ewPage = tenderResponse.getEwPage();
                tenderParamsBeans.dyPage = tenderResponse.getDyPage();
                getView().setParams(tenderParamsBeans);
            }
            if (tenderResponse != null && tenderResponse.getZbList() != null) {
                // item type depends on the information type; the shared or opened item is pinned on top
                for (TenderDetailBean tender : tenderResponse.getZbList()) {
                    switch (tender.informationType) {
                        case 1:
                            tender.setItemType(TenderDetailBean.FORECAST_MESSAGE);
                            break;
                        case 2:
                            tender.setItemType(TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY);
                            break;
                        case 3:
                            // For type 3, the non-push match is checked before the app-share
                            // match. When both hold, the item gets 11, not 19.
                            if (!requestParams.push && !TextUtils.isEmpty(tender.id) && tender.id.equals(requestParams.contentids)) {
                                tender.setItemType(TenderDetailBean.TOP_PURCHASE_PURPOSE);
                            } else if (requestParams.appShare && !TextUtils.isEmpty(tender.id) && tender.id.equals(requestParams.contentids)) {
                                tender.setItemType(TenderDetailBean.TOP_SHARE_PURCHASE_PURPOSE);
                            } else {
                                tender.setItemType(TenderDetailBean.PURCHASE_PURPOSE);
                            }
                            break;
                        default:
                            // Other information types have no app-share branch, so a shared item
                            // here gets either 11 or 10.
                            if (!requestParams.push && !TextUtils.isEmpty(tender.id) && tender.id.equals(requestParams.contentids)) {
                                tender.setItemType(TenderDetailBean.TOP_PURCHASE_PURPOSE);
                            } else {
                                tender.setItemType(TenderDetailBean.PURCHASE_PURPOSE);
                            }
                            break;
                    }
                }
                // Loading more is reported only for a non-empty page. The total number is passed
                // through unchanged for the view's counter.
                getView().showProjectList(tenderResponse.getZbList(), requestParams.currPage, tenderResponse.isHasNextPage(),
                        ((tenderResponse.getZbList().isEmpty()) ? false : isLoadMore), tenderResponse.getTotalNumber());
            } else {
                // With a null list the view gets page data with no next page and a total of 0.
                getView().showProjectList(null, requestParams.currPage, false, isLoadMore, 0);
                getView().showErrorMsg("数据为空");
            }
            if (requestParams.currPage == 1 && !requestParams.isPullRefresh) {
                getView().hideLoading();
            }
        }
    }

    /**
     * The message is shown before the loader is hidden, and loadError(0) follows so the view can
     * show its network-error state.
     */
    private void handleSubListError(PurchasePurposeRequestParams requestParams, Throwable e) throws Exception {
        if (getView() == null) {
            return;
        }
        getView().showErrorMsg("网络连接不可用,请检查网络设置");
        if (requestParams.currPage == 1 && !requestParams.isPullRefresh) {
            getView().hideLoading();
        }
        getView().loadError(0);
    }

}
