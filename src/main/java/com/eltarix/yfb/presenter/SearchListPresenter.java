package com.eltarix.yfb.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.ExhibitionList;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.NewSubListCount;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.base.base_kotlin.SearchForCompany;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.common_base.util.DateUtil;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.PurchasePurposeBean;
import com.eltarix.yfb.bean.TenderBannerBean;
import com.eltarix.yfb.bean.TenderBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the search list screens. Each request method builds its parameters and subscribes
 * a result handler and an error handler through RxSchedulers.ob_io_main. Most handlers return
 * early once the view is detached.
 */
public class SearchListPresenter extends BasePresenter<SearchListContract.View> implements SearchListContract.Presenter {
    private void handlePurchasePurposeResult(int currPage, HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        // A non-200 status is reported with loadError(1), while the matching error handler uses
        // loadError(0). The two kinds of failure therefore reach the view with different codes.
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            view.loadError(1);
            return;
        }
        PurchasePurposeBean purchasePurposeBean = (PurchasePurposeBean) httpResult.getData();
        List<TenderDetailBean> result = purchasePurposeBean.resultList;
        // resultList is iterated without a null check, so the response must carry a list, even if
        // it is empty.
        for (int i = 0; i < result.size(); i++) {
            TenderDetailBean tenderDetailBean = result.get(i);
            tenderDetailBean.setItemType(TenderDetailBean.PURCHASE_PURPOSE);
        }
        TenderBannerBean tenderBannerBeen = purchasePurposeBean.banner;
        // The tagging loop runs before this insert, so the banner keeps item type 4. Index 2 makes
        // it the third row, so a page of 0 to 2 rows gets no banner. For example, 5 rows become 6,
        // with the banner between the second and third rows.
        if (null != tenderBannerBeen && !TextUtils.isEmpty(tenderBannerBeen.pictureUrl) && result.size() >= 3) {//列表不少于3条时在第3位插入广告
            TenderDetailBean tenderDetail = new TenderDetailBean();
            tenderDetail.pictureUrl = tenderBannerBeen.pictureUrl;
            tenderDetail.jumpUrl = tenderBannerBeen.jumpUrl;
            tenderDetail.imgType = tenderBannerBeen.type;
            tenderDetail.setItemType(TenderDetailBean.PRODUCT_IMG);
            result.add(2, tenderDetail);
        }
        if (isViewAttached()) {
            // A later page with no rows still goes to updatePurchasePurposeList. Only an empty
            // first page swaps in the empty view and the AI search banner.
            if (result.size() == 0 && currPage == 1) {
                view.updateAiSearchBanner(purchasePurposeBean.aiSearchBanner);
                view.showEmptyView();
            } else {
                view.updatePurchasePurposeList(purchasePurposeBean);
            }
        }
    }

    private void handlePurchasePurposeError(int currPage, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        // onError is sent only for a load-more failure, from page 2 onward. A first-page failure
        // is reported only by the message and loadError(0).
        if (currPage > 1) {//加载更多失败
            view.onError(throwable);
        }
        view.showMessageError("网络不可用，请检查网络设置");
        view.loadError(0);
    }

    private void handleSubListCountResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            return;
        }
        view.showScreenListCount(((NewSubListCount) httpResult.getData()).getNumFound());
    }

    private void handleSubListCountError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.showMessageError("网络不可用，请检查网络设置");
    }

    private void handleEnterpriseSearchResult(int searchPageCompanyType, HttpResult httpResult) throws Exception {
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");

        } else {
            // A null or empty company list shows the empty view. Otherwise every row is tagged and
            // given one of four random header backgrounds before the whole response is passed to
            // the view.
            if (((SearchForCompany) httpResult.getData()).getList() != null && !((SearchForCompany) httpResult.getData()).getList().isEmpty()) {
                for (TenderDetailBean tenderDetailBean : ((SearchForCompany) httpResult.getData()).getList()) {
                    tenderDetailBean.setItemType(TenderDetailBean.SEARCH_ENTERPRISE_LIST);
                    tenderDetailBean.searchPageCompanyType = searchPageCompanyType;
                    tenderDetailBean.shortNameBg = getRandomHeaderBg();
                }
                view.updateEnterpriseList((SearchForCompany) httpResult.getData());
            } else {
                view.showEmptyView();
            }
        }
    }

    private void handleEnterpriseSearchError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.showMessageError("网络不可用，请检查网络设置");
        view.loadError(0);
    }

    private void handleTenderSearchResult(int type, int currPage, HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            view.loadError(1);
            return;
        }
        TenderBean tenderBean = (TenderBean) httpResult.getData();
        TenderBannerBean tenderBannerBeen = tenderBean.banner;
        List<TenderDetailBean> result = tenderBean.resultList;
        // Only rows of type 3 are retagged here, with item type 7. Rows of other types are not
        // retagged here.
        if (result != null && 3 == type) {
            for (int i = 0; i < result.size(); i++) {
                TenderDetailBean tenderDetailBean = result.get(i);
                tenderDetailBean.setItemType(TenderDetailBean.TENDER_TEXT_WIN);
            }
        }
        if (null != tenderBannerBeen && !TextUtils.isEmpty(tenderBannerBeen.pictureUrl)) {

            TenderDetailBean tenderDetail = new TenderDetailBean();
            tenderDetail.pictureUrl = tenderBannerBeen.pictureUrl;
            tenderDetail.jumpUrl = tenderBannerBeen.jumpUrl;
            tenderDetail.setItemType(TenderDetailBean.TENDER_IMG);
            // The banner row is built whenever a picture URL is present, but it is inserted only
            // when at least three rows came back. With fewer rows it is dropped.
            if (result != null && result.size() >= 3) {
                result.add(2, tenderDetail);
            }

        }
        if (isViewAttached()) {
            // The enlarge time type reaches the view before the branch, so it is set on both the
            // list path and the empty path.
            view.setTenderEnlargeTimeTypeEmpty(tenderBean.enlargeTimeType);
            // Because && binds tighter than ||, any page after the first goes to updateSearchList
            // even when result is null or empty. Only page 1 with a null or empty list shows the
            // empty view and the AI search banner.
            if (result != null && result.size() != 0 || currPage != 1) {
                view.updateSearchList(tenderBean);
            } else {
                view.updateAiSearchBanner(tenderBean.aiSearchBanner);
                view.showEmptyView();
            }
        }
    }

    private void handleTenderSearchError(int currPage, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        // The same page rule applies as in the purchase list: onError only from page 2 onward.
        if (currPage > 1) {//加载更多失败
            view.onError(throwable);
        }
        view.showMessageError("网络不可用，请检查网络设置");
        view.loadError(0);
    }

    private void handleSearchCountResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            view.loadError(1);
            return;
        }
        view.showScreenListCount(((NewSubListCount) httpResult.getData()).getNumFound());
    }

    private void handleSearchCountError(Throwable throwable) throws Exception {
        view.showMessageError("网络不可用，请检查网络设置");
    }

    private void handleBulkExportIndexResult(int exportCurrPage, String selectIds, String pageFromType, String exportVersionType, HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        // Loading is hidden after this branch for every status. A 200 response with null data goes
        // to bulkExportFail with null.
        if (httpResult.getStatus() == 200) {
            if (httpResult.getData() != null && ((CheckResponse) httpResult.getData()).getCanExport()) {
                view.bulkExportIndexSearch(exportCurrPage,selectIds,pageFromType,exportVersionType);
            } else {
                view.bulkExportFail((CheckResponse) httpResult.getData());
            }
        } else {
            view.showMessageError("导出失败，请重试");
        }
        view.hideLoading();
    }

    private void handleBulkExportIndexError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.hideLoading();
        view.showMessageError("导出失败，请重试");
    }

    private void handleBulkExportPurchaseResult(int exportCurrPage, String selectIds, String pageFromType, String exportVersionType, HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        // In this handler loading is hidden before the branch, so the spinner is already gone when
        // bulkExportSearchPurchase or bulkExportFail runs.
        view.hideLoading();
        if (httpResult.getStatus() == 200) {
            if (httpResult.getData() != null && ((CheckResponse) httpResult.getData()).getCanExport()) {
                view.bulkExportSearchPurchase(exportCurrPage, selectIds, pageFromType, exportVersionType);
            } else {
                view.bulkExportFail((CheckResponse) httpResult.getData());
            }
        } else {
            view.showMessageError("导出失败，请重试");
        }
    }

    private void handleBulkExportPurchaseError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.hideLoading();
        view.showMessageError("导出失败，请重试");
    }





    /**
     * Sends the index export check with the current filters. The response's canExport decides
     * whether the view's bulkExportIndexSearch is called back with the same export arguments.
     */
    @Override
    public void bulkExportIndexSearch(int exportCurrPage, String selectIds, String pageFromType, String exportVersionType, int type, int sortType, int timeType, String keyword, int searchType, int msgType, int extractBudget, boolean tokenizer, int filtermode, String areaId, boolean flag, boolean isvip, String startDate, String endDate, ScreenRequestParam screenRequestParam) {
        if (!isViewAttached()) return;
        int exportCount;
        // When ids are selected the export count is sent as 0; otherwise exportCurrPage is sent as
        // the count. selectIds must not be null, because isEmpty is called on it.
        if (!selectIds.isEmpty()) {//有已选中的id时导出数量传0
            exportCount = 0;
        } else {
            exportCount = exportCurrPage;
        }
        view.showLoading();
        // When msgType is "11", that value replaces type as the search type. The notice type,
        // budget, enterprise type and nature filters are still chosen by the original type.
        // checkContent must be null or a decimal integer string, because an empty or non-numeric
        // value makes Integer.parseInt throw before the request is sent.
        RetrofitNocacheApi.Companion.getInstance().getService().bulkExportIndexSearch(exportCount, selectIds,pageFromType, exportVersionType,
                ("11").equals(screenRequestParam.getMsgType()) ? Integer.parseInt(screenRequestParam.getMsgType()) : type, sortType,
                timeType, keyword, searchType, type == 2 ? screenRequestParam.getNoticeType() : null,
                type == 3 ? screenRequestParam.getNoticeType() : null, "1".equals(screenRequestParam.getCheckModel()),
                screenRequestParam.getCheckContent() != null ? Integer.valueOf(Integer.parseInt(screenRequestParam.getCheckContent())) : null, areaId, flag, isvip, startDate, endDate, screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(), screenRequestParam.getContactType(), 2 == type ? screenRequestParam.getExtractBudgetList() : null, screenRequestParam.getTenderEndTime(), 3 == type ? screenRequestParam.getExtractBudgetList() : null, 2 == type ? screenRequestParam.getEnterpriseTypeList() : null, 2 == type ? screenRequestParam.getNatureList() : null)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleBulkExportIndexResult(exportCurrPage, selectIds, pageFromType, exportVersionType, result),
                        throwable -> handleBulkExportIndexError(throwable));
    }

    @Override
    public void bulkExportSearchPurchase(int exportCurrPage, String selectIds, String pageFromType, String exportVersionType, String areaId, String startDate, String endDate, int currPage, String keywords, boolean tokenizer, int filtermode, int timeType, ScreenRequestParam screenRequestParam) {
        if (!isViewAttached()) return;
        int exportCount;
        if (!selectIds.isEmpty()) {//有已选中的id时导出数量传0
            exportCount = 0;
        } else {
            exportCount = exportCurrPage;
        }
        view.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("startDate", TextUtils.isEmpty(startDate) ? "" : startDate);
        map.put("endDate", TextUtils.isEmpty(endDate) ? "" : endDate);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(keywords) ? "" : keywords);
        // The tokenizer and filtermode values sent here come from the checkModel and checkContent
        // of screenRequestParam, not from the method arguments of the same names.
        map.put("tokenizer", "1".equals(screenRequestParam.getCheckModel()));
        map.put("filtermode", TextUtils.isEmpty(screenRequestParam.getCheckContent()) ? "" : screenRequestParam.getCheckContent());
        map.put("timeType", timeType);
        map.put("sourceType", 0);
        map.put("contactType", screenRequestParam.getContactType() != null ? screenRequestParam.getContactType() : "");
        map.put("exportNum", exportCount);
        map.put("selectContentIds", selectIds);
        map.put("pageFrom",pageFromType);
        map.put("permissionVersion",exportVersionType);
        RetrofitNocacheApi.Companion.getInstance().getService().bulkExportSearchPurchase(map)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> handleBulkExportPurchaseResult(exportCurrPage, selectIds, pageFromType, exportVersionType, result),
                        throwable -> handleBulkExportPurchaseError(throwable));
    }


    @Override
    public void getBanner(String positionType, String region) {
        // No request is made when there is no stored openid, and the view is not told.
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(positionType, region)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleBannerResult(result), throwable -> {

                });
    }

    @Override
    public void getExhibitionCount(String industryTypeId, String quHao, String noticeSegmentType, String keywords) {
        // An empty noticeSegmentType is sent as null, and a non-empty one first goes through
        // DateUtil.convertDate. This conversion runs before the openid check, so it also runs when
        // no request is made.
        if (!TextUtils.isEmpty(noticeSegmentType)) {
            noticeSegmentType = DateUtil.INSTANCE.convertDate(noticeSegmentType);
        } else {
            noticeSegmentType = null;
        }
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        // The 15 s timeout ends a stalled request as an error, so it reaches
        // handleExhibitionCountError and shows the network message.
        RetrofitNocacheApi.Companion.getInstance().getService().getIndustryExhibitionCount1(industryTypeId, quHao, noticeSegmentType, keywords)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleExhibitionCountResult(result), throwable -> handleExhibitionCountError(throwable));
    }

    @Override
    public void getExhibitionList(String industryTypeId, String quHao, String noticeSegmentType, String keywords, int type, boolean loadmore) {
        if (!TextUtils.isEmpty(noticeSegmentType)) {
            noticeSegmentType = DateUtil.INSTANCE.convertDate(noticeSegmentType);
        } else {
            noticeSegmentType = null;
        }
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        // The spinner is shown only for load-more calls, but the request is sent in either case.
        if (isViewAttached() && loadmore) {
            view.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().getIndustryExhibitionList1(industryTypeId, quHao, noticeSegmentType, keywords, 1, type, 10)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleExhibitionListResult(result), throwable -> handleExhibitionListError(throwable));
    }

    @Override
    public void getProductList(String quoPoject, String typeProject, int find, int currPage, String region, boolean isExactReplace, int receiveOpenMsg, String karr, ProductParamsBean productParamsBean, ScreenRequestParam screenRequestParam, boolean b) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        // Null or empty strings are sent as "", so every key is present in the request map on
        // every call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", TextUtils.isEmpty(region) ? "" : region);
        map.put("xmjd", TextUtils.isEmpty(quoPoject) ? "" : quoPoject);
        map.put("xmlx", TextUtils.isEmpty(typeProject) ? "" : typeProject);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(karr) ? "" : karr);
        map.put("fullText", true);
        map.put("isParticiple", "1".equals(screenRequestParam.getCheckModel()));
        map.put("filtermode", TextUtils.isEmpty(screenRequestParam.getCheckContent()) ? "" : screenRequestParam.getCheckContent());
        map.put("searchType", find);
        map.put("timeType", screenRequestParam.getTimeType() != null ? screenRequestParam.getTimeType() : "");
        map.put("startDate", screenRequestParam.getStartDate() != null ? screenRequestParam.getStartDate() : "");
        map.put("endDate", screenRequestParam.getEndDate() != null ? screenRequestParam.getEndDate() : "");
        map.put("contactType", screenRequestParam.getContactType() != null ? screenRequestParam.getContactType() : "");
        // The productParamsBean fields are added only for pages after the first. productParamsBean
        // is read only in that case, so it may be null on page 1.
        if (currPage > 1) {
            map.put("startTime", TextUtils.isEmpty(productParamsBean.startTime) ? "" : productParamsBean.startTime);
            map.put("zbDyKeyword", TextUtils.isEmpty(productParamsBean.zbDyKeyword) ? "" : productParamsBean.zbDyKeyword);
            map.put("matchMode", TextUtils.isEmpty(productParamsBean.matchMode) ? "" : productParamsBean.matchMode);
            map.put("count", TextUtils.isEmpty(productParamsBean.count) ? "" : productParamsBean.count);
            map.put("needCount", TextUtils.isEmpty(productParamsBean.needCount) ? "" : productParamsBean.needCount);
            map.put("idsNotInclude", TextUtils.isEmpty(productParamsBean.idsNotInclude) ? "" : productParamsBean.idsNotInclude);
        }
        if (isViewAttached() && b) {
            view.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchProduct(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleProductListResult(currPage, result), throwable -> handleProductListError(currPage, throwable));
    }

    @Override
    public void getProductListCount(String quoPoject, String typeProject, int find, int currPage, String region, boolean isExactReplace, int receiveOpenMsg, String karr, ProductParamsBean productParamsBean, ScreenRequestParam screenRequestParam, boolean b) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", TextUtils.isEmpty(region) ? "" : region);
        map.put("xmjd", TextUtils.isEmpty(quoPoject) ? "" : quoPoject);
        map.put("xmlx", TextUtils.isEmpty(typeProject) ? "" : typeProject);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(karr) ? "" : karr);
        map.put("fullText", true);
        map.put("isParticiple", "1".equals(screenRequestParam.getCheckModel()));
        map.put("filtermode", TextUtils.isEmpty(screenRequestParam.getCheckContent()) ? "" : screenRequestParam.getCheckContent());
        map.put("searchType", find);
        map.put("timeType", screenRequestParam.getTimeType() != null ? screenRequestParam.getTimeType() : "");
        map.put("startDate", screenRequestParam.getStartDate() != null ? screenRequestParam.getStartDate() : "");
        map.put("endDate", screenRequestParam.getEndDate() != null ? screenRequestParam.getEndDate() : "");
        map.put("contactType", screenRequestParam.getContactType() != null ? screenRequestParam.getContactType() : "");
        // As with the list request, productParamsBean is read only for pages after the first.
        if (currPage > 1) {
            map.put("startTime", TextUtils.isEmpty(productParamsBean.startTime) ? "" : productParamsBean.startTime);
            map.put("zbDyKeyword", TextUtils.isEmpty(productParamsBean.zbDyKeyword) ? "" : productParamsBean.zbDyKeyword);
            map.put("matchMode", TextUtils.isEmpty(productParamsBean.matchMode) ? "" : productParamsBean.matchMode);
            map.put("count", TextUtils.isEmpty(productParamsBean.count) ? "" : productParamsBean.count);
            map.put("needCount", TextUtils.isEmpty(productParamsBean.needCount) ? "" : productParamsBean.needCount);
            map.put("idsNotInclude", TextUtils.isEmpty(productParamsBean.idsNotInclude) ? "" : productParamsBean.idsNotInclude);
        }
        if (isViewAttached() && b) {
            view.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchProductCount(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleProductCountResult(result), throwable -> handleProductCountError(throwable));
    }

    @Override
    public void getPurchasePurposeList(int hasAttach, int flag, int currPage, String areaId, int timeType, int city, int county, boolean tokenizer, int filtermode, String keywords, boolean isVip, boolean hasTel, String customStartTime, String customEndTime, boolean showLoading, ScreenRequestParam screenRequestParam) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;

        HashMap<String, Object> map = new HashMap<>(10);
        map.put("areaId", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("startDate", TextUtils.isEmpty(customStartTime) ? "" : customStartTime);
        map.put("endDate", TextUtils.isEmpty(customEndTime) ? "" : customEndTime);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(keywords) ? "" : keywords);
        // As in the export request, tokenizer and filtermode are taken from screenRequestParam,
        // not from the arguments with those names.
        map.put("tokenizer", "1".equals(screenRequestParam.getCheckModel()));
        map.put("filtermode", TextUtils.isEmpty(screenRequestParam.getCheckContent()) ? "" : screenRequestParam.getCheckContent());
        map.put("timeType", timeType);
        map.put("sourceType", 0);
        map.put("contactType", screenRequestParam.getContactType()!= null ? screenRequestParam.getContactType() : "");
        if (isViewAttached() && showLoading) {
            view.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchPurchasePurpose(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handlePurchasePurposeResult(currPage, result), throwable -> handlePurchasePurposeError(currPage, throwable));
    }

    @Override
    public void getPurchasePurposeListCount(int find, int flag, int currPage, String region, int timeType, int city, int county, boolean isExactReplace, int receiveOpenMsg, String keywords, boolean isVip, boolean ishasTel, String startTime, String endTime, boolean showLoading, ScreenRequestParam screenRequestParam) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        HashMap<String, Object> map = new HashMap<>(10);
        map.put("areaId", TextUtils.isEmpty(region) ? "" : region);
        map.put("startDate", TextUtils.isEmpty(startTime) ? "" : startTime);
        map.put("endDate", TextUtils.isEmpty(endTime) ? "" : endTime);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(keywords) ? "" : keywords);
        map.put("tokenizer", "1".equals(screenRequestParam.getCheckModel()));
        map.put("filtermode", TextUtils.isEmpty(screenRequestParam.getCheckContent()) ? "" : screenRequestParam.getCheckContent());
        map.put("timeType", timeType);
        map.put("sourceType", 0);
        map.put("contactType", screenRequestParam.getContactType()!= null ? screenRequestParam.getContactType() : "");
        if (isViewAttached() && showLoading) {
            view.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchPurchaseCount(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleSubListCountResult(result), throwable -> handleSubListCountError(throwable));
    }

    @Override
    public void getSearchCompanyByCompanyName(String keywords, int type, String location, int registerDate, String regiterMoney, String nature, boolean showLoading) {
        if (isViewAttached() && showLoading) {
            view.showLoading();

        }
        // A registerDate of 0 is sent as "". Type 1 sends "" for regiterMoney and nature whatever
        // the caller passed.
        RetrofitNocacheApi.Companion.getInstance().getService().searchListForCompanyName(keywords, location, registerDate == 0 ? "" : String.valueOf(registerDate), type, type == 1 ? "" : regiterMoney, type == 1 ? "" : nature, 10)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleEnterpriseSearchResult(registerDate, result), throwable -> handleEnterpriseSearchError(throwable));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getSearchList(int type, int receiveOpenMsg, int currPage, String keywords, int timeType, int city, int county, boolean isVip, int date, String region, boolean isExactReplace, boolean isReceiveOpenMsg, String startDate, String endDate, ScreenRequestParam screenRequestParam, boolean showLoading) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        if (isViewAttached() && showLoading) {
            view.showLoading();
        }

        RetrofitNocacheApi.Companion.getInstance().getService().appIndexSearch(("11").equals(screenRequestParam.getMsgType()) ? Integer.parseInt(screenRequestParam.getMsgType()) : type, receiveOpenMsg,
                currPage, keywords, timeType, type == 2 ? screenRequestParam.getNoticeType() : null, type == 3 ? screenRequestParam.getNoticeType() : null, "1".equals(screenRequestParam.getCheckModel()),
                screenRequestParam.getCheckContent() != null ? Integer.valueOf(Integer.parseInt(screenRequestParam.getCheckContent())) : null
                , region, isExactReplace, isReceiveOpenMsg, startDate, endDate, screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(),
                screenRequestParam.getContactType(), 2 == type ? screenRequestParam.getExtractBudgetList() : null,
                screenRequestParam.getTenderEndTime(), 3 == type ? screenRequestParam.getExtractBudgetList() : null
                , 2 == type ? screenRequestParam.getEnterpriseTypeList() : null, 2 == type ? screenRequestParam.getNatureList() : null)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(result -> handleTenderSearchResult(type, currPage, result), throwable -> handleTenderSearchError(currPage, throwable));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getSearchListCount(int type, int receiveOpenMsg, int currPage, String keywords, int timeType, int city, int county, boolean isVip, int date, String region, boolean isExactReplace, boolean isReceiveOpenMsg, String startDate, String endDate, ScreenRequestParam screenRequestParam, boolean showLoading) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        if (isViewAttached() && showLoading) {
            view.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().indexSearchCount(("11").equals(screenRequestParam.getMsgType()) ? Integer.parseInt(screenRequestParam.getMsgType()) : type, receiveOpenMsg,
                currPage, keywords, timeType, type == 2 ? screenRequestParam.getNoticeType() : null, type == 3 ? screenRequestParam.getNoticeType() : null, "1".equals(screenRequestParam.getCheckModel()),
                screenRequestParam.getCheckContent() != null ? Integer.valueOf(Integer.parseInt(screenRequestParam.getCheckContent())) : null
                , region, isExactReplace, isReceiveOpenMsg, startDate, endDate, screenRequestParam.getBiddingTypeList(),
                screenRequestParam.getNoticeSegmentType(),
                screenRequestParam.getContactType(), 2 == type ? screenRequestParam.getExtractBudgetList() : null,
                screenRequestParam.getTenderEndTime(), 3 == type ? screenRequestParam.getExtractBudgetList() : null
                , type == 2 ? screenRequestParam.getEnterpriseTypeList() : null, type == 2 ? screenRequestParam.getNatureList() : null)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleSearchCountResult(result), throwable -> handleSearchCountError(throwable));
    }


    @Override
    public void initData() {
        // initData does nothing beyond the attach check.
        if (!isViewAttached()) return;


    }

    /**
     * Picks one of four backgrounds uniformly. nextInt(4) yields 0 to 3, so if a colour is added,
     * the bound and the array length must change together.
     */
    private int getRandomHeaderBg() {
        Random random = new Random();
        int index = random.nextInt(4);
        int[] bg = new int[]{R.drawable.unit_red_bg, R.drawable.unit_yellow_bg, R.drawable.unit_blue_bg, R.drawable.unit_purple_bg};
        return bg[index];
    }


    private void handleBannerResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() == 200) {
            NewBannerList newBannerList = (NewBannerList) httpResult.getData();
            if (view != null) {
                view.updateBanner(newBannerList);
            }
        }
    }

    private void handleExhibitionCountResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            return;
        }
        // This count arrives as an Integer rather than a NewSubListCount, and is passed to the
        // view as its decimal string.
        view.showScreenListCount(((Integer) httpResult.getData()).toString());
    }

    private void handleExhibitionCountError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.showMessageError("网络不可用，请检查网络设置");
    }

    private void handleExhibitionListResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            return;
        }
        ExhibitionList exhibitionList = (ExhibitionList) httpResult.getData();
        // Null data, a null list and an empty list all lead to the empty view.
        if (exhibitionList != null && exhibitionList.getList() != null && !exhibitionList.getList().isEmpty()) {
            for (TenderDetailBean tenderDetailBean : exhibitionList.getList()) {
                tenderDetailBean.setItemType(TenderDetailBean.INDUSTRIAL_EXHIBITION);
            }
            view.updateExhibitionList(exhibitionList);
        } else {
            view.showEmptyView();
        }
    }

    private void handleExhibitionListError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.showMessageError("网络不可用，请检查网络设置");
        view.loadError(0);

    }

    private void handleProductListResult(int currpage, HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            view.loadError(1);
            return;
        }
        ProductBean productBean = (ProductBean) httpResult.getData();
        List<TenderDetailBean> result = productBean.projectList;
        for (int i = 0; i < result.size(); i++) {
            TenderDetailBean tenderDetailBean = result.get(i);
            tenderDetailBean.setItemType(TenderDetailBean.PRODUCT_TEXT);
        }
        TenderBannerBean tenderBannerBeen = productBean.banner;
        if (null != tenderBannerBeen && !TextUtils.isEmpty(tenderBannerBeen.pictureUrl)) {
            // As in the purchase list, tagging runs first so the banner keeps item type 4, and the
            // banner becomes the third row only when there are at least three rows.
            if (!result.isEmpty() && result.size() >= 3) {//列表不少于3条时在第3位插入广告
                TenderDetailBean tenderDetail = new TenderDetailBean();
                tenderDetail.pictureUrl = tenderBannerBeen.pictureUrl;
                tenderDetail.jumpUrl = tenderBannerBeen.jumpUrl;
                tenderDetail.imgType = tenderBannerBeen.type;
                tenderDetail.setItemType(TenderDetailBean.PRODUCT_IMG);
                result.add(2, tenderDetail);
            }
        }
        if (isViewAttached()) {
            // A later page is passed to the view even when it is empty. Only an empty first page
            // shows the empty view.
            if (result != null && (result.size() != 0 || currpage != 1)) {
                view.updateProductList(productBean);
            } else {
                view.showEmptyView();
            }
        }
    }

    private void handleProductListError(int currpage, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        // onError is sent only when loading a later page fails. A first-page failure shows only
        // the message and loadError(0).
        if (currpage > 1) {//加载更多失败
            view.onError(throwable);
        }
        view.showMessageError("网络不可用，请检查网络设置");
        view.loadError(0);
    }

    private void handleProductCountResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) return;
        if (httpResult.getStatus() != 200) {
            view.showMessageError("系统繁忙，请稍后重试~");
            return;
        }
        view.showScreenListCount(((NewSubListCount) httpResult.getData()).getNumFound());
    }

    private void handleProductCountError(Throwable throwable) throws Exception {
        view.showMessageError("网络不可用，请检查网络设置");

    }


    /**
     * Saving the search is fire-and-forget: success and failure are both ignored, and nothing
     * reaches the view.
     */
    @Override
    public void saveSearchDetail(String keyword, String type, String area) {
        RetrofitNocacheApi.Companion.getInstance().getService().saveSearchDetail1(keyword, type, area)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(object -> {

                }, throwable -> {

                });
    }


}
