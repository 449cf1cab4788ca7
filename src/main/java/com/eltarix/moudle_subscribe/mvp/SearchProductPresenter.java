package com.eltarix.moudle_subscribe.mvp;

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
import com.eltarix.yfb.bean.TenderBannerBean;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchProductPresenter extends SearchProductContract.Presenter {


    private void handleBannerResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            NewBannerList datas = (NewBannerList) result.getData();
            if (viewReference.get() != null) {
                viewReference.get().updateBanner(datas);
            }
        }
    }

    /**
     * 检索结果：第一页无数据时显示空页面
     *
     * @param isNewSearch 当前页码
     * @param result
     * @throws Exception
     */
    private void handleProductListResult(int isNewSearch, HttpResult result) throws Exception {
        // The view can detach while a request is in flight, so a result that arrives after
        // detaching is dropped here.
        if (!isAttach()) {
            return;
        }
        if (viewReference.get() == null) {
            return;
        }
        if (result.getStatus() == 200) {
            ProductBean resultData = (ProductBean) result.getData();
            List<TenderDetailBean> datas = resultData.projectList;
            // Every result row is tagged with type 3 before the banner is inserted, so only the
            // banner row carries type 4.
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setItemType(TenderDetailBean.PRODUCT_TEXT);
            }
            //Banner广告
            TenderBannerBean banner = resultData.banner;
            if (banner != null && !TextUtils.isEmpty(banner.pictureUrl)) {
                // The banner goes in only when there are at least three results. It is inserted at
                // index 2 of the list held by resultData, so updateSearchList receives it. For
                // example, 5 results become 6 rows: rows 0 and 1 are results, row 2 is the banner,
                // and rows 3 to 5 are results.
                if (datas.size() >= 3) {
                    TenderDetailBean bannerBean = new TenderDetailBean();
                    bannerBean.pictureUrl = banner.pictureUrl;
                    bannerBean.jumpUrl = banner.jumpUrl;
                    bannerBean.imgType = banner.type;
                    bannerBean.setItemType(TenderDetailBean.PRODUCT_IMG);//设置类型
                    datas.add(2, bannerBean);
                }
            }

            // The empty page is shown only for page 1. An empty later page still goes to
            // updateSearchList. The banner can never make an empty list non-empty, because it
            // needs three results first.
            if (datas.size() == 0 && isNewSearch == 1) {
                if (viewReference.get() != null) {
                    viewReference.get().showEmptyView();
                }
            } else {
                if (viewReference.get() != null) {
                    viewReference.get().updateSearchList(resultData);
                }
            }

        } else {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }

    /**
     * 检索错误
     *
     * @param throwable
     * @throws Exception
     */
    private void handleProductListError(Throwable throwable) throws Exception {
        // Called for transport failures, including the 15 s timeout.
        if (viewReference.get() != null) {
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }

    /**
     * 检索列表结果 数量
     *
     * @param result
     * @throws Exception
     */
    private void handleListCountResult(HttpResult result) throws Exception {
        // A result that arrives after the view is gone is dropped.
        if (viewReference.get() == null) {
            return;
        }
        if (result.getStatus() == 200) {
            NewSubListCount countData = (NewSubListCount) result.getData();
            viewReference.get().showScreenListCount(countData.getNumFound());
        } else {
            // A non-200 status shows a message but does not call loadError.
            viewReference.get().showErrorMsg("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5~");
        }
    }

    /**
     * 检索列表数量错误
     *
     * @param throwable
     * @throws Exception
     */
    private void handleListCountError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }

    @Override
    public void initData() {
        LogUtils.e("initData");
        viewReference.get().searchMember(UserInfoManager.getInstance().enterPriseType());
    }

    @Override
    public void getBanner(String xmlx, String xmjd) {
        // Banner failures are ignored on purpose. The empty error consumer stops RxJava from
        // sending the error to its global handler.
        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(xmlx, xmjd)
                .compose(RxSchedulers.ob_io_main()).subscribe(result -> handleBannerResult(result), throwable -> {

        });
    }

    /**
     * @param currPage
     * @param keywords
     * @param isFullText        全文检索
     * @param productParamsBean 翻页时附带的参数
     * @param isPay
     */
    @Override
    public void getProductList(String updownState, String xmlx, String xmjd, int currPage, String keywords, boolean isFullText, int isParticiple,
                               ProductParamsBean productParamsBean, boolean isPay, boolean showLoading,
                               int timeType, boolean isMemberArea, ScreenRequestParam requestParam) {
        // Without an openid no request is made, and the view gets neither a loading nor an error
        // callback.
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid()))
            return;

        // Null or empty strings are sent as "" so that every key is always present.
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("openid", SPUtils.getInstance().getOpenid());
        filter.put("areaId", TextUtils.isEmpty(updownState) ? "" : updownState);
        filter.put("xmjd", TextUtils.isEmpty(xmlx) ? "" : xmlx);
        filter.put("xmlx", TextUtils.isEmpty(xmjd) ? "" : xmjd);
        filter.put("currPage", currPage);
        filter.put("keywords", TextUtils.isEmpty(keywords) ? "" : keywords);
        filter.put("fullText", isFullText);
        //是否分词
        filter.put("isParticiple", (isMemberArea));
        filter.put("filtermode", isParticiple);
        filter.put("isPay", isPay);
        //搜索范围
        filter.put("searchType", timeType);
        //时间类型
        filter.put("timeType", requestParam.getTimeType() != null ? requestParam.getTimeType() : "");
        //开始时间
        filter.put("startDate", requestParam.getStartDate() != null ? requestParam.getStartDate() : "");
        //结束时间
        filter.put("endDate", requestParam.getEndDate() != null ? requestParam.getEndDate() : "");
        //联系方式
        filter.put("contactType", requestParam.getContactType() != null ? requestParam.getContactType() : "");

        // Paging fields are sent only for pages after the first. productParamsBean must be
        // non-null when currPage > 1, and requestParam must always be non-null.
        if (currPage > 1) {
            filter.put("startTime", TextUtils.isEmpty(productParamsBean.startTime) ? "" : productParamsBean.startTime);
            filter.put("zbDyKeyword", TextUtils.isEmpty(productParamsBean.zbDyKeyword) ? "" : productParamsBean.zbDyKeyword);
            filter.put("matchMode", TextUtils.isEmpty(productParamsBean.matchMode) ? "" : productParamsBean.matchMode);
            filter.put("count", TextUtils.isEmpty(productParamsBean.count) ? "" : productParamsBean.count);
            filter.put("needCount", TextUtils.isEmpty(productParamsBean.needCount) ? "" : productParamsBean.needCount);
            filter.put("idsNotInclude", TextUtils.isEmpty(productParamsBean.idsNotInclude) ? "" : productParamsBean.idsNotInclude);
        }

        // The filter is built before this check, so a detached view only skips the loading
        // indicator and the request.
        if (!isAttach())
            return;

        if (viewReference.get() != null && showLoading)
            viewReference.get().showLoading();

        // 15 * 1000 ms is 15000 ms. A timeout arrives through the error consumer.
        RetrofitNocacheApi.Companion.getInstance().
                getService().indexSearchProduct(filter).timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(result -> handleProductListResult(currPage, result), throwable -> handleProductListError(throwable));
    }


    /**
     * 获取列表数据的数量
     *
     * @param xmlx
     * @param xmjd
     * @param currPage
     * @param fullText 关键词
     */
    @Override
    public void getProductListCount(String updownState, String xmjd, String xmlx, int currPage, String fullText, boolean isFullText, int isParticiple,
                                    ProductParamsBean productParamsBean, boolean isPay, boolean showLoading,
                                    int timeType, boolean isMemberArea, ScreenRequestParam requestParam) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("xmjd", TextUtils.isEmpty(xmjd) ? "" : xmjd);
        map.put("xmlx", TextUtils.isEmpty(xmlx) ? "" : xmlx);
        map.put("areaId", TextUtils.isEmpty(updownState) ? "" : updownState);
        map.put("currPage", currPage);
        map.put("keywords", TextUtils.isEmpty(fullText) ? "" : fullText);
        map.put("fullText", isFullText);
        map.put("filtermode", isParticiple);
        //是否分词
        map.put("isParticiple", isMemberArea);
        map.put("isPay", isPay);

        map.put("searchType", timeType);
        //时间类型
        map.put("timeType", requestParam.getTimeType() != null ? requestParam.getTimeType() : "");
        //开始时间
        map.put("startDate", requestParam.getStartDate() != null ? requestParam.getStartDate() : "");
        //结束时间
        map.put("endDate", requestParam.getEndDate() != null ? requestParam.getEndDate() : "");
        //联系方式
        map.put("contactType", requestParam.getContactType() != null ? requestParam.getContactType() : "");

        // productParamsBean must be non-null when currPage > 1.
        if (currPage > 1) {
            map.put("startTime", TextUtils.isEmpty(productParamsBean.startTime) ? "" : productParamsBean.startTime);
            map.put("zbDyKeyword", TextUtils.isEmpty(productParamsBean.zbDyKeyword) ? "" : productParamsBean.zbDyKeyword);
            map.put("matchMode", TextUtils.isEmpty(productParamsBean.matchMode) ? "" : productParamsBean.matchMode);
            map.put("count", TextUtils.isEmpty(productParamsBean.count) ? "" : productParamsBean.count);
            map.put("needCount", TextUtils.isEmpty(productParamsBean.needCount) ? "" : productParamsBean.needCount);
            map.put("idsNotInclude", TextUtils.isEmpty(productParamsBean.idsNotInclude) ? "" : productParamsBean.idsNotInclude);
        }

        // There is no attach check here. The handlers only check that the view reference is
        // non-null.
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .indexSearchProductCount(map)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleListCountResult(result), throwable -> handleListCountError(throwable));
    }

}
