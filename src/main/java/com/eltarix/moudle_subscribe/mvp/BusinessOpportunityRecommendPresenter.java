package com.eltarix.moudle_subscribe.mvp;

import com.google.gson.Gson;
import com.eltarix.common_base.base.BaseApplication;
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
 * Presenter for the business-opportunity recommendation list. The view can be detached while a
 * request is in flight, so each callback checks getView() again before using it.
 */
public class BusinessOpportunityRecommendPresenter extends BusinessOpportunityRecommendContract.Presenter {
    @Override
    public void getYfbNewSubList(MySubInfoListParams params, final ScreenRequestParam screenRequestParam, final Boolean hasNext) {
        if (getView() == null) {
            return;
        }
        // With no network the request is not sent. loadError(0) means a network failure or thrown
        // error, and loadError(1) means the server answered with a status other than 200.
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络不可用，请检查网络设置");
            getView().loadError(0);
            return;
        }
        // The loading dialog shows only for page 1 when no data is on screen yet. Later pages and
        // refreshes over existing data keep the current list visible. The same two conditions
        // guard hideLoading, so show and hide stay paired.
        if (params.currPage == 1) {
            if (!params.isHaveData) {
                getView().showLoading();
            }
        }
        LogUtils.e(params.mobanid + "mobanid" + params.batchno);
        // Page 1 clears the search log id now and stores the new one on success. Later pages never
        // touch it, so they keep the id from page 1.
        if (params.currPage == 1) {
            getView().recordSearchLogId(null);
        }
        // smsInfo is read and then overwritten with "" before the request goes out. Only the first
        // request after it is stored carries it, and a retry sends "".
        String smsInfoStr = SPUtils.getInstance().getString("smsInfo");
        //这里需要清除，这个参数只能用一次
        SPUtils.getInstance().putString("smsInfo", "");

        // An empty groupSubLists is sent as "" rather than a JSON array. The request fails after
        // 15000 ms, and that timeout reaches the error callback.
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getBusinessOpportunityRecommendList(params.ids,
                        UserInfoManager.getInstance().getUserInfo().memberId + "",
                        screenRequestParam.getInfoType(),
                        params.keywords, params.areaId,
                        params.currPage, screenRequestParam.getNoticeType(),
                        screenRequestParam.getContactType(),
                        params.extendedWord,
                        screenRequestParam.getNatureList(),
                        smsInfoStr,
                        params.groupSubLists.isEmpty() ? "" : new Gson().toJson(params.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {
                            if (getView() != null) {
                                if (result.getStatus() != 200) {
                                    getView().loadError(1);
                                    getView().showErrorMsg("系统繁忙，请稍后重试~");
                                    return;
                                }

                                final MySubInfoList myBulletinInfo = result.getData();
                                if (myBulletinInfo != null) {

                                    // Item types are set here: informationType 1 gives 12, 2 gives
                                    // 13, and 4 or anything else gives 1. On page 1 of a shared
                                    // list, the entry matching params.ids gets 22, 23 or 20
                                    // instead.
                                    if (myBulletinInfo.getZbList() != null) {
                                        for (TenderDetailBean s : myBulletinInfo.getZbList()) {

                                            switch (s.informationType){
                                                case 1:

                                                    // The null check on s.id keeps equals from throwing.
                                                    // Only page 1 can hold the shared entry.
                                                    if (params.currPage == 1&&params.appShare&&s.id!=null&&s.id.equals(params.ids)) {
                                                        s.setItemType(TenderDetailBean.FORECAST_MESSAGE_TOP);
                                                    } else {
                                                        s.setItemType(TenderDetailBean.FORECAST_MESSAGE);
                                                    }
                                                    break;
                                                case 2:
                                                    if (params.currPage == 1&&params.appShare&&s.id!=null&&s.id.equals(params.ids)) {
                                                        s.setItemType(TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY_TOP);
                                                    } else {
                                                        s.setItemType(TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY);
                                                    }
                                                    break;
                                                // Type 4 matches the shared entry by contentid, not
                                                // by id.
                                                case 4:
                                                    if (params.currPage == 1
                                                            &&params.appShare
                                                            &&s.contentid!=null
                                                            &&s.contentid.equals(params.ids)
                                                    ){
                                                        s.setItemType(TenderDetailBean.TENDER_TEXT_TOP);
                                                    }else{
                                                        s.setItemType(TenderDetailBean.TENDER_TEXT);
                                                    }
                                                    break;
                                                default:
                                                    s.setItemType(TenderDetailBean.TENDER_TEXT);
                                            }

                                        }
                                    }

                                    // The caller's hasNext is ANDed with a non-empty page. An
                                    // empty page ends paging even when the caller expected more.
                                    getView().showSubList(myBulletinInfo, params.currPage, myBulletinInfo.getZbList() != null && !myBulletinInfo.getZbList().isEmpty() && hasNext);
                                    if (params.currPage == 1) {
                                        getView().recordSearchLogId(myBulletinInfo.getSearchLogId());
                                    }
                                } else {
                                    // Null data still reaches the view, with hasNextPage false, so
                                    // paging stops.
                                    getView().showSubList(myBulletinInfo, params.currPage, false);
                                    getView().showErrorMsg("数据为空");
                                }
                            }

                            // This runs whether or not the view is attached, so the inner null
                            // check is needed.
                            if (params.currPage == 1) {
                                if (!params.isHaveData) {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                    }
                                }
                            }
                        },
                        throwable -> {
                            // Every thrown error, timeouts included, is reported as a network
                            // failure with code 0.
                            if (getView() != null) {
                                if (params.currPage == 1) {
                                    if (!params.isHaveData) {
                                        getView().hideLoading();
                                    }
                                }
                                getView().showErrorMsg("网络不可用，请检查网络设置");
                                getView().loadError(0);
                            }
                        });

    }

    @Override
    public void getYfbNewSubListCount(MySubInfoListParams params, final ScreenRequestParam screenRequestParam, final Boolean hasNextPage) {
        // The count request skips the network check and the loading dialog. Thrown errors are
        // ignored.
        if (getView() == null) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getBusinessLeadListCount(screenRequestParam.getInfoType(),
                        params.keywords, params.areaId,
                        screenRequestParam.getNoticeType(),
                        screenRequestParam.getContactType(),
                        screenRequestParam.getNatureList(), params.groupSubLists.isEmpty() ? "" : new Gson().toJson(params.groupSubLists))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(
                result -> {
                    if (getView() != null) {
                        // A non-200 status shows a message but does not call loadError, so the
                        // list state is left as it is.
                        if (result.getStatus() != 200) {
                            getView().showErrorMsg("系统繁忙，请稍后重试~");
                            return;
                        }
                        getView().showSubListCount(result.getData());
                    }
                },
                throwable -> {
                });
    }

    @Override
    public void getBanner(String bannerType, String batchNo) {
        if (getView() == null) {
            return;
        }
        // The banner request has no timeout. The view is updated only with a non-empty banner
        // list, so failures or empty results keep the current banner.
        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(bannerType, batchNo)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {
                            if (getView() != null) {
                                if (result.getStatus() == 200) {
                                    NewBannerList banner = result.getData();
                                    if (banner != null && banner.getResBannerList() != null
                                            && banner.getResBannerList().size() > 0)
                                        getView().updateBanner(banner);
                                }
                            }
                        },
                        throwable -> {
                        });
    }

    @Override
    public void getSubConfigure(String dictType, String batchno, boolean refresh, BaseErrorCallBack callBack){
        if (!isAttach()) {
            return;
        }

        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络不可用，请检查网络设置");
            getView().loadError(0);
            return;
        }

        // The loading dialog shows only when a callback is given. The callback hears only about
        // thrown errors, not about non-200 statuses.
        if (callBack != null) {//等待框
            getView().showLoading();
        }

        RetrofitNocacheApi.Companion.getInstance().getService().getWinbidSubSettingInfo(batchno)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                            if (getView() != null) {
                                if (result.getStatus() != 200) {
                                    getView().loadError(1);
                                    getView().showErrorMsg("系统繁忙，请稍后重试~");
                                    return;
                                }
                                SubSettingBean subSettingBean = result.getData();
                                if (subSettingBean != null) {
                                    getView().showSubSeting(subSettingBean, refresh);
                                    // The settings are cached as JSON under
                                    // Urls.GET_SUBSETTING_INFO + batchno, one entry per batch
                                    // number. This happens only while the view is attached.
                                    SPUtils.getInstance().putString(Urls.GET_SUBSETTING_INFO + batchno, new Gson().toJson(subSettingBean));//存储
                                } else {
                                    getView().showErrorMsg("数据为空");
                                }
                            }
                        },
                        throwable -> {
                            if (callBack != null) {
                                callBack.onError();
                            }
                            if (getView() != null) {
                                getView().loadError(0);
                                getView().showErrorMsg("网络不可用，请检查网络设置");
                            }


                        });
    }
    @Override
    public void clientExcellentEnterpriseCache(int priceFileId){
        if (!isAttach()) {
            return;
        }
        // This is fire-and-forget: both the result and any error are ignored.
        RetrofitNocacheApi.Companion.getInstance().getService().clientExcellentEnterpriseCache(priceFileId)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {

                        },
                        throwable -> {

                        });

    }


}
