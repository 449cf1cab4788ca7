package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.ConpetitiveBusiness
import com.eltarix.common_base.base.base_kotlin.FloatWindow
import com.eltarix.common_base.base.base_kotlin.FocusedEnterpriseList
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IndustryStats
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.NewSubListCount
import com.eltarix.common_base.base.base_kotlin.NewWinningContract
import com.eltarix.common_base.base.base_kotlin.NotifyData
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenter
import com.eltarix.common_base.base.base_kotlin.SeachFocus
import com.eltarix.common_base.base.base_kotlin.SearchPurChaseDataX
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.ShowFirstSharePerMonth
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.base.base_kotlin.SupplierInfo
import com.eltarix.common_base.base.base_kotlin.SupplierProductData
import com.eltarix.common_base.base.base_kotlin.SupplierService
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.base.base_kotlin.TaskListData
import com.eltarix.common_base.base.base_kotlin.TenderServiceCollect
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.common_base.base.base_kotlin.TotalNumAndFee
import com.eltarix.common_base.base.base_kotlin.TriggerThreeYearCooperateList
import com.eltarix.common_base.base.base_kotlin.UpdateZhaobiaolist
import com.eltarix.common_base.base.base_kotlin.UserGroup
import com.eltarix.common_base.base.base_kotlin.VipExpiredData
import com.eltarix.common_base.base.base_kotlin.VipRebuildPopup
import com.eltarix.common_base.base.base_kotlin.VipStatus
import com.eltarix.common_base.base.base_kotlin.WebLoginQrState
import com.eltarix.common_base.base.base_kotlin.WechatApplet
import com.eltarix.common_base.base.base_kotlin.ZbContact
import com.eltarix.common_base.base.base_kotlin.ZhaoBiaoRecordBean
import com.eltarix.common_base.base.base_kotlin.ZhaobiaoCompanyInfo
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.CheckInStatusBean
import com.eltarix.yfb.bean.NativeVersionBean
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.OwnerBean
import com.eltarix.yfb.bean.ProductBean
import com.eltarix.yfb.bean.PurchasePurposeBean
import com.eltarix.yfb.bean.ShareInfoBean
import com.eltarix.yfb.bean.SplashAdverBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.SubscribeListInfo
import com.eltarix.yfb.bean.SupplierBusinessBean
import com.eltarix.yfb.bean.SupplierListBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.WinningBidCompanyData
import com.eltarix.yfb.bean.WinningBidListData

import io.reactivex.Observable
import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL
 * instead of its host root. Observable methods report transport and non-2xx failures through
 * onError. Suspend methods throw them instead, and their nullable result allows for a response
 * with no body.
 */
interface ApiService {

    /**
     * 获取启动页广告
     */
    @GET("appActivity/getSplashPage")
    fun getStartupPage(): Observable<HttpResult<SplashAdverBean>>

    @GET("app/getVersionInfo")
    fun getVersionInfo(): Observable<HttpResult<NativeVersionBean>>

    /**
     * This hits the same endpoint as getZbContactSuspend below. Keep the two query names in step,
     * since the server reads lowercase "contentid".
     */
    @GET("yfb/getZbContact")
    fun getZbContact(@Query("type") type: String?, @Query("contentid") contentid: String?): Observable<HttpResult<ZbContact>>

    /**
     * This is the coroutine form of getZbContact. A null type or contentid is left out of the
     * query string.
     */
    @GET("yfb/getZbContact")
    suspend fun getZbContactSuspend(
        @Query("type") type: String?,
        @Query("contentid") contentid: String?
    ): BaseResult<ZbContact>?

    @POST("yfb/clickDisSC")
    fun getprojectDisSC(@Query("contentid") contentid: Long): Observable<HttpResult<Any>>

    /**
     * 根据商品名称查找供应商
     */
    @GET("yfbsupplier/getSupplierProductList")
    suspend fun getSupplierProductByProductName(
        @Query("keyword") keyword: String?,
        @Query("provinceId") provinceId: String?,
        @Query("currentPage") currentPage: Int?
    ): BaseResult<SupplierProductData>?

    @GET("yfb/getVipStatus")
    fun getVipStatus(): Observable<HttpResult<VipStatus>>

    /**
     * A null contentId or purchaseId is left out of the URL, so either one can be omitted on its
     * own.
     */
    @GET("yfb/note/getZbPlanCountByContentId")
    fun getZbPlanCountByContentId(
        @Query("contentId") contentId: String?,
        @Query("purchaseId") purchaseId: String?
    ): Observable<HttpResult<Int>>

    /**
     * Takes no parameters, so the server works out which account to check from the request itself.
     */
    @GET("yfb/check/expired/acquireLastVip")
    fun getVipExpiredMessage(): Observable<HttpResult<VipExpiredData>>

    /**
     * This is a POST with no body parameter, so Retrofit sends an empty body and the QR code
     * travels only in the URL. A null qrCode leaves the parameter out entirely.
     */
    @POST("scan/qrCode")
    suspend fun getWebLoginQrState(@Query("qrCode") qrCode: String?): BaseResult<WebLoginQrState>?

    // 查询会员账号
    @POST("scan/isSemMember")
    fun isSemMember(): Observable<HttpResult<Boolean>>

    /**
     * 供应商查询审核结果
     */
    @GET("yfbsupplier/getSupplierStatus")
    suspend fun getSupplierStatus(): BaseResult<SupplierStatus>?

    @GET("yfb_new/getSubSettingInfo")
    suspend fun getSubSettingInfo(@Query("submissionType") submissionType: Int): BaseResult<SubSettingBean>?

    @GET("yfb_new/getSubSettingInfo")
    fun getWinbidSubSettingInfo(@Query("submissionType") submissionType: String): Observable<HttpResult<SubSettingBean>>

    /**
     * 商机推送
     */
    @POST("yfbNewSub/getYfbNewSubShowDatas")
    fun getYfbNewSubShowDatas(
        @Query("memberType") memberType: String, @Query(
            "lastQueryDate"
        ) lastQueryDate: String
    ): Observable<HttpResult<SubscribeListInfo>>


    /**
     * 供应商商品关键词搜索记录
     */
    @GET("yfbsupplier/getSupplierProductSearchRecord")
    fun getSupplierProductSearchRecord(): Observable<HttpArrayResult<String>>

    /**
     * 供应商搜索记录
     */
    @GET("yfbsupplier/getSupplierSearchRecord")
    fun getSupplierSearchRecord(): Observable<HttpArrayResult<String>>

    /**
     * The path prefix here is "supplier/", not "yfbsupplier/" as in the neighbouring supplier
     * calls.
     */
    @GET("supplier/getSupplierCollectList")
    fun getSupplierCollectList(): Observable<HttpArrayResult<SupplierInfo>>

    /**
     * This overloads the suspend getSupplierList further down, which has a different parameter
     * list and calls yfbsupplier/supplierlist. Check which path an overload hits before changing
     * one. All three parameters are non-null, so an empty keyword is sent as "keyword=" rather
     * than being left out.
     */
    @GET("yfbsupplier/getSupplierList")
    fun getSupplierList(
        @Query("keyword") keyword: String,
        @Query("provinceId") provinceId: String,
        @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<SupplierListBean>>

    /**
     * 获取供应商业务范围
     */
    @POST("yfbsupplier/v2/supplierbusiness")
    suspend fun getSupplierBusiness(): BaseResult<SupplierBusinessBean>?


    @GET("yfbsupplier/getService")
    suspend fun getSupplierService(): BaseResult<SupplierService>?

    @GET("recommend/demand/unfinished")
    fun getUnfinshedDemand(): Observable<HttpResult<Any>>

    /**
     * The list arrives wrapped in BaseResult, and the wrapper itself may be null.
     */
    @GET("biaoshu/category")
    suspend fun getTenderServiceCategory(): BaseResult<List<TenderServiceType>>?

    @GET("biaoshu/page")
    suspend fun getTenderServiceList(
        @Query("secondTypeId") secondTypeId: String?,
        @Query("pagesNumber") pagesNumber: Int?,
        @Query("amountRange") amountRange: Int?,
        @Query("biaoshuSort") biaoshuSort: String?,
        @Query("currentPage") currentPage: Int,
        @Query("topId") topId: String?
    ): BaseResult<TenderServiceCollect>?

    @GET("biaoshuSc/list")
    suspend fun getTenderServiceCollectList(@Query("currentPage") currentPage: Int): BaseResult<TenderServiceCollect>?

    @GET("biaoshu/getSubAssociatedKeywords")
    suspend fun getTenderSubAssociatedKeywords(@Query("keyword") keyword: String?):
            BaseResult<List<String>>?

    @GET("biaoshu/searchHistory")
    suspend fun getSearchHistory(): BaseResult<List<String>>?

    @GET("company/monitor_up/keyWordAssociateEnterprise")
    suspend fun getTenderRiskAssessRecommend(@Query("keyword") keyword: String?): BaseResult<List<String>>?

    @GET("transfer/permission/getTransferCode")
    suspend fun getTransferSmsCode(
        @Query("phone") phone: String?, @Query(
            "type"
        ) type: Int
    ): BaseResult<Any>?

    @GET("company/sub/list")
    fun getSubCompanyList(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int,
                          @Query("companyGroup") companyGroup: String?,//订阅公司组搜索
                          @Query("pushId") pushId: String?
    ): Observable<HttpResult<ListResult<TenderDetailBean>>>

    /**
     * A null companyName is left out of the URL rather than sent as the text "null".
     */
    @GET("company/sub/getSubInfo")
    suspend fun getSubInfo(@Query("companyName") companyName: String?): BaseResult<CompanyInfoAttention>?

    @POST("reachPath/getZhongbiaoCollaborationDetail")
    suspend fun getTriggerThreeYearCooperateList(
        @Query("noticeTypes") noticeTypes: String?,
        @Query("zhaoBiaoUnit") zhaoBiaoUnit: String?,
        @Query("zhongbiaoUnit") zhongbiaoUnit: String?
    ): BaseResult<TriggerThreeYearCooperateList>?

    @POST("reachPath/getAgencyCollaborationDetail")
    suspend fun getTriggerThreeYearProxyList(
        @Query("noticeTypes") noticeTypes: String?,
        @Query("zhaoBiaoUnit") zhaoBiaoUnit: String?,
        @Query("agencyUnit") agencyUnit: String?
    ): BaseResult<TriggerThreeYearCooperateList>?

    @GET("system/notice/getSystemNoticeList")
    suspend fun getSystemNotifyList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<ListResult<NotifyData>>?

    @GET("system/notice/detail")
    suspend fun getSystemMsgDetail(@Query("noticeId") noticeId: String): BaseResult<VipRebuildPopup>?

    @GET("task/list")
    suspend fun getTaskList(): BaseResult<TaskListData>?

    @GET("contract/getNewWinningContracts")
    suspend fun getWinningContracts(
        @Query("industryType3") industryType3: String?,
        @Query("zhaoBiaoUnitComplete") zhaoBiaoUnitComplete: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("sort") sort: Int?
    ): BaseResult<NewWinningContract>?

    @GET("yfbsupplier/supplierlist")
    suspend fun getSupplierList(@Query("currentPage") page: Int): BaseResult<SupplierListBean>?

    @GET("yfbsupplier/searchPurchase")
    suspend fun getsearchPurchaseList(
        @Query("searchWord") searchWord: String,
        @Query("page") page: Int
    ): BaseResult<SearchPurChaseDataX>?

    @GET("company/analyse/industryStats")
    fun industryStats(): Observable<HttpResult<IndustryStats>>

    /**
     * The groups arrive as an array wrapper, not inside HttpResult.
     */
    @GET("recommend/chat/user-group")
    fun getUserGroup(): Observable<HttpArrayResult<UserGroup>>

    // 微信小程序转接企业客服[全局悬浮窗拨打电话]
    @GET("app/enterprise/exclusiveCall")
    fun getWechatApplet(): Observable<HttpResult<WechatApplet>>

    /**
     * contentId is a String here, while getSearchCompanyByCompanyName-adjacent calls such as
     * indexSeachFocus take it as a Long.
     */
    @GET("sourceUrl/checkDetail")
    fun getSourceUrl(@Query("contentId") contentId: String?): Observable<HttpResult<SourceUrlEntity>>

    @FormUrlEncoded
    @POST("share/bsUrl")
    fun getShareBSUrl(@Field("id") id: String?): Observable<HttpResult<String>>

    /**
     * Only reads the sign-in state. insertSignRecord is the call that records a sign-in.
     */
    @GET("signin/getSignInfo")
    fun getSignInfo(): Observable<HttpResult<CheckInStatusBean>>

    /**
     * Nothing is sent except an empty POST body. The caller only learns success or failure,
     * because the payload type is Unit.
     */
    @POST("signin/insertSignRecord")
    fun insertSignRecord(): Observable<HttpResult<Unit>>

    // 领取签到分享码
    @POST("share/getShareUrl")
    fun getShareUrl(
        @Query("contentId") contentId: String,
        @Query("pageId") pageId: Int
    ): Observable<HttpResult<Any>>

    // 获取领取后的分享码
    @GET("appShare/getShareUserInfo")
    fun getShareUserInfo(): Observable<ShareInfoBean>

    /**
     * The result is nullable, so callers must handle a missing body as well as a failed request.
     */
    @GET("payShare/firstShare/status")
    suspend fun getShareStatus(): BaseResult<ShowFirstSharePerMonth>?

    @GET("qianQiDetail/getStageProcess")
    fun getStageProcess(@Query("contentId") contentId: String): Observable<HttpResult<List<PreBusinessTabItem>>>

    /*** 求购信息 ****/
    @GET("purchase/searchCount")
    fun indexSearchPurchaseCount(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<NewSubListCount>>

    /**
     * Retrofit sends every map entry as a query parameter using its toString() value. A null key
     * or null value makes the call fail with IllegalArgumentException before any request is made,
     * so remove empty filters from the map instead of storing null.
     */
    @GET("purchase/search")
    fun indexSearchPurchasePurpose(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<PurchasePurposeBean>>

    /*** 产品前沿 ****/
    @GET("project/indexsearch")
    fun indexSearchProduct(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<ProductBean>>

    /**
     * Takes the same map shape as indexSearchProduct, so one filter map can drive both the result
     * list and its count.
     */
    @GET("project/indexsearchCount")
    fun indexSearchProductCount(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<NewSubListCount>>

    /*** 招标信息 ****/
    @GET("yfb_new/indexSearchCount")
    fun indexSearchCount(
        @Query("type") type: Int?,
        @Query("searchType") searchType: Int?,
        @Query("currPage") currPage: Int?,
        @Query("areaId") areaId: String?,
        @Query("timeType") timeType: Int?,
        @Query("noticeType") noticeType: String?,
        @Query("infoType") infoType: String?,
        @Query("isParticiple") isParticiple: Boolean?,
        @Query("filtermode") filtermode: Int?,
        @Query("keywords") keywords: String?,
        @Query("isDefaultTimeType") isDefaultTimeType: Boolean?,
        @Query("chooseArea") chooseArea: Boolean?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("biddingTypeList") biddingTypeList: String?,
        @Query("noticeSegmentType") noticeSegmentType: String?,
        @Query("contactType") contactType: String?,
        @Query("extractBudgetStr") extractBudgetStr: String?,
        @Query("tenderEndTimeStr") tenderEndTimeStr: String?,
        @Query("amountRangeStr") amountRangeStr: String?,
        @Query("enterpriseType") enterpriseType: String?,
        @Query("nature") nature: String?
    ): Observable<HttpResult<NewSubListCount>>

    /**
     * Every parameter is non-null, so all six are always sent. areaId and dateType are Ints, so
     * any "no filter" choice has to be a number the server accepts.
     */
    @GET("company/monitor/getZhaobiaoListByCompanyName")
    fun getZhaobiaoListByCompanyName(
        @Query("companyName") companyName: String,
        @Query("type") type: Int, @Query("keywords") keywords: String,
        @Query("currentPage") currentPage: Int, @Query("areaId") areaId: Int,
        @Query("dateType") dateType: Int
    ): Observable<HttpResult<ZhaoBiaoRecordBean>>

    /**
     * Each null argument is left out of the query string. For example, passing only documentId and
     * type produces "?documentId=…&type=…".
     */
    @GET("pre/project/getAppDetails")
    suspend fun getZhaobiaoCompanyInfo(
        @Query("documentId") documentId: String?,
        @Query("type") type: String?,
        @Query("areaId") areaId: String?,
        @Query("industryType3List") industryType3List: String?,
        @Query("freeView") freeView: String?
    ): BaseResult<ZhaobiaoCompanyInfo>?

    @GET("tradingCenter/centerList/govt")
    suspend fun govtCenterList(
        @Query("currentPage") currentPage: Int?,
        @Query("keyword") keyword: String?
    ): BaseResult<PurchaseAndTradingCenter>?

    // 达标企业
    @GET("news/getWinningBidList")
    fun getWinningBidList(
        @Query("currentPage") currentPage: Int,
        @Query("type") type: Int
    ): Observable<HttpResult<WinningBidListData>>

    /**
     * All three parameters are Ints and always sent. There is no way to leave out dengji or
     * newsId.
     */
    @GET("news/getWinCompanyList")
    fun getWinCompanyList(
        @Query("currentPage") currentPage: Int,
        @Query("dengji") dengji: Int,
        @Query("newsId") newsId: Int
    ): Observable<HttpResult<WinningBidCompanyData>>

    /**
     * 根据公司名获取成交客户
     */
    @GET("company/achievement/getSuccessfulBidders")
    suspend fun getSuccessfulBidders(@Query("companyName") companyName: String?): BaseResult<List<ConpetitiveBusiness>>?

    // 中标信息模块 主动订阅获取关键搜索词
    @GET("yfbNewSub/getSubAssociatedKeywords")
    fun getSubAssociatedKeywords(
        @Query("keyword") keyword: String?,
        @Query("notRed") notRed: Boolean
    ): Observable<HttpArrayResult<String>>

    /**
     * This is the coroutine form of getSubAssociatedKeywords and uses the same path. notRed is
     * non-null, so it is always sent as "true" or "false".
     */
    @GET("yfbNewSub/getSubAssociatedKeywords")
    suspend fun getSubAssociatedKeywordsNew(
        @Query("keyword") keyword: String?,
        @Query("notRed") notRed: Boolean
    ): BaseResult<List<String>>?

    @GET("company/monitor/getSearchCompanyByCompanyNew")
    fun getSearchCompanyByCompanyName(
        @Query("companyName") companyName: String,
        @Query("currentPage") currentPage: Int,
        @Query("type") type: Int
    ): Observable<HttpResult<FocusedEnterpriseList>>

    /**
     * enterTime is sent as the caller formats it, with no conversion here.
     */
    @GET("company/monitor/getUpdateZhaobiaolist")
    fun getUpdateZhaobiaolist(
        @Query("companyName") companyName: String,
        @Query("enterTime") enterTime: String, @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<UpdateZhaobiaolist>>

    //新增获取悬浮窗数据
    @GET("appActivity/hoveringChart")
    suspend fun hoveringChart(@Query("locationPage") locationPage: Int): BaseResult<List<FloatWindow>>?

    @POST("invoice/getTotalNumAndFee")
    fun getTotalNumAndFee(
        @Query("selectedReceiptList") selectedReceiptList: String,
        @Query("allCheck") allCheck: Boolean,
        @Query("exceptedList") exceptedList: String
    ): Observable<HttpResult<TotalNumAndFee>>

    /*获取banner轮播图*/
    @GET("resource/getResBannerDetailsNew")
    suspend fun getResBannerDetailsNew(@Query("locationHtml") locationHtml: String, @Query("locationSpecific") locationSpecific: String): BaseResult<NewBannerList>?


    //极光埋点
    @GET("jg/updatePushLogStatus")
    fun jgUpdatePushLogStatus(@Query("click") click: Int, @Query("pushLogId") pushLogId: String?): Observable<HttpResult<String>>

    // 热门搜素词
    @GET("yfb_new/appIndexSearchSmallList")
    fun getSearchSmallList(
        @Query("directSearchKeyword") directSearchKeyword: String?,
        @Query("searchKey") searchKey: String?,
        @Query("contentId") contentId: Long
    ): Observable<HttpResult<SearchSmallData>>

    /**
     * title is non-null, so an empty title is sent as "title=" rather than being left out.
     */
    @GET("yfb_new/indexSeachFocus")
    fun indexSeachFocus(
        @Query("contentid") contentid: Long,
        @Query("title") title: String
    ): Observable<HttpResult<SeachFocus>>

    /**
     * The history comes back as plain strings in an array wrapper.
     */
    @GET("yfb_new/app/fetchSearchHistory")
    fun getSearchHistoryList(@Query("type") type: Int): Observable<HttpArrayResult<String>>

    //获取订阅公司组名称
    @POST("enterpriseSubGroup/getSubGroup")
    suspend fun getSubGroup(@Query("submissionType") submissionType: Int): BaseResult<List<SubscribeKeywordGroup>>?

    @GET("yflm/getYflmProjectList")
    fun getYflmProjecs(
        @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<OwnerBean>>

    /**
     * This uses the same path as the Observable-based getYflmProjecs above. Both send only
     * currentPage.
     */
    @GET("yflm/getYflmProjectList")
    suspend fun getYflmProjectList(@Query("currentPage") currentPage: Int): BaseResult<OwnerBean>?

    @GET("business/card/v2/getYfbMemberOfficialWebsite")
    suspend fun getYfbMemberOfficialWebsite(@Query("friendOpenid") friendOpenid: String?): BaseResult<Supplier>?

}
