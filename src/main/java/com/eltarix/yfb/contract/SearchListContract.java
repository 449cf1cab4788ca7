package com.eltarix.yfb.contract;

import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.ExhibitionList;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.base.base_kotlin.SearchForCompany;
import com.eltarix.common_base.mvpBase.BaseView;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.PurchasePurposeBean;
import com.eltarix.yfb.bean.TenderBean;

/**
 * @description: 搜索列表
 */
public interface SearchListContract {
    /**
     * Each result kind has its own update method. Failures go through loadError, showMessageError
     * or bulkExportFail.
     */
    interface View extends BaseView {

        /**
         * Both export callbacks below receive the same type, tenderId, taskInfo and code that the
         * matching Presenter methods take first.
         */
        void updateSearchList(TenderBean moreSearchBean);
        //展览列表刷新
        void updateExhibitionList(ExhibitionList exhibitionList);
        // 企业列表
        void updateEnterpriseList(SearchForCompany searchForCompany);
        // 采购意向列表
        void updatePurchasePurposeList(PurchasePurposeBean purchasePurposeBean);
        // 批量导出，审核
        void bulkExportIndexSearch(int type, String tenderId, String taskInfo, String code);
        // 批量导出，审核
        void bulkExportSearchPurchase(int type, String tenderId, String taskInfo, String code);
        // 设置底部筛选条件数量
        void showScreenListCount(String count);
        // 获取搜索轮播图
        void updateBanner(NewBannerList newBannerList);
        // 更新AI搜索banner广告
        void updateAiSearchBanner(String bannerLinksUrl);
        //更新行业集采列表
        void updateProductList(ProductBean productBean);
        // 招标、拟在建、项目库扩大检索，同时不数据的情况下，暂时不选择扩大时间搜索
        void setTenderEnlargeTimeTypeEmpty(String tip);
        // 导出数据为空
        void showEmptyView();

        void loadError(int size);
        // 提示信息
        void showMessageError(String errorMsg);

        /**
         * A failed export reports a CheckResponse, while success goes through
         * bulkExportIndexSearch or bulkExportSearchPurchase.
         */
        void bulkExportFail(CheckResponse checkResponse);
    }

    interface Model{
    }

    /**
     * Three list requests have a count twin with an identical parameter list: getSearchList and
     * getSearchListCount, getPurchasePurposeList and getPurchasePurposeListCount, getProductList
     * and getProductListCount. Pass both the same arguments in the same order. getExhibitionCount
     * leaves out currentPage and refresh. Parameters are long positional runs of ints, Strings and
     * booleans (bool, bool3, bool4, bool5), so the compiler cannot catch two swapped arguments of
     * one type. In bulkExportIndexSearch, keyword is an int and sortType is a boolean, while
     * bulkExportSearchPurchase takes source and province as Strings.
     */
    interface Presenter{
        void initData();

        //招投标搜索结果
        void getSearchList(int type, int sourceProperty, int timeType,
                           String startTime, int sortType, int currentPage, int pageSize, boolean bool, int dataType, String searchKeyword, boolean bool3, boolean bool4, String endTime, String provinceId, ScreenRequestParam item, boolean bool5);
        //招投标筛选的结果个数
        void getSearchListCount(int type, int sourceProperty, int timeType,
                                String startTime, int sortType, int currentPage, int pageSize, boolean bool, int dataType, String searchKeyword, boolean bool3, boolean bool4, String endTime, String provinceId, ScreenRequestParam item, boolean bool5);

        //展览列表
        void getExhibitionList(String date, String endTime, String startTime, String provinceId, int currentPage, boolean refresh);
        //展览个数
        void getExhibitionCount(String date, String endTime, String startTime, String provinceId);

        //企业搜索
        void getSearchCompanyByCompanyName(String keyword,
                                           int currentPage, String provinceId, int pageSize,
                                           String keyWorld, String keyWorldCompany, boolean flag);

        //采购意向
        void getPurchasePurposeList(int sourceProperty, int currentPage, int dataType, String startTime, int timeType, int sortType, int pageSize, boolean bool2, int zblx, String searchKeyword, boolean bool3, boolean bool4, String endTime, String provinceId, boolean bool5, ScreenRequestParam screenParam);

        //采购意向个数
        void getPurchasePurposeListCount(int sourceProperty, int currentPage, int dataType, String startTime, int timeType, int sortType, int pageSize, boolean bool2, int zblx, String searchKeyword, boolean bool3, boolean bool4, String endTime, String provinceId, boolean bool5, ScreenRequestParam screenParam);

        //批量导出搜索接口
        void bulkExportIndexSearch(int type, String tenderId, String taskInfo, String code, int province, int label1, int timeType, String startTime, int searchBarType, int keyword, int size, boolean category, int source, String exportCon, boolean sortType, boolean isRefresh, String status, String zblx, ScreenRequestParam item);

        // 批量导出搜索采购意向
        void bulkExportSearchPurchase(int type, String tenderId, String taskInfo, String code,
                                      String source, String province, String industry, int pageIndex, String exportCount, boolean sortType, int pageSize, int category, ScreenRequestParam item);

        //搜索轮播图
        void getBanner(String areaId, String keyword);

        //行业集采列表
        void getProductList(String searchKeyword, String provinceId, int sortType, int currentPage, String timeType, boolean refresh, int pageSize, String industry, ProductParamsBean productParamsBean, ScreenRequestParam item, boolean category);

        // 行业集采个数
        void getProductListCount(String searchKeyword, String provinceId, int sortType, int currentPage, String timeType, boolean refresh, int pageSize, String industry, ProductParamsBean productParamsBean, ScreenRequestParam item, boolean category);

        // 记录搜索,除了记录搜索关键词外还记录省和标签信息
        void saveSearchDetail(String keyword, String provinceIds, String timeRange);
    }
}
