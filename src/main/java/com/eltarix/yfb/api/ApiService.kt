package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.AccountLogoutConditionCheck
import com.eltarix.common_base.base.base_kotlin.ActivityCountDownData
import com.eltarix.common_base.base.base_kotlin.AiSearchCgyxSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchCheckDetailResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanySearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchHistoryItem
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchPageRequest
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.base_kotlin.AiSearchWbSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchZbSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AttachmentPaymentModel
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorBatchSubscribeData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData
import com.eltarix.common_base.base.base_kotlin.WxAliPayOrderBean
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.AliOrderBean
import com.eltarix.yfb.bean.ArticleDetailBean
import com.eltarix.yfb.bean.BannerListBean
import com.eltarix.yfb.bean.IndustryBean
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.RecommendedWordsBean
import com.eltarix.yfb.bean.Tab
import com.eltarix.yfb.bean.TenderBean
import com.eltarix.yfb.bean.WxOrderBean

import io.reactivex.Observable
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

// Retrofit service declarations for the API client: account, monitoring, AI search,
// payment, export and article endpoints. Each function maps one HTTP call to its
// request parameters and response type.
interface ApiService {

    /**
     * ====================================================================================================================================================
     * 我的订阅API接口  begin
     * ====================================================================================================================================================
     */
    @GET("pre/project/getDyList")
    fun acquireDyList(
        @Query("ids") ids: String,
        @Query("memberId") memberId: String,
        @Query("type") type: String,
        @Query("keywords") keywords: String,
        @Query("areaId") areaId: String,
        @Query("currPage") currPage: Int,
        @Query("noticeType") noticeType: String,
        @Query("contactType") contactType: String?,
        @Query("extendedWord") extendedWord: Boolean,
        @Query("nature") nature: String?,
        @Query("smsInfo") smsInfo: String?,
        @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<MySubInfoList>>

    /**
     * Uses the same path and query names as dyProjectGetDyListSumTotal. The total comes back typed
     * as a String, not a number.
     */
    @GET("pre/project/getDyListSumTotal")
    fun acquireDyListCount(
        @Query("type") type: String,
        @Query("keywords") keywords: String,
        @Query("areaId") areaId: String,
        @Query("noticeType") noticeType: String,
        @Query("contactType") contactType: String?,
        @Query("nature") nature: String?,
        @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<String>>

    /**
     * This suspend variant and addMonitor1 below hit the same monitor_up path. The nullable return
     * type lets Retrofit hand back null for an empty body instead of throwing.
     */
    @POST("company/monitor_up/saveYfbCompanyMonitorZhaobiao")
    suspend fun addMonitor(@Query("companyName") companyName: String?): BaseResult<AttentionIdData>?

    @POST("company/monitor_up/saveYfbCompanyMonitorZhaobiao")
    fun addMonitor1(@Query("companyName") companyName: String?): Observable<HttpResult<AttentionIdData>>

    /**
     * This and addMonitorWithRecommend1 use company/monitor, not company/monitor_up as addMonitor
     * does. They are separate endpoints even though the last path segment is shared.
     */
    @POST("company/monitor/saveYfbCompanyMonitorZhaobiao")
    suspend fun addMonitorWithRecommend(
        @Query("companyName") companyName: String?,
        @Query("subscribeScope") subscribeScope: Int,
        @Query("recommend") recommend: Boolean
    ): BaseResult<CompanyMonitorSubscribeData>?

    @POST("company/monitor/saveYfbCompanyMonitorZhaobiao")
    fun addMonitorWithRecommend1(
        @Query("companyName") companyName: String?,
        @Query("subscribeScope") subscribeScope: Int,
        @Query("recommend") recommend: Boolean
    ): Observable<HttpResult<CompanyMonitorSubscribeData>>

    /**
     * A GET on a save path, so companyName and subscribeScope travel in the query string. The
     * reply body is typed Any, so callers can only rely on the result wrapper.
     */
    @GET("companyMonitor/v4/save")
    suspend fun addMonitorEnterprise(
        @Query("companyName") companyName: String,
        @Query("subscribeScope") subscribeScope: Int
    ): BaseResult<Any>?

    @FormUrlEncoded
    @POST("company/monitor/batchSaveYfbCompanyMonitorZhaobiao")
    fun batchSaveYfbCompanyMonitorZhaobiao(
        @Field("companyNames") companyNames: List<String>,
        @Field("subscribeScope") subscribeScope: Int
    ): Observable<HttpResult<CompanyMonitorBatchSubscribeData>>

    /**
     * Same path as associateEnterpriseMonitorList but sends only companyName. The reply is read as
     * an HttpArrayResult rather than a BaseResult list.
     */
    @GET("company/monitor_up/associateEnterpriseList")
    fun associateEnterprise(@Query("companyName") companyName: String):
            Observable<HttpArrayResult<String>>

    /**
     * Adds type and pageSize to the associateEnterprise request. Int values are sent as their
     * decimal text, so pageSize 20 becomes pageSize=20.
     */
    @GET("company/monitor_up/associateEnterpriseList")
    suspend fun associateEnterpriseMonitorList(
        @Query("companyName") companyName: String,
        @Query("type") type: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<List<String>>?

    @GET("recommend/market/relation-company/add")
    suspend fun addMarketRelationCompany(@Query("companyName") companyName: String?): BaseResult<Any>?

    @GET("recommend/market/relation-company/associate")
    suspend fun associateMarketRelationCompany(
        @Query("companyName") companyName: String,
        @Query("pageSize") pageSize: Int?
    ): BaseResult<List<String>>?

    @POST("company/monitor/associateEnterpriseList")
    suspend fun associateEnterpriseList(
        @Query("companyName") companyName: String,
        @Query("type") type: Int
    ): BaseResult<List<String>>?

    //AI搜索
    @GET("ai/search/bannerClick")
    fun aiSearchBannerClick(
        @Query("infoType") infoType: String,
        @Query("searchWord") searchWord: String
    ): Observable<HttpResult<Any>>

    /**
     * Takes no parameters. As with every Observable here, each subscription issues a fresh HTTP
     * call, so subscribing twice sends two requests.
     */
    @GET("ai/search/checkDetail")
    fun aiSearchCheckDetail(): Observable<HttpResult<AiSearchCheckDetailResponse>>

    /**
     * One AiSearchPageRequest body type serves the company, qqsj, cgyx, zb and wb searches. Only
     * the path and the item type of the returned page differ. The body is serialized by the
     * converter registered with Retrofit.
     */
    @POST("ai/search/company")
    fun aiSearchCompany(@Body request: AiSearchPageRequest): Observable<HttpResult<AiSearchResultPage<AiSearchCompanySearchResultItem>>>

    /**
     * Items are parsed as AiSearchZbSearchResultItem, the same type the zb search returns.
     */
    @POST("ai/search/qqsj")
    fun aiSearchEarlyBusiness(@Body request: AiSearchPageRequest): Observable<HttpResult<AiSearchResultPage<AiSearchZbSearchResultItem>>>

    /**
     * History is paged through pageNumber and pageSize in the query string. Both are required
     * ints, so every call must choose a page.
     */
    @GET("ai/search/history")
    fun aiSearchHistory(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<HttpResult<AiSearchResultPage<AiSearchHistoryItem>>>

    @GET("ai/search/information/type/options")
    fun aiSearchInformationTypeOptions(): Observable<HttpResult<List<AiSearchTreeOption>>>

    /**
     * The intent text is URL-encoded by Retrofit as a query value. Spaces and non-ASCII characters
     * need no escaping by the caller.
     */
    @GET("ai/search/intent/recognition")
    fun aiSearchIntentRecognition(@Query("intent") intent: String): Observable<HttpResult<AiSearchIntentResponse>>

    @POST("ai/search/cgyx")
    fun aiSearchPurchase(@Body request: AiSearchPageRequest): Observable<HttpResult<AiSearchResultPage<AiSearchCgyxSearchResultItem>>>

    @GET("ai/search/recommend")
    fun aiSearchRecommend(): Observable<HttpResult<List<String>>>

    @POST("ai/search/zb")
    fun aiSearchTender(@Body request: AiSearchPageRequest): Observable<HttpResult<AiSearchResultPage<AiSearchZbSearchResultItem>>>

    @GET("ai/search/unit/type/options")
    fun aiSearchUnitTypeOptions(): Observable<HttpResult<List<AiSearchTreeOption>>>

    @POST("ai/search/wb")
    fun aiSearchWinBid(@Body request: AiSearchPageRequest): Observable<HttpResult<AiSearchResultPage<AiSearchWbSearchResultItem>>>

    /**
     * All five values go in the query string even though this is a POST. A null attachmentUrl or
     * attachmentName is left out of the URL, while phone, email and creatorId are always sent. The
     * result is an Int.
     */
    @POST("attachment/downloadForContract")
    suspend fun attachmentdownloadForContract(
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("creatorId") creatorId: String,
        @Query("attachmentUrl") attachmentUrl: String?,
        @Query("attachmentName") attachmentName: String?
    ): BaseResult<Int>?

    //招标查询
    @POST("yfb_new/appIndexSearchNew")
    fun appIndexSearch(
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
    ): Observable<HttpResult<TenderBean>>


    //单次招标导出核验
    @GET("export/bulkExportIndexSearch")
    fun bulkExportIndexSearch(
        @Query("exportNum") exportNum: Int?,
        @Query("selectContentIds") selectContentIds: String?,
        @Query("pageFrom") pageFrom: String?,
        @Query("permissionVersion") permissionVersion: String?,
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
    ): Observable<HttpResult<CheckResponse>>

    //批量招标导出核验
    @GET("export/bulkExportWb")
    fun bulkExportWb(
        @Query("exportNum") exportNum: Int?,
        @Query("selectContentIds") selectContentIds: String?,
        @Query("pageFrom") pageFrom: String?,
        @Query("permissionVersion") permissionVersion: String?,
        @Query("mobanid") mobanid: String,
        @Query("type") type: String,
        @Query("semInfo") semInfo: Boolean,
        @Query("keywords") keywords: String,
        @Query("areaId") areaId: String,
        @Query("batchno") batchno: String,
        @Query("currPage") currPage: Int,
        @Query("noticeType") noticeType: String,
        @Query("comeFromType") comeFromType: String?,
        @Query("infoType") infoType: String?,
        @Query("biddingTypeList") biddingTypeList: String?,
        @Query("noticeSegmentType") noticeSegmentType: String?,
        @Query("contactType") contactType: String?,
        @Query("extractBudgetStr") extractBudgetStr: String?,
        @Query("tenderEndTimeStr") tenderEndTimeStr: String?,
        @Query("amountRangeStr") amountRangeStr: String?,
        @Query("enterpriseType") enterpriseType: String?,
        @Query("nature") nature: String?,
        @Query("isAdvancedFilter") isAdvancedFilter: Boolean,
        @Query("smsInfo") smsInfo: String?,
        @Query("contentids") contentids: String?,
        @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<CheckResponse>>

    //批量采购导出核验
    @GET("export/bulkExportPurchase")
    fun bulkExportPurchase(
        @Query("exportNum") exportNum: Int?,
        @Query("selectContentIds") selectContentIds: String?,
        @Query("pageFrom") pageFrom: String?,
        @Query("permissionVersion") permissionVersion: String?,
        @Query("beginTime") beginTime: String?,
        @Query("endTime") endTime: String?,
        @Query("timeType") timeType: String?,
        @Query("areaId") areaId: String,
        @Query("extendedWord") extendedWord: Boolean?,
        @Query("currPage") currPage: Int,
        @Query("dyPage") dyPage: String?,
        @Query("ewPage") ewPage: String?,
        @Query("contentids") contentids: String?,
        @Query("batchno") batchno: String?,
        @Query("smsInfo") smsInfo: String?,
        @Query("type") type: Int,
        @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<CheckResponse>>

    //批量采购搜索导出核验
    @GET("export/bulkExportSearchPurchase")
    fun bulkExportSearchPurchase(
        @QueryMap map: HashMap<String, Any>
    ): Observable<HttpResult<CheckResponse>>

    @Multipart
    @POST("recommend/appeal/upload")
    fun appealUpload(
        @Part("file_type") file_type: RequestBody,
        @Part image: MultipartBody.Part
    ): Observable<HttpArrayResult<String>>


    /**
     * keywords is URL-encoded by Retrofit, so user-typed text can be passed as is.
     */
    @GET("association/appKeywords")
    fun associationAppKeywords(@Query("keywords") keywords: String): Observable<HttpResult<RecommendedWordsBean>>

    //招标主页查询模块结束------------------------

    //付费模块
    @POST("payment/appPayOrders")
    fun appPayOrders(
        @Query("attachmentType") attachmentType: String?,
        @Query("buyAreas") buyAreas: String,
        @Query("buyMonth") buyMonth: String,
        @Query("whetherBuyAttachment") whetherBuyAttachment: Boolean,
        @Query("whetherBuyPC") whetherBuyPC: Boolean,
        @Query("payType") payType: Int,
        @Query("isContractor") isContractor: String?,
        @Query("couponNum") couponNum: String?,
        @Query("payChannel") payChannel: String,
        @Query("totalPrice") totalPrice: String?,
        @Query("pcComboNo") pcComboNo: String?,
        @Query("attachmentComboNo") attachmentComboNo: String?,
        @Query("sjComboNo") sjComboNo: String?,
        @Query("whetherBuySJ") whetherBuySJ: Boolean,
        @Query("piComboNo") piComboNo: String?,
        @Query("whetherBuyPi") whetherBuyPi: Boolean
    ): Observable<HttpResult<WxOrderBean>>

    /**
     * Shares the payment/appPayOrders path with appPayOrders. Only the declared response type
     * differs, so the same reply is parsed as AliOrderBean instead of WxOrderBean. Every parameter
     * here is non-null, so all sixteen query values are always sent. In appPayOrders, Retrofit
     * leaves out of the URL any nullable value passed as null.
     */
    @POST("payment/appPayOrders")
    fun appAliPayOrders(
        @Query("attachmentType") attachmentType: String,
        @Query("buyAreas") buyAreas: String,
        @Query("buyMonth") buyMonth: String,
        @Query("whetherBuyAttachment") whetherBuyAttachment: Boolean,
        @Query("whetherBuyPC") whetherBuyPC: Boolean,
        @Query("payType") payType: Int,
        @Query("isContractor") isContractor: String,
        @Query("couponNum") couponNum: String,
        @Query("payChannel") payChannel: String,
        @Query("totalPrice") totalPrice: String,
        @Query("pcComboNo") pcComboNo: String,
        @Query("attachmentComboNo") attachmentComboNo: String,
        @Query("sjComboNo") sjComboNo: String,
        @Query("whetherBuySJ") whetherBuySJ: Boolean,
        @Query("piComboNo") piComboNo: String,
        @Query("whetherBuyPi") whetherBuyPi: Boolean
    ): Observable<HttpResult<AliOrderBean>>

    // 联系人购买接口
    @POST("payment/appContactsPayOrder")
    fun appContactsPayOrder(
        @Query("tradenum") tradenum: String?,
        @Query("totalfee") totalfee: String?,
        @Query("payChannel") payChannel: String?,
        @Query("payType") payType: Int
    ): Observable<HttpResult<WxAliPayOrderBean>>

    /**
     * The Kotlin parameter is named totalPrice but goes on the wire as paymentAmount. Renaming the
     * parameter changes nothing. Changing the annotation value changes the request.
     */
    @POST("biaoshu/prePayOrder")
    fun bidPrePayOrder(
        @Query("productId") productId: String?,
        @Query("paymentAmount") totalPrice: String?,
        @Query("payChannel") payChannel: String?
    ): Observable<HttpResult<PrepaymentAccessory>>

    /**
     * Same shape as bidPrePayOrder, including the totalPrice-to-paymentAmount mapping, but under
     * the bidReport path.
     */
    @POST("bidReport/prePayOrder")
    fun bidReportPrePayOrder(
        @Query("productId") productId: String?,
        @Query("paymentAmount") totalPrice: String?,
        @Query("payChannel") payChannel: String?
    ): Observable<HttpResult<PrepaymentAccessory>>

    /**
     * Every parameter is non-null, so all six values are always present in the query.
     */
    @POST("payment/appAttachmentPayOrders")
    fun appAttachmentPayOrders(
        @Query("payType") payType: Int,
        @Query("attachmentType") attachmentType: String,
        @Query("payChannel") payChannel: String,
        @Query("isContractor") isContractor: String,
        @Query("totalPrice") totalPrice: String,
        @Query("attachmentComboNo") attachmentComboNo: String
    ): Observable<HttpResult<PrepaymentAccessory>>

    /**
     * Five values, all non-null and always sent. buyMonth is passed as text rather than a number.
     */
    @POST("payment/appPCPayOrders")
    fun appPCPayOrders(
        @Query("payType") payType: Int,
        @Query("payChannel") payChannel: String,
        @Query("isContractor") isContractor: String,
        @Query("totalPrice") totalPrice: String,
        @Query("buyMonth") buyMonth: String

    ): Observable<HttpResult<PrepaymentAccessory>>

    /**
     * Status is looked up by outTradeNo alone. The reply is parsed as BannerListBean, so callers
     * read the status from that type.
     */
    @GET("payment/appQueryPayStatus")
    fun appQueryPayStatus(@Query("outTradeNo") outTradeNo: String): Observable<HttpResult<BannerListBean>>
    //付费模块end-----------------------

    @GET("app/updatePushLogStatus")
    fun appUpdatePushLogStatus(
        @Query("click") click: Int,
        @Query("pushLogId") pushLogId: String?
    ): Observable<HttpResult<String>>

    //新闻模块
    @GET("article/getTab_new")
    fun articleGetTab(): Observable<HttpArrayResult<Tab>>

    @GET("article/getNews")
    fun articleGetNews(): Observable<HttpResult<IndustryBean>>

    /**
     * id is an Int and goes into the query as its decimal text.
     */
    @GET("article/articleDetail")
    fun articleDetail(@Query("id") id: Int): Observable<HttpResult<ArticleDetailBean>>

    /**
     * A null attachmentType is omitted from the query, so the request then carries no parameters.
     */
    @GET("payment/attachmentPayData")
    fun attachmentPayData(@Query("attachmentType") attachmentType: String?): Observable<HttpResult<AttachmentPaymentModel>>


    /**
     * Any of areaId, email and keywords that is null is left out of the query. The reply is a
     * plain String.
     */
    @GET("company/analyse/sendEmail")
    fun analyseSendEmail(
        @Query("areaId") areaId: String?,
        @Query("email") email: String?,
        @Query("keywords") keywords: String?
    ): Observable<HttpResult<String>>

    /**
     * Sends the same request as acquireDyListCount with the same response type. The two differ
     * only in name, so a parameter change made to one is not picked up by the other.
     */
    @GET("pre/project/getDyListSumTotal")
    fun dyProjectGetDyListSumTotal(
        @Query("type") type: String,
        @Query("keywords") keywords: String,
        @Query("areaId") areaId: String,
        @Query("noticeType") noticeType: String,
        @Query("contactType") contactType: String?,
        @Query("nature") nature: String?,
        @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<String>>

    @GET("appActivity/activityCountDown")
    fun activityCountDown(): Observable<HttpResult<ActivityCountDownData>>

    /**
     * A null purchaseAskId or sourceFlag is dropped from the query rather than sent empty.
     */
    @POST("yfbsupplier/atOnceButtJoint")
    suspend fun atOnceButtJoint(
        @Query("purchaseAskId") purchaseAskId: Int?,
        @Query("sourceFlag") sourceFlag: String?
    ): BaseResult<PurchaseButtJoinData>?
    /**
     * 检查账号注销的条件
     */
    @POST("account/accountCancellationConditionCheck")
    suspend fun accountCancellationConditionCheck(): BaseResult<AccountLogoutConditionCheck>?

    /**
     * 账号注销的申请
     */
    @POST("account/accountCancellationApplication")
    suspend fun accountCancellationApplication(@Query("phoneCode") phoneCode:String): BaseResult<Any>?

}
