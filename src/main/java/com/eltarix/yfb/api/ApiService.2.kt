package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.BusinessPaymentModel
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.CheckAttDetail
import com.eltarix.common_base.base.base_kotlin.CheckExport
import com.eltarix.common_base.base.base_kotlin.CheckHistoryTenderBid
import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.CheckSJDetail
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.common_base.base.base_kotlin.ChinaMapData
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.ContentReport
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerInfo
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoicePo
import com.eltarix.common_base.base.base_kotlin.MembersConsume
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterSearch
import com.eltarix.common_base.base.base_kotlin.RenewalfeeData
import com.eltarix.common_base.base.base_kotlin.SaveCoupon
import com.eltarix.common_base.base.base_kotlin.TransferPermission
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveBarchart
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.CheckOpenidBean
import com.eltarix.yfb.bean.NewMemberCouponBean
import com.eltarix.yfb.bean.NewUserGiftBag
import com.eltarix.yfb.bean.SupplierBean
import com.eltarix.yfb.bean.UpdateSubSettingInfoBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Retrofit service declaration listing endpoints for exports, payments, monitoring,
// chat, coupons, footprints, subscriptions and suppliers.
interface ApiService {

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
        @Query("receiveOpenid") receiveOpenid: String,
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



}
