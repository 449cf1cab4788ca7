package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Equality, hashCode, toString and copy() cover only the properties declared here, not state
 * inherited from VipExpiredData. Several parameters with defaults, such as zbNo, come before
 * required ones, so a caller that leaves them out must use named arguments, and adding or
 * reordering parameters changes componentN numbering. relationProjectList and guessLikeList are
 * List<Any>, so readers must cast each element. showCaEntrance defaults to true, while the other
 * Boolean flags with defaults start false.
 */
data class TenderDetails( // 主objectId
    var contentid: Long,
    // 标题
    var title: String,
    // 地区
    var area: String,
    // 省份ID
    var provinceId: String,
    // uptime（发布时间(商机)）
    var uptime: String,
    // 距enddate截止天数
    var uptimeInterval: String,
    // 信息类型
    var type: String,
    // 具体类型
    var noticeSegmentName: String,
    // 报名、开标截止日期
    var endtime: String,
    // 招标单位
    var zbdw: String,
    // 招标编号
    var zbbh: String,
    // 代理机构
    var dljg: String,
    // 正文基本信息
    var content: String,
    // 当前信息是否已收藏 true 表示已收藏
    var saved: Boolean,
    var zbNo: String? = null,
    // 是否可以下载文件
    var hasAttachment: Boolean,
    // 是否 收费文件
    var code: String?,
    // 分类
    var cxtOrderCategoryDTO: String,
    var phoneNumber: String,
    // 更新次数
    var boUpdateNumber: String,
    //相关项目数
    var relationProjectCount: String,
    //相关项目
    var relationProjectList: List<Any>,
    //弹框
    var showUpgradeVipBroadcast: Boolean,
    //顶部是否展示提醒频率
    var lffTestFlag: Boolean,
    //提醒频率
    var priceNumber: String,
    var keyword: String,
    //猜你想找
    var guessLikeList: List<Any>,
    //融合投标票
    var ticket: String,
    var containKeywords: Boolean,
    var containArea: Boolean,
    // 中标单位(中标时候弹窗展示)
    val zhongBiaoUnit: String? = null,
    // 是不是网box
    val isWb: Boolean = false,
    // 挂网弹框使用 金额
    val amountUnit: String? = null,
    val zhaoBiaoUnit: String,
    // 是不是招中融合的招标
    var isZhaobiao: Boolean = false,
    // 企业类型
    var companyType: String,
    // 招标单位手机号
    var phoneList:List<String>,
    var rawid: Long,
    // 购买中标书弹窗展示图片
    val attachmentBuyEntryPicture: String?,
    // 购买招标文件单位滚动展示图片
    val attachmentInfoList: List<String>?,
    // 免费下载的文件列表
    val attachmentIdList: List<String>?,
    val companyRiskAccess: CompanyRiskAccess?,
    // 拟在建详情
    val purchaseContent: String?,
    // 拟在建信息
    val projectPurchaseList: List<TenderDetailBean>?,
    // 分享图
    val imageAddress: String?,
    // 是否显示关注引导
    val focusGuide: Boolean = false,
    val exportUrl: String?,
    val zhaoBiaoUnitBusinessInfo: TenderBusinessInfo,
    val zhongBiaoUnitBusinessInfo: TenderBusinessInfo,
    // 是否展示气泡
    val isFirstZhaobiao:Boolean = false,
    // 是否展示 企业 考察入口
    val showBiddingEnterprise:Boolean = false,
    var companyHistoryInviteNum: Int,
    var companyHistoryWinNum: Int,
    var companyCooperateNum: Int,
    // 附件信息
    var attachmentUrl: String? = "",
    //详情类型
    var noticeTypes: String? = "",
    var  sourceUrl: String? = null,
    var ifRedNote: Boolean = false,
    // 竞争对手预测
    val companyCompetition:DetailCompetitorForecast?,
    val showCaEntrance: Boolean = true,
    // 内容是否能查询
    val contentBlocked:Boolean = false,
    // 分享地址
    val shareUrl:String? = "",
    // "0" when the detail is not member-limited (read by the page's web call handler)
    val isLimitedMem: String? = null,
):VipExpiredData()
