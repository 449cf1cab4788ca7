package com.eltarix.moudle_search.mvp;

import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.NewSubListCount;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.SubNzxSettingBean;
import com.eltarix.yfb.bean.TenderBannerBean;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The list and count requests build the same parameter map. Both return without a request, and
 * without any view callback, when no openid is stored.
 */
public class SearchProductPresenter extends SearchProductContract.Presenter {


    @Override
    public void initData() {
        LogUtils.e("initData");
        // Calls the view directly, so it requires an attached view.
        viewReference.get().searchMember(UserInfoManager.getInstance().enterPriseType());
    }


    @Override
    public void getMysubprojectConfigure() {
        // Requests taking longer than 15000 ms fail with a timeout, which goes to the error
        // handler.
        RetrofitNocacheApi.Companion.getInstance()
                .getService().
                subSettingInfo()
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleSubscribeConfigure(result), e -> handleSubscribeConfigureError(e));
    }

    @Override
    public void getBanner(String appType, String spaceType) {
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getBanners(appType, spaceType).compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleBanner(result), e -> {
                });
    }

    /**
     * The banner is passed on only for status 200. Failed requests are ignored by the empty error
     * lambda.
     */
    private void handleBanner(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            NewBannerList entity = (NewBannerList) result.getData();
            if (viewReference.get() != null) {
                viewReference.get().updateBanner(entity);
            }
        }
    }


    @Override
    public void getProductListCount(String phrase, String prvcCode, String projectPhase, int loadType, String keywordSource, boolean isAppoint, int searchTimeTypeValue,
                                    ProductParamsBean productParamsBean,
                                    boolean limitDemo,
                                    boolean isShowLoading,
                                    int dateRange,
                                    boolean simpleMode,
                                    ScreenRequestParam screenRequestParam) {

        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            return;
        }
        final HashMap<String, Object> map = new HashMap<>();
        // Parameter names do not match the keys: phrase is sent as areaId, prvcCode as xmjd,
        // projectPhase as xmlx and keywordSource as keywords. A null or empty string becomes "".
        map.put("areaId", TextUtils.isEmpty(phrase) ? "" : phrase);
        map.put("xmjd", TextUtils.isEmpty(prvcCode) ? "" : prvcCode);
        map.put("xmlx", TextUtils.isEmpty(projectPhase) ? "" : projectPhase);
        map.put("currPage", loadType);
        map.put("keywords", TextUtils.isEmpty(keywordSource) ? "" : keywordSource);
        // The count always sends fullText true, while the list request sends isAppoint, so the two
        // differ when isAppoint is false.
        map.put("fullText", true);
        // searchTimeTypeValue is sent as filtermode and dateRange as searchType.
        map.put("filtermode", searchTimeTypeValue);
        map.put("isParticiple", simpleMode);
        map.put("isPay", limitDemo);
        map.put("searchType", dateRange);
        // screenRequestParam must be non-null. Each of its null fields is sent as "".
        map.put("timeType", screenRequestParam.getTimeType() != null ? screenRequestParam.getTimeType() : "");
        map.put("startDate", screenRequestParam.getStartDate() != null ? screenRequestParam.getStartDate() : "");
        map.put("endDate", screenRequestParam.getEndDate() != null ? screenRequestParam.getEndDate() : "");
        map.put("contactType", screenRequestParam.getContactType() != null ? screenRequestParam.getContactType() : "");
        // Pages above 1 add the paging fields from productParamsBean, which must then be non-null.
        // Page 1 never reads it.
        if (loadType > 1) {
            map.put("startTime", TextUtils.isEmpty(productParamsBean.startTime) ? "" : productParamsBean.startTime);
            map.put("zbDyKeyword", TextUtils.isEmpty(productParamsBean.zbDyKeyword) ? "" : productParamsBean.zbDyKeyword);
            map.put("matchMode", TextUtils.isEmpty(productParamsBean.matchMode) ? "" : productParamsBean.matchMode);
            map.put("count", TextUtils.isEmpty(productParamsBean.count) ? "" : productParamsBean.count);
            map.put("needCount", TextUtils.isEmpty(productParamsBean.needCount) ? "" : productParamsBean.needCount);
            map.put("idsNotInclude", !TextUtils.isEmpty(productParamsBean.idsNotInclude) ? productParamsBean.idsNotInclude : "");
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService().
                indexSearchProductCount(map)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleProductListCount(result), e -> handleProductListCountError(e));


    }

    @Override
    public void getProductList(String phrase, String prvcCode, String projectPhase, int loadType, String keywordSource, boolean isAppoint,
                               int searchTimeTypeValue, ProductParamsBean productParamsBean,
                               boolean limitDemo,
                               boolean isShowLoading,
                               int dateRange,
                               boolean simpleMode, ScreenRequestParam screenRequestParam) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            return;
        }
        final HashMap<String, Object> map = new HashMap<>();
        // Only the list request carries the openid itself.
        map.put("openid", SPUtils.getInstance().getOpenid());
        map.put("areaId", TextUtils.isEmpty(phrase) ? "" : phrase);
        map.put("xmjd", TextUtils.isEmpty(prvcCode) ? "" : prvcCode);
        map.put("xmlx", TextUtils.isEmpty(projectPhase) ? "" : projectPhase);
        map.put("currPage", loadType);
        map.put("keywords", TextUtils.isEmpty(keywordSource) ? "" : keywordSource);
        map.put("fullText", isAppoint);
        map.put("isParticiple", simpleMode);
        map.put("filtermode", searchTimeTypeValue);
        map.put("isPay", limitDemo);
        map.put("searchType", dateRange);
        map.put("timeType", screenRequestParam.getTimeType() != null ? screenRequestParam.getTimeType() : "");
        map.put("startDate", screenRequestParam.getStartDate() != null ? screenRequestParam.getStartDate() : "");
        map.put("endDate", screenRequestParam.getEndDate() != null ? screenRequestParam.getEndDate() : "");
        map.put("contactType", screenRequestParam.getContactType() != null ? screenRequestParam.getContactType() : "");
        if (loadType > 1) {
            map.put("startTime", TextUtils.isEmpty(productParamsBean.startTime) ? "" : productParamsBean.startTime);
            map.put("zbDyKeyword", TextUtils.isEmpty(productParamsBean.zbDyKeyword) ? "" : productParamsBean.zbDyKeyword);
            map.put("matchMode", TextUtils.isEmpty(productParamsBean.matchMode) ? "" : productParamsBean.matchMode);
            map.put("count", TextUtils.isEmpty(productParamsBean.count) ? "" : productParamsBean.count);
            map.put("needCount", TextUtils.isEmpty(productParamsBean.needCount) ? "" : productParamsBean.needCount);
            map.put("idsNotInclude", !TextUtils.isEmpty(productParamsBean.idsNotInclude) ? productParamsBean.idsNotInclude : "");
        }
        // Attach is checked only after the map is built. A detached view means no loading
        // indicator and no request.
        if (!isAttach()) return;
        if (viewReference.get() != null && isShowLoading) {
            viewReference.get().showLoading();
        }
        // loadType is captured so the handler can tell the first page from later ones.
        RetrofitNocacheApi.Companion.getInstance()
                .getService().
                indexSearchProduct(map)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleProductList(loadType, result), e -> handleProductListError(e));
    }


    private void handleProductList(int loadType, HttpResult result) throws Exception {
        if (!isAttach()) return;
        if (viewReference.get() == null) return;
        // A non-200 status reports loadError(1) plus a message and leaves the list untouched.
        if (result.getStatus() != 200) {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
            return;
        }
        ProductBean productBean = (ProductBean) result.getData();
        List<TenderDetailBean> mSearchProductList = productBean.projectList;
        // Every project is marked type 3 before the banner is inserted, so the banner row keeps
        // its type 4.
        for (int i = 0; i < mSearchProductList.size(); i++) {
            TenderDetailBean tender = mSearchProductList.get(i);
            tender.setItemType(TenderDetailBean.PRODUCT_TEXT);
        }
        //添加banner
        TenderBannerBean banner = productBean.banner;
        if (banner != null) {
            // A banner with a picture goes in at index 2 only when the page has at least 3 items.
            // For example, 10 items become 11 with the banner in the third row. The list is
            // productBean.projectList itself, so the view sees the banner inside productBean.
            if (!TextUtils.isEmpty(banner.pictureUrl) && mSearchProductList.size() >= 3) {
                TenderDetailBean tenderDetailBean = new TenderDetailBean();
                tenderDetailBean.pictureUrl = banner.pictureUrl;
                tenderDetailBean.jumpUrl = banner.jumpUrl;
                tenderDetailBean.imgType = banner.type;
                tenderDetailBean.setItemType(TenderDetailBean.PRODUCT_IMG);
                mSearchProductList.add(2, tenderDetailBean);
            }
        }
        //如果第一页请求数据为空,则显示空布局
        if (mSearchProductList.size() == 0 && loadType == 1) {
            if (viewReference.get() != null) {
                viewReference.get().showEmptyView();
            }
        } else {
            if (viewReference.get() != null) {
                viewReference.get().updateSearchList(productBean);
            }
        }
    }

    /**
     * A failed count request only shows a message. It never calls loadError.
     */
    private void handleProductListCountError(Throwable throwable) throws Exception {
        if (viewReference.get() == null) {
            return;
        }
        viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
    }

    /**
     * A failure or timeout reports loadError(0), unlike the 1 used for a non-200 status.
     */
    private void handleProductListError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
        }
    }

    private void handleProductListCount(HttpResult result) throws Exception {
        if (viewReference.get() == null) {
            return;
        }
        if (result.getStatus() == 200) {
            NewSubListCount data = (NewSubListCount) result.getData();
            // On 200, the numFound string goes to the view unchanged.
            viewReference.get().showScreenListCount(data.getNumFound());

        } else {
            viewReference.get().showErrorMsg("系统繁忙，请稍后重试~");
        }
    }

    private void handleSubscribeConfigure(HttpResult result) throws Exception {
        if (getView() == null) {
            return;
        }
        if (result.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }
        SubNzxSettingBean settingBean = (SubNzxSettingBean) result.getData();
        if (settingBean != null) {
            // The config is applied only when xmjd equals "全部". Any other value leaves the view
            // unchanged and shows no message.
            if ("全部".equals(settingBean.getXmjd())) {
                getView().setConfigure(settingBean);
            }
        } else {
            getView().showErrorMsg("数据为空");
        }
    }

    /**
     * Hides loading before reporting, so a spinner shown for this request does not stay up. The
     * failure is then flagged as loadError(0).
     */
    private void handleSubscribeConfigureError(Throwable throwable) throws Exception {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().showErrorMsg("网络连接不可用,请检查网络设置");
        getView().loadError(0);
    }


}
