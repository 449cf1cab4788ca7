package com.eltarix.moudle_subscribe.mvp;

import com.google.gson.Gson;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid;
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.NewSubListCount;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.callback.BaseErrorCallBack;
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.MySubInfoList;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.constants.Urls;

import java.util.concurrent.TimeUnit;

public class SubscribeListPresenter extends SubscribeListContract.Presenter {

    @Override
    public void getYfbNewSubList(MySubInfoListParams mySubInfoListParams, ScreenRequestParam screenRequestParam, Boolean haveMore) {
        if (getView() == null) return;

        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络不可用，请检查网络设置");
            getView().loadError(0);
            return;
        }

        // The loading dialog is only shown for a first page that has no existing data. Every
        // hideLoading in the callbacks checks this same condition so the two stay paired.
        if (mySubInfoListParams.currPage == 1 && !mySubInfoListParams.isHaveData) {
            getView().showLoading();
        }

        LogUtils.e(mySubInfoListParams.mobanid + "mobanid" + mySubInfoListParams.batchno);
        if (mySubInfoListParams.currPage == 1) {
            // Clears the search log id before page 1 is reloaded. It is only set again from a page
            // 1 response, so later pages keep the id from their first page.
            getView().recordSearchLogId(null);
        }

        //读取一次性的smsInfo后清空
        String smsInfo = SPUtils.getInstance().getString("smsInfo");
        // The value is cleared before the request is sent, so it is consumed even if the request
        // fails. The export calls read and clear the same key, so whichever request runs first
        // takes it.
        SPUtils.getInstance().putString("smsInfo", "");

        RetrofitNocacheApi.Companion.getInstance().getService().getDyInfoList(
                mySubInfoListParams.mobanid,
                "11".equals(screenRequestParam.getMsgType()) ? screenRequestParam.getMsgType() : mySubInfoListParams.type,
                mySubInfoListParams.semInfo,
                mySubInfoListParams.keywords,
                mySubInfoListParams.areaId,
                mySubInfoListParams.batchno,
                mySubInfoListParams.currPage,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                mySubInfoListParams.comeFromType,
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(),
                screenRequestParam.getContactType(),
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                screenRequestParam.getTenderEndTime(),
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getEnterpriseTypeList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNatureList() : null,
                mySubInfoListParams.isAdvancedFilter,
                smsInfo,
                mySubInfoListParams.contentids,
                mySubInfoListParams.groupSubLists.isEmpty() ? "" : new Gson().toJson(mySubInfoListParams.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<MySubInfoList> httpResult) -> onYfbNewSubListResult(mySubInfoListParams, haveMore, httpResult),
                        (Throwable throwable) -> onYfbNewSubListError(mySubInfoListParams, throwable));

    }

    private void onYfbNewSubListResult(MySubInfoListParams mySubInfoListParams, Boolean haveMore, HttpResult<MySubInfoList> httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() != 200) {
            if (mySubInfoListParams.currPage == 1 && !mySubInfoListParams.isHaveData) getView().hideLoading();
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }

        MySubInfoList mySubInfoList = httpResult.getData();
        if (mySubInfoList != null) {
            if (mySubInfoList.getZbList() != null) {
                for (int i = 0; i < mySubInfoList.getZbList().size(); i++) {
                    TenderDetailBean info = mySubInfoList.getZbList().get(i);
                    // Branches are checked in order and the first match wins. On page 1,
                    // adPositionType 2 becomes item type 6 whatever the list type is. Rows
                    // matching no branch keep the item type they arrived with.
                    if (mySubInfoListParams.currPage == 1 && info != null && info.adPositionType == 2) {
                        info.setItemType(TenderDetailBean.PRODUCT_DIRECT_TEXT);
                    } else if ("2".equals(mySubInfoListParams.type) && info != null) {
                        if (mySubInfoListParams.currPage == 1 && mySubInfoListParams.appShare
                                && info.contentid != null && info.contentid.equals(mySubInfoListParams.contentids)) {
                            info.setItemType(TenderDetailBean.TENDER_TEXT_WIN_TOP);
                            continue;
                        }
                        info.setItemType(TenderDetailBean.TENDER_TEXT_WIN);
                    } else if (mySubInfoListParams.currPage == 1 && "1".equals(mySubInfoListParams.type) && info != null && info.excellentEnterprise) {
                        info.setItemType(TenderDetailBean.TENDER_SUPERIOR_QUALITY);
                    } else if (mySubInfoListParams.currPage == 1 && "1".equals(mySubInfoListParams.type) && info != null && info.adPositionType == 1) {
                        info.setItemType(TenderDetailBean.PURCHASE_PURPOSE);
                        TenderDetailBean tenderDetailBean = info.purchaseIntentionInfo;
                        // Records the row's index within this page's list, so the
                        // purchase-intention item knows where it sits. For example, the fourth row
                        // gets purchasePosition 3.
                        tenderDetailBean.purchasePosition = i;
                        info.setPurchaseInfo(tenderDetailBean);
                    } else if (mySubInfoListParams.currPage == 1 && "1".equals(mySubInfoListParams.type) && info != null && info.adPositionType == 3) {
                        info.setItemType(TenderDetailBean.BID_BOOK_TEXT);
                    } else if (mySubInfoListParams.currPage == 1 && info != null && "1".equals(mySubInfoListParams.type) && mySubInfoListParams.appShare
                            && info.contentid != null && info.contentid.equals(mySubInfoListParams.contentids)) {
                        info.setItemType(TenderDetailBean.TENDER_TEXT_TOP);
                    }
                }
            }

            getView().showSubList(mySubInfoList, mySubInfoListParams.currPage,
                    mySubInfoList.getZbList() == null || mySubInfoList.getZbList().isEmpty() ? false : haveMore);

            // Runs after showSubList, so the view receives the rows before the new search log id.
            if (mySubInfoListParams.currPage == 1) getView().recordSearchLogId(mySubInfoList.getSearchLogId());
        } else {
            // A null body still reaches showSubList, with null data and no more pages, so the view
            // can reset.
            getView().showSubList(mySubInfoList, mySubInfoListParams.currPage, false);
            getView().showErrorMsg("数据为空");
        }

        if (mySubInfoListParams.currPage == 1 && !mySubInfoListParams.isHaveData) getView().hideLoading();
    }

    private void onYfbNewSubListError(MySubInfoListParams mySubInfoListParams, Throwable throwable) throws Exception {
        if (getView() == null) return;

        if (mySubInfoListParams.currPage == 1 && !mySubInfoListParams.isHaveData) getView().hideLoading();

        getView().showErrorMsg("网络不可用，请检查网络设置");
        getView().loadError(0);
    }

    @Override
    public void getYfbNewSubListCount(MySubInfoListParams mySubInfoListParams, ScreenRequestParam screenRequestParam, Boolean haveMore) {
        if (getView() == null) return;

        // Uses the same type and filter mapping as the list request, but sends no
        // isAdvancedFilter, smsInfo or contentids. It also leaves the stored smsInfo untouched.
        RetrofitNocacheApi.Companion.getInstance().getService().getDyInfoListCount(
                mySubInfoListParams.mobanid,
                "11".equals(screenRequestParam.getMsgType()) ? screenRequestParam.getMsgType() : mySubInfoListParams.type,
                mySubInfoListParams.semInfo,
                mySubInfoListParams.keywords,
                mySubInfoListParams.areaId,
                mySubInfoListParams.batchno,
                mySubInfoListParams.currPage,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                mySubInfoListParams.comeFromType,
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(),
                screenRequestParam.getContactType(),
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                screenRequestParam.getTenderEndTime(),
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getEnterpriseTypeList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNatureList() : null,
                mySubInfoListParams.groupSubLists.isEmpty() ? "" : new Gson().toJson(mySubInfoListParams.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<NewSubListCount> httpResult) -> onSubListCountResult(httpResult),
                        (Throwable throwable) -> onSubListCountError(throwable));

    }

    private void onSubListCountResult(HttpResult<NewSubListCount> httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() != 200) {
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }

        getView().showSubListCount(httpResult.getData().getNumFound());
    }

    /**
     * A failed count request leaves the displayed count as it was.
     */
    private void onSubListCountError(Throwable throwable) throws Exception {
        if (getView() == null) return;
    }

    @Override
    public void refreshBidAd(int position) {
        if (!isAttach()) return;

        RetrofitNocacheApi.Companion.getInstance().getService().getBiaoShuZBAd(position)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<TenderDetailBean> httpResult) -> onBidAdResult(position, httpResult),
                        (Throwable throwable) -> {
                        });
    }

    private void onBidAdResult(int position, HttpResult<TenderDetailBean> httpResult) throws Exception {
        if (getView() == null) return;

        // Only a non-null body is checked, not the status. Any response that carries data replaces
        // the ad at that position.
        if (httpResult.getData() != null)
            getView().updateBidAd(position, httpResult.getData());
    }

    @Override
    public void bulkExportWb(int pageSize, String contentids, String infoTypes, String title, MySubInfoListParams mySubInfoListParams, ScreenRequestParam screenRequestParam) {
        if (!isAttach()) return;

        if (getView() != null) getView().showLoading();

        // Specific contentids take precedence over the page size. With pageSize 50 and contentids
        // "", the request sends 50. With contentids "a,b", it sends 0.
        int pageSizeTemp = contentids.isEmpty() ? pageSize : 0;

        //读取一次性的smsInfo后清空
        String smsInfo = SPUtils.getInstance().getString("smsInfo");
        SPUtils.getInstance().putString("smsInfo", "");

        // Unlike the list request, the export calls set no timeout.
        RetrofitNocacheApi.Companion.getInstance().getService().bulkExportWb(
                pageSizeTemp,
                contentids,
                infoTypes,
                title,
                mySubInfoListParams.mobanid,
                "11".equals(screenRequestParam.getMsgType()) ? screenRequestParam.getMsgType() : mySubInfoListParams.type,
                mySubInfoListParams.semInfo,
                mySubInfoListParams.keywords,
                mySubInfoListParams.areaId,
                mySubInfoListParams.batchno,
                mySubInfoListParams.currPage,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                mySubInfoListParams.comeFromType,
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(),
                screenRequestParam.getContactType(),
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                screenRequestParam.getTenderEndTime(),
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getEnterpriseTypeList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNatureList() : null,
                mySubInfoListParams.isAdvancedFilter,
                smsInfo,
                mySubInfoListParams.contentids,
                mySubInfoListParams.groupSubLists.isEmpty() ? "" : new Gson().toJson(mySubInfoListParams.groupSubLists))
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<CheckResponse> httpResult) -> onBulkExportWbResult(pageSize, contentids, infoTypes, title, httpResult),
                        (Throwable throwable) -> onBulkExportWbError(throwable));
    }

    private void onBulkExportWbResult(int pageSize, String contentids, String infoTypes, String title, HttpResult<CheckResponse> httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() == 200) {
            // A null body or getCanExport() false both go to bulkExportFail. In the null case the
            // view receives null.
            if (httpResult.getData() != null && httpResult.getData().getCanExport())
                getView().bulkExportWb(pageSize, contentids, infoTypes, title);
            else {
                getView().bulkExportFail(httpResult.getData());
            }
        } else {
            // The server's message is preferred, with a generic export failure text as the
            // fallback.
            getView().showErrorMsg(httpResult.getMsg() != null ? httpResult.getMsg() : "导出失败，请重试");
        }

        // Reached on every branch above, so the dialog from bulkExportWb is closed whatever the
        // result.
        if (getView() != null) getView().hideLoading();
    }

    private void onBulkExportWbError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            getView().showErrorMsg("导出失败，请重试");
        }
    }

    @Override
    public void bulkExportZb(int pageSize, String contentids, String infoTypes, String title, MySubInfoListParams mySubInfoListParams, ScreenRequestParam screenRequestParam) {
        if (!isAttach()) return;

        if (getView() != null) getView().showLoading();

        // Same rule as bulkExportWb: the page size is only sent when no specific contentids are
        // given.
        int pageSizeTemp = contentids.isEmpty() ? pageSize : 0;

        //读取一次性的smsInfo后清空
        String smsInfo = SPUtils.getInstance().getString("smsInfo");
        SPUtils.getInstance().putString("smsInfo", "");

        RetrofitNocacheApi.Companion.getInstance().getService().bulkExportZb(
                pageSizeTemp,
                contentids,
                infoTypes,
                title,
                mySubInfoListParams.mobanid,
                "11".equals(screenRequestParam.getMsgType()) ? screenRequestParam.getMsgType() : mySubInfoListParams.type,
                mySubInfoListParams.semInfo,
                mySubInfoListParams.keywords,
                mySubInfoListParams.areaId,
                mySubInfoListParams.batchno,
                mySubInfoListParams.currPage,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                mySubInfoListParams.comeFromType,
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getNoticeType() : null,
                screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(),
                screenRequestParam.getContactType(),
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                screenRequestParam.getTenderEndTime(),
                "2".equals(mySubInfoListParams.type) ? screenRequestParam.getExtractBudgetList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getEnterpriseTypeList() : null,
                "1".equals(mySubInfoListParams.type) ? screenRequestParam.getNatureList() : null,
                mySubInfoListParams.isAdvancedFilter,
                smsInfo,
                mySubInfoListParams.contentids,
                mySubInfoListParams.groupSubLists.isEmpty() ? "" : new Gson().toJson(mySubInfoListParams.groupSubLists))
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<CheckResponse> httpResult) -> onBulkExportZbResult(pageSize, contentids, infoTypes, title, httpResult),
                        (Throwable throwable) -> onBulkExportZbError(throwable));
    }

    /**
     * Mirrors onBulkExportWbResult but calls the view's bulkExportZb.
     */
    private void onBulkExportZbResult(int pageSize, String contentids, String infoTypes, String title, HttpResult<CheckResponse> httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() == 200) {
            if (httpResult.getData() != null && httpResult.getData().getCanExport())
                getView().bulkExportZb(pageSize, contentids, infoTypes, title);
            else {
                getView().bulkExportFail(httpResult.getData());
            }
        } else {
            getView().showErrorMsg(httpResult.getMsg() != null ? httpResult.getMsg() : "导出失败，请重试");
        }

        if (getView() != null) getView().hideLoading();
    }

    private void onBulkExportZbError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            getView().showErrorMsg("导出失败，请重试");
        }
    }

    @Override
    public void getBanner(String type, String value) {
        if (getView() == null) return;

        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(type, value)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<NewBannerList> httpResult) -> onBannerResult(httpResult),
                        (Throwable throwable) -> {
                        });
    }

    private void onBannerResult(HttpResult<NewBannerList> httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() == 200) {
            NewBannerList newBannerList = httpResult.getData();
            // A missing or empty banner list leaves the current banner unchanged.
            if (newBannerList != null && newBannerList.getResBannerList() != null && newBannerList.getResBannerList().size() > 0) {
                getView().updateBanner(newBannerList);
            }
        }
    }

    @Override
    public void getBidDetail(String contentId) {
        if (!isAttach()) return;

        RetrofitNocacheApi.Companion.getInstance().getService().getBidDetail(contentId)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<BidDetailEntity> httpResult) -> onBidDetailResult(httpResult),
                        (Throwable throwable) -> onBidDetailError(throwable));
    }

    private void onBidDetailResult(HttpResult<BidDetailEntity> httpResult) throws Exception {
        if (getView() == null) return;

        // Only the body is checked, not the status. The view gets null both for an empty body and
        // on failure (onBidDetailError).
        if (httpResult.getData() == null)
            getView().setBidDetailInfo(null);
        else
            getView().setBidDetailInfo(httpResult.getData());
    }

    private void onBidDetailError(Throwable throwable) throws Exception {
        if (getView() == null) return;
        getView().setBidDetailInfo(null);
    }

    @Override
    public void getBidRecommendList(String contentId, String type) {
        if (!isAttach()) return;

        RetrofitNocacheApi.Companion.getInstance().getService().getBidRecommendedList(contentId)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> onBidRecommendResult(contentId, type, httpResult),
                        (Throwable throwable) -> onBidRecommendError(contentId, type, throwable));
    }

    private void onBidRecommendResult(String contentId, String type, HttpArrayResult httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() == 200) {
            // contentId and type are passed back in the result so the view can match the list to
            // the item that requested it. A non-200 response or an error gives a null list.
            getView().setBidRecommendList(new EnterpriseFreeRecommendBid(contentId, type, httpResult.getData()));
        } else {
            getView().setBidRecommendList(new EnterpriseFreeRecommendBid(contentId, type, null));
        }
    }

    private void onBidRecommendError(String contentId, String type, Throwable throwable) throws Exception {
        if (getView() == null) return;
        getView().setBidRecommendList(new EnterpriseFreeRecommendBid(contentId, type, null));
    }

    @Override
    public void getSubConfigure(String mobanid, String batchno, boolean isTopOperation, BaseErrorCallBack baseErrorCallBack) {
        if (!isAttach()) return;

        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络不可用，请检查网络设置");
            getView().loadError(0);
            return;
        }

        // The dialog is only shown when a callback is passed. On error the callback runs before
        // the view is updated.
        if (baseErrorCallBack != null) getView().showLoading();

        RetrofitNocacheApi.Companion.getInstance().getService().getWinbidSubSettingInfo(batchno)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<SubSettingBean> httpResult) -> {
                            if (baseErrorCallBack != null && getView() != null) getView().hideLoading();
                            onSubSettingResult(isTopOperation, batchno, httpResult);
                        },
                        (Throwable throwable) -> onSubSettingError(baseErrorCallBack, throwable));
    }

    private void onSubSettingResult(boolean isTopOperation, String batchno, HttpResult<SubSettingBean> httpResult) throws Exception {
        if (getView() == null) return;

        if (httpResult.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }

        SubSettingBean subSettingBean = httpResult.getData();
        if (subSettingBean != null) {
            getView().showSubSeting(subSettingBean, isTopOperation);
            // Only a non-null bean is cached. It is stored as JSON under Urls.GET_SUBSETTING_INFO
            // followed by batchno, after the view has been updated.
            SPUtils.getInstance().putString(Urls.GET_SUBSETTING_INFO + batchno, new Gson().toJson(subSettingBean));
        } else {
            getView().showErrorMsg("数据为空");
        }
    }

    private void onSubSettingError(BaseErrorCallBack baseErrorCallBack, Throwable throwable) throws Exception {
        if (baseErrorCallBack != null) baseErrorCallBack.onError();

        if (getView() != null) getView().loadError(0);
        if (getView() != null) getView().showErrorMsg("网络不可用，请检查网络设置");
    }

    @Override
    public void clientExcellentEnterpriseCache(int batchno) {
        if (!isAttach()) return;

        // Fire-and-forget: both the result and any failure are ignored.
        RetrofitNocacheApi.Companion.getInstance().getService().clientExcellentEnterpriseCache(batchno)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                }, (Throwable throwable) -> {
                });
    }
}
