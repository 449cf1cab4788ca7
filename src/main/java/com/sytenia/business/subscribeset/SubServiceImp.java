package com.sytenia.business.subscribeset;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.RecommendedWordsBean;
import com.eltarix.yfb.bean.SearchPageBean;
import com.eltarix.yfb.bean.SubNzxSettingBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.UpdateSubSettingInfoBean;
import com.eltarix.yfb.constants.Urls;

import java.util.concurrent.TimeUnit;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/business/service/SubService")
public class SubServiceImp implements BusinessSubService {
    @Override
    public void goGuidance(BaseHttpCallBack baseHttpCallBack, Activity activity, int destinationPageId, String contentId, String purchaseId, String areaId, int appSharePageId, String appShareContentId) {
        // Overloads fill the missing tradeNum and then rightsType with null.
        goGuidance(baseHttpCallBack,activity,destinationPageId,contentId,purchaseId,areaId,appSharePageId,appShareContentId,null);
    }

    @Override
    public void goGuidance(BaseHttpCallBack baseHttpCallBack, Activity activity, int destinationPageId, String contentId, String purchaseId, String areaId, int appSharePageId, String appShareContentId, String tradeNum) {
        goGuidance(baseHttpCallBack,activity,destinationPageId,contentId,purchaseId,areaId,appSharePageId,appShareContentId,tradeNum,null);
    }

    @Override
    public void goGuidance(BaseHttpCallBack baseHttpCallBack, Activity activity, int destinationPageId, String contentId, String purchaseId, String areaId, int appSharePageId, String appShareContentId, String tradeNum, String rightsType) {
        // Asks the server whether the new-user guide may be shown again. A network error reports
        // false.
        RetrofitNocacheApi.Companion.getInstance().getService().clientCache("NEW_USER_GUIDE")//进行是否弹框判断接口
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {//如果httpResult没数据，或者cache，有问题就不跳
                            navigateToGuidance(destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId,tradeNum,rightsType ,activity, baseHttpCallBack, httpResult);
                        },
                        throwable -> {
                            if (baseHttpCallBack != null) {
                                baseHttpCallBack.onSuccess(false);
                            }
                        });
    }
    private void navigateToGuidance(int destinationPageId, String contentId, String purchaseId, String areaId,
                                    int appSharePageId, String appShareContentId,String tradeNum, String rightsType, Activity activity, BaseHttpCallBack baseHttpCallBack, HttpResult httpResult) throws Exception {
        // baseHttpCallBack gets false for a non-200 status, for a count of 2 or more, or when the
        // data has no cacheCount. When the guide opens it gets no call at all.
        if (httpResult.getStatus() == 200) {
            try {
                // Data is turned back into JSON so cacheCount can be read whatever type getData
                // returns. A missing key throws JSONException.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(httpResult.getData()));

                int cacheCount = jsonObject.getInt("cacheCount");
                // The guide is shown only while the server count is 0 or 1.
                if (cacheCount < 2) {

                ARouter.getInstance().build("/module_app/activity/NoviceGuidanceActivity")
                        .withTransition(0, 0)
                        .withInt("destinationPageId", destinationPageId)
                        .withString("contentId", contentId)
                        .withString("purchaseId", purchaseId)
                        .withString("areaId", areaId)
                        .withInt("appSharePageId", appSharePageId)
                        .withString("appShareContentId", appShareContentId)
                        .withString("tradeNum", tradeNum)
                        .withString("rightsType", rightsType)
                        .navigation(activity, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // Runs only once the guide page has opened. It then closes the
                                // login page and the calling activity.
                                JVerificationInterface.dismissLoginAuthActivity();
                                if (null != activity) {
                                    activity.finish();
                                }
                            }
                        });
                } else {
                    if (baseHttpCallBack != null) {
                        baseHttpCallBack.onSuccess(false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (baseHttpCallBack != null) {
                    baseHttpCallBack.onSuccess(false);
                }

            }

        } else {
            if (baseHttpCallBack != null) {
                baseHttpCallBack.onSuccess(false);
            }
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getSubConfigure(String openId, String type, BaseHttpCallBack callback, LoadState loadState) {
        // The loading state is told only about failures. A non-200 status gives loadError(1), and
        // a thrown error or the 15-second timeout gives loadError(0).
        if (loadState != null) {
            loadState.showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getWinbidSubSettingInfo(type)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                    if (httpResult.getStatus() == 200) {
                        SubSettingBean subSettingBean = httpResult.getData();
                        // Caches the setting as JSON under the key plus type, and listeners then
                        // get event 34.
                        SPUtils.getInstance().putString(Urls.GET_SUBSETTING_INFO + type, new Gson().toJson(subSettingBean));
                        if (callback != null) {
                            callback.onSuccess(subSettingBean);
                        }
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.SUP_CONFIGURE_UPDATED));
                    } else {
                        if (loadState != null) {
                            loadState.loadError(1);
                        }
                    }
                }, throwable -> {
                    if (loadState != null) {
                        loadState.loadError(0);
                    }
                });
    }

    @Override
    public void modifySubConfigure(SubNzxSettingBean subNzxSettingBean, BaseHttpCallBack callback) {
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .subscriptionModify(subNzxSettingBean.getAreaId(), subNzxSettingBean.getIsPush(), "0,1,2", subNzxSettingBean.getXmjd(), subNzxSettingBean.getXmlx())
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                    // callback must not be null. It runs only on status 200, and failures are
                    // dropped silently.
                    if (httpResult.getStatus() == 200) {
                        callback.onSuccess(httpResult);
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.SUP_NZX_CONFIGURE_UPDATED));
                    }
                }, throwable -> {

                });
    }

    @Override
    public void updateSubConfigure() {
        // Refreshes types 1, 2 and 3 as three separate requests, each only updating the cache and
        // posting the event.
        getSubConfigure(SPUtils.getInstance().getOpenid(), "1", null, null);
        getSubConfigure(SPUtils.getInstance().getOpenid(), "2", null, null);
        getSubConfigure(SPUtils.getInstance().getOpenid(), "3", null, null);
    }
    @Override
    public void updateSubSettingInfo(SubSettingBean subSettingBean, boolean email, boolean phone, int isPublicSea,
                                     BaseHttpCallBack baseHttpCallBack) {
        // A null bean sends nothing, and the callback is never called. Otherwise the callback must
        // not be null.
        if (subSettingBean != null) {
            RetrofitNocacheApi.Companion.getInstance().getService()
                    .updateSubSettingInfo(subSettingBean.getKeywords(),
                            subSettingBean.getFreeArea(), email ,phone, isPublicSea, null, false, "")
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(httpResult -> {
                                if (httpResult.getStatus() == 200) {
                                    UpdateSubSettingInfoBean flag = httpResult.getData();
                                    if (flag.result) {
                                        baseHttpCallBack.onSuccess(true);
                                    } else {
                                        baseHttpCallBack.onSuccess(false);
                                    }
                                } else {
                                    baseHttpCallBack.onSuccess(false);
                                }
                            },
                            throwable -> baseHttpCallBack.onSuccess(false));
        }
    }

    @Override
    public void getKeywordsPage(String keyword, int page, BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .keywordsPage(keyword, page, null)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                    // A 200 with no data makes no call. A non-200 status or an error passes null.
                    if (httpResult.getStatus() == 200) {
                        SearchPageBean result = httpResult.getData();
                        if (result != null) {
                            baseHttpCallBack.onSuccess(result);
                        }
                    } else {
                        baseHttpCallBack.onSuccess(null);
                    }
                }, Throwable -> baseHttpCallBack.onSuccess(null));
    }

    @Override
    public void getRecommendedWords(String keyword, boolean isSearch, BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getSubAssociatedKeywords(keyword, isSearch)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                    // The callback is called only on status 200. Other results and errors give no
                    // call.
                    if (httpResult.getStatus() == 200) {
                        baseHttpCallBack.onSuccess(httpResult.getData());
                    }
                }, Throwable -> {
                });
    }

    @Override
    public void getKeywordRecommendedWords(String keyword, BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance().getService().getKeywordRecommend(keyword)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                    if (httpResult.getStatus() == 200) {
                        baseHttpCallBack.onSuccess(httpResult.getData());
                    }
                }, Throwable -> {
                });
    }

    @Override
    public void initData(int isPublicSea, BaseHttpCallBack callback) {
        // Without a stored openid there is no request and no callback. isPublicSea is sent as the
        // setting type.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().getWinbidSubSettingInfo(String.valueOf(isPublicSea))
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(resultValue -> {
                        if (resultValue.getStatus() == 200) {
                            SubSettingBean subSettingBean = resultValue.getData();
                            if (subSettingBean != null) {
                                callback.onSuccess(subSettingBean);
                            }
                        }
                    }, exception -> {
                    });
        }
    }
    @Override
    public void getAppKeywords(String keywords, BaseHttpCallBack callback) {
        RetrofitNocacheApi.Companion.getInstance()
                .getService().associationAppKeywords(keywords).compose(RxSchedulers.ob_io_main()).subscribe(
                        httpResult -> {
                            if (httpResult.getStatus() == 200) {
                                RecommendedWordsBean result = httpResult.getData();
                                // The callback gets only the association keyword list, and only on
                                // status 200.
                                callback.onSuccess(result.associationKeywords);
                            }
                        },
                        throwable -> {

                        }
                );
    }

    @Override
    public void updateFreedyType(int freeType, int freeDay) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService()
                    .updateFreedyType(freeType, freeDay)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(resultValue -> {

                    }, exception -> {

                    });
        }
    }


    @Override
    public SubSettingBean  getSubSetinfo(String type) {
        SubSettingBean subSettingBean = SPUtils.getInstance().getSubSetinfo(type);
        // On a cache miss this refreshes the type that was asked for, and returns null.
        // Data shows up in the cache later.
        if(subSettingBean == null){
            getSubConfigure(SPUtils.getInstance().getOpenId(),type,null,null);
            return null;
        }
        return subSettingBean;
    }
    @Override
    public boolean isCompanyMember() {
        // Any enterprise type above 0 counts as a member.
        return UserInfoManager.getInstance().enterPriseType() > 0;
    }
}
