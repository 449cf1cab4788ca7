package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.CompanyFacetData
import com.eltarix.common_base.base.base_kotlin.CompanyLience
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorTotalAmountData
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhListInfo
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.DetailsData
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorList
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.InvoiceExtra
import com.eltarix.common_base.base.base_kotlin.InvoiceOrderDetail
import com.eltarix.common_base.base.base_kotlin.KeyTaskDetailData
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.MarketSelfAndRelationCompany
import com.eltarix.common_base.base.base_kotlin.MateKeywords
import com.eltarix.common_base.base.base_kotlin.MeMember
import com.eltarix.common_base.base.base_kotlin.MeMsgCount
import com.eltarix.common_base.base.base_kotlin.MessageNotice
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.base_kotlin.MyNoteVO
import com.eltarix.common_base.base.base_kotlin.NewMyNote
import com.eltarix.common_base.base.base_kotlin.PayAndZbData
import com.eltarix.common_base.base.base_kotlin.PhoneAndWechatBindInfo
import com.eltarix.common_base.base.base_kotlin.PreBusinessCollect
import com.eltarix.common_base.base.base_kotlin.PredictionCooperate
import com.eltarix.common_base.base.base_kotlin.ProjectList
import com.eltarix.common_base.base.base_kotlin.PurChaseData
import com.eltarix.common_base.base.base_kotlin.PurChaseDataX
import com.eltarix.common_base.base.base_kotlin.PurchaseAskPerm
import com.eltarix.common_base.base.base_kotlin.PurchaseDetail
import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.common_base.base.base_kotlin.PurchasePurposeList
import com.eltarix.common_base.base.base_kotlin.PurchaseServerPay
import com.eltarix.common_base.base.base_kotlin.PushSupplier
import com.eltarix.common_base.base.base_kotlin.QRCodePic
import com.eltarix.common_base.base.base_kotlin.QualificationListEntity
import com.eltarix.common_base.base.base_kotlin.ReachPathCompanyList
import com.eltarix.common_base.base.base_kotlin.RecommendMarkets
import com.eltarix.common_base.base.base_kotlin.RegLocation
import com.eltarix.common_base.base.base_kotlin.RelationDetailList
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetailList
import com.eltarix.common_base.base.base_kotlin.VipCard
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.common_base.base.base_kotlin.ZBList
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.MoreIsNewBean
import com.eltarix.yfb.bean.MyMemberBean
import com.eltarix.yfb.bean.NewsBean
import com.eltarix.yfb.bean.NewsDyBean
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.ProposeProjectMemberBean
import com.eltarix.yfb.bean.PublishTenderBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.WxLogin

import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// Retrofit request declarations: each maps a request path and its query
// parameters to a result type.
interface ApiService {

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
                    @Query("oaid") oaid: String?,
                    @Query("mac") mac: String?,
                    @Query("registrationId") registrationId: String): BaseResult<Any>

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
                       @Query("oaid") oaid: String?,
                       @Query("mac") mac: String?,
                       @Query("registrationId") registrationId: String,
                       @Query("phoneBrand") phoneBrand: String?,
                       @Query("phoneModel") phoneModel: String?,
                       @Query("phoneSystemVersion") phoneSystemVersion: String?): BaseResult<WxLogin>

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

}
