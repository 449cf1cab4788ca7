package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.EnterPriseRecommended
import com.eltarix.common_base.base.base_kotlin.GiveReward
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.ProfileReferInfo
import com.eltarix.common_base.base.base_kotlin.ProposedDetails
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.base_kotlin.QuestionStatusBean
import com.eltarix.common_base.base.base_kotlin.RedPoint
import com.eltarix.common_base.base.base_kotlin.RelationCompany
import com.eltarix.common_base.base.base_kotlin.RiskAssessmentCheckDetail
import com.eltarix.common_base.base.base_kotlin.Robotcome
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.YfbZBPlanVO
import com.eltarix.common_base.base.base_kotlin.questionListData
import com.eltarix.common_base.base.base_kotlin.requestImg
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.ReceivePrizeBean
import com.eltarix.yfb.bean.TenderDetailBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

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
        @Query("source") source: String
    ): Observable<HttpResult<Any?>?>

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

}
