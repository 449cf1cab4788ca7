package com.eltarix.moudle_subscribe.mvp;

import com.google.gson.Gson;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.callback.BaseErrorCallBack;
import com.eltarix.common_base.util.UserInfoManager;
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

/**
 * Presenter for the pre-commercial opportunity list. It loads the subscription settings, the paged
 * list, the list count and the banner, and delivers results on the main thread. Each handler
 * checks the view again because a response can arrive after the view has detached.
 */
public class PreCommercialOpportunityListPresenter extends PreCommercialOpportunityListContract.Presenter{

    /**
     * Nothing is done with the result or the error, so this call never changes the view.
     */
    @Override
    public void clientExcellentEnterpriseCache(int beginIndex) {
        if (!isAttach()) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance().getService()
                .clientExcellentEnterpriseCache(beginIndex)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {

                }, e -> {
                });
    }

    /**
     * A failed banner request is ignored, so the view keeps the banner it already shows.
     */
    @Override
    public void getBanner(String plateForMat, String pageId) {
        if (getView() == null) return;
        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(plateForMat, pageId)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleBannerResult(result), e -> {
                });
    }

    /**
     * The loading spinner is shown only when a callback is passed. With no network the request is
     * not sent and the view gets loadError(0) straight away.
     */
    @Override
    public void getSubConfigure(String type, String id, boolean isRefresh, BaseErrorCallBack back) {
        if (!isAttach()) {
            return;
        }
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
                .subscribe(result -> {
                            if (back != null && getView() != null) {
                                getView().hideLoading();
                            }
                            handleSubSettingResult(isRefresh, id, result);
                        },
                        e -> handleSubSettingError(back, e));
    }

    @Override
    public void getYfbNewSubList(MySubInfoListParams params, ScreenRequestParam screenParam, Boolean isLoadMore) {
        if (getView() == null) {
            return;
        }
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络不可用，请检查网络设置");
            getView().loadError(0);
            return;
        }
        // The full-screen loader appears only for page 1 when the list has no data yet. The result
        // and error handlers hide it under the same condition, so the three checks must change
        // together.
        if (params.currPage == 1 && !params.isHaveData) {
            getView().showLoading();
        }
        LogUtils.e(params.mobanid + "mobanid" +params.batchno);
        // A new first page clears the old search log id. The result handler sets the new one,
        // again only for page 1.
        if(params.currPage==1){
            getView().recordSearchLogId(null);
        }

        // smsInfo is read once and then cleared
        String smsInfo = SPUtils.getInstance().getString("smsInfo");
        // The value is cleared before the request is sent, so a failed or timed-out request is not
        // retried with it.
        SPUtils.getInstance().putString("smsInfo","");
        // A 15-second timeout ends in handleSubListError, which shows the no-network message and
        // calls loadError(0).
        RetrofitNocacheApi.Companion.getInstance().getService()
                .acquireDyList(params.ids,
                        UserInfoManager.getInstance().getUserInfo().memberId + "",
                        screenParam.getInfoType(),
                        params.keywords,
                        params.areaId,
                        params.currPage,
                        screenParam.getNoticeType(),
                        screenParam.getContactType(),
                        params.extendedWord,
                        screenParam.getNatureList(),
                        smsInfo,
                        params.groupSubLists.isEmpty()?"":new Gson().toJson(params.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleSubListResult(params, isLoadMore, result),
                        e -> handleSubListError(params, e));
    }

    /**
     * Only the total count is fetched here. It shows no loader, and errors are dropped by
     * handleSubListCountError.
     */
    @Override
    public void getYfbNewSubListCount(MySubInfoListParams params, ScreenRequestParam screenParam, Boolean isLoadMore) {
        if (getView() == null) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance().getService()
                .acquireDyListCount(screenParam.getInfoType(),
                        params.keywords,
                        params.areaId,
                        screenParam.getNoticeType(),
                        screenParam.getContactType(),
                        screenParam.getNatureList(),
                        params.groupSubLists.isEmpty()?"":new Gson().toJson(params.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleSubListCountResult(result), e -> handleSubListCountError(e));
    }

    /**
     * A non-200 status calls loadError(1), while a network failure calls loadError(0). The
     * settings are cached under GET_SUBSETTING_INFO + id only after they are shown, so a null
     * payload leaves the earlier cached copy in place.
     */
    private void handleSubSettingResult(boolean isRefresh, String id, HttpResult result) throws Exception {
        if (getView() == null) return;
        if (result.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }
        SubSettingBean subSettingBean = (SubSettingBean) result.getData();
        if (subSettingBean != null) {
            getView().showSubSeting(subSettingBean, isRefresh);
            SPUtils.getInstance().putString(Urls.GET_SUBSETTING_INFO + id, new Gson().toJson(subSettingBean));
        } else {
            getView().showErrorMsg("数据为空");
        }
    }

    /**
     * The callback runs even when the view has detached. Only the view updates are skipped.
     */
    private void handleSubSettingError(BaseErrorCallBack back, Throwable e) throws Exception {
        if (back != null) {
            back.onError();
        }
        if (getView() != null) {
            if (back != null) {
                getView().hideLoading();
            }
            getView().loadError(0);
            getView().showErrorMsg("网络不可用，请检查网络设置");
        }
    }

    /**
     * Every item gets item type 29. isAppShareTop is true only on page 1, with appShare set, for
     * the item whose contentid equals params.ids. Every other item is reset to false, so a reused
     * bean never keeps an old pin.
     */
    private void handleSubListResult(MySubInfoListParams params, Boolean isLoadMore, HttpResult result) throws Exception {
        if (getView() == null) return;
        if (result.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }
        MySubInfoList myYfbInfoList = (MySubInfoList) result.getData();
        if (myYfbInfoList != null) {
            if (myYfbInfoList.getZbList() != null) {
                for (TenderDetailBean tender : myYfbInfoList.getZbList()) {
                    tender.setItemType(TenderDetailBean.PRE_BUSINESS_OPPORTUNITY);
                    if (params.currPage == 1 && params.appShare) {
                        if (tender.contentid != null && tender.contentid.equals(params.ids)) {
                            tender.isAppShareTop = true;
                        } else {
                            tender.isAppShareTop = false;
                        }
                    } else {
                        tender.isAppShareTop = false;
                    }
                }
            }
            // Loading more is reported only when the page has items. An empty page turns it off.
            getView().showSubList(myYfbInfoList, params.currPage, (myYfbInfoList.getZbList() != null && !myYfbInfoList.getZbList().isEmpty()) ? isLoadMore : false);
            if(params.currPage==1) {
                getView().recordSearchLogId(myYfbInfoList.getSearchLogId());
            }
        } else {
            getView().showSubList(myYfbInfoList, params.currPage, false);
            getView().showErrorMsg("数据为空");
        }
        if (params.currPage == 1 && !params.isHaveData) {
            getView().hideLoading();
        }
    }

    private void handleSubListError(MySubInfoListParams params, Throwable e) throws Exception {
        if (getView() == null) return;
        if (params.currPage == 1 && !params.isHaveData) {
            getView().hideLoading();
        }
        getView().showErrorMsg("网络不可用，请检查网络设置");
        getView().loadError(0);
    }

    /**
     * The count reaches the view as the raw string from the response.
     */
    private void handleSubListCountResult(HttpResult result) throws Exception {
        if (getView() == null) return;
        if (result.getStatus() != 200) {
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }
        String subListCountResponse = (String) result.getData();
        getView().showSubListCount(subListCountResponse);
    }

    /**
     * Count errors leave the view unchanged.
     */
    private void handleSubListCountError(Throwable e) throws Exception {
        if (getView() == null) return;
    }

    /**
     * The banner is updated only when the response holds at least one banner entry.
     */
    private void handleBannerResult(HttpResult result) throws Exception {
        if (getView() == null) return;
        if (result.getStatus() == 200) {
            NewBannerList bannerList = (NewBannerList) result.getData();
            if (bannerList != null && bannerList.getResBannerList() != null && bannerList.getResBannerList().size() > 0) {
                getView().updateBanner(bannerList);
            }
        }
    }
}
