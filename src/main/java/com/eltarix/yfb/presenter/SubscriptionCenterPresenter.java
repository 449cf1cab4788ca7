package com.eltarix.yfb.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.ApiService;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.SearchPageBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.UpdateSubSettingInfoBean;
import com.eltarix.yfb.contract.SubscriptionCenterContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the subscription center screen. Every result handler checks that the view is still
 * attached before using it, because responses arrive asynchronously and may outlive the screen.
 */
public class SubscriptionCenterPresenter extends BasePresenter<SubscriptionCenterContract.View>implements SubscriptionCenterContract.Presenter {

    private UserInfoManager userInfoManager;

    public SubscriptionCenterPresenter() {
        //获取用户信息
        userInfoManager = UserInfoManager.getInstance();
    }

    /**
     * Only a 200 status with a non-null page reaches the view; other statuses are dropped
     * silently. resetPage and showPackUp pass through unchanged.
     */
    private void handleKeywordsPage(boolean resetPage, boolean showPackUp, HttpResult<SearchPageBean> result) throws Exception {
        if (!isViewAttached()) return;
        if (result.getStatus() == 200) {
            SearchPageBean pageBean = result.getData();
            if (pageBean != null) {
                view.setKeywordsPage(pageBean.keywords,
                        pageBean.totalPage,
                        resetPage,
                        showPackUp);
            }
        }
    }

    private void handleRecommendedWords(HttpArrayResult<String> result) throws Exception {
        if (result.getStatus() == 200) {
            if (!isViewAttached()) return;
            view.updateRecommendedWords(result.getData());
        }
    }

    private void handleSubSetting(HttpResult<SubSettingBean> result) throws Exception {
        if (result.getStatus() == 200) {
            if (!isViewAttached()) return;
            SubSettingBean data = result.getData();
            if (data != null && isViewAttached()) {
                view.initData(data);
            }
        }
    }

    /**
     * Unlike the other handlers, a non-200 status here forwards the server message to the view. A
     * 200 with null data does nothing.
     */
    private void handleKeyCount(HttpResult<Integer> result) throws Exception {
        //空引用检查
        if (!isViewAttached()) return;
        if (result.getStatus() == 200) {
            if (result.getData() != null) {
                view.queryKeyCountEx(result.getData());
            }
        } else {
            view.onErrorMsg(result.getMsg());
        }
    }

    private void handleUpdateMode(int mode, HttpResult<Object> result) throws Exception {
        if (result.getStatus() == 200) {
            if (!isViewAttached()) return;
            view.updateMode(mode);
        }
    }

    /**
     * A non-200 status and a false result flag both report onError(null), so the view receives no
     * message text.
     */
    private void handleSubSettingUpdate(HttpResult<UpdateSubSettingInfoBean> result) throws Exception {
        if (!isViewAttached()) return;
        if (result.getStatus() == 200) {
            if (result.getData().result) {
                view.updateSubSetting();
            } else {
                view.onError(null);
            }
        } else {
            view.onError(null);
        }
    }

    /**
     * Shared error path used only by the settings update; the other requests ignore network errors
     * in empty lambdas.
     */
    private void handleError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        view.onError(null);
    }

    @Override
    public void getKeywordsPage(String isTender, int keywordsType, String keyword, boolean resetPage, final boolean showPackUp) {
        // Skip the request when no view is attached, since its result could not be shown.
        if (!isViewAttached()) return;
        RetrofitNocacheApi.Companion.getInstance().getService()
                .keywordsPage(isTender, keywordsType, keyword)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {
                            handleKeywordsPage(resetPage, showPackUp, result);
                        }, it -> {

                        });
    }

    /**
     * Reads province.json from assets. The view must be a Context, because it is cast for asset
     * access. Returns null when the JSON is malformed.
     */
    public ArrayList<ProvincesBean> getProvinceList() {

        ArrayList<ProvincesBean> provinceList = null;
        try {
            String jsonForAssets = FileIOUtil.getJsonForAssets((Context) view, "province.json");
            provinceList = new GsonBuilder().create().fromJson(jsonForAssets, new TypeToken<List<ProvincesBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return provinceList;
    }

    @Override
    public void getRecommendedWords(String keyword, boolean bidding) {
        if (!NetUtil.hasNet()) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getSubAssociatedKeywords(keyword, bidding)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    handleRecommendedWords(result);
                }, it -> {

                });
    }

    @Override
    public void initData(int type, int freedyType) {
        // No network or no stored openid skips the load, and the view keeps its current data.
        if (!NetUtil.hasNet() || TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            return;
        }
        // Type 5 uses the sync endpoint keyed by freedyType. Any other type goes to the winbid
        // endpoint with type sent as a string, so 3 becomes "3".
        ApiService service = RetrofitNocacheApi.Companion.getInstance().getService();
        (type == 5
                ? service.getOrSynSubSetting(freedyType)
                : service.getWinbidSubSettingInfo(String.valueOf(type)))
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    handleSubSetting(result);
                }, it -> {

                });
    }

    @Override
    public boolean isCompanyMember() {
        // Any positive enterprise type counts as a company member. isAddMoreView is true only for
        // exactly 0, so negative values satisfy neither.
        return userInfoManager.enterPriseType() > 0;
    }

    public boolean isAddMoreView() {
        return userInfoManager.enterPriseType() == 0;
    }

    @Override
    public void queryKeyCountEx(int freedytype, String keywords, String freearea, String freeindustry) {
        //非空判断
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        //关键字数量
        ApiService service = RetrofitNocacheApi.Companion.getInstance().getService();
        service.queryKeyCountEx(keywords, freearea, freeindustry, freedytype)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    handleKeyCount(result);
                }, it -> {

                });

    }

    @Override
    public void updateFreedyType(int freedytype, int mode) {
        //非空判断
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        ApiService service = RetrofitNocacheApi.Companion.getInstance().getService();
        // The result is ignored; the view is not told of success or failure.
        service.updateFreedyType(freedytype, mode)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                }, it -> {

                });
    }

    @Override
    public void updateMode(int type) {
        if (!NetUtil.hasNet()) return;
        RetrofitNocacheApi.Companion.getInstance().getService()
                .updateEnterpriseSubGroupMode(type)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    // mode is captured so the view receives the value that was requested, not one
                    // read from the response.
                    handleUpdateMode(type, result);
                }, it -> {

                });
    }

    @Override
    public void updateSubSettingInfo(SubSettingBean cacheBean,
                                     boolean isInitData,
                                     boolean isInitSmsData,
                                     int mode,
                                     String range,
                                     int groupId) {
        // Nothing is sent without network, a cached setting or a view.
        if (!NetUtil.hasNet() || cacheBean == null || view == null)
            return;
        // Mode 5 sends only keywords, area and groupId to the company recommend endpoint. Other
        // modes ignore groupId and send the full setting with fixed trailing arguments.
        ApiService service = RetrofitNocacheApi.Companion.getInstance().getService();
        (mode == 5
                ? service.companyRecommendUpdateSubSetting(cacheBean.getKeywords(), cacheBean.getFreeArea(), groupId)
                : service.updateSubSettingInfo(cacheBean.getKeywords(), cacheBean.getFreeArea(), isInitData, isInitSmsData, mode, range, false, ""))
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                            handleSubSettingUpdate(result);
                        }
                        , it -> {
                            handleError(it);
                        });
    }
}
