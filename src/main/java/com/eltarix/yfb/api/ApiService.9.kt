package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.BudgetData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.base_kotlin.SearchForCompany
import com.eltarix.common_base.base.base_kotlin.ShareGiftInfo
import com.eltarix.common_base.base.base_kotlin.SingleExportCheckDetail
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.base.base_kotlin.TaskCard
import com.eltarix.common_base.base.base_kotlin.TaskCompleteData
import com.eltarix.common_base.base.base_kotlin.TaskDetailData
import com.eltarix.common_base.base.base_kotlin.TaskEmailFind
import com.eltarix.common_base.base.base_kotlin.TaskPageButtonData
import com.eltarix.common_base.base.base_kotlin.TenderSearchResult
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveAnalysis
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.GeneralMemberBean
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.PublishTenderBean
import com.eltarix.yfb.bean.SearchPageBean
import com.eltarix.yfb.bean.SearchSubscribeBean
import com.eltarix.yfb.bean.SubNzxSettingBean
import com.eltarix.yfb.bean.SupplierBusinessBean
import com.eltarix.yfb.bean.UpdateSubSettingInfoBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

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

}
