package com.eltarix.common_base.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.eltarix.common_base.base.BaseIProvider
import com.eltarix.common_base.base.base_kotlin.CheckAttDetail
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.weight.DataExportBottomPopup

/**
 * Many methods here declare default argument values. Kotlin forbids overrides from restating them,
 * so implementations get the defaults chosen in this interface whenever a caller omits an
 * argument; changing one here changes every call site that relies on it. Some methods take a
 * nullable Activity and others a non-null one, so implementations of the nullable ones must cope
 * with having no host. checkExport returns nothing and reports its outcome only through
 * selectCallback (isShow, VIP level, export type, userSubUse), so callers must act inside the
 * callback, not after the call returns.
 */
interface BusinessService : BaseIProvider {
    /**
     * The declared type is Unit, so reading this property yields no value; any work happens inside
     * the getter, each time it is read.
     */
    val companyPhone: Unit
    /**
     * activity is nullable, so an implementation must tolerate a missing host; topDistance is a
     * plain Int with no range enforced here.
     */
    fun showKewordsTipindow(activity: Activity?, topDistance: Int)

    /**
     * 检查，是否在导出阈值,若在阈值内，直接导出
     * 如在阈值外，弹出vip提示框
     * 此方法用来精细化导出到个领域
     */
    fun checkExport(
            activity: Activity,
            areaId: String?,
            appService: AppService?,
            subService: BusinessSubService?,
            location: String?,
            map: HashMap<String, Any?>,
            listNum: Long,
            exportEnum: String?,
            selectCallback: (isShow: Boolean, exportVipLevel: ExportEnumVipLevel,
                             exportType: DataExportBottomPopup.ExportType, userSubUse: Long) -> Unit
    )

    /**
     * 提供渠道无资源来源提示
     */
    fun showResPlaceholdeWindow(appService: AppService?)

    /**
     * 问卷信息
     */
    fun questionnaire(callback: BaseHttpCallBack)

    /**
     * 新版问卷展示
     */
    fun questionnaireClick(entryType: String, questionnaireId: Int?)

    /**
     * 获取活动信息
     */
    fun getActivityInfo(isReceiveNotice: Boolean, callBack: BaseHttpCallBack?, appService: AppService?, source: Int? = null)

    /**
     * 检查用户子账号详情，是否强制修改子账号密码
     */
    fun checkAttDetail(context: Context, callBack: (attDetail: CheckAttDetail) -> Unit, onError: () -> Unit)

    /**
     * 显示退出查率弹窗，
     */
    fun showQuitFreeLimitWindow(activity: Activity?, areaId: String?, diffPath: String?, appService: AppService?)

    /**
     * 显示首页弹窗
     */
    fun homePageWindow(activity: Activity?)

    /**
     * 讯源关注提示弹窗
     */
    fun sourceLimitedWindow(activity: Activity?, ceilingCount: Int?)

    /**
     * 订阅关注提示弹窗
     */
    fun subscribeLimitedWindow(activity: Activity)

    /**
     * 任务订阅页面弹窗
     */
    fun taskSubscribePageButton(callBack: BaseHttpCallBack?)

    /**
     * 更新引导状态
     */
    fun updatesGuideStatus()

    /**
     * 查看项目时，进入免费弹窗
     */
    fun showProjectEnterFreeLimitWindow(activity: Activity?, postcard: Postcard?, subSettingBean: SubSettingBean?, appService: AppService?)

    /**
     * 查看用户属性时，进入免费弹窗
     */
    fun showEnterFreeLimitWindow(activity: Activity?, postcard: Postcard?, subSettingBean: SubSettingBean?, appService: AppService?)

    /**
     * 检测是否满足反标抽取的条件，若满足，则走抽取流程。
     */
    fun checkBidRiskAssessment(activity: Activity, appService: AppService?, contentId: String? = "",
                               memberContractor: String? = "", noMemberContractor: String? = "", alertType: Int? = 1,
                               pointType: Int = 1, postcard: Postcard? = null, callBack: (() -> Unit)? = null)

    /**
     * 查看项目关键词类型的弹窗
     */
    fun showUnlockMoreKeyWordsPopup(activity: Activity?, isContractor: String?, appService: AppService?, areaId: String?)

    /**
     * 招投标助手，查看历史招标异常，是否满足购买弹窗
     */
    fun checkHistoryTenderBid(activity: Activity, appService: AppService?, subService: BusinessSubService?,
                              type: Int, isContractor: String?, postcard: Postcard? = null, callBack: (() -> Unit)? = null)

    /**
     * 升级会员弹窗
     */
    fun showUpgradeMember(activity: Activity, appService: AppService?, contentId: String? = "",
                          memberContractor: String? = "", noMemberContractor: String? = "", alertType: Int? = 1,
                          pointType: Int = 1, postcard: Postcard? = null, callBack: (() -> Unit)? = null)

    /**
     * 购买意向弹窗
     */
    fun showPurchasePurposeUpgradeMember(activity: Activity, appService: AppService?, subService: BusinessSubService?,
                                         searchWord: String? = "", relationId: String? = "", searchType: Int? = 0, position: Int? = 0, payType: Int? = 7,
                                         memberContractor: String? = "", noMemberContractor: String? = "", alertType: Int? = 1,
                                         pointType: Int = 1, postcard: Postcard? = null, callBack: (() -> Unit)? = null)

    /**
     * 项目预审弹窗
     */
    fun showPreCommercialUpgradeMember(activity: Activity, appService: AppService?, subService: BusinessSubService?,
                                       searchWord: String? = "", relationId: String? = "", searchType: Int? = 0, position: Int? = 0, payType: Int? = 7,
                                       memberContractor: String? = "", noMemberContractor: String? = "", alertType: Int? = 1,
                                       pointType: Int = 1, postcard: Postcard? = null, callBack: (() -> Unit)? = null)

    /**
     * 拓客弹窗
     */
    fun showExpandCustomer(activity: Activity?, appService: AppService?, postcard: Postcard? = null)

    /**
     * 展示购买弹窗
     */
    fun showOpenVipWindow(
            activity: Activity?, type: String?, appService: AppService?,
            searchWord: String? = "", contentId: String? = "", searchType: Int? = 0, position: Int? = 0,
            payType: Int? = 0, isContractor: String? = ""
    ): Boolean

    /**
     * 是否展示 company 用户提示登录
     */
    fun isShowCompanyVipWindow(activity: Activity, type: Int = 1): Boolean

    /**
     * 显示新人特权弹窗
     */
    fun showNewPersionGoftWindow(callback: ViewClickCallback?, activity: Activity?, appService: AppService?)
}
