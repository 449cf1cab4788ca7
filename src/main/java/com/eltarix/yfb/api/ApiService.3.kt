package com.eltarix.yfb.api

import com.eltarix.common_base.base.base_kotlin.AccountInfoResponse
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo
import com.eltarix.common_base.base.base_kotlin.ActivityInfoBean
import com.eltarix.common_base.base.base_kotlin.BaseInformation
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidRiskAssessment
import com.eltarix.common_base.base.base_kotlin.BusinessStatistics
import com.eltarix.common_base.base.base_kotlin.Cache
import com.eltarix.common_base.base.base_kotlin.ChatDetail
import com.eltarix.common_base.base.base_kotlin.ClueAssignedState
import com.eltarix.common_base.base.base_kotlin.ClueSummary
import com.eltarix.common_base.base.base_kotlin.CompanyExistence
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyanData
import com.eltarix.common_base.base.base_kotlin.CompanyLinker
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorDetailByCompany
import com.eltarix.common_base.base.base_kotlin.CompanySearch
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.EnterpriseInfoBean
import com.eltarix.common_base.base.base_kotlin.EnterpriseWinBidAchieve
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.common_base.base.base_kotlin.ExportSendEmail
import com.eltarix.common_base.base.base_kotlin.ExtractBidRegistration
import com.eltarix.common_base.base.base_kotlin.FootData
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.base.base_kotlin.MyDownloadData
import com.eltarix.common_base.base.base_kotlin.MyPurchase
import com.eltarix.common_base.base.base_kotlin.PublishDemand
import com.eltarix.common_base.base.base_kotlin.QuestionData
import com.eltarix.common_base.base.base_kotlin.RenewalfeeData
import com.eltarix.common_base.base.base_kotlin.RongChatListItem
import com.eltarix.common_base.base.base_kotlin.SupProductDetail
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.AdvancedMemberBean
import com.eltarix.yfb.bean.AreakeyWordsBean
import com.eltarix.yfb.bean.ExternalCompanyStoreroomBean
import com.eltarix.yfb.bean.ManageBean
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.ProductNameBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.UserInfoBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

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

}
