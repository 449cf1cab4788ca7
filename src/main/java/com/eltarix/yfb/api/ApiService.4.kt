package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.ActivityCountDownData
import com.eltarix.common_base.base.base_kotlin.BusinessCardData
import com.eltarix.common_base.base.base_kotlin.BusinessSearchEntity
import com.eltarix.common_base.base.base_kotlin.CompanyPhone
import com.eltarix.common_base.base.base_kotlin.CompanyPhones
import com.eltarix.common_base.base.base_kotlin.CompanyTenderBean
import com.eltarix.common_base.base.base_kotlin.CompanyTenderBeanNew
import com.eltarix.common_base.base.base_kotlin.CompetitorForecast
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.base_kotlin.CreditReportEpName
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.base_kotlin.EnterpriseDynamicList
import com.eltarix.common_base.base.base_kotlin.Exchange
import com.eltarix.common_base.base.base_kotlin.ExhibitionDetail
import com.eltarix.common_base.base.base_kotlin.ExhibitionList
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerCooperateUnitDetail
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerInfo
import com.eltarix.common_base.base.base_kotlin.ExportOverviewItem
import com.eltarix.common_base.base.base_kotlin.FloatWindow
import com.eltarix.common_base.base.base_kotlin.FootData
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.ImportantMsgDetailData
import com.eltarix.common_base.base.base_kotlin.ImportantNotifyData
import com.eltarix.common_base.base.base_kotlin.IndustryAreaStats
import com.eltarix.common_base.base.base_kotlin.IndustryDyList
import com.eltarix.common_base.base.base_kotlin.IndustryMultiMapStats
import com.eltarix.common_base.base.base_kotlin.IndustryMultiStats
import com.eltarix.common_base.base.base_kotlin.KeyTaskContact
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.base.base_kotlin.NewSubListCount
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.base.base_kotlin.SubscriptionKeywordNumber
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.common_base.base.base_kotlin.zhaobiaoCompanyName
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.CompetitivenessBean
import com.eltarix.yfb.bean.ExternalZBListBean
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.SupplierPurListBean

import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * A null companyName leaves the parameter out, so the request then carries no company to look
     * up.
     */
    @GET("company/monitor_up/getCompanyMonitorDetailByCompany")
    suspend fun getCompanyMonitorDetailByCompanyType(
        @Query("companyName") companyName: String?
    ): BaseResult<MonitorCompany>?

    @GET("company/sub/getCompanyNameList")
    fun getCompanyNameList(
        @Query("companyName") companyName: String
    ): Observable<HttpArrayResult<BusinessSearchEntity>>

    /**
     * The request runs only when the returned Observable is subscribed, and it runs again for each
     * new subscription.
     */
    @GET("enterprise/getPhone")
    fun getCompanyPhone(): Observable<HttpResult<CompanyPhone>>

    /**
     * 获取联系信息
     */
    @GET("concat/getCompanyPhones")
    suspend fun getCompanyPhones(
        @Query("companyName") companyName: String?,
        @Query("keywords") keywords: String?,
        @Query("type") type: Int?
    ): BaseResult<CompanyPhones>?

    @GET("concat/getCompanyPhones")
    fun getCompanyPhones1(
        @Query("companyName") companyName: String?,
        @Query("keywords") keywords: String?,
        @Query("type") type: Int?
    ): Observable<HttpResult<CompanyPhones>>

    /**
     * Every argument is nullable, and each one left null is omitted, so a call with only currPage
     * set still forms a valid request. groupSubLists is passed as one already-built string rather
     * than a list.
     */
    @GET("companyRecommend/getCompanyList")
    suspend fun getCompanyRecommendCompanyList(
        @Query("companyType") companyType: Int?,
        @Query("areaId") areaId: String?,
        @Query("sortType") sortType: Int?,
        @Query("nature") nature: String?,
        @Query("currPage") currPage: Int?,
        @Query("keywords") keywords: String?,
        @Query("companyName") companyName: String?,
        @Query("shareCompanyName") shareCompanyName: String?,
        @Query("infoOpenId") infoOpenId: String?,
        @Query("contentId") contentId: String?,
        @Query("groupSubLists") groupSubLists: String?
    ): BaseResult<ExpandCustomerInfo>?

    @GET("company/monitor/companyStoreroom")
    fun getCompanyStoreroomListByCompanyName(
        @Query("companyName") companyName: String,
        @Query("type") type: Int,
        @Query("keywords") keywords: String,
        @Query("currentPage") currentPage: Int,
        @Query("areaId") areaId: Int,
        @Query("dateType") dateType: Int
    ): Observable<HttpResult<zhaobiaoCompanyName>>

    @POST("company/monitor_up/getZhaobiaoListByCompanyName")
    suspend fun getCompanyTenderList(
        @Query("companyName") companyName: String?,
        @Query("type") type: Int,
        @Query("dateType") dateType: Int,
        @Query("areaId") areaIds: String?,
        @Query("keywords") keywords: String?,
        @Query("currentPage") currentPage: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): BaseResult<CompanyTenderBean>?

    @GET("companyRecommend/competitionPrediction")
    suspend fun getCompetitionPrediction(
        @Query("zhaoBiaoUnit") zhaoBiaoUnit: String?,
        @Query("contentId") contentId: String?
    ): BaseResult<CompetitorForecast>?

    @GET("company/analyse/getCompetitivenessAnalyse")
    fun getCompetitivenessAnalyse(
        @Query("companyName") companyName: String,
        @Query("dateType") dateType: Int,
        @Query("areaId") areaId: Int,
        @Query("keywords") keywords: String
    ): Observable<HttpResult<CompetitivenessBean>>

    /**
     * Both arguments are non-null Ints and are always sent, and page numbering follows whatever
     * the caller passes in currentPage.
     */
    @GET("yfbsupplier/supplierlistByPurId")
    fun getConnectPushSupplier(
        @Query("purchaseAskId") purchaseAskId: Int,
        @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<SupplierPurListBean>>

    /**
     * This POST takes no parameters and sends no body, so the server has to identify the caller
     * from whatever the shared client attaches to every request.
     */
    @POST("task/getContactInfo")
    suspend fun getContactInfo(): BaseResult<KeyTaskContact>?

    @GET("company/sub/contact_person")
    fun getContactList(
        @Query("companyName") companyName: String
    ): Observable<HttpResult<HashMap<String, List<Contact>>>>

    /**
     * Kotlin treats a suspend modifier or a String versus String? difference as the same overload,
     * so without this extra parameter the declaration would clash with the Observable
     * getContactList above. Leave dummy at its default null, which Retrofit omits from the URL, so
     * the request matches the Observable version exactly.
     */
    @GET("company/sub/contact_person")
    suspend fun getContactList(
        @Query("companyName") companyName: String?,
        @Query("unused") dummy: Unit? = null
    ): BaseResult<HashMap<String, List<Contact>>>?

    @GET("companyMonitor/v4/getContentListBySubscribeScope")
    suspend fun getContentListBySubscribeScopeList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("companyName") companyName: String
    ): BaseResult<EnterpriseDynamicList>?

    @GET("companyRecommend/cooperateCompany")
    suspend fun getCooperateCompany(
        @Query("companyName") companyName: String?,
        @Query("companyType") companyType: Int?,
        @Query("type") type: Int?,
        @Query("currentPage") currentPage: Int?,
        @Query("keywords") keywords: String?,
        @Query("relationMe") relationMe: String?,
        @Query("sortFlag") sortFlag: String?
    ): BaseResult<CooperateCompanyInfo>?

    @GET("payShare/countDown")
    suspend fun getCountDown(): BaseResult<ActivityCountDownData>?

    @GET("enterpriseMember/clue/countPendingClues")
    fun getCountPendingClues(): Observable<HttpResult<Int>>

    /**
     * A null id omits the "id" parameter entirely and does not send an empty one.
     */
    @GET("recommend/demand/info")
    fun getDemandInfo(@Query("id") id: Long?): Observable<HttpResult<DemandInfo>>

    /**
     * A null contentId omits the parameter, and the result arrives as an array wrapper rather than
     * a single object.
     */
    @GET("recommend/demand/list")
    fun getDemandList(@Query("contentId") contentId: Long?): Observable<HttpArrayResult<RecommendMarket>>

    /**
     * The payload is typed as Any, so nothing is converted into a model here. Callers have to
     * inspect or cast the decoded value themselves.
     */
    @GET("recommend/demand/list-by-company")
    fun getDemandListByCompany(@Query("companyName") companyName: String): Observable<HttpResult<Any>>

    /**
     * The non-null String parameters are always sent, even when empty. The nullable ones are
     * omitted when null. Booleans go out as "true" or "false", so semInfo and isAdvancedFilter are
     * present on every request.
     */
    @GET("yfb_new/getDyInfoList")
    fun getDyInfoList(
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
    ): Observable<HttpResult<MySubInfoList>>

    /**
     * This takes the same filters as getDyInfoList, sent under the same query names, but without
     * isAdvancedFilter, smsInfo and contentids. When a filter is added to or removed from the list
     * call, the count needs the same change, or the count and the list describe different result
     * sets.
     */
    @GET("yfb_new/getDyInfoListCount")
    fun getDyInfoListCount(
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
        @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<NewSubListCount>>

    /**
     * areaId, currPage and type are always sent. Every other filter is omitted when null, and
     * extendedWord, when given, goes out as "true" or "false".
     */
    @GET("purchase/getDyList")
    fun getDyList(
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
    ): Observable<HttpResult<MySubInfoList>>

    /**
     * Both getDynamicList overloads can coexist because their parameter lists differ, but they
     * call different endpoints and return different types. Callers that use named arguments should
     * check which overload they land on. Here subscribeScope, level and currentPage are always
     * sent.
     */
    @GET("company/sub/getDynamicList")
    suspend fun getDynamicList(
        @Query("companyName") companyName: String?,
        @Query("subscribeScope") subscribeScope: Int,
        @Query("level") level: Int,
        @Query("currentPage") currentPage: Int,
        @Query("areaId") areaId: String?,
        @Query("searchWord") searchWord: String?
    ): BaseResult<CompanyTenderBeanNew>?

    @GET("companyRecommend/getDynamicList")
    suspend fun getDynamicList(
        @Query("companyName") companyName: String?,
        @Query("companyType") companyType: Int?,
        @Query("type") type: Int?,
        @Query("contentId") contentId: String?,
        @Query("keywords") keywords: String?,
        @Query("purchaseId") purchaseId: String?,
        @Query("moreFlag") moreFlag: String?,
        @Query("areaId") areaId: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<DynamicListInfo>?

    /**
     * 获取电子名片
     */
    @GET("business/card/getElectronicBusinessCard")
    fun getElectronicBusinessCard(): Observable<HttpResult<BusinessCardData>>

    /**
     * This hits the same endpoint as getElectronicBusinessCard, but as a suspend call. The
     * Observable variant does nothing until it is subscribed, while this one runs when it is
     * awaited inside a coroutine.
     */
    @GET("business/card/getElectronicBusinessCard")
    suspend fun getElectronicBusinessCard1(): BaseResult<BusinessCardData>?

    /**
     * 获取邮箱地址
     */
    @GET("publishZhaobiao/getEmail")
    suspend fun getEmail(): BaseResult<String>?

    /**
     * 查询信用报告企业列表
     */
    @GET("bidReport/epList")
    fun getEpList(
        @Query("keyword") keyword: String
    ): Observable<HttpArrayResult<CreditReportEpName>>

    /**
     * 兑换
     */
    @GET("exchangecode/exchange")
    suspend fun getExchange(
        @Query("exchangeCode") exchangeCode: String?,
        @Query("areaId") areaId: String
    ): BaseResult<Exchange>?

    /**
     * 搜索历史
     */
    @GET("industryExhibition/searchHistory")
    suspend fun getExhibitionSearchHistory(): BaseResult<List<String>>?


    /**
     * 拓客详情
     */
    @GET("companyRecommend/cooperateCompanyDetail")
    suspend fun getExpandCustomerCooperateCompanyDetail(
        @Query("companyName") companyName: String?,
        @Query("companyType") companyType: Int?,
        @Query("cooperateCompany") cooperateCompany: String?,
        @Query("type") type: Int?,
        @Query("keywords") keywords: String?,
        @Query("relationMe") relationMe: String?,
        @Query("currentPage") currentPage: Int?
    ): BaseResult<ExpandCustomerCooperateUnitDetail>?



    /**
     * 拓客列表
     */
    @GET("companyRecommend/getHistoryList")
    suspend fun getExpandCustomerHistoryList(
        @Query("companyName") companyName: String?,
        @Query("companyType") companyType: Int?,
        @Query("areaId") areaId: String?,
        @Query("keywords") keywords: String?,
        @Query("relationMe") relationMe: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): BaseResult<ExpandCustomerInfo>?

    /**
     * 导出概览
     */
    @GET("export/getExportOverview")
    fun getExportOverview(
        @Query("exportEnum") exportEnum: String?
    ): Observable<HttpResult<List<ExportOverviewItem>>>

    /**
     * 获取外部中标列表
     */
    @GET("company/monitor/getExternalZBListByCompanyName")
    fun getExternalZBListByCompanyName(
        @Query("companyName") companyName: String,
        @Query("type") type: Int
    ): Observable<HttpResult<ExternalZBListBean>>

    /**
     * openid is non-null and always sent, and the result body is a single string wrapped in
     * HttpResult.
     */
    @GET("yfb/getFindContactsPageUrl")
    fun getFindContactsPageUrl(@Query("openid") openid: String): Observable<HttpResult<String>>

    /**
     * 获取悬浮窗数据
     */
    @GET("appActivity/hoveringChart")
    fun getFloatWindow(@Query("locationPage") locationPage: Int): Observable<HttpResult<List<FloatWindow>>>

    /**
     * 跟进记录列表
     */
    @GET("zb/note/getYfbZhaobiaoNote")
    fun getFollowRecords(@Query("contentid") contentid: Long): Observable<HttpArrayResult<YfbZBPlan>>

    /**
     * 获取项目足迹
     */
    @GET("pre/project/getFootprint")
    suspend fun getFootPrintPreCommercialList(
        @Query("currPage") currPage: Int,
        @Query("childMemberId") childMemberId: String?,
        @Query("month") month: String?
    ): BaseResult<FootData>?


    /**
     * 获取采购意向足迹
     */
    @GET("footprint/purchaseIntention")
    suspend fun getFootPrintPurchaseIntentionList(
        @Query("currPage") currPage: Int,
        @Query("childMemberId") childMemberId: String?,
        @Query("month") month: String?
    ): BaseResult<FootData>?

    /**
     * 获取信息类足迹
     */
    @GET("footprint/list")
    suspend fun getFootprintList(
        @Query("currPage") currPage: Int,
        @Query("childMemberId") childMemberId: String?,
        @Query("month") month: String?
    ): BaseResult<FootData>?


    @GET("footprint/purchaseList")
    suspend fun getFootprintpurchaseList(
        @Query("currPage") currPage: Int,
        @Query("childMemberId") childMemberId: String?,
        @Query("month") month: String?
    ): BaseResult<FootData>?

    /**
     * 以往投标 或者 未来可能投标 搜索历史
     */
    @GET("detail/companyContent/searchHistory")
    suspend fun getHistoryTenderOrBidSearchHistory(@Query("type") type: Int?): BaseResult<List<String>>?

    /**
     * 获取重要消息详情
     * userNoticeId  消息id
     */
    @GET("message/enterprise/detail")
    suspend fun getImportantMsgDetail(
        @Query("userNoticeId") noticeId: String
    ): BaseResult<ImportantMsgDetailData>?

    /**
     * 获取重要消息列表
     */
    @GET("message/enterprise/list")
    suspend fun getImportantNotifyList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<ListResult<ImportantNotifyData>>?

    /**
     * 订阅看板--我的行业看板 --城市分布
     */
    @GET("company/analyse/industryAreaStats")
    suspend fun getIndustryAreaStats(@Query("areaId") areaId: String?): BaseResult<IndustryAreaStats>?

    /**
     * 订阅看板--我的行业看板 --项目动态列表数据
     */
    @GET("company/analyse/getIndustryDyList")
    suspend fun getIndustryDyList(
        @Query("areaId") areaId: String?, @Query("currentPage") currentPage: String?, @Query("keywords") keywords: String?
    ): BaseResult<IndustryDyList>?
    /**
     * 订阅看板--我的行业看板 --订阅词总数接口
     */
    @GET("company/analyse/industryDyStats")
    suspend fun getIndustryDyStats(): BaseResult<SubscriptionKeywordNumber>?
    /**
     * 会展一级行业筛选列表
     */
    @GET("industryExhibition/code/lv1")
    fun getIndustryExhibitionCode(): Observable<HttpArrayResult<ExhibitionScreenFirst>>

    /**
     * 会展数量
     */
    @GET("industryExhibition/count")
    suspend fun getIndustryExhibitionCount(
        @Query("areaId") areaId: String?,
        @Query("keyword") keyword: String?,
        @Query("timeStart") timeStart: String?,
        @Query("industryLevelCode") industryLevelCode: String?
    ): BaseResult<Int>?

    /**
     * 会展数量
     */
    @GET("industryExhibition/count")
    fun getIndustryExhibitionCount1(
        @Query("areaId") areaId: String?,
        @Query("keyword") keyword: String?,
        @Query("timeStart") timeStart: String?,
        @Query("industryLevelCode") industryLevelCode: String?
    ): Observable<HttpResult<Int>>

    /**
     * 会展详情
     */
    @GET("industryExhibition/detail")
    suspend fun getIndustryExhibitionDetail(
        @Query("id") id: String?
    ): BaseResult<ExhibitionDetail>?

    /**
     * 会展列表
     */
    @GET("industryExhibition/list")
    suspend fun getIndustryExhibitionList(
        @Query("areaId") areaId: String?,
        @Query("keyword") keyword: String?,
        @Query("timeStart") timeStart: String?,
        @Query("industryLevelCode") industryLevelCode: String?,
        @Query("searchType") searchType: Int?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): BaseResult<ExhibitionList>?


    /**
     * 会展列表
     */
    @GET("industryExhibition/list")
    fun getIndustryExhibitionList1(
        @Query("areaId") areaId: String?,
        @Query("keyword") keyword: String?,
        @Query("timeStart") timeStart: String?,
        @Query("industryLevelCode") industryLevelCode: String?,
        @Query("searchType") searchType: Int?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<HttpResult<ExhibitionList>>


    /**
     * 订阅看板  --日历-多行业看板--日期分布
     */
    @GET("company/analyse/industryMultiMapStats")
    suspend fun getIndustryMultiMapStats(@Query("areaId") areaId: String?): BaseResult<List<IndustryMultiMapStats>>?

    /**
     * 订阅看板  --日历-多行业看板--行业插入推送数
     */
    @GET("company/analyse/industryMultiStats")
    suspend fun getIndustryMultiStats(): BaseResult<IndustryMultiStats>?

}
