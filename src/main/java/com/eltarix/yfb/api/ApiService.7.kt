package com.eltarix.yfb.api

import android.annotation.SuppressLint
import com.eltarix.common_base.base.base_kotlin.AnalyzeZbList
import com.eltarix.common_base.base.base_kotlin.BusinessPaymentModel
import com.eltarix.common_base.base.base_kotlin.ExportDate
import com.eltarix.common_base.base.base_kotlin.GiftNum
import com.eltarix.common_base.base.base_kotlin.HistoryCooperateUnit
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.base.base_kotlin.KeyPayStatus
import com.eltarix.common_base.base.base_kotlin.MapProject
import com.eltarix.common_base.base.base_kotlin.MapSuggestion
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.common_base.base.base_kotlin.PayLogId
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean
import com.eltarix.common_base.base.base_kotlin.PiConfig
import com.eltarix.common_base.base.base_kotlin.PiConfigUpdateParam
import com.eltarix.common_base.base.base_kotlin.PopTowInfo
import com.eltarix.common_base.base.base_kotlin.PredictionDetail
import com.eltarix.common_base.base.base_kotlin.ProfileReferInfo
import com.eltarix.common_base.base.base_kotlin.PublishDemand
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenter
import com.eltarix.common_base.base.base_kotlin.PurchaseServerPay
import com.eltarix.common_base.base.base_kotlin.QuestionList
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO
import com.eltarix.common_base.base.base_kotlin.SpecialTargetCompany
import com.eltarix.common_base.base.base_kotlin.UnfinishedDemand
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.base_kotlin.WinBidAchieve
import com.eltarix.common_base.base.base_kotlin.imageData
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.CouponBean
import com.eltarix.yfb.bean.ImageBean
import com.eltarix.yfb.bean.NewZbPcBean
import com.eltarix.yfb.bean.NzxSubProjectList
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.PurchasePurposeBean
import com.eltarix.yfb.bean.SearchPageBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.WxLogin

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoint declarations, mixing reactive Observable calls and
 * suspend calls that return BaseResult values.
 */
interface ApiService {

    //项目预测
    @GET("pre/project/getAppDetails")
    suspend fun predictionDetail(
        @Query("documentId") id: String?,
        @Query("areaId") areaId: String?,
        @Query("type") type: Int,
        @Query("freeView") freeView: String?
    ): BaseResult<PredictionDetail>

    /**
     * This hits the same endpoint as the suspend pushPicture below. This overload also sends a
     * "file_type" part and wraps the reply in HttpResult. The two overloads differ in their
     * parameter lists, so Kotlin picks one by argument types.
     */
    @POST("picture/upload")
    @Multipart
    fun pushPicture(
        @Part("file_type") file_type: RequestBody,
        @Part image: MultipartBody.Part,
        @Query("type") type: String?
    ): Observable<HttpResult<imageData?>>

    @POST("picture/upload")
    @Multipart
    suspend fun pushPicture(
        @Part file: MultipartBody.Part?,
        @Query("type") type: String
    ): BaseResult<ImageBean>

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

    /**
     * The request goes to account/getContactNumber with the phone as a query value; a null phone
     * drops the parameter.
     */
    @GET("account/getContactNumber")
    suspend fun logout(@Query("phone") phone: String?): BaseResult<Any>

    //政采推送点击保存
    @POST("statistics/zjcgsave")
    fun purChasezjcgsave(
        @Query("sourceId") sourceId: Int,
        @Query("source") source: String?,
        @Query("click") click: Int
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
        @Query("registrationId") registrationId: String?,
        @Query("imei") imei: String?,
        @Query("oaid") oaid: String?,
        @Query("phoneBrand") phoneBrand: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneSystemVersion") phoneSystemVersion: String?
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
        @Query("registrationId") registrationId: String?,
        @Query("imei") imei: String?,
        @Query("oaid") oaid: String?,
        @Query("phoneBrand") phoneBrand: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneSystemVersion") phoneSystemVersion: String?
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

}
