package com.eltarix.yfb.api

import android.annotation.SuppressLint
import com.eltarix.common_base.base.base_kotlin.AccountInfoResponse
import com.eltarix.common_base.base.base_kotlin.AccountLogoutConditionCheck
import com.eltarix.common_base.base.base_kotlin.ActivityCountDownData
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo
import com.eltarix.common_base.base.base_kotlin.ActivityInfoBean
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
import com.eltarix.common_base.base.base_kotlin.AnalyzeZbList
import com.eltarix.common_base.base.base_kotlin.AttachmentPaymentModel
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.BaseInformation
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.BidRiskAssessment
import com.eltarix.common_base.base.base_kotlin.BudgetData
import com.eltarix.common_base.base.base_kotlin.BusinessCardData
import com.eltarix.common_base.base.base_kotlin.BusinessPaymentModel
import com.eltarix.common_base.base.base_kotlin.BusinessSearchEntity
import com.eltarix.common_base.base.base_kotlin.BusinessStatistics
import com.eltarix.common_base.base.base_kotlin.Cache
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.ChatDetail
import com.eltarix.common_base.base.base_kotlin.CheckAttDetail
import com.eltarix.common_base.base.base_kotlin.CheckExport
import com.eltarix.common_base.base.base_kotlin.CheckHistoryTenderBid
import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.CheckSJDetail
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.common_base.base.base_kotlin.ChinaMapData
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.ClueAssignedState
import com.eltarix.common_base.base.base_kotlin.ClueSummary
import com.eltarix.common_base.base.base_kotlin.CompanyExistence
import com.eltarix.common_base.base.base_kotlin.CompanyFacetData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyanData
import com.eltarix.common_base.base.base_kotlin.CompanyLience
import com.eltarix.common_base.base.base_kotlin.CompanyLinker
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorBatchSubscribeData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorDetailByCompany
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorTotalAmountData
import com.eltarix.common_base.base.base_kotlin.CompanyPhone
import com.eltarix.common_base.base.base_kotlin.CompanyPhones
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhListInfo
import com.eltarix.common_base.base.base_kotlin.CompanySearch
import com.eltarix.common_base.base.base_kotlin.CompanyTenderBean
import com.eltarix.common_base.base.base_kotlin.CompanyTenderBeanNew
import com.eltarix.common_base.base.base_kotlin.CompetitorForecast
import com.eltarix.common_base.base.base_kotlin.ConpetitiveBusiness
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.ContentReport
import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.base_kotlin.CreditReportEpName
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.DetailsData
import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.EnterPriseRecommended
import com.eltarix.common_base.base.base_kotlin.EnterpriseDynamicList
import com.eltarix.common_base.base.base_kotlin.EnterpriseInfoBean
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorList
import com.eltarix.common_base.base.base_kotlin.EnterpriseWinBidAchieve
import com.eltarix.common_base.base.base_kotlin.Exchange
import com.eltarix.common_base.base.base_kotlin.ExhibitionDetail
import com.eltarix.common_base.base.base_kotlin.ExhibitionList
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerCooperateUnitDetail
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerInfo
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.common_base.base.base_kotlin.ExportDate
import com.eltarix.common_base.base.base_kotlin.ExportOverviewItem
import com.eltarix.common_base.base.base_kotlin.ExportSendEmail
import com.eltarix.common_base.base.base_kotlin.ExtractBidRegistration
import com.eltarix.common_base.base.base_kotlin.FloatWindow
import com.eltarix.common_base.base.base_kotlin.FocusedEnterpriseList
import com.eltarix.common_base.base.base_kotlin.FootData
import com.eltarix.common_base.base.base_kotlin.GiftNum
import com.eltarix.common_base.base.base_kotlin.GiveReward
import com.eltarix.common_base.base.base_kotlin.HistoryCooperateUnit
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.ImportantMsgDetailData
import com.eltarix.common_base.base.base_kotlin.ImportantNotifyData
import com.eltarix.common_base.base.base_kotlin.IndustryAreaStats
import com.eltarix.common_base.base.base_kotlin.IndustryDyList
import com.eltarix.common_base.base.base_kotlin.IndustryMultiMapStats
import com.eltarix.common_base.base.base_kotlin.IndustryMultiStats
import com.eltarix.common_base.base.base_kotlin.IndustryStats
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.base_kotlin.InvoiceExtra
import com.eltarix.common_base.base.base_kotlin.InvoiceOrderDetail
import com.eltarix.common_base.base.base_kotlin.InvoicePo
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.base.base_kotlin.KeyPayStatus
import com.eltarix.common_base.base.base_kotlin.KeyTaskContact
import com.eltarix.common_base.base.base_kotlin.KeyTaskDetailData
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.MapProject
import com.eltarix.common_base.base.base_kotlin.MapSuggestion
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.common_base.base.base_kotlin.MarketSelfAndRelationCompany
import com.eltarix.common_base.base.base_kotlin.MateKeywords
import com.eltarix.common_base.base.base_kotlin.MeMember
import com.eltarix.common_base.base.base_kotlin.MeMsgCount
import com.eltarix.common_base.base.base_kotlin.MembersConsume
import com.eltarix.common_base.base.base_kotlin.MessageNotice
import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.base.base_kotlin.MyDownloadData
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.base_kotlin.MyNoteVO
import com.eltarix.common_base.base.base_kotlin.MyPurchase
import com.eltarix.common_base.base.base_kotlin.NewMyNote
import com.eltarix.common_base.base.base_kotlin.NewSubListCount
import com.eltarix.common_base.base.base_kotlin.NewWinningContract
import com.eltarix.common_base.base.base_kotlin.NotifyData
import com.eltarix.common_base.base.base_kotlin.PayAndZbData
import com.eltarix.common_base.base.base_kotlin.PayLogId
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.PhoneAndWechatBindInfo
import com.eltarix.common_base.base.base_kotlin.PiConfig
import com.eltarix.common_base.base.base_kotlin.PiConfigUpdateParam
import com.eltarix.common_base.base.base_kotlin.PopTowInfo
import com.eltarix.common_base.base.base_kotlin.PreBusinessCollect
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.base.base_kotlin.PredictionCooperate
import com.eltarix.common_base.base.base_kotlin.PredictionDetail
import com.eltarix.common_base.base.base_kotlin.ProfileReferInfo
import com.eltarix.common_base.base.base_kotlin.ProjectList
import com.eltarix.common_base.base.base_kotlin.ProposedDetails
import com.eltarix.common_base.base.base_kotlin.PublishDemand
import com.eltarix.common_base.base.base_kotlin.PurChaseData
import com.eltarix.common_base.base.base_kotlin.PurChaseDataX
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenter
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterSearch
import com.eltarix.common_base.base.base_kotlin.PurchaseAskPerm
import com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData
import com.eltarix.common_base.base.base_kotlin.PurchaseDetail
import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.common_base.base.base_kotlin.PurchasePurposeList
import com.eltarix.common_base.base.base_kotlin.PurchaseServerPay
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.base_kotlin.PushSupplier
import com.eltarix.common_base.base.base_kotlin.QRCodePic
import com.eltarix.common_base.base.base_kotlin.QualificationListEntity
import com.eltarix.common_base.base.base_kotlin.QuestionData
import com.eltarix.common_base.base.base_kotlin.QuestionList
import com.eltarix.common_base.base.base_kotlin.QuestionStatusBean
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO
import com.eltarix.common_base.base.base_kotlin.ReachPathCompanyList
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.base.base_kotlin.RecommendMarkets
import com.eltarix.common_base.base.base_kotlin.RedPoint
import com.eltarix.common_base.base.base_kotlin.RegLocation
import com.eltarix.common_base.base.base_kotlin.RelationCompany
import com.eltarix.common_base.base.base_kotlin.RelationDetailList
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.base_kotlin.RenewalfeeData
import com.eltarix.common_base.base.base_kotlin.RiskAssessmentCheckDetail
import com.eltarix.common_base.base.base_kotlin.Robotcome
import com.eltarix.common_base.base.base_kotlin.RongChatListItem
import com.eltarix.common_base.base.base_kotlin.SaveCoupon
import com.eltarix.common_base.base.base_kotlin.SeachFocus
import com.eltarix.common_base.base.base_kotlin.SearchForCompany
import com.eltarix.common_base.base.base_kotlin.SearchPurChaseDataX
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.ShareGiftInfo
import com.eltarix.common_base.base.base_kotlin.ShowFirstSharePerMonth
import com.eltarix.common_base.base.base_kotlin.SingleExportCheckDetail
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.SpecialTargetCompany
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.base.base_kotlin.SubscriptionKeywordNumber
import com.eltarix.common_base.base.base_kotlin.SupProductDetail
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.base.base_kotlin.SupplierInfo
import com.eltarix.common_base.base.base_kotlin.SupplierProductData
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetailList
import com.eltarix.common_base.base.base_kotlin.SupplierService
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.base.base_kotlin.TaskCard
import com.eltarix.common_base.base.base_kotlin.TaskCompleteData
import com.eltarix.common_base.base.base_kotlin.TaskDetailData
import com.eltarix.common_base.base.base_kotlin.TaskEmailFind
import com.eltarix.common_base.base.base_kotlin.TaskListData
import com.eltarix.common_base.base.base_kotlin.TaskPageButtonData
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TenderSearchResult
import com.eltarix.common_base.base.base_kotlin.TenderServiceCollect
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.common_base.base.base_kotlin.TotalNumAndFee
import com.eltarix.common_base.base.base_kotlin.TransferPermission
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.TriggerThreeYearCooperateList
import com.eltarix.common_base.base.base_kotlin.UnfinishedDemand
import com.eltarix.common_base.base.base_kotlin.UpdateZhaobiaolist
import com.eltarix.common_base.base.base_kotlin.UserGroup
import com.eltarix.common_base.base.base_kotlin.VipCard
import com.eltarix.common_base.base.base_kotlin.VipExpiredData
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.base_kotlin.VipRebuildPopup
import com.eltarix.common_base.base.base_kotlin.VipStatus
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.base.base_kotlin.WebLoginQrState
import com.eltarix.common_base.base.base_kotlin.WechatApplet
import com.eltarix.common_base.base.base_kotlin.WinBidAchieve
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveAnalysis
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveBarchart
import com.eltarix.common_base.base.base_kotlin.WxAliPayOrderBean
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.common_base.base.base_kotlin.YfbZBPlanVO
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.common_base.base.base_kotlin.ZBList
import com.eltarix.common_base.base.base_kotlin.ZbContact
import com.eltarix.common_base.base.base_kotlin.ZhaoBiaoRecordBean
import com.eltarix.common_base.base.base_kotlin.ZhaobiaoCompanyInfo
import com.eltarix.common_base.base.base_kotlin.imageData
import com.eltarix.common_base.base.base_kotlin.questionListData
import com.eltarix.common_base.base.base_kotlin.requestImg
import com.eltarix.common_base.base.base_kotlin.zhaobiaoCompanyName
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.AdvancedMemberBean
import com.eltarix.yfb.bean.AliOrderBean
import com.eltarix.yfb.bean.AreakeyWordsBean
import com.eltarix.yfb.bean.ArticleDetailBean
import com.eltarix.yfb.bean.BannerListBean
import com.eltarix.yfb.bean.CheckInStatusBean
import com.eltarix.yfb.bean.CheckOpenidBean
import com.eltarix.yfb.bean.CompetitivenessBean
import com.eltarix.yfb.bean.CouponBean
import com.eltarix.yfb.bean.ExternalCompanyStoreroomBean
import com.eltarix.yfb.bean.ExternalZBListBean
import com.eltarix.yfb.bean.GeneralMemberBean
import com.eltarix.yfb.bean.ImageBean
import com.eltarix.yfb.bean.IndustryBean
import com.eltarix.yfb.bean.ManageBean
import com.eltarix.yfb.bean.MoreIsNewBean
import com.eltarix.yfb.bean.MyMemberBean
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.NativeVersionBean
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.NewMemberCouponBean
import com.eltarix.yfb.bean.NewUserGiftBag
import com.eltarix.yfb.bean.NewZbPcBean
import com.eltarix.yfb.bean.NewsBean
import com.eltarix.yfb.bean.NewsDyBean
import com.eltarix.yfb.bean.NzxSubProjectList
import com.eltarix.yfb.bean.OwnerBean
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.ProductBean
import com.eltarix.yfb.bean.ProductNameBean
import com.eltarix.yfb.bean.ProposeProjectMemberBean
import com.eltarix.yfb.bean.PublishTenderBean
import com.eltarix.yfb.bean.PurchasePurposeBean
import com.eltarix.yfb.bean.ReceivePrizeBean
import com.eltarix.yfb.bean.RecommendedWordsBean
import com.eltarix.yfb.bean.SearchPageBean
import com.eltarix.yfb.bean.SearchSubscribeBean
import com.eltarix.yfb.bean.ShareInfoBean
import com.eltarix.yfb.bean.SplashAdverBean
import com.eltarix.yfb.bean.SubNzxSettingBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.SubscribeListInfo
import com.eltarix.yfb.bean.SupplierBean
import com.eltarix.yfb.bean.SupplierBusinessBean
import com.eltarix.yfb.bean.SupplierListBean
import com.eltarix.yfb.bean.SupplierPurListBean
import com.eltarix.yfb.bean.Tab
import com.eltarix.yfb.bean.TenderBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.UpdateSubSettingInfoBean
import com.eltarix.yfb.bean.UserInfoBean
import com.eltarix.yfb.bean.WinningBidCompanyData
import com.eltarix.yfb.bean.WinningBidListData
import com.eltarix.yfb.bean.WxLogin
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
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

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


    @GET("export/bulkExportZb")
    fun bulkExportZb(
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

    /**
     * 商机支付 businessPay
     */
    @GET("sjPay/payData")
    fun businessPayData(@Query("buyMonth") buyMonth: String?): Observable<HttpResult<BusinessPaymentModel>>

    /**
     * 搜索首页 缓存搜索条件
     */
    @GET("export/cacheSearchCondition")
    fun cacheSearchCondition(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<Any>>

    /**
     * 取消注销账号
     */
    @POST("account/cancelAccountCancellation")
    suspend fun cancelAccountCancellation(@Query("openid") openId: String): BaseResult<Any>?

    /**
     * 取消监控
     */
    @POST("company/monitor_up/deleteYfbCompanyMonitorZhaobiaoByOpenidAndCompanyName")
    suspend fun cancelMonitor(@Query("companyName") companyName: String?): BaseResult<Any>?

    /**
     * 取消监控
     */
    @POST("company/monitor_up/deleteYfbCompanyMonitorZhaobiaoByOpenidAndCompanyName")
    fun cancelMonitor1(@Query("companyName") companyName: String?): Observable<HttpResult<Any>>

    /**
     * 获取名片对应供应商信息
     */
    @GET("business/card/getYfbMemberOfficialWebsite")
    fun cardGetYfbMemberOfficialWebsite(@Query("friendOpenid") friendOpenid: String?): Observable<HttpResult<SupplierBean>>




    /**
     * 根据文章来源网址获取网站名称和采购公告的招标网
     */
    @GET("tradingCenter/centerInfoList")
    suspend fun centerInfoList(@Query("currentPage") currentPage: Int?, @Query("websiteName") websiteName: String?,
                               @Query("keyword") keyword: String?
    ): BaseResult<PurchaseAndTradingCenterSearch>?



    /**
     * 数字营销_渠道监测回调
     */
    @GET
    fun channeltransformCallBack(
        @Url url: String,
        @Query("deviceType") deviceType: Int,
        @Query("uniqueId") uniqueId: String?,
        @Query("oaid") oaid: String?,
        @Query("behavior") behavior: Int,
        @Query("orderId") orderId: String?,
        @Query("mac") mac: String?,
        @Query("channel") channel: String?
    ): Observable<HttpResult<String>>

    /**
     * 绩效分析_中标统计柱形图
     */
    @GET("company/achievement/chartData")
    suspend fun chartData(
        @Query("companyName") companyName: String?,
        @Query("type") type: Int?
    ): BaseResult<WinBidAchieveBarchart>?




    /**
     * 咨询聊天群接口
     */
    @GET("recommend/chat/create-group")
    suspend fun chatCreateGroup(
        @Query("demandId") demandId: Long
    ): BaseResult<ChatCreateGroup>?




    /**
     * 咨询聊天群接口
     */
    @GET("recommend/chat/create-group")
    fun chatCreateGroupForDetail(
        @Query("demandId") demandId: Long
    ): Observable<HttpResult<ChatCreateGroup>>



    /**
     * 是否可以上传附件
     */
    @GET("attachment/checkDetail")
    fun checkAttDetail(): Observable<HttpResult<CheckAttDetail>>

    /**
     * 验证验证码
     * 注销账号->验证身份
     */
    @POST("account/checkCode")
    suspend fun checkCode(
        @Query("phone") phone: String?,
        @Query("email") email: String?,
        @Query("type") type: Int,
        @Query("code") code: String?
    ): BaseResult<Any>?

    /**
     * 校验监控企业名称
     */
    @GET("companyMonitor/v4/check")
    suspend fun checkCompanyName(@Query("companyName") companyName: String): BaseResult<Any>?



    /**
     * 风险检测
     */
    @GET("bidReport/checkCompanyRisk")
    fun checkCompanyRisk(
        @Query("epCertNo") epCertNo: String?,
    ): Observable<HttpResult<Boolean>>



    /**
     * 检验当前手机号是否正确
     */
    @POST("account/checkCurrentBindPhone")
    suspend fun checkCurrentBindPhone(@Query("code") code: String): BaseResult<Any>?



    /**
     * 检查需求能否删除
     */
    @GET("recommend/demand/check-delete")
    fun checkDemandDelete(
        @Query("demandId") demandId: Int?,
        @Query("contentId") contentId: Int?
    ): Observable<HttpResult<Int>>


    /**
     * 判断是否需要扣币
     */
    @GET("pre/project/checkDetail")
    fun checkDetail(
        @Query("type") type: String?,
        @Query("documentId") keywords: String?,
        @Query("areaId") areaId: String?,
        @Query("source") source: String?
    ): Observable<HttpResult<CheckPurchasePurposeDetail>>



    /**
     * 当前授权代理商验证；如果有，通过执行代理商跳转
     */
    @GET("app/checkEffective")
    fun checkEffective(): Observable<HttpResult<CheckOpenidBean>>

    /**
     * 云打印导出信息详情
     */
    @GET("export/checkDetail")
    fun checkExport(@Query("location") location: String?): Observable<HttpResult<CheckExport>>






    /**
     * 中标后,立即跳进历史招投标需要接口
     */
    @GET("yfb/check/detail/history")
    fun checkHistoryTenderBid(): Observable<HttpResult<CheckHistoryTenderBid>>


    /**
     * 是否需要跳转到招标详情
     */
    @GET("purchase/pi/checkDetail")
    fun checkPurchasePurposeDetail(
        @Query("relationId") relationId: String?,
        @Query("informationType") informationType: String?,
        @Query("documentId") documentId: String?,
        @Query("source") source: String?
    ): Observable<HttpResult<CheckPurchasePurposeDetail>>



    /**
     * 是否展示引导图
     */
    @POST("reachPath/checkReachPath")
    fun checkReachPath(): Observable<HttpResult<TriggerPathShowType>>

    /**
     * 商机详情接口
     */
    @GET("company/monitor/checkDetail")
    fun checkSJDetail(
        @Query("entry") areaId: Int, @Query("contentId") contentId: String?
    ): Observable<HttpResult<CheckSJDetail>>



    /**
     * 转让会员是否可以转让
     */
    @GET("transfer/permission/checkTransferPermission")
    fun checkTransferPermission(): Observable<HttpResult<TransferPermission>>

    /**
     * 验证转让短信
     */
    @GET("transfer/permission/getTransferCode/check")
    suspend fun checkTransferSmsCode(
        @Query("phone") phone: String?, @Query("code") code: String?
    ): BaseResult<Any>?


    /**
     * 中标详情接口
     */
    @GET("yfb/zb/checkDetail")
    fun checkZBDetail(
        @Query("areaId") areaId: String,
        @Query("searchKeyWord") searchKeyWord: String?,
        @Query("contentId") contentid: String,
        @Query("source") source: String?,
        @Query("pageType") pageType: Int
    ): Observable<HttpResult<CheckZBDetail>>

    /**
     * 中国地图
     */
    @GET("company/achievement/mapData")
    suspend fun chinaMap(
        @Query("companyName") companyName: String?,
        @Query("year") year: String?,
        @Query("type") type: Int
    ): BaseResult<ChinaMapData>?




    /**
     * 点击展示有用信息
     */
    @GET("yfb/clickDisSC")
    fun clickDisSC(
        @Query("contentid") contentid: String?,
        @Query("purchaseId") purchaseId: String?
    ): Observable<HttpResult<String>>



    /**
     * 批量取消有用信息
     */
    @POST("yfb/clickDisSCBatch")
    fun clickDisSCBatch(@Body clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>>


    /**
     * 集团-采购情报点击统计
     * @param id 新增用户记录表ID
     */
    @POST("news/clickGroupPageNewsEntrance")
    fun clickGroupPageNewsEntrance(@Query("id") id: Int): Observable<HttpResult<Any>>


    /**
     * 监控,收藏,精选进入加会员限制
     * @param clickDate 操作类型时间 类型为1 传年月日时分秒例如(2207060105052289)；类型为2传时间戳
     * @param type 2高级定制  1精准定制
     * @param timeInterval 间隔时间
     * @param totalNum x个定制
     */
    @POST("yfbNewSub/clickInfoByType")
    fun clickInfoByType(
        @Query("clickDate") clickDate: String?,
        @Query("type") type: String?,
        @Query("timeInterval") timeInterval: String?,
        @Query("totalNum") totalNum: String?
    ): Observable<HttpResult<Any>>





    /**
     * 消息通知点击
     */
    @GET("system/notice/click")
    suspend fun clickNotice(
        @Query("noticeUserId") noticeUserId: String?,
        @Query("noticeId") noticeId: String?
    ): BaseResult<Any>?


    /**
     * 会员权益 点击额度点击
     */
    @POST("yfb/clickVipCenterCard")
    fun clickVipCenterCard(): Observable<HttpResult<String>>





    /**
     * 添加缓存到redis
     */
    @POST("cacheRecord/clientCache")
    fun clientCache(@Query("type") type: String): Observable<HttpResult<Any>>






    /**
     * 获取用户优质专属优企缓存
     */
    @GET("yfb_new/clientExcellentEnterpriseCache")
    fun clientExcellentEnterpriseCache(@Query("order") order: Int): Observable<HttpResult<String>>



    /**
     * 满减券列表
     */
    @GET("coupon/clist")
    fun clist(@Query("type") type: String): Observable<HttpResult<NewMemberCouponBean>>


    /**
     * 关闭提醒图标的状态
     */
    @GET("wechat/renewalfee/close/getUserViewInfo")
    suspend fun closeGetUserViewInfo(): BaseResult<RenewalfeeData>?




    /**
     * 关闭提醒图片
     */
    @GET("notice/config/closeRemind")
    fun closeRemind(@Query("position") position: Int): Observable<HttpResult<String>>


    /**
     * 关闭提醒图片
     */
    @GET("notice/config/closeRemind")
    suspend fun closeRemind2(@Query("position") position: Int): BaseResult<String>?





    /**
     * 分配线索成功调用
     * @param contractId 合同id
     * @param pid yfb成员openid
     * @param contractType 合同类型（E租租赁合同 M结项合同）
     * @param memberOpenid 会员openid
     */
    @GET("enterpriseMember/clue/assign")
    fun clueAssignedSubMember(
        @Query("contentId") contentId: String?,
        @Query("infoType") infoType: Int,
        @Query("contractId") contractId: String?,
        @Query("pid") pid: String?,
        @Query("contractType") contractType: String?,
        @Query("memberOpenid") memberOpenid: String?,
        @Query("earlyStageType") earlyStageType: Int?
    ): Observable<HttpResult<Boolean>>



    /**
     * 供应商收藏和取消收藏
     * @param friendOpenid 供应商openId
     * @param isCollected true 收藏， false 取消收藏
     */
    @GET("supplier/collect")
    suspend fun collect(
        @Query("supplierOpenid") friendOpenid: String, @Query("isCollected") isCollected: Boolean
    ): BaseResult<Any>?




    /**
     * 进入企业推荐后移除抢单控制
     */
    @GET("companyRecommend/updateSubSetting")
    fun companyRecommendUpdateSubSetting(
        @Query("keywords") keywords: String?,
        @Query("freeArea") freeArea: String?,
        @Query("companyType") companyType: Int?
    ): Observable<HttpResult<UpdateSubSettingInfoBean>>


    /**
     * 完成询价
     */
    @GET("yfbsupplier/completeAsk")
    fun completeAsk(@Query("id") id: Int): Observable<HttpResult<Any>>









    /**
     * 包含需求Id的确认完结接口
     */
    @GET("recommend/chat/confirm-finish")
    suspend fun confirmFinish(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?
    ): BaseResult<Any>?




    @GET("recommend/chat/confirm-order")
    suspend fun confirmOrder(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?
    ): BaseResult<Any>?





    /**
     * 是否可以呼叫经纪人
     */
    @GET("recommend/chat/confirm-order-status")
    suspend fun confirmOrderStatus(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?
    ): BaseResult<Boolean>?


    /**
     * 呼叫经纪人
     */
    @GET("recommend/chat/confirm-refer")
    suspend fun confirmRefer(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?,
        @Query("isConfirm") isConfirm: Boolean?
    ): BaseResult<Any>?









    /**
     * 联系供应商
     */
    @POST("yfbsupplier/connectSupplier")
    fun connectSupplier(
        @Query("connectOpenid") connectOpenid: String,
        @Query("connectType") connectType: String,
        @Query("purchaseId") purchaseId: String
    ): Observable<HttpResult<Any>>


    /**
     * 检测会员详情权限
     */
    @GET("project/checkDetail")
    fun consume(
        @Query("areaId") areaId: String,
        @Query("contentId") contentid: String,
        @Query("source") source: String?
    ): Observable<HttpResult<MembersConsume>>



    /**
     * 推广素材举报
     */
    @POST("content/report")
    fun contentReport(@Body contentReport: ContentReport): Observable<HttpResult<Any>>




    /**
     * 合作企业详情
     */
    @GET("companyRecommend/cooperateCompanyDetail")
    suspend fun cooperateCompanyDetail(
        @Query("companyName") companyName: String?,
        @Query("companyType") companyType: Int?,
        @Query("type") type: Int?,
        @Query("currentPage") currentPage: Int?,
        @Query("keywords") keywords: String?,
        @Query("relationMe") relationMe: String?,
        @Query("sortFlag") sortFlag: String?
    ): BaseResult<ExpandCustomerInfo>?

    /**
     * 优惠券列表
     * 我的优惠券列表
     */
    @GET("coupon/check")
    fun couponCheck(): Observable<HttpResult<NewUserGiftBag>>


    /**
     * 获取优惠券
     */
    @POST("coupon/save")
    fun couponSave(
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("company") company: String,
        @Query("duty") duty: String,
        @Query("source") source: String
    ): Observable<HttpResult<SaveCoupon>>



    /**
     * 采购询价
     * @param file          图片
     * @param product       采购产品
     * @param amount        产品数量   如果质询采购，传0
     * @param linker        联系人
     * @param phone         电话
     * @param areaName      地区
     * @param endTime       截止时间：永久：9999-12-31；指定时间，如： 2018-10-18
     * @param productDescription   采购描述
     * @param purchaseType  采购类型 1->招标采购, 2->质询采购
     * @param receiveOpenid 接收人openid 接收人Openid 接收人为固定区域供应商经纪人
     */
    @Multipart
    @POST("yfbsupplier/createPurchaseAsk")
    fun createPurchaseAsk(
        @Part file: MutableList<MultipartBody.Part>?,
        @Query("product") product: String?,
        @Query("amount") amount: String?,
        @Query("linker") linker: String?,
        @Query("phone") phone: String?,
        @Query("areaName") areaName: String?,
        @Query("endTime") endTime: String?,
        @Query("productDescription") productDescription: String?,
        @Query("purchaseType") purchaseType: Int,
        @Query("receiveOpenid") receiveOpenid: String?,
        @Query("duty") duty: String?,
        @Query("source") source: String?
    ): Observable<HttpResult<Any>>


    /**
     * 风险检测
     */
    @GET("bidReport/createReport")
    fun createReport(
        @Query("phone") phone: String?,
        @Query("email") email: String?,
        @Query("epCertNo") epCertNo: String?,
        @Query("contentId") contentId: String?,
        @Query("epName") epName: String?
    ): Observable<HttpResult<Int>>




    /**
     * 当前发票信息
     */
    @GET("invoice/query")
    fun currentInvoice(): Observable<HttpResult<InvoicePo>>



    /**
     * 根据ID清空筛选——历史记录
     */
    @GET("pre/project/delTkFootprint")
    suspend fun delAiExpandCustomerFootprints(
        @Query("footprintIds") footprintIds: String?,
        @Query("memberId") memberId: Int?
    ): BaseResult<Any>?


    /**
     * 删除商机搜索记录
     */
    @GET("company/sub/searchHistory/del")
    fun delBusinessSearchHistory(@Query("keyword") keyword: String): Observable<HttpResult<Any>>


    /**
     * 删除 优惠券
     */
    @GET("coupon/del")
    fun delCoupon(@Query("couponNum") couponNum: String): Observable<HttpResult<Boolean>>




    /**
     * 足迹数据清除
     */
    @POST("footprint/del")
    suspend fun delFootprints(@Query("footprintIds") footprintIds: String?): BaseResult<Any>?


    /**
     * 删除关联公司
     */
    @GET("recommend/market/relation-company/del")
    suspend fun delMarketRelationCompany(
        @Query("id") id: Int  // id 公司Id
    ): BaseResult<Any>?


    /**
     * 删除单条历史搜索记录
     */
    @GET("nearby/search/history/del")
    suspend fun delNearbyHistorySearch(
        @Query("poiId") poiId: String?
    ): BaseResult<Int>?



    /**
     * 删除预商机单卖和打包
     */
    @GET("pre/project/delFootprint")
    suspend fun delPreCommercialFootprints(
        @Query("footprintIds") footprintIds: String?
    ): BaseResult<Any>?

    /**
     * 删除预商机单卖和打包
     */
    @GET("pre/project/delQsFootprint")
    suspend fun delPreCommercialFootprintsV2(
        @Query("footprintIds") footprintIds: String?,
        @Query("memberId") memberId: Int?,
    ): BaseResult<Any>?


    /**
     * 删除产品信息与供应商
     */
    @POST("yfbsupplier/delProduct")
    fun delProduct(@Query("id") id: Int): Observable<HttpResult<String>>





    /**
     * 清空
     */
    @POST("footprint/purchaseDel")
    suspend fun delPurchaseFootprints(@Query("footprintIds") footprintIds: String?): BaseResult<Any>?


    /**
     * 删除采购意向足迹
     */
    @GET("footprint/purchaseIntention/delNew")
    suspend fun delPurchasePurposeFootprints(
        @Query("footprintIds") footprintIds: String?
    ): BaseResult<Any>?

    /**
     * 搜索条件 删除导出信息
     */
    @GET("export/delRecord")
    suspend fun delRecord(@Query("recordId") recordId: String?): BaseResult<Any>?


    /**
     * 删除历史搜索
     */
    @POST("yfb_new/delSearchHistory")
    fun delSearchHistory(
        @Query("type") type: Int,
        @Query("keyword") keyword: String,
        @Query("all") all: Int
    ): Observable<HttpResult<Any>>

    /**
     * 删除订阅
     */
    @GET("company/sub/del")
    suspend fun delSubscribe(@Query("companyName") companyName: String?): BaseResult<String>?

    /**
     *  删除订阅
     */
    @GET("company/sub/del")
    fun delSubscribe1(@Query("companyName") companyName: String?): Observable<HttpResult<String>>

    /**
     * 删除供应商资讯
     */
    @POST("yfbsupplier/delMsg")
    fun delSupplierMsg(@Query("id") id: Int): Observable<HttpResult<Any>>

    /**
     * 删除供应商搜索记录
     */
    @POST("yfbsupplier/deleteAllSupplierSearchRecord")
    fun deleteAllSupplierSearchRecord(): Observable<HttpResult<String>>


    /**
     * 删除AI见解中的备注
     */
    @GET("yfb/note/deleteAutoZbPlanNote")
    fun deleteAutoZbPlanNote(
        @Query("contentId") contentId: String?, @Query("purchaseId") purchaseId: String?
    ): Observable<HttpResult<Int>>

    /**
     * 删除AI见解中的备注
     */
    @GET("yfb/note/deleteAutoZbPlanNote")
    suspend fun deleteAutoZbPlanNoteVM(
        @Query("contentId") contentId: String?, @Query("purchaseId") purchaseId: String?
    ): BaseResult<Int>?

    /**
     * 删除需求
     */
    @GET("recommend/demand/delete")
    fun deleteDemand(
        @Query("id") id: Long?
    ): Observable<HttpResult<Any>>


    /**
     * 删除联系人id
     */
    @POST("zb/note/deleteYfbZhaobiaoNoteLinkman")
    fun deleteLinkMan(@Query("linkmanId") linkmanId: Int): Observable<HttpResult<Any>>





    /**
     * 删除产品
     */
    @GET("yfbsupplier/v2/delProduct")
    suspend fun deleteProductInfoById(@Query("id") id: String?): BaseResult<Any>?




    /**
     * 删除 全息/我的日程 -- 详情
     *
     * @param id
     * @return
     */
    @POST("zb/plan/delZbPlan")
    fun deleteSchedule(
        @Query("id") id: Int
    ): Observable<HttpResult<Any>>

    /**
     * 供应商产品信息搜索记录根据关键字删除
     *
     * @param keyword
     * @return
     */
    @POST("yfbsupplier/deleteSingleSupplierSearchRecord")
    fun deleteSingleSupplierSearchRecord(
        @Query("keyword") keyword: String
    ): Observable<HttpResult<String>>

    /**
     * 删除订阅词组
     *
     * @param id
     * @return
     */
    @POST("enterpriseSubGroup/deleteSubscribeWord")
    suspend fun deleteSubGroup(
        @Query("id") id: String?
    ): BaseResult<Any>?



    /**
     * 供应商产品信息搜索记录根据ID删除
     *
     * @return
     */
    @POST("yfbsupplier/deleteSupplierProductSearchRecordByMemberId")

    fun deleteSupplierProductSearchRecordByMemberId(): Observable<HttpResult<String>>

    /**
     * 供应商产品信息根据ID和关键字删除
     *
     * @param searchKeywords
     * @return
     */
    @POST("yfbsupplier/deleteSupplierProductSearchRecordByMemberIdAndKeywords")

    fun deleteSupplierProductSearchRecordByMemberIdAndKeywords(
        @Query("searchKeywords") searchKeywords: String
    ): Observable<HttpResult<String>>

    /**
     * 删除已关注项目
     */
    @GET("publishZhaobiao/del")
    suspend fun deleteTender(
        @Query("publishZhaobiaoId") id: Int?
    ): BaseResult<String>?

    /**
     * 导出方面做一个前置检查
     * 再出现导出所需资源包含冻结资源包的情况
     *
     * @param contentId  标讯的id或  金额大标签中的     项目id
     * @param purchaseId 标讯的id或  金额大标签中的     采购公告的id
     * @return
     */
    @GET("export/detailExport")
    fun detailExport(
            @Query("contentId") contentId: String?,
            @Query("purchaseId") purchaseId: String?
    ): Observable<HttpResult<ExportCheckResponse>>


    /**
     * 是否展示弹窗 弹窗类型 0:不限 1:显示弹窗 2:显示红点
     * position type pageType
     */
    @GET("notice/config/display")
    fun display(
            @Query("position") position: Int,
            @Query("noticeSwitch") noticeSwitch: Int
    ): Observable<HttpResult<Int>>

    /**
     * position type pageType
     */
    @GET("notice/config/display")
    suspend fun display2(
            @Query("position") position: Int,
            @Query("noticeSwitch") noticeSwitch: Int
    ): BaseResult<Int>?


    /**
     * 编辑 -- 请求接口
     *
     * @param publishDemand
     * @return
     */
    @POST("recommend/demand/edit")
    fun editDemand(
            @Body publishDemand: PublishDemand
    ): Observable<HttpResult<Any>>


    /**
     * 工程pay套餐产品
     *
     * @param whetherBuyPc
     * @param buyAreas
     * @param buyMonth
     */

    @POST("payment/engineerPayData")
    fun engineerPayData(
            @Query("buyAreas") buyAreas: String,
            @Query("buyMonth") buyMonth: String,
            @Query("whetherBuyPc") whetherBuyPc: Boolean
    ): Observable<HttpResult<AdvancedMemberBean>>

    /**
     * 支付 --- 支付下单
     * @param payChannel
     * @param totalPrice
     * @param buyMonth
     * @param buyAreas
     * @param isContractor
     */
    @POST("engineeringPay/engineeringPayOrders")
    fun engineeringPayOrders(
            @Query("payChannel") payChannel: String?,
            @Query("totalPrice") totalPrice: String?,
            @Query("buyMonth") buyMonth: String?,
            @Query("buyAreas") buyAreas: String?,
            @Query("isContractor") isContractor: String?
    ): Observable<HttpResult<PrepaymentAccessory>>

    // #####================= 企业成员管理begin======================#####

    /**
     * 企业成员列表
     *
     * @return
     */
    @GET("enterprise/manageNew")
    fun enterpriseManage(): Observable<HttpResult<ManageBean>>

    /**
     * 企业成员列表NEW
     *
     * @return
     */
    @GET("enterprise/manageNew")
    suspend fun enterpriseManageNew(): BaseResult<ManageBean>?

    /**
     * 企业成员 删除
     *
     * @param enterpriseMemberLists
     * @return
     */
    @GET("enterprise/remove")
    fun enterpriseRemove(
            @Query("enterpriseMemberLists") enterpriseMemberLists: String
    ): Observable<HttpResult<String>>

    /**
     * 企业成员 删除
     *
     * @param emTid         主账号编号
     * @param childMemberId 员工编号
     * @return
     */
    @GET("enterprise/removeNew")
    fun enterpriseRemoveNew(
            @Query("emTid") emTid: Int,
            @Query("childMemberId") childMemberId: Int
    ): Observable<HttpResult<String>>


    /**
     * 节点：
     * 跟进人库(1)，内部库&私库(2)，跟进团队库(3)
     * 根据公司名称、查重节点 查重是否存在相社业务权限
     */
    @GET("companyRecommend/existBusinessType")
    suspend fun existBusinessType(
            @Query("companyName") companyName: String?,
            @Query("type") type: Int?
    ): BaseResult<Boolean>?

    /**
     * 可以获取最新的二维码下载地址
     * POST /export/sendEmail
     * id      联系人ID
     * email   邮箱
     *
     * @return
     */
    @POST("export/sendEmail")
    suspend fun exportSendEmail(
            @Query("id") id: String,
            @Query("email") email: String
    ): BaseResult<ExportSendEmail>?

    /**
     * 可以获取最新的二维码下载地址
     * POST /export/sendEmail
     * id      联系人ID
     * email   邮箱
     *
     * @return
     */
    @POST("export/sendEmail")
    fun exportSendEmailNormal(
            @Query("id") id: String,
            @Query("email") email: String
    ): Observable<HttpResult<ExportSendEmail>>


    /**
     * 表格 type 0 -- 中交 1 -- 中核
     */
    @GET("company/monitor/externalCompanyStoreroom")
    fun externalCompanyStoreroom(
            @Query("companyName") companyName: String,
            @Query("type") type: Int
    ): Observable<HttpResult<ExternalCompanyStoreroomBean>>

    /**
     * 提取报名条件(详情页)
     *
     * @param contentId
     */
    @GET("caSignUp/extractBidRegistration")
    fun extractBidRegistration(
            @Query("contentId") contentId: String?
    ): Observable<HttpResult<ExtractBidRegistration>>

    /**
     * 收藏文章 -- 请求接口
     *
     * @param id
     * @return
     */
    @GET("article/favorite")
    fun favorite(
            @Query("id") id: Int
    ): Observable<HttpResult<String>>

    /**
     * 意见与反馈 -- 反馈列表 -- 详情 -- 请求接口
     *
     * @param questionId
     * @return
     */
    @GET("feedback/communicationDetail")
    fun feedBackDetails(
            @Query("questionId") questionId: Int
    ): Observable<HttpResult<QuestionData>>


    /**
     * 意见与反馈 -- 问题反馈 -- 请求接口
     *
     * @param questionJson
     * @return
     */
    @POST("feedback/saveQuetion")
    fun feedBackQuetion(
            @Query("questionJson") questionJson: String
    ): Observable<HttpResult<Any>>

    /**
     * 产品名称列表
     *
     * @return
     */
    @GET("yfbsupplier/findAllProduct")
    fun findAllProduct(): Observable<HttpArrayResult<ProductNameBean>>



    /**
     * 供应商产品信息获取对应的附件详情
     *
     * @param id
     * @return
     */
    @GET("yfbsupplier/findProductInfoById")
    fun findProductInfoById(
            @Query("id") id: Int
    ): Observable<HttpResult<SupProductDetail>>

    /**
     * 供应商产品信息获取对应的附件详情
     *
     * @param id
     * @return
     */
    @GET("yfbsupplier/findProductInfoById")
    suspend fun findProductInfoById(
        @Query("id") id: String?
    ): BaseResult<SupProductDetail>?

    /**
     * 全息/我的日程 -- 详情
     */
    @POST("zb/plan/findZbPlan")
    fun findZbPlan(
            @Query("id") id: Int
    ): Observable<HttpResult<YfbZBPlan>>

    /**
     * Coroutine twin of findZbPlan above: same POST path, with id in the query string and no body,
     * so the two must change together. As a suspend Retrofit call it throws when the request fails
     * instead of returning, including HttpException for a non-2xx status. A 204 or 205 response
     * yields null, which the nullable return type allows. Any other empty result also has to be
     * handled as null by the caller.
     */
    @POST("zb/plan/findZbPlan")
    suspend fun findZbPlanVM(
        @Query("id") id: Int
    ): BaseResult<YfbZBPlan>?

    /**
     * 首次提醒 -- 请求接口
     *
     * @return
     */
    @GET("wechat/renewalfee/firstRemind/getUserViewInfo")
    suspend fun firstRemindGetUserViewInfo(): BaseResult<RenewalfeeData>?

    /**
     * 模糊查询地区
     *
     * @param keywords
     * @return
     */
    @GET("freedy/guidekeyarea")
    fun freedyGuidekeyarea(
            @Query("keywords") keywords: String
    ): Observable<HttpResult<AreakeyWordsBean>>

    /**
     * Takes no arguments, so nothing passed here selects which account is described. Like the
     * other suspend calls, the result is nullable and the caller has to handle a null result.
     */
    @GET("account/getAccountInfo")
    suspend fun getAccountInfo(): BaseResult<AccountInfoResponse>?

    /**
     * 成交业绩
     *
     * @param companyName  公司名称
     * @param type         partners： 合作竞争 dock 对接 young 新起之秀
     */
    @GET("company/achievement/getAchievementProve")
    suspend fun getAchievementProve(
            @Query("companyName") companyName: String?,
            @Query("type") type: Int?
    ): BaseResult<EnterpriseWinBidAchieve>?

    /**
     * @swagger 活动详情 -- 请求接口
     */
    @GET("appActivity/getActivityDetailInfo")
    fun getActivityDetailInfo(): Observable<HttpResult<ActivityDetailInfo>>

    /**
     * @param isReceiveNotice isReceiveNotice
     */
    @POST("appActivity/getActivityInfo")
    fun getActivityInfo(
            @Query("isReceiveNotice") isReceiveNotice: Boolean,
            @Query("source") source: Int?
    ): Observable<HttpResult<ActivityInfoBean>>


    /**
     * @param currentPage page
     */
    @GET("yfbsupplier/getAllMsg")
    fun getAllMsg(
            @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<MyPurchase>>

    /**
     * 全文搜索标讯 -- 详情 -- web
     */
    @GET("pre/project/getAppDetails")
    fun getAppDetails(
            @Query("type") type: String?,
            @Query("documentId") documentId: String?,
            @Query("areaId") areaId: String?,
            @Query("searchKeyWord") searchKeyWord: String?
    ): Observable<HttpResult<TenderDetails>>

    /**
     * The returned Observable is cold. Nothing is sent until it is subscribed, and each
     * subscription sends its own request, so subscribing twice to the same Observable fetches the
     * user info twice. Failures reach the subscriber through onError, not as an emitted item.
     */
    @GET("yfb/getAppUserInfo")
    fun getAppUserInfo(): Observable<HttpResult<UserInfoBean>>

    /**
     * Both arguments may be null, and a null one is dropped from the query. So
     * getAttachmentPreviewUrl("123", null) requests attachment/previewUrl?contentId=123 and sends
     * no fileTitleMd5 at all. The preview address comes back as the String payload of BaseResult.
     * The result itself is nullable, so callers must handle a missing result as well as a missing
     * address.
     */
    @GET("attachment/previewUrl")
    suspend fun getAttachmentPreviewUrl(
            @Query("contentId") contentId: String?,
            @Query("fileTitleMd5") fileTitleMd5: String?): BaseResult<String>?


    /**
     * 关注单位 -- 是否 -- 请求接口
     *
     * @param companyName 单位名称 ： 单位名称纯中文
     */
    @GET("company/monitor/selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName")
    fun getAttention(
            @Query("companyName") companyName: String
    ): Observable<HttpResult<CompanyInfoAttention>>

    /**
     * 获取关注状态
     *
     * @param companyName  name
     */
    @GET("company/monitor_up/ifAttention")
    fun getAttentionStatus(@Query("companyName") companyName: String): Observable<HttpResult<Boolean>>

    /**
     * @swagger 获取轮播位 -- 多个组合 -- 请求接口
     */
    @GET("resource/getResBannerDetailsNew")
    fun getBanners(
            @Query("locationHtml") locationHtml: String,
            @Query("locationSpecific") locationSpecific: String
    ): Observable<HttpResult<NewBannerList>>

    /**
     * 基础信息获取
     */
    @GET("yfb/getBaseInformation")
    suspend fun getBaseInfo(): BaseResult<BaseInformation>?

    /**
     * 基础信息获取 web
     */
    @GET("yfb/getBaseInformation")
    fun getBaseInformation(): Observable<HttpResult<BaseInformation>>

    /**
     * 重点关注的标讯
     */
    @GET("companyFootprints/queryList")
    suspend fun getBasicCompanyFootprintsList(
            @Query("currentPage") currPage: Int
    ): BaseResult<FootData>?

    /**
     * 前期足迹 -- 跟进预商机
     *
     * @return
     */
    @GET("qianQiFootprints/queryList")
    suspend fun getBasicFootPrintPreOpportunityList(
            @Query("messageType") messageType: Int,
            @Query("currentPage") currPage: Int
    ): BaseResult<FootData>?

    /**
     * 前期足迹 -- 跟进预商机
     *
     * @return
     */
    @GET("qianQiFootprints/queryEnterpriseMemberList")
    suspend fun getBasicSubMemberPreOpportunityList(
            @Query("currentPage") currPage: Int,
            @Query("enterpriseMemberId") enterpriseMemberId: String?,
            @Query("dateTime") dateTime: String?,
            @Query("messageType") messageType: Int?,
            @Query("enterpriseMemberOpenid") enterpriseMemberOpenid: String?
    ): BaseResult<FootData>?


    /**
     * 标书 -- 详情页面
     *
     * @param bidId        构建对象
     */
    @GET("biaoshu/detail")
    suspend fun getBiaoShuDetail(
            @Query("biaoshuId") bidId: String?
    ): BaseResult<BidDetailEntity>?

    /**
     * 标书 -- 已购列表
     */
    @GET("biaoshu/ownList")
    suspend fun getBiaoShuOwnList(): BaseResult<List<MyDownloadData>>?

    /**
     * 标书 -- 推荐列表
     *
     * @param bidId        构建对象
     */
    @GET("biaoshu/recommendedList")
    suspend fun getBiaoShuRecommendedList(
            @Query("biaoshuId") bidId: String?
    ): BaseResult<List<TenderServiceItem>>?

    /**
     * 获取 标书 中标广告
     *
     * @param position     构建对象
     */
    @GET("biaoshu/getBiaoShuZBAd")
    fun getBiaoShuZBAd(@Query("adIndex") position: Int): Observable<HttpResult<TenderDetailBean>>

    /**
     * 标书 -- 左侧轮播页面
     *
     */
    @GET("resource/biaoshu/banner")
    suspend fun getBidBookBanners(): BaseResult<NewBannerList>?

    /**
     * 标书服务 -- 详情页面
     *
     * @param bidId        构建对象
     */
    @GET("biaoshu/detail")
    fun getBidDetail(
        @Query("biaoshuId") bidId: String?
    ): Observable<HttpResult<BidDetailEntity>>

    /**
     * 标书服务 -- 推荐列表
     *
     * @param bidId        构建对象
     */
    @GET("biaoshu/recommendedList")
    fun getBidRecommendedList(
            @Query("biaoshuId") bidId: String?
    ): Observable<HttpArrayResult<TenderServiceItem>>

    /**
     * 投标报告 -- 已购列表
     */
    @GET("bidReport/ownList")
    suspend fun getBidReportOwnList(): BaseResult<List<MyDownloadData>>?

    /**
     * 获取完整报告地址
     */
    @GET("bidReport/preview")
    suspend fun getBidReportPreview(@Query("reportId") reportId: String?): BaseResult<String>?

    /**
     * 投标风险评估 -- 请求接口
     *
     * @param companyName  name
     */
    @GET("company/monitor_up/getBidRiskAssessment")
    suspend fun getBidRiskAssessment(@Query("companyName") companyName: String): BaseResult<BidRiskAssessment>?

    /**
     * 获取公司图谱信息
     *
     * @param companyName  公司信息
     */
    @GET("company/sub/getDetail")
    suspend fun getBusinessInfo(@Query("companyName") companyName: String?): BaseResult<EnterpriseInfoBean>?

    /**
     * 公共业务机会总数
     *
     * @param type                   全部 -- 0，未处理 -- 1， 处理过 -- 2
     * @param keywords               关键字
     * @param areaId                 区域
     * @param noticeType             预采购 -- 1 采购意向 -- 2 历史中标 -- 3
     * @param contactType            通用采购人 -- 1 通用普通人 -- 2
     * @param nature                 主动 -- 1  被动 -- 0
     * @param groupSubLists          需要传递的订阅词组数据
     */
    @GET("pre/project/businessLeadListSumTotal")
    fun getBusinessLeadListCount(
            @Query("type") type: String,
            @Query("keywords") keywords: String,
            @Query("areaId") areaId: String,
            @Query("noticeType") noticeType: String,
            @Query("contactType") contactType: String?,
            @Query("nature") nature: String?,
            @Query("groupSubLists") groupSubLists: String?
    ): Observable<HttpResult<String>>

    /**
     * 推荐的公共业务机会列表
     *
     * @param ids               关键字
     * @param memberId          第一品牌的IDs
     * @param type              表示  图文要素  或者  语义分析 语义分析 传3 图文要素 传-1
     * @param keywords          图文要素的标签
     * @param areaId            用于区域多选的标识
     * @param currPage          页数
     * @param noticeType        预采购 -- 1 采购意向 -- 2 历史中标 -- 3
     * @param contactType       通用采购人  -- 1  通用普通人  -- 2
     * @param extendedWord      是否拼接扩展词
     * @param smsInfo           详情id消息提醒进入 id
     * @param nature            被动 -- 0  主动 -- 1
     * @param groupSubLists    需要传递的订阅词组数据
     */
    @GET("pre/project/businessLeadList")
    fun getBusinessOpportunityRecommendList(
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
     * 请求接口
     * 业务统计数据
     *
     * @param companyName  公司名称
     * @param companyType  业务类型
     * @param relationMe   判断是否是图谱中的单位
     */
    @GET("companyRecommend/getBusinessStatistics")
    suspend fun getBusinessStatistics(
            @Query("companyName") companyName: String?,
            @Query("companyType") companyType: Int?,
            @Query("relationMe") relationMe: String?,
            @Query("keywords") keywords: String?
    ): BaseResult<BusinessStatistics>?

    /**
     * 详情 -- 跳转聊天业务
     */
    @GET("recommend/chat/group/order/detail")
    suspend fun getChatDetail(@Query("rongCloudGroupChatId") rongCloudGroupChatId: String?): BaseResult<ChatDetail>?

    /**
     * 列表数据 -- 请求接口
     *
     * @param rongCloudGroupChatIds
     * @return
     */
    @GET("recommend/chat/list")
    fun getChatList(
            @Query("rongCloudGroupChatIds") rongCloudGroupChatIds: String?
    ): Observable<HttpArrayResult<RongChatListItem>>

    /**
     * 聊天 -- 请求用户的在线状态
     *
     * @param userId
     * @return
     */
    @GET("recommend/chat/online")
    fun getChatOnline(
            @Query("userId") userId: String?
    ): Observable<HttpResult<String>>

    /**
     * 融云token请求
     */
    @GET("recommend/chat/token")
    fun getChatToken(): Observable<HttpResult<String>>

    /**
     * 请求接口 -- 历史记录
     */
    @POST("cacheRecord/clientCache")
    fun getClientCache(@Query("type") type: String?): Observable<HttpResult<Cache>>


    /**
     * 线索分配 -- 线索列表
     *
     * @return
     */
    @GET("enterpriseMember/clue/clueList")
    suspend fun getClueAssignList(@Query("currentPage") currPage: Int,
                                  @Query("isMemberView") isMemberView: Boolean?,
                                  @Query("memberOpenid") memberOpenid: String?): BaseResult<FootData>?

    /**
     * 线索分配 -- 预采购
     *
     * @return
     */
    @GET("enterpriseMember/clue/clueQsList")
    suspend fun getClueAssignPreBusinessList(@Query("currentPage") currPage: Int,
                                             @Query("isMemberView") isMemberView: Boolean?,
                                             @Query("memberOpenid") memberOpenid: String?): BaseResult<FootData>?

    /**
     * 线索分配 -- 采购意向
     *
     * @return
     */
    @GET("enterpriseMember/clue/getPurchaseIntentionClueList")
    suspend fun getClueAssignPurchaseList(@Query("currentPage") currPage: Int,
                                          @Query("isMemberView") isMemberView: Boolean?,
                                          @Query("memberOpenid") memberOpenid: String?): BaseResult<FootData>?

    /**
     * 立即跟进跟进人二次确认查询用户是否已分配
     *
     * @param contentId     招投标 id
     * @param infoType      是否是高潜scalies_exploit
     * @param contractId   合同 id
     * @param pid           预采购 id
     * @return
     */
    @GET("enterpriseMember/clue/assigned")
    fun getClueAssigned(@Query("contentId") contentId: String?,
                        @Query("infoType") infoType: Int,
                        @Query("contractId") contractId: String?,
                        @Query("pid") pid: String?,
                        @Query("contractType") contractType: String?,
                        @Query("earlyStageType") earlyStageType: Int?): Observable<HttpResult<ClueAssignedState>>

    /**
     * 主账号线索汇总
     *
     * @param memberOpenid     成员openid
     * @return
     */
    @GET("enterpriseMember/clue/summary")
    suspend fun getClueClueSummary(@Query("memberOpenid") memberOpenid: String?): BaseResult<ClueSummary>?


    /**
     * 获取验证码 -- 请求接口
     *
     * @param phone            请求手机号
     * @param email            邮箱
     * @param type             注册 -- register 登录 -- login 绑定手机号 -- yfbBusinessBindMobileRecycleUsers 邮箱登录 -- sendEmailCode/loginCode
     * @param codeType         -1--初始值  0--注册(低频请求)   1--登录（高频）
     * @param registrationId   registrationId
     */
    @GET("account/getCode")
    suspend fun getCode(
            @Query("phone") phone: String?,
            @Query("email") email: String?,
            @Query("type") type: String?,
            @Query("codeType") codeType: Int?,
            @Query("registrationId") registrationId: String?): BaseResult<Any>?

    /**
     * 个人信息收集状态
     */
    @GET("app/collectPersonalInfoStatus")
    fun getCollectPersonalInfoStatus(): Observable<HttpResult<Boolean>>

    /**
     * 招标信息 -- 详情 -- 围标概率
     */
    @GET("yfb/getAppZBDetail/companyCompetition")
    fun getCompanyCompetition(
        @Query("contentid") contentid: Long
    ): Observable<HttpResult<DetailCompetitorForecast>>

    /**
     * 工商信息 -- 新的接口
     *
     * @param companyName  公司名称
     */
    @GET("company/monitor_up/getCompanyExistence")
    suspend fun getCompanyExistence(
            @Query("companyName") companyName: String?
    ): BaseResult<CompanyExistence>?

    /**
     * position 区分可视化
     */
    @GET("company/monitor/getCompanyMonitorDetailByCompanyType")
    fun getCompanyInfomation(
        @Query("companyType") type: Int,
        @Query("companyName") companyName: String,
        @Query("memberId") memberId: Int?,
        @Query("searchWord") searchWord: String?,
        @Query("recordId") recordId: String?,
        @Query("searchLogFlag") searchLogFlag: Boolean?,
        @Query("currentPage") currentPage: Int,
        @Query("positionId") position: Int
    ): Observable<HttpResult<CompanyInfoTianyanData>>

    /**
     * 联系人员 -- 请求接口
     *
     * @param companyName  名字
     */
    @GET("company/monitor/getCompanyDataByCompanyName")
    fun getCompanyLinkerByCompanyName(@Query("companyName") companyName: String)
        : Observable<HttpResult<CompanyLinker>>

    /**
     * 初始加载 -- 直接加载查询
     */
    @GET("company/monitor_up/getCompanySearchList2")
    fun getCompanyList(@Query("currentPage") currentPage: Int,
                       @Query("topCompany") topCompany: String): Observable<HttpResult<CompanySearch>>

    /**
     * @param companyName 公司名称
     */
    @GET("company/monitor_up/getCompanyMonitorDetailByCompany")
    fun getCompanyMonitorDetailByCompany(
            @Query("companyName") companyName: String?
    ): Observable<HttpResult<MonitorCompany>>

    /**
     * 公司查询信息 -- 请求接口
     * 新的接口（验证是否是图谱数据）
     *
     * @param companyName     公司名称
     * @param potentialCustomerType  打标
     */
    @GET("companyRecommend/getCompanyMonitorDetailByCompany")
    suspend fun getCompanyMonitorDetailByCompany(
            @Query("companyName") companyName: String?,
            @Query("potentialCustomerType") potentialCustomerType: Int?
    ): BaseResult<CompanyMonitorDetailByCompany>?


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


    // 会员中心的参数
    @GET("yfb/getMyMember")
    fun getMyMember(): Observable<HttpResult<MyMemberBean>>

    // 我的会员的参数
    @POST("yfb/member/getMyMember")
    fun getMyMemberNew(): Observable<HttpResult<MeMember>>

    // 获取全量的会员卡
    @GET("order/getMyAllLevePriceTemplate")
    fun getMyAllLevePriceTemplate(): Observable<HttpResult<HashMap<String, List<VipCard>>>>

    @GET("company/label/getLabelNameAndDefinitions")
    suspend fun getLabelNameAndDefinitions(@Query("companyName") companyName: String?): BaseResult<List<Label>>

    /**
     * The same path is also declared as getIsReferForDetail, which returns an Observable instead.
     * Two styles coexist here: suspend functions return BaseResult directly, and the others return
     * an Rx Observable wrapped in HttpResult. If this path changes, change both declarations.
     */
    @GET("recommend/profile/is-refer")
    suspend fun getIsRefer(): BaseResult<Boolean>

    //查询当前用户是否被邀请商家推荐
    @GET("recommend/profile/is-refer")
    fun getIsReferForDetail(): Observable<HttpResult<Boolean>>

    /**
     * This is a POST with no parameters, so the server works out the answer from the session
     * alone.
     */
    @POST("task/getKeyItemDetail")
    suspend fun getKeyItemDetail(): BaseResult<KeyTaskDetailData>

    //获取企业信息
    @GET("yfbsupplier/getLience")
    suspend fun getLience(): BaseResult<CompanyLience>

    //获取新闻列表
    @GET("article/getNewsByType")
    suspend fun getNewsList(
        @Query("tabId") tabId: String,
        @Query("contentId") contentId: String?,
        @Query("currentPage") currentPage: Int): BaseResult<NewsBean>

    //获取补贴
    @GET("news/getNewsDy")
    fun getNewsDy(): Observable<HttpResult<NewsDyBean>>

    //获取barrage
    @GET("barrage/getPayAndZb")
    fun getPayAndZb(): Observable<HttpArrayResult<PayAndZbData>>

    //获取消息通知
    @GET("message/notice")
    fun getMessageNotice(): Observable<HttpResult<MessageNotice>>

    /**
     * type is an Int?, so a null sends the request with no type key.
     */
    @GET("system/notice/getSystemNoticeCount")
    fun getMeMessageCount(@Query("type")type: Int?): Observable<HttpResult<MeMsgCount>>

    //提交绑定手机号
    @POST("account/phoneQuickBind")
    suspend fun getOneKeyBind(@Query("loginToken") token: String?,
                    @Query("imei") imei: String?,
                    @Query("oaid") oaid: String? = null,
                    @Query("mac") mac: String? = null,
                    @Query("registrationId") registrationId: String = ""): BaseResult<Any>

    //发送验证码
    @GET("account/getPhoneCode")
    suspend fun getPhoneCode(@Query("phone") token: String?,
                     @Query("registrationId") registrationId: String?): BaseResult<Any>

    //提交一键登录
    @POST("app/phoneQuickLogin")
    suspend fun getOneKeyLogin(@Query("loginToken") token: String?,
                       @Query("imei") imei: String?,
                       @Query("androidId") androidId: String?,
                       @Query("screenResolution") screenResolution: String?,
                       @Query("oaid") oaid: String? = null,
                       @Query("mac") mac: String? = null,
                       @Query("registrationId") registrationId: String = "",
                       @Query("phoneBrand") phoneBrand: String? = null,
                       @Query("phoneModel") phoneModel: String? = null,
                       @Query("phoneSystemVersion") phoneSystemVersion: String? = null): BaseResult<WxLogin>

    //获取是否展示更多的红点
    @GET("yfbsupplier/getMoreIsNew")
    fun getMoreIsNew(): Observable<HttpResult<MoreIsNewBean>>

    //已发标列表
    @POST("publishZhaobiao/getPublishZhaobiao")
    suspend fun getMyPublishTenderList(): BaseResult<List<PublishTenderBean>>

    //已发标详情
    @GET("publishZhaobiao/getPublishZhaobiaoDetail")
    suspend fun getPublishTenderDetail(@Query("publishZhaobiaoId") manageId: Int?): BaseResult<PublishTenderBean>

    /**
     * The query keys are sent exactly as written: "contentid" in lower case and "isZb" for the
     * isza argument. Other endpoints spell the key "contentId", so don't make the casing uniform.
     * The server matches the keys literally.
     */
    @GET("zb/note/getYfbZBContentArea")
    fun getProjectDetails(@Query("contentid") contentid: Long,
                          @Query("title")title:String?,
                          @Query("isZb")isza: Int,
                          @Query("freeView")freeView: String?): Observable<HttpResult<DetailsData>>

    /**
     * touchType and page are non-null Ints, and noticeTypes and zhaoBiaoUnit are non-null Strings,
     * so all four keys are always present.
     */
    @POST("reachPath/companyList")
    suspend fun getReachPathCompanyList(
        @Query("noticeTypes") noticeTypes: String,
        @Query("zhaoBiaoUnit") zhaoBiaoUnit: String,
        @Query("touchType") touchType: Int,
        @Query("page") page: Int): BaseResult<ReachPathCompanyList>

    /**
     * contentId and purchaseId are both optional keys. The reply is an array wrapper of MyNoteVO.
     */
    @GET("yfb/note/getNoteByContentId")
    fun getNoteByContentId(@Query("contentId") contentId: String?,
                           @Query("purchaseId") purchaseId: String?): Observable<HttpArrayResult<MyNoteVO>>

    /**
     * This has the same path as the suspend overload below, but it sends no type parameter. Kotlin
     * tells the two apart by their parameter lists, so adding a type argument here would make the
     * two overloads clash.
     */
    @GET("yfb/note/getNoteListNew")
    fun getNoteList(@Query("currentPage") currentPage: Int): Observable<HttpResult<NewMyNote>>

    /**
     * This suspend overload always sends type, because type is a non-null Int. The Observable
     * overload above never sends it.
     */
    @GET("yfb/note/getNoteListNew")
    suspend fun getNoteList(@Query("currentPage") currentPage: Int,
                            @Query("type") type: Int): BaseResult<NewMyNote>

    //获取详情笔记
    @GET("zb/note/getYfbZhaobiaoNoteLinkman")
    fun getLinkman(@Query("contentid") contentid: Long): Observable<HttpArrayResult<YfbZhaobiaoNoteLinkman>>

    /**
     * This is the same path as getLastOneNoteByContentIdVM, but it returns an Observable.
     */
    @GET("yfb/note/getLastOneNoteByContentId")
    fun getLastOneNoteByContentId(@Query("contentId") contentId: String?,
                                  @Query("purchaseId") purchaseId: String?): Observable<HttpResult<MyNote>>

    /**
     * This is the suspend variant of getLastOneNoteByContentId. Keep its keys identical to those
     * of the Observable version.
     */
    @GET("yfb/note/getLastOneNoteByContentId")
    suspend fun getLastOneNoteByContentIdVM(@Query("contentId") contentId: String?,
                                  @Query("purchaseId") purchaseId: String?): BaseResult<MyNote>

//    获取导出状态
    @GET("export/getRecordStatus")
    fun getRecordStatus(@Query("contentId") contentId: String?,
                        @Query("purchaseId") purchaseId: String?): Observable<HttpResult<DetailExportRecordStatus>>

//    获取位置信息
    @GET("caSignUp/getLatLng")
    fun getLatLng(@Query("address") address: String?): Observable<HttpResult<RegLocation>>

    /**
     * Retrofit sends isFromAggregatePage as the text "true" or "false". orderId is a non-null Int
     * and is always present.
     */
    @GET("yfbsupplier/getPurchaseDetail")
    fun getPurchaseDetail(@Query("orderId") orderId: Int,
                          @Query("sourceFlag") sourceFlag: String?,
                          @Query("isFromAggregatePage") isFromAggregatePage: Boolean,
                          @Query("freeView") freeView: String?): Observable<HttpResult<PurchaseDetail>>

    /**
     * The reply payload is a bare String inside HttpResult, not a structured object.
     */
    @POST("yfbsupplier/getPhoneButtonLimit")
    fun getPhoneButtonLimit(): Observable<HttpResult<String>>

    /**
     * purchaseAskId is a non-null Int and is always sent.
     */
    @GET("yfbsupplier/pushSupplier")
    fun getPushSupplier(@Query("purchaseAskId") purchaseAskId: Int): Observable<HttpResult<PushSupplier>>

    /**
     * type is an Int?, so a null omits it.
     */
    @GET("yfbsupplier/getPurchaseAskPerm")
    fun getPurchaseAskPerm(@Query("type") type: Int?): Observable<HttpResult<PurchaseAskPerm>>

    /**
     * purchaseAskId is always sent.
     */
    @GET("yfbsupplier/getPurchaseAskDetail")
    fun getPurchaseAskDetail(@Query("purchaseAskId") purchaseAskId: Int): Observable<HttpResult<PurChaseData>>

    /**
     * This endpoint pages with "currPage", not "currentPage" as most list calls here do. Renaming
     * the key would break paging.
     */
    @GET("purchase/scList")
    fun getMinePurchasePurposeList(@Query("currPage") currentPage: Int): Observable<HttpResult<PurchasePurposeList>>


    /**
     * This pages with "currentPage". Compare getMinePurchasePurposeList, which uses "currPage".
     */
    @GET("yfb/scList")
    fun getProjectTendering(@Query("currentPage") currentPage: Int): Observable<HttpResult<ZBList>>

    /**
     * The reply is HttpResult<Int>. The boolean and int flags are nullable, so each is dropped
     * when null.
     */
    @POST("yfb/clickSC")
    fun getProjectSC(@Query("contentid") contentid: Long,
                     @Query("purchaseId") purchaseId: String?,
                     @Query("isPreliminaryProjects")isPreliminaryProjects: Boolean?,
                     @Query("contentType")contentType: Int?): Observable<HttpResult<Int>>


    /**
     * pageSize is set by the caller here, not fixed in the declaration.
     */
    @GET("project/projectsclist")
    fun getProposedProject(@Query("currentPage") currentPage: Int,
                           @Query("pageSize") pageSize: Int): Observable<HttpResult<ProjectList>>

    /**
     * All four parameters are non-null, so every request carries them, even if a value is an empty
     * string.
     */
    @GET("engineeringPay/getPayData")
    fun getProposedProjectPayData(@Query("buyAreas") buyAreas: String,
                                  @Query("buyMonth") buyMonth: String,
                                  @Query("sourceAreaId") sourceAreaId: String,
                                  @Query("isFirstLoad") isFirstLoad: Boolean): Observable<HttpResult<ProposeProjectMemberBean>>

    /**
     * currentPage is a non-null Int and is always sent.
     */
    @GET("qianQiShouCang/queryList")
    fun getPreBusinessCollect(@Query("currentPage") currentPage: Int): Observable<HttpResult<PreBusinessCollect>>

    /**
     * Three functions call invoice/bill/query and differ only in how the reply is wrapped. This
     * one expects HttpArrayResult. The nullable pageNo, payLogId and queryType are each dropped
     * from the URL when null.
     */
    @GET("invoice/bill/query")
    fun getInvoiceList(@Query("pageNo") pageNo: Int?,
                       @Query("payLogId") payLogId: Int?,
                       @Query("queryType") queryType: Int?): Observable<HttpArrayResult<InvoiceData>>

    /**
     * This is the same request as getInvoiceList, but the reply is parsed as InvoiceExtra. Choose
     * the variant whose wrapper matches the fields the caller reads.
     */
    @GET("invoice/bill/query")
    fun getInvoiceList1(@Query("pageNo") pageNo: Int?,
                        @Query("payLogId") payLogId: Int?,
                        @Query("queryType") queryType: Int?): Observable<InvoiceExtra<InvoiceData>>

    /**
     * Here payLogId is a String? rather than an Int?. On the wire both become the same query text,
     * so callers can pass an id they already hold as a string.
     */
    @GET("invoice/bill/query")
    suspend fun getInnerInvoiceList(@Query("pageNo") pageNo: Int?,
                        @Query("payLogId") payLogId: String?,
                        @Query("queryType") queryType: Int?): BaseResult<List<InvoiceData>>

    /**
     * Both keys are nullable and skipped when null.
     */
    @GET("concat/infoContact")
    fun getInfoContact(
        @Query("contentId") contentId: String?,
        @Query("contentType") contentType: String?,
    ): Observable<HttpResult<ContactInfo>>

    /**
     * A null orderId sends no orderId key.
     */
    @GET("invoice/order/detail")
    suspend fun getInvoiceOrderDetail(@Query("orderId") orderId: String?): BaseResult<InvoiceOrderDetail>

    //    登录前绑定手机号：
    @GET("app/getPhoneOrWechatBindInfo")
    fun getPhoneOrWechatBindInfo(): Observable<HttpResult<PhoneAndWechatBindInfo>>

    /**
     * companyType is a non-null Int and is always sent.
     */
    @GET("companyRecommend/getOrSynSubSetting")
    fun getOrSynSubSetting(@Query("companyType") companyType: Int): Observable<HttpResult<SubSettingBean>>

    /**
     * No parameters are sent, so the reply depends on the session alone.
     */
    @GET("purchasePay/purchasePayData")
    suspend fun getPurchasePayData(): BaseResult<PurchaseServerPay>


    /**
     * channelType and payType are non-null and always sent. The other five are nullable and
     * disappear from the URL when null. totalPrice travels as a String, so its formatting is
     * whatever the caller passes.
     */
    @GET("purchasePay/purchasePayOrders")
    fun getPurchasePayOrders(@Query("purchaseAskId") purchaseAskId: Int?,
                             @Query("buyCount") buyCount: Int?,
                             @Query("totalPrice") totalPrice: String?,
                             @Query("payChannel") payChannel: String?,
                             @Query("channelType") channelType: Int,
                             @Query("payType") payType: Int,
                             @Query("isContractor")isContractor: String?): Observable<HttpResult<PrepaymentAccessory>>


    //    首选署名单位的伴随企业
    @GET("company/relation/list")
    suspend fun getRelationEnterpriseList(@Query("companyName") companyName: String?,
                                  @Query("type") type: Int?,
                                  @Query("keyword") keyword: String?): BaseResult<RelationEnterpriseList>

    //    供应商文库 申请列表
    @GET("yfbsupplier/getPurchaseList")
    suspend fun getPurchaseList(@Query("currentPage") currentPage: Int): BaseResult<PurChaseDataX>

    //    产品
    @GET("yfbsupplier/getProductInfo")
    suspend fun getProductInfo(@Query("supplierOpenid") supplierOpenid: String?,
                       @Query("currentPage") currentPage: Int): BaseResult<SupplierProductDetailList>
    //    预审合作
    @GET("companyRecommend/getPurchaseForecast")
    suspend fun getPurchaseForecast(@Query("companyName") companyName: String?,
                                    @Query("keywords") keywords: String?,
                                    @Query("relationMe") relationMe: String?,
                                    @Query("currentPage") currentPage: Int?): BaseResult<PurchaseForecast>

    //    预测合作
    @GET("companyRecommend/predictionCooperateDetail")
    suspend fun getPredictionCooperateDetail(@Query("zhaoBiaoUnit") zhaoBiaoUnit: String?,
                                     @Query("cooperateCompany") cooperateCompany: String?,
                                     @Query("currentPage") currentPage: Int?,
                                     @Query("cooperateType") cooperateType: String?,
                                     @Query("contentId") contentId: String?): BaseResult<PredictionCooperate>

    //    累计服务查询
    @GET("company/analyse/listZBRanking")
    suspend fun getListZBRanking(@Query("rankType") rankType: Int,
                         @Query("currentPage") currentPage: Int): BaseResult<CompanyFacetData>

    /**
     * A null startDemandId, listLevel or pageSize leaves that key out of the request.
     */
    @GET("recommend/market/demand-list")
    suspend fun getMarketList(@Query("startDemandId") startDemandId: Long?,
                      @Query("listLevel") listLevel: Int?,
                      @Query("pageSize") pageSize: Int?): BaseResult<RecommendMarkets>

    /**
     * No parameters are sent, so the reply depends on the session alone.
     */
    @GET("recommend/market/relation-company/list")
    suspend fun getMarketRelationCompanyList(): BaseResult<MarketSelfAndRelationCompany>

//    获取招标项目详情中的推荐列表
    @GET("company/sub/search_recommend")
    suspend fun getRecommendList(@Query("currentPage") currentPage: Int,
                         @Query("pageSize") pageSize: Int): BaseResult<ListResult<TenderDetailBean>>

    /**
     * This is the Observable twin of getRecommendList above. Both share the path and the paging
     * keys.
     */
    @GET("company/sub/search_recommend")
    fun getRecommendList1(@Query("currentPage") currentPage: Int,
                         @Query("pageSize") pageSize: Int): Observable<HttpResult<ListResult<TenderDetailBean>>>

    /**
     * lat and lng are passed as strings and dropped when null. currentPage and pageSize are always
     * sent.
     */
    @GET("company/sub/search_recommend_nearby")
    suspend fun getNearbyList(@Query("companyName") companyName: String?,
                              @Query("lat") lat: String?,
                              @Query("lng") lng: String?,
                              @Query("currentPage") currentPage: Int,
                              @Query("pageSize") pageSize: Int): BaseResult<ListResult<TenderDetailBean>>

//    尽职调查获取附件地址
    @GET("attachment/previewUrl")
    fun getPreviewUrl(@Query("contentId") contentId: String?,
                      @Query("fileTitleMd5") fileTitleMd5: String?): Observable<HttpResult<String>>

//    获取qrcode
    @GET("wechatApplet/getQRCodePic")
    fun getQRCodePic(@Query("entryType") entryType: String): Observable<HttpResult<QRCodePic>>

    /**
     * pushId is nullable and omitted when null. Paging uses currentPage and pageSize.
     */
    @GET("companyMonitor/v4/companyList")
    suspend fun getMonitorList(@Query("currentPage") currentPage: Int,
                               @Query("pushId") pushId: String?,
                               @Query("pageSize") pageSize: Int): BaseResult<EnterpriseMonitorList>

    @POST("company/monitor_up/getMapTotalAmount")
    suspend fun getMapTotalAmount(@Query("companyName") companyName: String?,
                          @Query("type") type: Int,
                          @Query("provinceId")provinceId: String?): BaseResult<CompanyMonitorTotalAmountData>

    /**
     * The Kotlin parameter companyName goes out under the key "zhaobiaoCompany". The key in the
     * annotation, not the argument name, decides what the server receives.
     */
    @POST("company/monitor_up/getRelationZhongbiaoList")
    suspend fun getRelationZhongbiaoList(@Query("zhaobiaoCompany") companyName: String?,
                                 @Query("zhongbiaoCompany") zhongbiaoCompany: String?,
                                 @Query("currentPage") currentPage: Int): BaseResult<RelationDetailList>

    /**
     * Both keys are nullable and omitted when null.
     */
    @GET("companyRecommend/getMateKeywords")
    suspend fun getMateKeywords(@Query("companyType") companyType: Int?,
                        @Query("companyName") companyName: String?): BaseResult<MateKeywords>

    @GET("biaoshu/getSubAssociatedKeywords") //联想搜索
    fun getKeywordRecommend(@Query("keyword") keyword: String?): Observable<HttpArrayResult<String>>

    /**
     * Both keys are nullable and omitted when null.
     */
    @GET("company/design_institute/detail/info")
    suspend fun getQualificationList(@Query("companyQualificationId") companyQualificationId: String?,
                             @Query("unitType") unitType: String?): BaseResult<QualificationListEntity>


    /**
     * The argument is named companyName but is sent as "company". It is non-null, so the key is
     * always present. getPotentialCustomerDetail1 is the suspend twin of the same request.
     */
    @GET("potential/customer/getPotentialCustomerDetail")
    fun getPotentialCustomerDetail(@Query("company") companyName: String,
                                   @Query("type") type: Int): Observable<HttpResult<CompanyQzkhInfo>>


    /**
     * This is the coroutine variant of getPotentialCustomerDetail. It has the same path and keys,
     * so keep the two in step.
     */
    @GET("potential/customer/getPotentialCustomerDetail")
    suspend fun getPotentialCustomerDetail1(@Query("company") companyName: String,
                                    @Query("type") type: Int): BaseResult<CompanyQzkhInfo>

    /**
     * company and currentPage are non-null and always sent.
     */
    @GET("potential/customer/getPotentialCustomerDetailZbList")
    suspend fun getPotentialCustomerDetailZbList(@Query("company") companyName: String,
                                         @Query("currentPage") currentPage: Int): BaseResult<CompanyQzkhListInfo>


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

    @POST("biaoshuSc/clickSC")
    suspend fun biaoshuScClickSC(@Query("bidTemplateId") bidTemplateId: String): BaseResult<Any?>?

    @POST("biaoshuSc/cancel")
    suspend fun biaoshuScCancel(@Query("bidTemplateId") bidTemplateId: String): BaseResult<Any?>?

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
        @Query("type") type: Int? = null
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


    //项目预测
    @GET("pre/project/getAppDetails")
    suspend fun predictionDetail(
        @Query("documentId") id: String?,
        @Query("areaId") areaId: String?,
        @Query("type") type: Int,
        @Query("freeView") freeView: String?
    ): BaseResult<PredictionDetail>

    /**
     * Although this is a POST, the whole tender JSON travels URL-encoded in the query string and
     * no body is sent. Its length therefore counts against the URL size the client and server
     * accept.
     */
    @POST("publishZhaobiao/savePublishZhaobiao")
    suspend fun publishTender(
        @Query("publishZhaobiaoJson") json: String,
        @Query("channel") channel: Int
    ): BaseResult<Any>

    /**
     * This has the same multipart shape as the Observable pushPicture but a different path, and
     * the reply is a plain String.
     */
    @POST("recommend/profile/upload-avatar")
    @Multipart
    fun pushUploadAvatar(
        @Part("file_type") file_type: RequestBody, @Part image: MultipartBody.Part,
        @Query("type") type: String?
    ): Observable<HttpResult<String>>

    @GET("enterprise/manageRemark")
    suspend fun manageRemark(
        @Query("emTid") emTid: Int?,
        @Query("remarkName") remarkName: String?,
        @Query("childMemberId") childMemberId: Int?,
        @Query("areaIds") areaIds: String?,
        @Query("remarkPhone") remarkPhone: String?,
    ): BaseResult<Any>

    //政采推送点击保存
    @POST("statistics/zjcgsave")
    fun purChasezjcgsave(
        @Query("sourceId") sourceId: Int,
        @Query("source") source: String?,
        @Query("click") click: Int? = null
    ): Observable<HttpResult<Any?>>

    //查看点击关闭接口
    @GET("purchase/active")
    fun purchaseActive(): Observable<HttpResult<Any?>>

    @GET("nearby/tencent/map/suggestion")
    suspend fun mapSuggestion(@Query("keyword") keyword: String): BaseResult<List<MapSuggestion>>

    /**
     * The registered converter serializes the ids array as the request body. Null filter arguments
     * are left out of the query.
     */
    @POST("nearby/getProjectList/ids")
    suspend fun mapGetProjectForIds(
        @Query("keyword")
        keyword: String?,
        @Query("relationMe")
        relationMe: Int?,
        @Query("range")
        range: String?,
        @Query("lng")
        lng: String?,
        @Query("lat")
        lat: String?,
        @Body
        array: Array<String>
    ): BaseResult<MapProject>

    /**
     * This takes the same query set as mapNearbyLocations. This one returns a MapProject, and the
     * other returns a list of MarkerClusterItem.
     */
    @GET("nearby/getProjectList")
    suspend fun mapGetProjectList(
        @Query("currPage")
        currPage: Int?,
        @Query("keyword")
        keyword: String?,
        @Query("type")
        type: Int?,
        @Query("relationMe")
        relationMe: Int?,
        @Query("range")
        range: String?,
        @Query("lng")
        lng: String?,
        @Query("lat")
        lat: String?
    ): BaseResult<MapProject>

    @GET("nearby/locations")
    suspend fun mapNearbyLocations(
        @Query("currPage")
        currPage: Int?,
        @Query("keyword")
        keyword: String?,
        @Query("type")
        type: Int?,
        @Query("relationMe")
        relationMe: Int?,
        @Query("range")
        range: String?,
        @Query("lng")
        lng: String?,
        @Query("lat")
        lat: String?
    ): BaseResult<List<MarkerClusterItem>>

    @GET("nearby/search/history")
    suspend fun nearbyHistorySearch(): BaseResult<List<MapSuggestion>>

    /**
     * companyName, currentPage and pageSize are always sent. The nullable filters are omitted when
     * null.
     */
    @GET("company/monitor_up/queryCompanyZbPerformance")
    suspend fun queryCompanyZbPerformance(
        @Query("companyName") companyName: String,
        @Query("timeType") timeType: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("areaId") areaId: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchWords") searchWords: String?
    ): BaseResult<WinBidAchieve>

    /**
     * Every argument is nullable and only the non-null ones reach the query. A call with every
     * argument null therefore carries no parameters.
     */
    @GET("payment/couponList")
    fun paymentCouponList(
        @Query("piComboNo") piComboNo: String?,
        @Query("couponNum") couponNum: String?,
        @Query("totalPrice") totalPrice: String?,
        @Query("zbComboNo") zbComboNo: String?,
        @Query("attachmentComboNo") attachmentComboNo: String?,
        @Query("pcComboNo") pcComboNo: String?,
        @Query("sjComboNo") sjComboNo: String?
    ): Observable<HttpArrayResult<CouponBean>>

    @GET("appActivity/payReturnPopup")
    fun payReturnPopup(): Observable<HttpResult<PayReturnPopupBean>>

    @GET("freedy/popTowInfo")
    fun popTowInfo(): Observable<HttpResult<PopTowInfo>>

    /**
     * This returns an Int instead of Any. The remaining arguments are optional and dropped when
     * null.
     */
    @POST("enterpriseSubGroup/modifySubscribeWord")
    suspend fun modifySubscribeWord(
        @Query("id") id: String?,
        @Query("submissionType") submissionType: Int?,
        @Query("kw1") kw1: String?,
        @Query("area") area: String?,
        @Query("excludeKw") excludeKw: String?,
        @Query("remarkName") remarkName: String?,
    ): BaseResult<Int>


    /**
     * 平台取数平台接口
     * @param keywords 关键字搜索
     */
    @GET("association/keywordsPage_search")
    fun keywordsPageForSearch(
        @Query("keywords") keywords: String?,
        @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<SearchPageBean?>?>

    @GET("zb/plan/judgmentDate")
    fun judgmentDate(@Query("note") note: String): Observable<HttpArrayResult<JudgmentDate>>

    @POST("keyItemPay/keyItemPayOrders")
    fun keyItemPayOrders(
        @Query("payType") payType: Int,
        @Query("payChannel") payChannel: String,
        @Query("isContractor") isContractor: String,
        @Query("totalPrice") totalPrice: String
    ): Observable<HttpResult<PrepaymentAccessory>>

    @GET("yfb_new/keyWordAIRecognizeCompany")
    fun keyWordAIRecognizeCompany(
        @Query("keyWord") keyWord: String?,
        @Query("areaIds") areaIds: String?
    ): Observable<HttpResult<SpecialTargetCompany>>

    /**
     * This is the Observable twin of keywordsPageNew. Both hit association/keywordsPage with
     * identical parameters, so a change to the query keys has to be made in both.
     */
    @GET("association/keywordsPage")
    fun keywordsPage(
        @Query("keywords") keywords: String?,
        @Query("currentPage") currentPage: Int,
        @Query("excludeKw") excludeKw: String?
    ): Observable<HttpResult<SearchPageBean>>

    @GET("association/keywordsPage")
    suspend fun keywordsPageNew(
        @Query("keywords") keywords: String?,
        @Query("currentPage") currentPage: Int,
        @Query("excludeKw") excludeKw: String?
    ): BaseResult<SearchPageBean>

    @GET("account/listEffectiveVipPermission")
    suspend fun listEffectiveVipPermission(): BaseResult<ArrayList<VipPermission>>

    /**
     * The value in the parameter called phone is sent under the query key "email"; the server sees
     * only the key, not the Kotlin name.
     */
    @POST("account/emailBind")
    suspend fun mailBind(
        @Query("email") phone: String?,
        @Query("code") code: String?
    ): BaseResult<Any>

    @GET("message/memberInfo/click")
    fun memberInfoClick(): Observable<HttpResult<Any>>

    /**
     * Every map entry becomes a query parameter through toString(). Retrofit rejects a null key or
     * value, so optional filters have to be left out of the map instead of being set to null.
     */
    @GET("project/mysubproject")
    fun mySubProject(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<NzxSubProjectList>>

    @GET("companyMonitor/v4/del")
    suspend fun newCancelMonitor(@Query("companyName") companyName: String?): BaseResult<Any>

    @GET("companyMonitor/v4/update")
    suspend fun newUpdateMonitor(
        @Query("id") id: Int?,
        @Query("subscribeScope") subscribeScope: Int?
    ): BaseResult<Any>

    @POST("appActivity/newUserGiftBag")
    fun newUserGiftBag(): Observable<HttpResult<GiftNum>>

    /**
     * The lint suppression only silences Android lint and has no effect on Retrofit. Every null
     * device field, for example an unavailable imei, is dropped from the query instead of being
     * sent empty.
     */
    @GET("app/login")
    @SuppressLint("MissingPermission")
    suspend fun onWeixinLogin(
        @Query("code") code: String?,
        @Query("androidId") androidId: String?,
        @Query("screenResolution") screenResolution: String?,
        @Query("registrationId") registrationId: String? = null,
        @Query("imei") imei: String? = null,
        @Query("oaid") oaid: String? = null,
        @Query("phoneBrand") phoneBrand: String? = null,
        @Query("phoneModel") phoneModel: String? = null,
        @Query("phoneSystemVersion") phoneSystemVersion: String? = null
    ): BaseResult<WxLogin>

    @POST("yfbsupplier/onekeyInvite")
    fun onekeyInvite(@Query("purchaseId") purchaseId: Int): Observable<HttpResult<Any>>

    @GET("notice/config/open")
    fun open(@Query("position") position: Int): Observable<HttpResult<Int>>

    /**
     * A Boolean query value is written as "true" or "false"; null leaves phoneStatus out.
     */
    @GET("recommend/chat/open-phone")
    fun openPhone(
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("phoneStatus") phoneStatus: Boolean?
    ): Observable<HttpResult<Any>>

    @POST("payment/pcPayDataNew")
    fun pcPayDataNew(
        @Query("memberType") memberType: String,
        @Query("buyMonth") buyMonth: String
    ): Observable<HttpResult<NewZbPcBean>>

    @POST("account/phoneBind")
    suspend fun phoneBind(
        @Query("phone") phone: String?,
        @Query("code") code: String?
    ): BaseResult<Any>

    /**
     * This takes the same device fields as onWeixinLogin, with phone and code in place of the
     * login code. Both return WxLogin.
     */
    @POST("app/phoneLogin")
    @SuppressLint("MissingPermission")
    suspend fun phoneLogin(
        @Query("phone") phone: String?,
        @Query("code") code: String?,
        @Query("androidId") androidId: String?,
        @Query("screenResolution") screenResolution: String?,
        @Query("registrationId") registrationId: String? = null,
        @Query("imei") imei: String? = null,
        @Query("oaid") oaid: String? = null,
        @Query("phoneBrand") phoneBrand: String? = null,
        @Query("phoneModel") phoneModel: String? = null,
        @Query("phoneSystemVersion") phoneSystemVersion: String? = null
    ): BaseResult<WxLogin>

    @GET("enterprise/piConfigPage")
    fun piConfigPage(): Observable<HttpResult<PiConfig>>

    /**
     * The converter serializes the whole param object into the request body, and the reply carries
     * an Int.
     */
    @POST("enterprise/piConfigUpdate")
    fun piConfigUpdate(@Body piConfigUpdateParam: PiConfigUpdateParam): Observable<HttpResult<Int>>

    @GET("recommend/profile/refer/info")
    suspend fun profileReferInfo(): BaseResult<ProfileReferInfo>

    /**
     * contentid is a Long, unlike the Int ids elsewhere, so content ids beyond the Int range pass
     * intact.
     */
    @GET("project/projectdetail")
    fun projectAnyalzy(
        @Query("contentid") contentid: Long,
        @Query("isLookDetail") isLookDetail: Boolean,
        @Query("freeView") freeView: String?
    ): Observable<HttpResult<AnalyzeZbList>>

    @GET("tradingCenter/centerList/project")
    suspend fun projectCenterList(
        @Query("currentPage") currentPage: Int?,
        @Query("keyword") keyword: String?
    ): BaseResult<PurchaseAndTradingCenter>

    @POST("project/projectsc")
    fun proposedProjectsc(
        @Query("contentid") contentid: Long,
        @Query("sc") sc: Boolean
    ): Observable<HttpResult<Any>>

    @POST("recommend/demand/publish")
    fun publishDemand(@Body publishDemand: PublishDemand): Observable<HttpResult<UnfinishedDemand>>

    @GET("purchaseIntentionPay/payData")
    fun purchaseIntentionPayData(@Query("buyMonth") buyMonth: String?): Observable<HttpResult<BusinessPaymentModel>>

    @GET("purchasePay/purchasePayData")
    fun purchasePayData(): Observable<HttpResult<PurchaseServerPay>>

    /**
     * The month argument is sent under the query key "piComboNo", so callers pass a combo number
     * here whatever the parameter is called.
     */
    @POST("purchaseIntentionPay/payOrders")
    fun purchasePurchasePayOrders(
        @Query("piComboNo") month: Int?,
        @Query("totalPrice") totalPrice: String?,
        @Query("payChannel") payChannel: String?,
        @Query("payType") payType: Int,
        @Query("isContractor") isContractor: String?
    ): Observable<HttpResult<PrepaymentAccessory>>

    @GET("purchase/indexSearch")
    fun purchasePurposeIndexSearch(
        @Query("type") type: Int?,
        @Query("searchType") searchType: Int?,
        @Query("currPage") currPage: Int?,
        @Query("areaId") areaId: String?,
        @Query("timeType") timeType: Int?,
        @Query("noticeType") noticeType: Int?,
        @Query("infoType") infoType: Int?,
        @Query("isParticiple") isParticiple: Boolean?,
        @Query("filtermode") filtermode: Int?,
        @Query("keywords") keywords: String?,
        @Query("isDefaultTimeType") isDefaultTimeType: Boolean?,
        @Query("chooseArea") chooseArea: Boolean?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Observable<HttpResult<PurchasePurposeBean>>

    /**
     * Paging is mandatory here: currentPage and pageSize are non-null and always sent.
     */
    @GET("detail/companyContent/queryHistoryCooperateDetail")
    suspend fun queryHistoryCooperateDetail(
        @Query("companyName") companyName: String?,
        @Query("cooperateCompanyName") cooperateCompanyName: String?,
        @Query("cooperateType") cooperateType: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<List<TenderDetailBean>>

    @GET("detail/companyContent/queryHistoryCooperateList")
    suspend fun queryHistoryCooperateList(
        @Query("companyName") companyName: String?
    ): BaseResult<List<HistoryCooperateUnit>>

    /**
     * historyType, currentPage and pageSize are always sent. The string filters drop out of the
     * query when null.
     */
    @GET("detail/companyContent/queryHistoryList")
    suspend fun queryHistoryList(
        @Query("historyType") historyType: Int,
        @Query("companyName") companyName: String?,
        @Query("keywords") keywords: String?,
        @Query("areaId") areaId: String?,
        @Query("type") type: String?,
        @Query("noticeSegmentType") noticeSegmentType: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<List<TenderDetailBean>>

    /**
     * isReInvoice is a non-null Boolean, so it is always sent as "true" or "false".
     */
    @GET("invoice/queryInvoiceDetail")
    suspend fun queryInvoiceDetail(
        @Query("payLogId") payLogId: String?,
        @Query("isReInvoice") isReInvoice: Boolean
    ): BaseResult<InvoiceDetail>

    /**
     * This uses the same endpoint and parameters as queryKeyCountExNew, so keep the two in step.
     */
    @GET("yfb_new/queryKeyCountEx")
    fun queryKeyCountEx(
        @Query("keyword") keyword: String?,
        @Query("excludeKw") excludeKw: String?,
        @Query("area") area: String?,
        @Query("type") type: Int?
    ): Observable<HttpResult<Int>>

    @GET("yfb_new/queryKeyCountEx")
    suspend fun queryKeyCountExNew(
        @Query("keyword") keyword: String?,
        @Query("excludeKw") excludeKw: String?,
        @Query("area") area: String?,
        @Query("type") type: Int?
    ): BaseResult<Int>

    @GET("keyItemPay/queryPayStatus")
    suspend fun queryPayStatus(): BaseResult<KeyPayStatus>

    @GET("export/queryRecordList")
    suspend fun queryRecordList(): BaseResult<List<ExportDate>>

    @POST("questionnaire/click")
    fun questionnaireClick(
        @Query("entryType") entryType: String,
        @Query("questionnaireId") questionnaireId: Int?
    ): Observable<HttpResult<Any>>

    @GET("questionnaire/getInfo")
    fun questionnaireInfo(): Observable<HttpResult<QuestionnaireDTO>>

    @GET("feedback/questionList")
    suspend fun quizList(): BaseResult<QuestionList>

    /**
     * This is the Observable twin of quizList and reads the same feedback/questionList endpoint.
     */
    @GET("feedback/questionList")
    fun quizListo(): Observable<HttpResult<QuestionList>>

    /**
     * All invoice fields go in the query string of this POST. Null ones are dropped, so an unset
     * field is absent rather than blank.
     */
    @POST("invoice/reInvoiceSave")
    fun reInvoiceSave(
        @Query("name") name: String?,
        @Query("orderList") orderList: String?,
        @Query("company") company: String?,
        @Query("taxpayerNumber") taxpayerNumber: String?,
        @Query("phone") phone: String?,
        @Query("eMail") eMail: String?,
        @Query("address") address: String?,
        @Query("telePhone") telePhone: String?,
        @Query("openingBank") openingBank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("invoiceType") invoiceType: Int?
    ): Observable<HttpResult<PayLogId>>

    // The path segment is appended to the URL without encoding
    @GET("channel/recall{path}")
    fun recall(@Path(encoded = true, value = "path") path: String): Observable<HttpResult<HashMap<String, String>>>

    @POST("payShare/sharePage/receive")
    suspend fun receive(@Query("rewardType") rewardType: Int): BaseResult<Any>

    @GET("recommend/order/detail/check")
    suspend fun recommendCheckOrderDetail(
        @Query("orderId") orderId: Int?,
        @Query("type") type: Int?
    ): BaseResult<Any>

    @POST("recommend/pay/order")
    suspend fun recommendPayOrder(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?
    ): BaseResult<PrepaymentAccessory>


    /**
     * A null companyName sends the request without that key.
     */
    @GET("company/monitor_up/recommended")
    suspend fun recommended(@Query("companyName") companyName: String?): BaseResult<List<EnterPriseRecommended>?>?

    @GET("yfb_new/redDotTip")
    fun redDotTip(): Observable<HttpResult<RedPoint?>?>

    /**
     * orderId, rongCloudGroupChatId and demandId are all nullable, and any null one is absent from
     * the request. This uses the same query keys as repeatOrder.
     */
    @GET("recommend/chat/refer-fee-refund")
    suspend fun referFeeRefund(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?
    ): BaseResult<Any?>?

    @POST("recommend/profile/refer")
    suspend fun referProfile(@Query("code") code: String, @Body profile: ProfileReferInfo): BaseResult<String?>?

    @GET("recommend/profile/rc/register")
    fun registerRC(): Observable<HttpResult<Boolean?>?>

    /**
     * A null contentId omits the key. The reply is typed as a list inside HttpResult.
     */
    @GET("biaoshu/relatedListForZb")
    fun relatedListForZb(@Query("contentId") contentId: String?): Observable<HttpResult<List<BidEntity>?>?>

    /**
     * type is always sent. companyName and keywords appear only when non-null.
     */
    @GET("company/monitor_up/relationCompany")
    suspend fun relationCompany(
        @Query("companyName") companyName: String?,
        @Query("type") type: Int,
        @Query("keywords") keywords: String?
    ): BaseResult<RelationCompany?>?

    @POST("biaoshu/removeAllSearchHistory")
    suspend fun removeAllSearchHistory(): BaseResult<List<String?>?>?

    @GET("industryExhibition/removeAllSearchHistory")
    suspend fun removeExhibitionAllSearchHistory(): BaseResult<Int?>?

    @GET("industryExhibition/removeSearchHistory")
    suspend fun removeExhibitionSearchHistory(@Query("keyword") keyword: String?): BaseResult<Int?>?

    @POST("detail/companyContent/removeSearchHistory")
    suspend fun removeHistoryTenderOrBidSearchHistory(
        @Query("type") type: Int?,
        @Query("keyword") keyword: String?,
        @Query("all") all: Int?
    ): BaseResult<List<String?>?>?

    @POST("biaoshu/removeSearchHistory")
    suspend fun removeSearchHistory(@Query("keyword") keyword: String?): BaseResult<List<String?>?>?

    @GET("enterprise/removeNew")
    suspend fun removeSubMember(
        @Query("emTid") emTid: Int,
        @Query("childMemberId") childMemberId: Int
    ): BaseResult<String?>?

    @POST("wechat/renewalfee/close/receive")
    suspend fun renewalfeeCloseReceive(): BaseResult<Any?>?

    @POST("wechat/renewalfee/firstRemind/receive")
    suspend fun renewalfeeFirstRemindReceive(): BaseResult<Any?>?

    @GET("recommend/chat/repeat-order")
    suspend fun repeatOrder(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?
    ): BaseResult<Any?>?

    @POST("account/replaceBindEmail")
    suspend fun replaceBindEmail(@Query("email") phone: String, @Query("code") code: String): BaseResult<Any?>?

    @POST("account/replaceBindPhone")
    suspend fun replaceBindPhone(@Query("phone") phone: String, @Query("code") code: String): BaseResult<Any?>?

    @GET("enterprise/getEnterpriseWechatImg")
    fun requestBusinessImg(): Observable<HttpResult<requestImg?>?>

    /**
     * There are no parameters, so the request is the bare path.
     */
    @GET("attachment/getinfo")
    fun requestEmailPhone(): Observable<HttpResult<EmailPhone?>?>

    /**
     * The reply is typed as HttpArrayResult, unlike the single-object HttpResult used by most
     * calls here.
     */
    @GET("feedback/commonQuestionList")
    fun requestFAQData(): Observable<HttpArrayResult<questionListData?>?>

    /**
     * This is a POST with no parameters, so it sends an empty body.
     */
    @POST("enterprise/icon")
    fun requestPcIcon(): Observable<HttpResult<PcIcon?>?>

    /**
     * hasView is nullable, so passing null leaves the flag out rather than sending false.
     * documentId, areaId and type behave the same way.
     */
    @GET("pre/project/getPreProDetail")
    fun requestPreProDetail(
        @Query("documentId") documentId: String?,
        @Query("areaId") areaId: String?,
        @Query("hasView") hasView: Boolean?,
        @Query("type") type: Int?
    ): Observable<HttpResult<TenderDetails?>?>

    /**
     * contentid, isLookDetail and detailToken are always sent. imei, oaid, searchWord and freeView
     * are dropped when null. Unlike requestTenderDetails, contentid here is a String.
     */
    @GET("project/getAppEngineerdetail")
    fun requestProposedDetails(
        @Query("contentid") contentid: String,
        @Query("searchWord") searchWord: String?,
        @Query("isLookDetail") isLookDetail: Boolean,
        @Query("detailToken") detailToken: String,
        @Query("imei") imei: String?,
        @Query("oaid") oaid: String?,
        @Query("freeView") freeView: String?
    ): Observable<HttpResult<ProposedDetails?>?>

    /**
     * There are no parameters, so the request is the bare path.
     */
    @GET("feedback/questionStatus")
    fun requestQuestionStatus(): Observable<HttpResult<QuestionStatusBean?>?>

    /**
     * This is a POST with every value in the query string and no body. All three values are
     * required, and contentid is a Long.
     */
    @POST("attachment/download")
    fun requestSendAccessory(
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("contentid") contentid: Long
    ): Observable<HttpResult<SendAccesorry?>?>

    /**
     * mobanid, contentid, isFromInformation, type and pageType are non-null and always present.
     * The Long contentid is written in decimal, so 1024L becomes "contentid=1024", and Booleans
     * become "true" or "false".
     */
    @GET("yfb/getAppZBDetail")
    fun requestTenderDetails(
        @Query("mobanid") mobanid: String,
        @Query("contentid") contentid: Long,
        @Query("purchaseId") purchaseId: String?,
        @Query("searchKeyWord") searchKeyWord: String?,
        @Query("areaId") areaId: String?,
        @Query("isFromInformation") isFromInformation: Boolean,
        @Query("type") type: Int,
        @Query("imei") imei: String?,
        @Query("oaid") oaid: String?,
        @Query("searchLogId") searchLogId: String?,
        @Query("freeView") freeView: String?,
        @Query("pageType") pageType: Int
    ): Observable<HttpResult<TenderDetails?>?>

    /**
     * popup is always sent, since it is a non-null Int. saveNotifyRecord takes the same query key.
     */
    @GET("notice/popup/info")
    fun requireNotifyCount(@Query("popup") popup: Int): Observable<HttpResult<Int?>?>

    /**
     * A null emTid or remarkName leaves that key out, but the request is still sent.
     */
    @GET("enterprise/remark")
    suspend fun resetNickname(
        @Query("emTid") emTid: Int?,
        @Query("remarkName") remarkName: String?
    ): BaseResult<Any?>?

    @GET("transfer/permission/revokeTransfer")
    suspend fun revokeTransfer(@Query("recordId") recordId: String?): BaseResult<Any?>?

    @POST("payShare/reward")
    suspend fun reward(): BaseResult<GiveReward?>?

    @GET("company/monitor_up/getBidRiskAssessment/checkDetail")
    fun riskAssessmentCheckDetail(): Observable<HttpResult<RiskAssessmentCheckDetail?>?>

    /**
     * There are no parameters, so the request is the bare path.
     */
    @GET("yfb_new/robotcome")
    fun robotcome(): Observable<HttpResult<Robotcome?>?>

    /**
     * This has the same endpoint and parameters as saveBaseInformation1, which is for RxJava
     * callers. Keep the two in step when the query changes.
     */
    @GET("yfb/saveBaseInformation")
    suspend fun saveBaseInformation(
        @Query("name") name: String?,
        @Query("phone") phone: String?,
        @Query("company") company: String?
    ): BaseResult<Int?>?

    @GET("yfb/saveBaseInformation")
    fun saveBaseInformation1(
        @Query("name") name: String?,
        @Query("phone") phone: String?,
        @Query("company") company: String?
    ): Observable<HttpResult<Int?>?>

    @POST
    fun saveBehavior(
        @Url url: String,
        @Query("type") type: String,
        @Query("eventKey") eventKey: String?,
        @Query("value") value: String?,
        @Query("memberId") memberId: Int,
        @Query("phoneSystem") phoneSystem: String?,
        @Query("phoneBrand") phoneBrand: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneSystemVersion") phoneSystemVersion: String?,
        @Query("channelId") channelId: String?,
        @Query("pageId") pageId: String?,
        @Query("referId") referId: String?,
        @Query("channelPackage") channelPackage: String?,
        @Query("passId") passId: Int,
        @Query("clickTime") clickTime: Long,
        @Query("exposureState") exposureState: Int,
        @Query("level") level: String?,
        @Query("enterprisetype") enterprisetype: String?
    ): Observable<HttpResult<String?>?>

    @FormUrlEncoded
    @POST
    fun saveBehaviorBatch(
        @Url url: String,
        @Field("behaviorLogDTOList") behaviorLogDTOList: String
    ): Observable<HttpResult<Any?>?>

    /**
     * keywords, company, username and phone are required. duty and source drop out when null.
     */
    @POST("activity/updateactivityinfo")
    fun saveCelebrityUser(
        @Query("keywords") keywords: String,
        @Query("company") company: String,
        @Query("username") username: String,
        @Query("phone") phone: String,
        @Query("duty") duty: String?,
        @Query("source") source: String?
    ): Observable<HttpResult<Any?>?>

    /**
     * Every parameter is nullable, so the server may receive any subset. A null receiveNotice is
     * omitted rather than sent as 0.
     */
    @GET("app/saveClientInfo")
    fun saveClientInfo(
        @Query("deviceType") deviceType: String?,
        @Query("registrationId") registrationId: String?,
        @Query("pushId") pushId: String?,
        @Query("receiveNotice") receiveNotice: Int?,
        @Query("deviceModel") deviceModel: String?,
        @Query("imei") imei: String?,
        @Query("mac") mac: String?,
        @Query("oaid") oaid: String?,
        @Query("androidId") androidId: String?,
        @Query("phoneBrand") phoneBrand: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneSystemVersion") phoneSystemVersion: String?,
        @Query("screenResolution") screenResolution: String?,
        @Query("bdVid") bdVid: String?
    ): Observable<HttpResult<String?>?>

    /**
     * url supplies the endpoint. registrationId and type are always sent, while scene and
     * companyName appear only when non-null.
     */
    @GET
    fun saveCompanyMonitorStatisticsData(
        @Url url: String,
        @Query("registrationId") registrationId: String,
        @Query("type") type: Int,
        @Query("scene") scene: String?,
        @Query("companyName") companyName: String?
    ): Observable<HttpResult<String?>?>

    /**
     * The companyName argument is sent under the key "company".
     */
    @POST("business/card/v2/saveElectronicBusinessCard")
    suspend fun saveElectronicBusinessCard(
        @Query("name") name: String?,
        @Query("phone") phone: String?,
        @Query("company") companyName: String?,
        @Query("source") source: String?
    ): BaseResult<Any?>?

    @GET("enterprise/sharePopup/entryClick")
    fun saveEnterpriseSharePopupEntryClick(): Observable<HttpResult<Any?>?>

    /**
     * displayEventId is non-null, so it is always sent.
     */
    @GET("enterprise/sharePopup/shown")
    fun saveEnterpriseSharePopupShown(@Query("displayEventId") displayEventId: String): Observable<HttpResult<Any?>?>

    /**
     * shareEventId is non-null, so it is always sent.
     */
    @GET("enterprise/sharePopup/shareSuccess")
    fun saveEnterpriseShareSuccess(@Query("shareEventId") shareEventId: String): Observable<HttpResult<Any?>?>

    /**
     * url supplies the endpoint. oaid and memberId are always sent, while behavior and jsonStr
     * appear only when non-null.
     */
    @POST
    fun saveHuaweiData(
        @Url url: String,
        @Query("oaid") oaid: String,
        @Query("behavior") behavior: Int?,
        @Query("memberId") memberId: Int,
        @Query("jsonStr") jsonStr: String?
    ): Observable<HttpResult<String?>?>

    /**
     * 主动询价
     */
    @POST("yfbsupplier/saveInitiateAskMsg")
    fun saveInitiateAsk(
        @Query("purchaseAskId") purchaseAskId: Int,
        @Query("receiveOpenid") receiveOpenid: String,
        @Query("source") source: String? = null
    ): Observable<HttpResult<Any?>>

    /**
     * 发票批量新增
     */
    @POST("invoice/mergeSave")
    fun saveInvoice(
        @Query("name") name: String?,
        @Query("selectedReceiptList") selectedReceiptList: String?,
        @Query("company") company: String?,
        @Query("taxpayerNumber") taxpayerNumber: String?,
        @Query("phone") phone: String?,
        @Query("eMail") eMail: String?,
        @Query("address") address: String?,
        @Query("telePhone") telePhone: String?,
        @Query("openingBank") openingBank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("allCheck") allCheck: Boolean,
        @Query("exceptedList") exceptedList: String?,
        @Query("invoiceType") invoiceType: Int?
    ): Observable<HttpResult<Any?>?>

    /**
     * The whole request target, including any query, comes from url, and nothing is appended to
     * it.
     */
    @GET
    fun saveIpv6(@Url url: String): Observable<HttpResult<Any?>?>

    /**
     * Each of the five values is optional, and a null one does not appear in the query.
     */
    @POST("yfbsupplier/updateLience")
    suspend fun saveLience(
        @Query("managementModel") managementModel: String?,
        @Query("licenseImgUrl") licenseImgUrl: String?,
        @Query("companyProfile") companyProfile: String?,
        @Query("duty") duty: String?,
        @Query("companyArea") companyArea: String?
    ): BaseResult<Any?>?

    @POST("zb/note/saveYfbZhaobiaoNoteLinkman")
    fun saveLinkman(
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("position") position: String?,
        @Query("company") company: String?,
        @Query("address") address: String?,
        @Query("remark") remark: String?,
        @Query("role") role: String,
        @Query("contentid") contentid: Long,
        @Query("key") key: Int
    ): Observable<HttpResult<Any?>?>

    /**
     * lat and lng are sent as the caller's strings, unchanged, and either is omitted when null.
     */
    @POST("nearby/search/history/save")
    suspend fun saveNearbyHistorySearch(
        @Query("poiId") poiId: String?,
        @Query("title") title: String?,
        @Query("address") address: String?,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?
    ): BaseResult<Any?>?

    @GET("notice/popup/save")
    fun saveNotifyRecord(@Query("popup") popup: Int): Observable<HttpResult<Any?>?>

    /**
     * newsType is a non-null Int, so it is always present.
     */
    @GET("news/saveOrUpdateNewsDy")
    fun saveOrUpdateNewsDy(@Query("newsType") newsType: Int): Observable<HttpResult<Any?>?>

    /**
     * phoneNumber is required, and supplierId is omitted when null.
     */
    @POST("yfbsupplier/savePhoneButtonlog")
    fun savePhoneButtonlog(
        @Query("phoneNumber") phoneNumber: String,
        @Query("supplierId") supplierId: String?
    ): Observable<HttpResult<Any?>?>

    /**
     * url supplies the endpoint. registrationId and remarks are always present, and eventId is
     * omitted when null.
     */
    @POST
    fun savePointLoginStream(
        @Url url: String,
        @Query("registrationId") registrationId: String,
        @Query("eventId") eventId: String?,
        @Query("remarks") remarks: String
    ): Observable<HttpResult<String?>?>

    /**
     * All four values are nullable. A null productId leaves that key out of the request.
     */
    @POST("yfbsupplier/v2/saveProduct")
    suspend fun saveProduct(
        @Query("detailJson") detailJson: String?,
        @Query("basisAttribute") basisAttribute: String?,
        @Query("customizeAttribute") customizeAttribute: String?,
        @Query("productId") productId: String?
    ): BaseResult<Any?>?

    @GET("companyRecommend/read")
    suspend fun saveRead(@Query("companyName") companyName: String?): BaseResult<Any?>?

    @GET("company/read")
    suspend fun saveReadCompany(@Query("companyName") companyName: String?): BaseResult<Any?>?

    @POST("zb/plan/szveZbPlan")
    fun saveSchedule(
        @Query("contentid") contentid: Long?,
        @Query("purchaseId") purchaseId: String?,
        @Query("course") course: String?,
        @Query("process") process: String?,
        @Query("note") note: String?,
        @Query("beginTime") beginTime: String?,
        @Query("title") title: String?,
        @Query("id") id: Int?,
        @Query("extraBeginTime") extraBeginTime: String?,
        @Query("earlyStageType") earlyStageType: Int?,
        @Query("type") type: Int?
    ): Observable<HttpResult<Any?>?>

    /**
     * This has the same path and query as saveSearchDetail1. That one is for RxJava callers, and
     * its emitted value is typed Any? rather than an HttpResult.
     */
    @GET("industryExhibition/saveSearchDetail")
    suspend fun saveSearchDetail(
        @Query("id") id: String?,
        @Query("searchId") searchId: String?,
        @Query("cityCode") cityCode: String?
    ): BaseResult<Any?>?

    @GET("industryExhibition/saveSearchDetail")
    fun saveSearchDetail1(
        @Query("id") id: String?,
        @Query("searchId") searchId: String?,
        @Query("cityCode") cityCode: String?
    ): Observable<Any?>

    /**
     * All four values are required. position and searchType are sent as decimal text, so position
     * 3 becomes "position=3".
     */
    @POST("statistics/saveSearchDetailLog")
    fun saveSearchDetailLog(
        @Query("searchWord") searchWord: String,
        @Query("contentId") contentId: String,
        @Query("position") position: Int,
        @Query("searchType") searchType: Int
    ): Observable<HttpResult<Any?>?>

    /**
     * 付费搜索统计
     */
    @POST("statistics/saveSearchLogFufei")
    fun saveSearchLogFufei(
        @Query("searchWord") searchWord: String,
        @Query("contentId") contentId: String,
        @Query("position") position: Int,
        @Query("searchType") searchType: Int,
        @Query("orderNo") orderNo: String,
        @Query("payType") payType: Int
    ): Observable<HttpResult<Any?>?>

    /**
     * Both ids are required and go in the query string, and the POST carries no body.
     */
    @POST("share/saveShare")
    fun saveShare(@Query("uuid") uuid: String, @Query("appShareLogId") appShareLogId: String): Observable<HttpResult<Any?>?>

    /**
     * type is always sent. The reply is typed as ReceivePrizeBean inside HttpResult.
     */
    @POST("signin/saveSignReward")
    fun saveSignReward(@Query("type") type: Int): Observable<HttpResult<ReceivePrizeBean?>?>

    /**
     * 保存公司
     */
    @GET("company/sub/save")
    suspend fun saveSubscribe(@Query("companyName") companyName: String?): BaseResult<String?>?

    @GET("company/sub/save")
    fun saveSubscribe1(@Query("companyName") companyName: String?): Observable<HttpResult<String?>?>

    /**
     * selectedService and userAddService are each sent only when non-null.
     */
    @POST("yfbsupplier/saveService")
    suspend fun saveSupplierService(
        @Query("selectedService") selectedService: String?,
        @Query("userAddService") userAddService: String?
    ): BaseResult<Any?>?

    @GET("system/notice/saveSystemPushSwitch")
    suspend fun saveSystemPushSwitch(
        @Query("type") type: Int,
        @Query("isPush") isPush: Int
    ): BaseResult<PushSet?>?

    @GET("transfer/permission/saveTransferRecord")
    suspend fun saveTransferRecord(
        @Query("transferPhone") transferPhone: String?,
        @Query("receivePhone") receivePhone: String?
    ): BaseResult<String?>?

    @GET
    fun saveUserNoPayLog(
        @Url url: String,
        @Query("contentid") contentid: String?,
        @Query("returnType") returnType: Int,
        @Query("type") type: Int
    ): Observable<HttpResult<String?>?>

    /**
     * Both values are required here. The suspend overload below uses GET on the same path.
     */
    @POST("yfbsupplier/savebusiness")
    fun savebusiness(
        @Query("business") business: String,
        @Query("area") area: String
    ): Observable<HttpResult<String?>?>

    /**
     * This shares the savebusiness path with the overload above, but it uses GET where that one
     * uses POST. This one also leaves out a null business or area, where the other requires both.
     * Both put the values in the query string.
     */
    @GET("yfbsupplier/savebusiness")
    suspend fun savebusiness(@Query("business") business: String?, @Query("area") area: String?): BaseResult<Any?>?

    @POST("scan/authorizedLogin")
    suspend fun scanLogin(@Query("uuid") uuid: String?): BaseResult<Int?>?

    @GET("zb/plan/fetchZbPlan")
    fun scheduleList(@Query("history") history: Int): Observable<HttpArrayResult<YfbZBPlanVO?>?>

    //搜索公司列表
    @GET("company/sub/search_companies")
    fun searchCompaniesList(
        @Query("companyName") companyName: String,
        @Query("currentPage") currentPage: Int
    ): Observable<HttpResult<ListResult<TenderDetailBean?>?>?>


    /**
     * Takes no arguments, so the request carries no query string. Both the HttpResult and its data
     * are declared nullable, so subscribers have to check for null before using the page
     * configuration.
     */
    @GET("yfb_new/searchConfigPage")
    fun searchConfigPage(
    ): Observable<HttpResult<SearchPageBean?>?>

    /**
     * /company/sub/searchHistory
     *
     * @param type 类型
     */
    @GET("company/sub/searchHistory")
    fun searchHistory(
        @Query("type") type: Int
    ): Observable<HttpArrayResult<String?>?>

    /**
     * /company/searchList
     *
     * @param keyword     查询关键字
     * @param areaId      地区
     * @param unitType    行业
     * @param currentPage 请求页数(1,2,3...)
     * @param searchType  模糊1（默认），精确0
     * @return 企业列表
     */
    @GET("company/searchList")
    fun searchListForCompanyName(
        @Query("keyword") keyword: String,
        @Query("areaId") areaId: String,
        @Query("unitType") unitType: String,
        @Query("currentPage") currentPage: Int,
        @Query("searchType") searchType: String?,
        @Query("searchId") searchId: String?,
        @Query("pageSize") pageSize: Int?
    ): Observable<HttpResult<SearchForCompany>>


    /**
     * company/monitor_up/selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName
     * 搜索关注列表
     */
    @GET("company/monitor_up/selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName")
    suspend fun selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(
        @Query("companyName") companyName: String?,
    ): BaseResult<CompanyInfoAttention>

    /**
     * biaoshu/sendEmail<br></br>
     * 标书发送邮件接口<br></br>
     *
     *
     */
    @POST("biaoshu/sendEmail")
    fun sendBiaoshuEmail(
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("biaoshuId") biaoshuId: String
    ): Observable<HttpResult<Any>>

    /**
     * bidReport/sendEmail<br></br>
     * 报告发送邮件接口<br></br>
     *
     *
     */
    @GET("bidReport/sendEmail")
    fun sendBidReportEmail(
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("reportId") reportId: String
    ): Observable<HttpResult<Any>>

    /**
     * /publishZhaobiao/savePublishZhaobiaoEmail
     *
     */
    @GET("publishZhaobiao/savePublishZhaobiaoEmail")
    suspend fun sendEmail(
        @Query("email") jsemailon: String,
        @Query("contactName") contactName: String,
        @Query("contactPhone") contactPhone: String
    ): BaseResult<String>

    /**
     * 任务发送邮箱
     */
    @POST("task/sendEmail")
    suspend fun sendEmail(
        @Query("phone") phone: String?,
        @Query("email") email: String?
    ): BaseResult<Any>

    /**
     * 发票发送邮件
     *
     * @param fpqqlsh 发票申请流水号
     * @param email 邮箱
     */
    @GET("invoice/sendInvoiceEmail")
    fun sendInvoiceEmail(
        @Query("fpqqlsh") fpqqlsh: String,
        @Query("email") email: String
    ): Observable<HttpResult<Boolean?>?>

    /**
     * rxjava
     * /app/setCollectPersonalInfo
     * 设置允许收集个人信息
     */
    @POST("app/setCollectPersonalInfo")
    fun setCollectPersonalInfo(
        @Query("allow") allow: Boolean
    ): Observable<HttpResult<Any>>

    /**
     * payShare/sharePage/info
     * 推广赚钱分享页面的接口——赠送天
     */
    @GET("payShare/sharePage/info")
    suspend fun sharePageInfo(): BaseResult<ShareGiftInfo>

    /**
     * 企业弹框功能：
     * 判断是否弹窗：只展示一次，需要接口返回标识
     * {"code":0,"msg":"处理成功.","data":false}
     * enterprise/sharePopup/shouldShow
     */
    @GET("enterprise/sharePopup/shouldShow")
    fun shouldShowEnterpriseSharePopup(): Observable<HttpResult<Boolean?>?>

    /**
     * 判断用户是否已经同意需求长协议章程
     *
     * @return {@code true} 需要展示协议 {@code false} 无需展示协议
     */
    @GET("recommend/demand/show-agreement")
    fun showAgreement(): Observable<HttpResult<Boolean?>?>

    /**
     * 判断用户是否已经同意需求长协议章程
     *
     * @return {@code true} 需要展示协议 {@code false} 无需展示协议
     */
    @GET("recommend/demand/show-agreement")
    suspend fun showAgreementAuthentication(): BaseResult<Boolean>

    /**
     * 判断用户是否是第一次发布需求
     * @return {@code true} 是第一次 {@code false} 不是第一次
     */
    @GET("recommend/demand/show-first-publish")
    fun showFirstPublish(): Observable<HttpResult<Boolean?>?>

    /**
     * yfb/singleExport/checkDetail<br></br>
     * 校验导出条件
     *
     *
     */
    @GET("yfb/singleExport/checkDetail")
    fun singleExportCheckDetail(
        @Query("contentId") contentId: String?,
        @Query("purchaseId") purchaseId: String?
    ): Observable<HttpResult<SingleExportCheckDetail?>?>

    /**
     * 生成聚力免订单<br></br>
     * code:0<br></br>
     * msg:处理成功.<br></br>
     *
     * @param month        包月资格月份
     * @param totalPrice   下单预估价
     * @param payChannel   支付渠道:  微信支付:weixin    支付宝支付:alipay
     * @param payType      支付方式    0、APP支付    1、H5支付    2、微信小程序
     * @param isContractor 判断是商联还是标书或者报告   1为标书报告
     */
    @POST("sjPay/sjPayOrders")
    fun sjPayOrders(
        @Query("sjComboNo") month: Int?,
        @Query("totalPrice") totalPrice: String?,
        @Query("payChannel") payChannel: String?,
        @Query("payType") payType: Int,
        @Query("isContractor") isContractor: String?
    ): Observable<HttpResult<PrepaymentAccessory>>

    /**
     * /statistics/save
     * 下拉刷新统计数加1
     *
     * @param typed 2 推荐tab 3招标tab 4政策tab 5拟在建tab 6中标tab 7结果tab 8按行业浏览 9全国搜索
     */
    @GET("statistics/save")
    fun statisticsSave(@Query("typed") typed: Int): Observable<HttpResult<String>>

    /**
     * statistics/save<br></br>
     * 按行业浏览进入四级页，typed=8 remark四级name<br></br>
     *
     *
     */
    @GET("statistics/save")
    fun statisticsSave(
        @Query("typed") typed: Int,
        @Query("remark") remark: String
    ): Observable<HttpResult<String>>


    /**
     * Queries enterprise/childMember with both month and childMemberId always present, because
     * neither parameter is nullable. The month is passed as a string exactly as the caller formats
     * it, with no conversion here. The result is a single Int count wrapped in BaseResult. Since
     * this is a suspend call, a failed HTTP status is thrown to the calling coroutine and does not
     * arrive as a BaseResult.
     */
    @GET("enterprise/childMember")
    suspend fun subMemberMonthCount(
        @Query("month") month: String,
        @Query("childMemberId") childMemberId: Int
    ): BaseResult<Int>

    /**
     * 我的订阅接口获取开启状态
     * wechat/member/subscription/getsub
     *
     */
    @GET("wechat/member/subscription/getsub")
    fun subSettingInfo(): Observable<HttpResult<SubNzxSettingBean>>

    /**
     * wechat/member/subscription/modify
     * 新版修改订阅inf
     *
     * @param areaId       areaId
     * @param xmlx         项目类型
     * @param isPush       是否推送
     * @param receiveLevel 接收情报等级
     */
    @POST("wechat/member/subscription/modify")
    fun subscriptionModify(
        @Query("areaId") areaId: String,
        @Query("isPush") isPush: Int,
        @Query("receiveLevel") receiveLevel: String,
        @Query("xmjd") xmjd: String,
        @Query("xmlx") xmlx: String
    ): Observable<HttpResult<Any>>

    /**
     * yfbsupplier/supplierbusiness  RxJava方式
     */
    @POST("yfbsupplier/supplierbusiness")
    fun supplierbusiness(
    ): Observable<HttpResult<SupplierBusinessBean>>

    /**
     * 系統禮包通知推送開關<br></br>
     * system/notice/systemPushSwitch<br></br>
     *
     *
     */
    @GET("system/notice/systemPushSwitch")
    fun systemPushSwitch(): Observable<HttpResult<PushSet>>

    /**
     * Coroutine form of task/completeInfo. Its Observable twin, taskCompleteInfo2, hits the same
     * path, but this version accepts a nullable taskId. When taskId is null, the request goes out
     * with no taskId parameter at all, and the server sees a request with no task selected.
     * taskCompleteInfo2 requires a non-null Int, so only this version can send a request without
     * an id. Both return TaskCompleteData, so switching a caller from one style to the other does
     * not change the parsed type.
     */
    @GET("task/completeInfo")
    suspend fun taskCompleteInfo(
        @Query("taskId") taskId: Int?,
    ): BaseResult<TaskCompleteData>

    /**
     * 获取任务申请/完成弹窗信息
     * GET /task/completeInfo
     */
    @GET("task/completeInfo")
    fun taskCompleteInfo2(
        @Query("taskId") taskId: Int
    ): Observable<HttpResult<TaskCompleteData>>

    /**
     * A null taskId is dropped from the query, and task/getDetailByTaskId is then called without
     * any task identifier. Callers that need a specific task's detail must pass a non-null id. The
     * compiler does not enforce this because the parameter is nullable. The parsed type is
     * TaskDetailData inside BaseResult.
     */
    @GET("task/getDetailByTaskId")
    suspend fun taskDetailById(
        @Query("taskId") taskId: Int?,
    ): BaseResult<TaskDetailData>

    /**
     * 生成查找完整邮箱地址
     * GET /task/email/find
     */
    @GET("task/email/find")
    suspend fun taskEmailFind(
        @Query("taskId") taskId: Int?,
        @Query("rewardType") rewardType: Int?
    ): BaseResult<TaskEmailFind>

    /**
     * 生成发送完整邮箱地址
     * POST /task/email/save
     */
    @POST("task/email/save")
    suspend fun taskEmailSave(
        @Query("taskId") taskId: Int?,
        @Query("rewardType") rewardType: Int?,
        @Query("email") email: String?
    ): BaseResult<Any>

    /**
     * Same nullable-taskId rule as the other task calls: a null id means the taskId parameter is
     * omitted from task/getCard. The trailing comma after the parameter is allowed by Kotlin and
     * does not add a parameter. The result is a single TaskCard in BaseResult.
     */
    @GET("task/getCard")
    suspend fun taskGetCard(
        @Query("taskId") taskId: Int?,
    ): BaseResult<TaskCard>

    /**
     * 获取珍宝盒任务页面按钮
     * GET /task/subscribePageButton
     */
    @GET("task/subscribePageButton")
    fun taskSubscribePageButton(): Observable<HttpResult<TaskPageButtonData>>

    /**
     * 标书搜索
     * GET /biaoshu/search
     */
    @GET("biaoshu/search")
    suspend fun tenderSearch(
        @Query("keyword") keyword: String?,
        @Query("secondTypeId") secondTypeId: String?,
        @Query("currentPage") currentPage: String?,
        @Query("biaoshuSort") biaoshuSort: String?
    ): BaseResult<TenderSearchResult>

    /**
     * rxJava 文章添加收藏 取消收藏
     */
    @GET("article/unFavorite")
    fun unFavorite(
        @Query("id") id: Int
    ): Observable<HttpResult<String?>?>

    /**
     * 用户上传自己头像使用
     */
    @Multipart
    @POST("recommend/profile/upload-avatar")
    suspend fun upLoadeHeaderImg(
        @Part image: MultipartBody.Part
    ): BaseResult<String>

    /**
     * RxJava2版本
     * business/card/saveElectronicBusinessCard
     * 电子名片更新
     *
     * @param name           名字
     * @param duty           职位
     * @param company        公司
     * @param phone          手机
     * @param email          邮箱
     * @param companyAddress 公司地址
     * @param source         地址来源
     */
    @POST("business/card/saveElectronicBusinessCard")
    fun updateElectronicBusinessCard(
        @Query("name") name: String,
        @Query("duty") duty: String,
        @Query("company") company: String,
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("companyAddress") companyAddress: String,
        @Query("source") source: String
    ): Observable<HttpResult<Any>>

    /**
     * RxJava2版本
     * enterpriseSubGroup/updateMode
     * 子账号切换分组模式
     *
     * @param type 1智能分组 2每天订阅 3未开启
     */
    @POST("enterpriseSubGroup/updateMode")
    fun updateEnterpriseSubGroupMode(
        @Query("type") type: Int
    ): Observable<HttpResult<Any>>

    /**
     * /export/updateFileName
     * 导出文件重命名eg:新名称文件名(其中新名称是剔除文件后缀后
     *
     * @param recordId 记录id
     * @param fileName 文件名称
     */
    @GET("export/updateFileName")
    suspend fun updateExportFileName(
        @Query("recordId") recordId: String?,
        @Query("fileName") fileName: String?
    ): BaseResult<Any>


    /**
     * freedy/updateFreedyType
     *
     *
     * @param type           类型：1 招标文件  2 中标文件
     * @param submissionType 递交方式：1 投标递交  2 商品采购
     */
    @POST("freedy/updateFreedyType")
    fun updateFreedyType(
        @Query("type") type: Int, @Query("submissionType") submissionType: Int,
    ): Observable<HttpResult<String>>


    /**
     * /company/monitor/updateIsPush
     * 是否开启 推送 微信
     * (isPush 是否开启 0 不开启 1 开启)
     *
     */
    @POST("company/monitor/updateIsPush")
    fun updateIsPush(
        @Query("isPush") isPush: Int, @Query("id") id: Long
    ): Observable<HttpResult<Any>>

    /**
     * zb/note/updateYfbZhaobiaoNoteLinkman —— 修改联系人
     *
     * @param key 上一个页面的key值 4 拟建 1 招标 2 政策 3 中标 5 预中标 6 结果
     */
    @POST("zb/note/updateYfbZhaobiaoNoteLinkman")
    fun updateLinkman(
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("position") position: String?,
        @Query("company") company: String?,
        @Query("address") address: String?,
        @Query("remark") remark: String?,
        @Query("role") role: String, // 1，业务经理；2，经理；3，负责人；4，前台；5采购；
        @Query("linkmanId") linkmanId: Int, // 大于 0 的是修改
        @Query("key") key: Int
    ): Observable<HttpResult<Any?>?>

    /**
     * recommend/chat/update-order-price
     *更新订单价格<code>code</code>
     * @return 操作结果
     */
    @GET("recommend/chat/update-order-price")
    suspend fun updateOrderPrice(
        @Query("orderId") orderId: Int?,
        @Query("rongCloudGroupChatId") rongCloudGroupChatId: String?,
        @Query("demandId") demandId: Int?,
        @Query("price") price: Int?,
    ): BaseResult<Any>


    /**
     * publishZhaobiao/updatePublishZhaobiaoStatus
     * 修改我发布的招标信息状态   0 发布，1编辑，2审核成功，3审核失败
     *
     * @param id publishZhaobiaoId
     */
    @GET("publishZhaobiao/updatePublishZhaobiaoStatus")
    suspend fun updatePublishTenderStatus(
        @Query("publishZhaobiaoId") id: Int?,
        @Query("status") status: Int?
    ): BaseResult<PublishTenderBean?>


    /**
     * yfbsupplier/updatePurchaseEndtime  RxJava方式
     */
    @POST("yfbsupplier/updatePurchaseEndtime")
    fun updatePurchaseEndtime(
        @Query("purchaseType") purchaseType: Int,
        @Query("purchaseId") purchaseId: Int,
        @Query("endTime") endTime: String
    ): Observable<HttpResult<Any>>

    /**
     * company/sub/update_scope_group
     * 更新子账号的公司范围或分组范围
     */
    @GET("company/sub/update_scope_group")
    suspend fun updateScopeGroup(
        @Query("companyName") companyName: String?,
        @Query("subId") subId: String?,
        @Query("subscribeScope") subscribeScope: Int?,
        @Query("companyGroup") companyGroup: String?
    ): BaseResult<String>

    /**
     * 更新订阅范围（RxJava Observable）
     * company/sub/update_scope_group
     */
    @GET("company/sub/update_scope_group")
    fun updateScopeGroupObservable(
        @Query("companyName") companyName: String?,
        @Query("subId") subId: String?,
        @Query("subscribeScope") subscribeScope: Int?,
        @Query("companyGroup") companyGroup: String?
    ): Observable<HttpResult<String>>

    /**
     * 描述：订阅、免费申请修改关键字或区域
     * updateSubSettingInfo
     *
     * @param submissionType 采购品目 2 不限, 20 政府采购, 21 中央国资央企  30 军队采购 31 自由递交
     * @param isSupplier  true 是单家 false 是聚合
     * @param flag        true：订阅 ；false：只更新
     */
    @POST("yfb_new/updateSubSettingInfo")
    fun updateSubSettingInfo(
        @Query("keywords") keywords: String?, @Query("freeArea") freeArea: String?,
        @Query("isSupplier") isSupplier: Boolean?, @Query("flag") flag: Boolean?,
        @Query("submissionType") submissionType: Int?, @Query("excludeKw") excludeKw: String?, @Query("guideSubmit") guideSubmit: Boolean?,
        @Query("subCompanyNames") subCompanyNames: String?
    ): Observable<HttpResult<UpdateSubSettingInfoBean?>?>


    /**
     * GET with no arguments, so every call sends an identical URL to yfb_new/updatesGuideStatus
     * even though the name suggests a state change. The response data is typed Any?, so nothing
     * from the body is parsed into a model. Callers can only rely on whatever status fields
     * HttpResult itself carries, and must allow for a null result.
     */
    @GET("yfb_new/updatesGuideStatus")
    fun updatesGuideStatus(
    ): Observable<HttpResult<Any?>?>


    /**
     * 判断优惠码是否校验通过<br></br>
     * isTrue 1:有效，0 过期失效， msg有小概率不一致，需要我们根据 isTrue 做显示
     *
     *
     */
    @GET("coupon/validInActivity")
    fun validInActivity(@Query("couponNum") couponNum: String): Observable<HttpResult<Boolean?>?>

/**
 *
 * app/versionSwitch
 *
 *
 * @param isNative true取即正式环境，false假如为测试环境
 */
    @GET("app/versionSwitch")
    fun versionSwitch(
        @Query("isNative") isNative: Boolean
    ): Observable<HttpResult<String?>?>

    /**
     * 根据虚拟号获取真实手机号[VirtualNumberActivity]
     */
    @GET("project/getFictitiousPhone")
    fun vritualPhoneNumber(
        @Query("phone") phone: String
    ): Observable<HttpResult<VirtualNumber?>?>

    /**
     * company/achievement/analysis
     * 中标业绩分析图表数据
     */
    @GET("company/achievement/analysis")
    suspend fun wbAnalysis(
        @Query("companyName") companyName: String?,
        @Query("type") type: Int?,
    ): BaseResult<WinBidAchieveAnalysis>


    /**
     * wecomRecall/wecomRecord
     * 去爱聊天跳转
     *
     * @param appWecomRecordId  appWecomRecordId
     */
    @POST("wecomRecall/wecomRecord")
    fun wecomRecord(
        @Query("appWecomRecordId") appWecomRecordId: String?
    ): Observable<HttpResult<String?>?>


    /**
     * account/wechatBind
     * 微信授权关联账号
     * @param code  code
     */
    @POST("account/wechatBind")
    suspend fun weixinBind(
        @Query("code") code: String?
    ): BaseResult<Any>

    /**
     * account/unbindWechat
     * 解除微信关联账号
     */
    @POST("account/unbindWechat")
    suspend fun weixinunBind(): BaseResult<Any>

    /**
     * account/wechatBind
     * 微信授权关联账号
     * @param code  code
     */
    @POST("account/wechatBind")
    fun wxBind(
        @Query("code") code: String?
    ): Observable<HttpResult<Any?>?>


    /**
     * 政策  招标  中标
     * yfb_new/zjdy
     *
     * @param keywords  keywords
     * @param area      area
     * @param type      type
     */
    @GET("yfb_new/zjdy")
    fun yfbZjdy(
        @Query("keywords") keywords: String,
        @Query("area") area: String,
        @Query("type") type: String
    ): Observable<HttpResult<SearchSubscribeBean?>?>

    /**
     * 获取商联开通信息
     */
    @GET("yfbsupplier/getSupplierStatus")
    fun yfbsupplierGetSupplierStatus(): Observable<HttpResult<SupplierStatus?>?>

    /**
     * 用户操作 接口：POST /yflm/action
     * remark: 操作用户备注字段;
     * type: 1.点击试用；2.点击购买；
     * 3 微信获得  客服  购买  1
     */
    @POST("yflm/action")
    suspend fun yflmAction(
        @Query("remark") remark: Int,
        @Query("type") type: Int
    ): BaseResult<Any>

    /**
     * 判断用户是否点击过申请试用
     */

    @POST("yflm/action")
    fun yflmActionOne(
        @Query("remark") remark: Int,
        @Query("type") type: Int
    ): Observable<HttpResult<String?>?>

    /**
     * /company/achievement/zbBudgetData
     * 描述：中标预算实时界面
     *
     * @param companyName 公司名称  （未做模糊处理）
     */
    @GET("company/achievement/zbBudgetData")
    suspend fun zbBudgetData(@Query("companyName") companyName: String?): BaseResult<BudgetData>

    /**
     * 招标用户认证信息  采集页面
     * 云发标web端接口
     * GET /payment/zbPayData
     */
    @GET("payment/zbPayData")
    fun zbPayData(
        @Query("buyAreas") buyAreas: String?,
        @Query("buyMonth") buyMonth: String?,
        @Query("whetherBuyAttachment") whetherBuyAttachment: Boolean?,
        @Query("attachmentType") attachmentType: String?,
        @Query("whetherBuyPC") whetherBuyPC: Boolean?,
        @Query("couponNum") couponNum: String?,
        @Query("incrementServiceType") incrementServiceType: Int?,
        @Query("attachmentComboNo") attachmentComboNo: String?,
        @Query("pcComboNo") pcComboNo: String?,
        @Query("sjComboNo") sjComboNo: String?,
        @Query("whetherBuySJ") whetherBuySJ: Boolean?,
        @Query("piComboNo") piComboNo: String?,
        @Query("whetherBuyPi") whetherBuyPi: Boolean?
    ): Observable<HttpResult<GeneralMemberBean>>


    /**
     * A leading slash resolves against the host root, dropping any path in the base URL.
     */
    @POST("/yzy/yuanApi/quietCop-logout")
    suspend fun logout(@Query("phone") phone: String? = ""): BaseResult<Any>

    /**
     * Without a leading slash, this path is appended to the base URL's path.
     */
    @Multipart
    @POST("yuanApi/apiBase/pushPicture")
    fun pushPicture(@Part("file_type") file_type:RequestBody,
                    @Part image:MultipartBody.Part,
                    @Query("type")type: String?="quetion_feedback") : Observable<HttpResult<imageData>>

    /**
     * 图片上传
     * @param file
     * @param type
     */
    @POST("/yzy/v1/upload")
    @Multipart
    suspend fun pushPicture(
        @Part file: MultipartBody.Part?,
        @Query("type") type: String = "supplier"
    ): BaseResult<ImageBean>




}
