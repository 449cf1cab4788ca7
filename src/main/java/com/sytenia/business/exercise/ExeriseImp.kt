package com.sytenia.business.exercise

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.base.base_kotlin.CheckAttDetail
import com.eltarix.common_base.base.base_kotlin.CheckHistoryTenderBid
import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.common_base.base.base_kotlin.CheckSJDetail
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.common_base.base.base_kotlin.ExportOverviewItem
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.PopTowInfo
import com.eltarix.common_base.base.base_kotlin.RiskAssessmentCheckDetail
import com.eltarix.common_base.base.base_kotlin.Robotcome
import com.eltarix.common_base.base.base_kotlin.VipExpiredData
import com.eltarix.common_base.base.base_kotlin.VipStatus
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.TUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CheckUpperLimitPop
import com.eltarix.common_base.weight.CommonLimitedPopView
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
import com.eltarix.common_base.weight.CommonVipUpgradePopView
import com.eltarix.common_base.weight.DiamondLookNumUpperLimitPop
import com.eltarix.common_base.weight.ZbVipPopView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.Utils
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.getVipExpiredBgForBatchExport
import com.eltarix.yfb.Utils.getVipExpiredBgForBusinessOpportunity
import com.eltarix.yfb.Utils.getVipExpiredBgForNzjProject
import com.eltarix.yfb.Utils.getVipExpiredBgForPreCommercialOpportunity
import com.eltarix.yfb.Utils.getVipExpiredBgForPurchase
import com.eltarix.yfb.Utils.getVipExpiredBgForSubKeyword
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.weight.BaseLoadingPopupView
import com.eltarix.yfb.weight.DataExportBottomPopup
import com.sytenia.business.R
import com.sytenia.business.weight.AreaLimitVipPopView
import com.sytenia.business.weight.CompanyVipLimitPopView
import com.sytenia.business.weight.HomePagePopView
import com.sytenia.business.weight.MonitorUpgradePopView
import com.sytenia.business.weight.PreCommercialLimitedPopView
import com.sytenia.business.weight.ProjectAreaLimitVipPopView
import com.sytenia.business.weight.PurchaseUpgradePopView
import com.sytenia.business.weight.UpgradeMemberPopView
import io.reactivex.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

@Route(path = "/business/service/BusinessService")
class ExeriseImp : BusinessService {

    private var loading: LoadingPopupView? = null

    /**
     * 获取公司电话和客服电话：每次读取都会请求一次，结果写入 ConstantApi。
     */
    override val companyPhone: Unit
        get() {
            doResponse(RetrofitApi.getInstance().service.getCompanyPhone(), null,
                { error: Throwable, _: String ->
                    error.printStackTrace()
                }, CompanyPhoneEmptyAction, CompanyPhoneCallback
            )
        }

    /**
     * 显示加载中的布局
     */
    fun showLoadingV(activity: Activity?) {
        if (activity == null) return
        if (loading == null) {
            loading = BaseLoadingPopupView(activity, R.layout.loading_center_impl_loading)
            XPopup.Builder(activity)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation).asCustom(loading)
                .show()
        } else if (!loading!!.isShow) {
            loading!!.show()
        }
    }

    /**
     * 隐藏加载中的布局
     */
    fun hideLoadingV() {
        loading?.dismiss()
        loading = null
    }

    override fun subscribeLimitedWindow(activity: Activity) {
        // The keyword limit of 30 is fixed in the text here, not read from the server.
        createEnterpriseLimitedPopView(
            activity, 4, 4, true,
            " 您的订阅关键词个数<br/>已达<font color=\"#F4513B\"><strong>${30}个</strong></font>上限",
            "知道啦").apply {
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show()
            // The click listener is attached after show(). isShow is read right after show() to
            // decide whether the display event is recorded.
            setClickListener({}, {
                BuryingPointUtil.save(3000104311)
            })
            if (isShow()) {
                BuryingPointUtil.save(3000104310)
            }
        }
    }

    override fun isShowCompanyVipWindow(activity: Activity, type: Int): Boolean {
        val vip = UserInfoManager.getInstance().isCompanyVip
        if (!vip) {
            val limitedPopView = CompanyVipLimitPopView(activity, type)
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(limitedPopView)
                .show()
            StatisticsUtil.statistics(129976)
        }
        // Returns true exactly when the popup was shown, which is when the user is not a company
        // VIP.
        return !vip
    }

    override fun showNewPersionGoftWindow(
        callback: ViewClickCallback?,
        activity: Activity?,
        appService: AppService?
    ) {
        // Nothing happens without user info. The pay flow starts only when the today-attention
        // flag is set and the cached "NEW_USER" value is 0.
        val newPersonAreaAllot = UserInfoManager.getInstance().userInfo?: return
        if(newPersonAreaAllot.isToadyAttention){
            clientCache("NEW_USER", { data ->
                if (data == 0) {
                    appService?.goToPay(null, null, "NEW_USER", null, null, null, null, null, 1)
                }
            })
        }
    }

    //资源位免费试用
    override fun showResPlaceholdeWindow(appService: AppService?) {
        val newPersonAreaAllot = UserInfoManager.getInstance().userInfo?: return
        // 注册不超过7天
        val register7Day = newPersonAreaAllot.toPassDays < 8
        // 非会员
        val memberGrade = newPersonAreaAllot.enterpriseType
        val haveAttention = newPersonAreaAllot.isToadyAttention
        // Requires all three: a recent registration, enterpriseType 0, and no attention flag
        // today. The server's activity status must then be false, and the "ADVERTISEMENT" cache
        // must read 0.
        if(register7Day && memberGrade == 0 && !haveAttention){
            val errorFun = {
                throwable: Throwable, _: String ->
                run {
                    throwable.printStackTrace()
                }
            }
            doResponse(
                RetrofitNocacheApi.getInstance().service.getActivityInfo(false, null),
                null, errorFun, {}, {
                    val activityStatus = it.data.activityStatus
                    if(!activityStatus){
                        clientCache("ADVERTISEMENT", {
                                data ->
                            if(data == 0) {
                                appService?.goToPay(null, null, "ADVERTISEMENT", null, null, null, null, null, 1)
                            }
                        })
                    }
                }
            )
        }
    }

    override fun taskSubscribePageButton(callBack: BaseHttpCallBack?) {
        doResponse(
            RetrofitApi.getInstance().service.taskSubscribePageButton(),
            null,
            { error, _ ->
                       error.printStackTrace()
            },
            {},
            {
                callBack?.onSuccess(it)
            }
        )
    }

    override fun showKewordsTipindow(activity: Activity?, topDistance: Int) {
        // User info is read before the two requests, so the later check uses the value held at
        // call time. The tip needs a 0 cache value, a true robotcome result, and more than 3 days
        // since registration.
        val userInfoBean = UserInfoManager.getInstance().userInfo
        clientCache("DY_KEYWORD", {data ->
            if (data == 0) {
                robotcome { isShow ->
                    // 注册超过三天时展示提示弹窗
                    if (isShow && activity != null && userInfoBean != null && userInfoBean.toPassDays > 3) {
                        XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(true)
                            .isRequestFocus(false)
                            .offsetY(topDistance)
                            .asCustom(HomePagePopView(activity))
                            .show()
                    }
                }
            }
        })
    }

    override fun showUpgradeMember(
        activity: Activity,
        appService: AppService?,
        contentId: String?,
        memberContractor: String?,
        noMemberContractor: String?,
        alertType: Int?,
        pointType: Int,
        postcard: Postcard?, callBack: (() -> Unit)?
    ) {
        showLoadingV(activity)
        checkSJDetail(
            contentId, 1,
            { data ->
                hideLoadingV()
                if (data != null) {
                    showSJpop(
                        data.showType, data.expiredDays, data.expiredVipLevel,
                        activity, appService, contentId, memberContractor,
                        noMemberContractor, alertType, pointType, postcard, callBack
                    )
                }
            },
            {
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
            }
        )
    }

    private fun showSJpop(
        showType: Int?, expiredDays: Int?, expiredVipLevel: Int?,
        activity: Activity,
        appService: AppService?,
        contentId: String?,
        memberContractor: String?,
        noMemberContractor: String?,
        alertType: Int?,
        pointType: Int,
        postcard: Postcard?,
        callBack: (() -> Unit)?
    ) {
        // showType 0 runs callBack before navigation. 1 shows the monitor upgrade, 2 the
        // gold-to-platinum upgrade, and 99 the expiry popup. Any other value shows nothing.
        if (showType == 0) {
            //允许跳转
            callBack?.invoke()
            postcard?.greenChannel()?.navigation()
        } else if (showType == 1) {
            val monitorUpgradePopView = MonitorUpgradePopView(
                activity, appService, noMemberContractor,
                alertType, getPointValueByType(pointType)
            )
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(monitorUpgradePopView)
                .show()
        } else if (showType == 2) {
            // 黄金升级铂金
            val upgradePlatinum =
                CommonVipUpgradePopView(
                    activity,
                    1, R.drawable.gold_upgrade_platinum_sj,
                    R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                )
            XPopup.Builder(activity).isDestroyOnDismiss(true)
                .asCustom(upgradePlatinum).show()
            val param = hashMapOf<String, Any>(
                "typename" to getPointValueByType(pointType)
            )
            if (upgradePlatinum.isShow) {
                BuryingPointUtil.save(3191050049, param)
            }
            upgradePlatinum.setClickListener({
                BuryingPointUtil.save(3191050050, param)
                // 开通会员  跳转
                appService?.goToPay(null, memberContractor, PayEquityType.SJ.name, null, null, null, null, null,
                    1, null, null, if (alertType == 0) "6" else "")
            }, {
                // 取消
                BuryingPointUtil.save(3191050051, param)
            })
        } else if (showType == 99) {
            // 会员过期
            val title = getVipExpiredCopyWriter(expiredDays, expiredVipLevel)
            val topIvResId = getVipExpiredBgForBusinessOpportunity(expiredVipLevel)
            val popView = CommonPopView(
                activity, topIvResId, null, 1, R.dimen.dp_25, 0, null, null,
                "进入会员专场", 0, title, R.dimen.dp_116, R.color.color_d8c38c,
                R.color.color_f0d99c, R.color.color_774900, null, 16, 1.0f,
                null, null, null, null, null)
            // 进入会员专属
            XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
            if (popView.isShow) {
                var param = ""
                BuryingPointUtil.save(3190052076, param)
            }
            popView.setClickListener({}, {
                BuryingPointUtil.save(3190003014, getPointValueByType(pointType))
                appService?.goToPay(null, noMemberContractor, PayEquityType.SJ.name, null, null, null, null, null,
                    1, null, null, if (alertType == 0) "6" else "")
            }, {
                BuryingPointUtil.save(3190052025, getPointValueByType(pointType))
            })
        }
    }

    /**
     * The cancel handler is empty. Only the confirm button runs callBack.
     */
    private fun showUpgradeDiamond(
        activity: Activity,
        @DrawableRes
        ivRes: Int?, callBack: () -> Unit
    ) {
        val upgradePlatinum =
            CommonVipUpgradePopView(
                activity,
                2, ivRes, R.dimen.dp_216, 0, 0, "进入会员专场 开通权限"
            )
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(upgradePlatinum).show()
        if (upgradePlatinum.isShow) {
            BuryingPointUtil.save(3191050015)
        }
        upgradePlatinum.setClickListener({
            // 开通钻石会员  跳转
            callBack()
        }, {
        })
    }

    /**
     * Maps the caller's pointType to the label sent with events. Unknown types give an empty
     * string.
     */
    private fun getPointValueByType(type: Int): String {
        return when (type) {
            1 -> "中标详情-中标单位"
            2 -> "中标详情-招标单位"
            3 -> "招标单位"
            4 -> "搜索页-企业查询"
            5 -> "更多-企业监控"
            6 -> "我的-监控的企业"
            7 -> "企业监控推送"
            8 -> "我的会员中心企业商机"
            9 -> "招标详情-超链接"
            10 -> "中标详情-超链接"
            11 -> "采购意向-招标单位"
            else -> ""
        }
    }

    override fun getActivityInfo(
        isReceiveNotice: Boolean,
        callBack: BaseHttpCallBack?,
        appService: AppService?,
        source: Int?
    ) {
        // 获取客服电话
        doResponse(RetrofitApi.getInstance().service.getCompanyPhone(), null,
            { error: Throwable, _: String ->
                error.printStackTrace()
            }, {

            }, {  body->
                ConstantApi.ACCOUNT_PHONE = body.data.customerServicePhone
                ConstantApi.COMPANY_PHONE = body.data.phone
            }
        )
        doResponse(RetrofitNocacheApi.getInstance().service.getActivityInfo(isReceiveNotice, source), null,
            { error: Throwable, _: String ->
                error.printStackTrace()
            },
            {
            },
            {
                callBack?.onSuccess(it.data)
            })
    }

    /**
     * 功能说明:  复制网址到剪切板
     */
    private fun copyUrlToClipboard(context: Context, path: String?) {
        val showDialog = DialogUtils.showCenterDialog(
            context,
            R.layout.dialog_computer_copy_url,
            true,
            R.drawable.no_style_shape
        )
        showDialog.findViewById<View>(R.id.close_dialog_view).setOnClickListener {
            BuryingPointUtil.save(3190056022)
            showDialog.dismiss()
        }
        showDialog.findViewById<View>(R.id.copy_url_web).setOnClickListener {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = if (TextUtils.isEmpty(path)) ConstantApi.COPY_PC_URL else path
            showDialog.dismiss()
            CustomToast(
                context,
                "您已成功复制网址，快去粘贴到电脑打开吧"
            ).show(Toast.LENGTH_SHORT)
            BuryingPointUtil.save(3190056021)
        }
        BuryingPointUtil.save(3190056020)
    }


    override fun showUnlockMoreKeyWordsPopup(
        activity: Activity?,
        isContractor: String?,
        appService: AppService?,areaId: String?
    ) {
        // A non-null VipExpiredData means the membership has expired, and the expiry popup is
        // shown. A null value falls through to the upgrade popup chosen by vipLevel.
        appService?.getVipExpiredMessage { data: VipExpiredData? ->
            if (data != null) {
                //解锁更多关键词过期通用弹窗
                val title = getVipExpiredCopyWriter(data.expiredDays,data.expiredVipLevel)
                val topIvResId = getVipExpiredBgForSubKeyword(data.expiredVipLevel)

                // activity must be non-null here; the !! throws otherwise.
                val popView = CommonPopView(
                    activity!!, topIvResId, null, 4, R.dimen.dp_20, R.dimen.dp_230, null, null,
                    "进入会员专场 开通权限", 0, title, R.dimen.dp_88, 0, 0,
                    if (data.expiredVipLevel == 2) R.color.color_FDEAD7 else R.color.white,
                    null, 16, 1.0f,
                    if (data.expiredVipLevel == 2) R.color.color_483CD5 else R.color.color_CC8664,
                    if (data.expiredVipLevel == 2) R.color.color_5547FB else R.color.color_F8A77E,
                    if (data.expiredVipLevel == 2) R.color.color_251F7B else R.color.color_9C4C25,
                    if (data.expiredVipLevel == 2) R.color.color_2B2590 else R.color.color_B7582B,
                    null
                )
                // 进入会员专属
                XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                if (popView.isShow) {
                    BuryingPointUtil.save(3191050052)
                }
                popView.setClickListener({}, {
                    appService.goToPay(null, isContractor, PayEquityType.ZB.name, null, null, null, null, null, 1)
                }, {
                    BuryingPointUtil.save(3183037038)
                })
            } else {
                //解锁更多关键词未过期弹窗
                val vipLevel = UserInfoManager.getInstance().userInfo.vipLevel
                val isCompanyVip = UserInfoManager.getInstance().isCompanyVip
                // vipLevel 0 picks between two images by company-VIP status. Level 1 offers
                // diamond. Level 2 already has the top tier and only offers "知道啦". Level -1 uses
                // the basic image. Any other level builds no popup.
                val upgradePopView = when (vipLevel) {
                    0 -> {
                        CommonVipUpgradePopView(
                            activity!!,
                            if (isCompanyVip) 2 else 1,
                            if (isCompanyVip) R.drawable.subscription_more_keyword_gold_upgrade_diamond_bg else R.drawable.subscription_more_keyword_upgrade_platinum_bg,
                            R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                        )
                    }
                    1 -> {
                        CommonVipUpgradePopView(
                            activity!!,
                            2,
                            R.drawable.subscription_more_keyword_upgrade_diamond_bg,
                            R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                        )
                    }
                    2 -> {
                        CommonVipUpgradePopView(
                            activity!!,
                            2,
                            R.drawable.subscription_more_keyword_diamond_attain_bg,
                            R.dimen.dp_226, 0, 0, "知道啦"
                        )
                    }
                    -1 -> {
                        CommonVipUpgradePopView(
                            activity!!,
                            1,
                            R.drawable.subscription_more_keyword_bg,
                            R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                        )
                    }
                    else -> null
                }
                XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(upgradePopView).show()
                if (upgradePopView != null && upgradePopView.isShow) {
                    // Level 0 for a company VIP records the same display event as level 1.
                    if (vipLevel == 0) {
                        if (isCompanyVip) {
                            BuryingPointUtil.save(3000104308)
                        } else {
                            BuryingPointUtil.save(3000104307)
                        }
                    } else if (vipLevel == 1) {
                        BuryingPointUtil.save(3000104308)
                    } else if (vipLevel == 2) {
                        BuryingPointUtil.save(3000104309)
                    } else if (vipLevel == -1) {
                        BuryingPointUtil.save(3191050052)
                    }
                }
                upgradePopView?.setClickListener({
                    // For level 2 the confirm button only records an event. Every other level goes
                    // to ZB payment.
                    when (vipLevel) {
                        2 -> {
                            BuryingPointUtil.save(3000104310)
                        }
                        else -> {
                            appService.goToPay(null, isContractor, PayEquityType.ZB.name, null, null, null, null, null, 1)
                        }
                    }
                }, {
                    when (vipLevel) {
                        2 -> {
                            if (isCompanyVip) {
                                BuryingPointUtil.save(3000104311)
                            } else {
                                BuryingPointUtil.save(3000104311)
                            }
                        }
                        1 -> {
                            BuryingPointUtil.save(3183027126)
                        }
                        0 -> {
                            if (isCompanyVip) {
                                BuryingPointUtil.save(3000104310)
                            } else {
                                BuryingPointUtil.save(3000104309)
                            }
                        }
                        else -> {
                            BuryingPointUtil.save(3191050053)
                        }
                    }
                })
            }
        }
    }


    //关键词过期时跳转会员页弹窗
    @JvmOverloads
    override fun showOpenVipWindow(
        activity: Activity?,
        type: String?,
        appService: AppService?, searchWord: String?,
        contentId: String?,
        searchType: Int?, position: Int?,
        payType: Int?, isContractor: String?
    ): Boolean {
        // The window is only for users whose dengji and enterpriseType are both 0. The return
        // value says the user qualified, and is true even when activity is null and nothing was
        // shown.
        val userInfo = UserInfoManager.getInstance().userInfo
        if (userInfo == null || userInfo.dengji != 0 || userInfo.enterpriseType != 0) return false
        activity?.let {
            val zbVipPopView = ZbVipPopView(it, type)
            XPopup.Builder(it).isDestroyOnDismiss(true).asCustom(zbVipPopView).show()
            zbVipPopView.doClickResponse {
                // 跳转付费
                appService?.goToPay(
                    null, isContractor, PayEquityType.ZB.name, searchWord, contentId,
                    searchType, position, payType, 1
                )
            }
        }
        return true
    }

    override fun questionnaire(callback: BaseHttpCallBack) {
        doResponse(
            RetrofitNocacheApi.getInstance().service.questionnaireInfo(), null,
            { throwable, _ ->
                throwable.printStackTrace()
            },
            {},
            {
                callback.onSuccess(it.data)
            })
    }

    override fun questionnaireClick(entryType: String, questionnaireId: Int?) {
        doResponse(
            RetrofitApi.getInstance().service.questionnaireClick(entryType, questionnaireId), null,
            { throwable, _ ->
                throwable.printStackTrace()
            },
            {
            },
            {
            })
    }


    /**
     * 功能说明: 检测招标详情查看权限
     *
     */
    private fun checkZBDetail(
        contentId: String,
        keyword: String?,
        areaId: String,
        source: String?,
        pageType: Int,
        onSuccess: (CheckZBDetail?) -> Unit, onError: () -> Unit
    ) {
        // Every check helper gives the request 15 seconds. A timeout is passed to onError like any
        // other failure.
        val providerObservable = RetrofitNocacheApi.getInstance().service.checkZBDetail(
            areaId,
            keyword,
            contentId,
            source,
            pageType
        ).timeout(15000, TimeUnit.MILLISECONDS)

        // A successful response may still carry null data. Callers then skip the popup silently.
        val successFun = { it: HttpResult<CheckZBDetail>? ->
            onSuccess(it?.data)
        }
        // onError runs before the stack trace is printed, so the caller hides its loading view
        // even if printing fails.
        val errorFun = { throwable: Throwable, msg: String ->
            run {
                onError()
                throwable.printStackTrace()
            }
        }
        val completeFun = {
        }
        doResponse(providerObservable, null, errorFun, completeFun, successFun)
    }


    /**
     * 功能说明: 检测预商机详情查看权限
     *
     */
    private fun checkPreCommercialDetail(
        areaId: String?,
        type: String?,
        documentId: String?,
        source: String?,
        onSuccess: (CheckPurchasePurposeDetail?) -> Unit, onError: () -> Unit
    ) {
        val providerObservable = RetrofitNocacheApi.getInstance().service.checkDetail(
            type,
            documentId,
            areaId,
            source
        ).timeout(15000, TimeUnit.MILLISECONDS)

        val successFun = { it: HttpResult<CheckPurchasePurposeDetail>? ->
            onSuccess(it?.data)
        }
        val errorFun = { throwable: Throwable, msg: String ->
            run {
                onError()
                throwable.printStackTrace()
            }
        }
        val completeFun = {
        }
        doResponse(providerObservable, null, errorFun, completeFun, successFun)
    }

    /**
     * 功能说明: 检测付费采购意向详情
     *
     */
    private fun checkPurchasePurposeDetail(
        relationId: String?, informationType: String?, documentId: String?, source: String?,
        onSuccess: (CheckPurchasePurposeDetail?) -> Unit, onError: () -> Unit
    ) {
        val providerObservable = RetrofitNocacheApi.getInstance().service.checkPurchasePurposeDetail(
            relationId,
            informationType,
            documentId,
            source
        ).timeout(15000, TimeUnit.MILLISECONDS)

        val successFun = { it: HttpResult<CheckPurchasePurposeDetail>? ->
            onSuccess(it?.data)
        }
        val errorFun = { throwable: Throwable, msg: String ->
            run {
                onError()
                throwable.printStackTrace()
            }
        }
        val completeFun = {
        }
        doResponse(providerObservable, null, errorFun, completeFun, successFun)
    }


    /**
     * 功能说明: 风险评估
     *
     */
    private fun checkRiskAssessment(
        onSuccess: (RiskAssessmentCheckDetail?) -> Unit, onError: () -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        val providerObservable = (RetrofitNocacheApi.getInstance().service.riskAssessmentCheckDetail()
            as Observable<HttpResult<RiskAssessmentCheckDetail>>)
            .timeout(15000, TimeUnit.MILLISECONDS)

        val successFun = { it: HttpResult<RiskAssessmentCheckDetail>? ->
            onSuccess(it?.data)
        }
        val errorFun = { throwable: Throwable, msg: String ->
            run {
                onError()
                throwable.printStackTrace()
            }
        }
        val completeFun = {
        }
        doResponse(providerObservable, null, errorFun, completeFun, successFun)
    }

    /**
     * 功能说明: 风险评估
     *
     */
    override fun checkBidRiskAssessment(
        activity: Activity,
        appService: AppService?,
        contentId: String?,
        memberContractor: String?,
        noMemberContractor: String?,
        alertType: Int?,
        pointType: Int,
        postcard: Postcard?, callBack: (() -> Unit)?
    ) {
        checkRiskAssessment(
            { data ->
                hideLoadingV()
                if (data != null) {
                    showSJpop(
                        data.showType, data.expiredDays, data.expiredVipLevel,
                        activity, appService, contentId, memberContractor,
                        noMemberContractor, alertType, pointType, postcard, callBack
                    )
                }
            },
            {
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
            }
        )
    }


    /**
     * 功能说明: 检测附件查看权限
     *
     */
    override fun checkAttDetail(
        context: Context,
        callBack: (CheckAttDetail) -> Unit,
        onError: () -> Unit
    ) {
        val observable =
            RetrofitNocacheApi.getInstance().service.checkAttDetail()
                .timeout(15000, TimeUnit.MILLISECONDS)
        doResponse(observable, null, { throwable, _ ->
            onError()
            throwable.printStackTrace()
        }, {
        }, {
            callBack(it.data)
        })
    }

    /**
     * 功能说明: 检测商机详情查看权限
     *
     */
    private fun checkSJDetail(
        contentid: String?,
        type: Int,
        onSuccess: (CheckSJDetail?) -> Unit,
        onError: () -> Unit
    ) {
        val providerObservable =
            RetrofitNocacheApi.getInstance().service.checkSJDetail(
                type,
                contentid
            )
                .timeout(15000, TimeUnit.MILLISECONDS)

        val successFun = { it: HttpResult<CheckSJDetail>? ->
            onSuccess(it?.data)
        }
        val errorFun = { throwable: Throwable, msg: String ->
            run {
                onError()
                throwable.printStackTrace()
            }
        }
        val completeFun = {
        }
        doResponse(providerObservable, null, errorFun, completeFun, successFun)
    }

    /**
     * On success the server's Int is passed on unchanged. Callers open their window only when it
     * is 0. On failure the callback never runs.
     */
    internal fun clientCache(type: String, onSuccess: (Int) -> Unit) {
        doResponse(RetrofitNocacheApi.getInstance().service.clientCache(type), null,
            { throwable, _ ->
                throwable.printStackTrace()
            }, {
            }, {
                (it.data as? Number)?.let { n -> onSuccess(n.toInt()) }
            })
    }

    private fun robotcome(onSuccess: (Boolean) -> Unit) {
        doResponse(RetrofitApi.getInstance().service.robotcome() as Observable<HttpResult<Robotcome?>>, null,
            { throwable, _ ->
                throwable.printStackTrace()
            }, {
            }, {
                onSuccess(it.data?.robotShow == true)
            })
    }

    private fun popTowInfo(onSuccess: (PopTowInfo?) -> Unit) {
        doResponse(RetrofitApi.getInstance().service.popTowInfo(), null,
            { throwable, _ ->
                throwable.printStackTrace()
            }, {
            }, {
                onSuccess(it.data)
            })
    }

    private fun getVipStatus(onSuccess: (VipStatus?) -> Unit, onError: () -> Unit) {
        RetrofitNocacheApi.getInstance().service.getVipStatus()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ result ->
                if (result.status == 200) {
                    onSuccess(result.data)
                }
            }, {
                onError()
            })
    }

    internal fun dataExport(
        context: Context,
        listNum: Long,
        exportList: List<ExportOverviewItem?>?,
        selectCallBack: (Boolean, ExportEnumVipLevel, DataExportBottomPopup.ExportType, Long) -> Unit
    ) {
        // A null overview list shows nothing and never calls selectCallBack.
        exportList?.let {
            val window = DataExportBottomPopup(context, listNum, it.toMutableList()) { vipLevel, exportType, num ->
                selectCallBack(true, vipLevel, exportType, num)
            }
            XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(window).show()
            window.isShow
        }
    }

    override fun checkExport(
        activity: Activity,
        areaId: String?,
        appService: AppService?,
        subService: BusinessSubService?,
        location: String?,
        map: HashMap<String, Any?>,
        listNum: Long,
        exportEnum: String?,
        selectCallBack: (Boolean, ExportEnumVipLevel, DataExportBottomPopup.ExportType, Long) -> Unit
    ) {
        showLoadingV(activity)
        val observable = RetrofitNocacheApi.getInstance().service.checkExport(location)
            .timeout(15000, TimeUnit.MILLISECONDS)
        doResponse(observable, activity, { throwable, _ ->
            hideLoadingV()
            throwable.printStackTrace()
        }, {
            hideLoadingV()
        }, { result ->
            hideLoadingV()
            // Any non-zero showType first reports "not selected" through selectCallBack, with
            // PERSONAL, SELECTED_DATA and 0, before its own popup opens. Only type 0 leads to the
            // export selection.
            if (result.data != null) {
                if (result.data?.showType != 0) {
                    selectCallBack(false, ExportEnumVipLevel.PERSONAL,
                        DataExportBottomPopup.ExportType.SELECTED_DATA, 0L)
                }
                when (result!!.data!!.showType) {
                    0 -> {
                        // 获取导出概览后弹出导出选择
                        doResponse(
                            RetrofitBasicNocacheApi.getInstance().service.getExportOverview(exportEnum),
                            activity,
                            { throwable, _ ->
                                hideLoadingV()
                                throwable.printStackTrace()
                            },
                            {},
                            {
                                hideLoadingV()
                                dataExport(activity, listNum, it.data, selectCallBack)
                            },
                            true
                        )
                        // Runs alongside the overview request, not after it. The result and any
                        // error are ignored.
                        RetrofitNocacheApi.getInstance().service.cacheSearchCondition(map as HashMap<String, Any>)
                            .compose(RxSchedulers.ob_io_main()).subscribe()
                    }
                    1 -> exportUpgradeMember(activity, appService, areaId)
                    // showType is non-null here because it matched 2 or 3.
                    2, 3 -> exportUpgradeWindow(activity, appService, areaId, result.data!!.showType!!)
                    4 -> exportLimitedWindow(activity)
                    5 -> {
                        // A missing count becomes 0. That selects both the text without a number
                        // and the other background image.
                        var ceilingCount = result.data!!.ceilingCount ?: 0
                        val tip = if (ceilingCount > 0)
                            " 今天您的批量导出条数<br/>已达<font color=\"#F4513B\"><strong>${ceilingCount}条</strong></font>,请明天再来"
                        else
                            "今天您的批量导出条数已达上限<br/>请明天再来"
                        val pop = createEnterpriseLimitedPopView(activity, 7, 5, ceilingCount > 0, tip, "知道啦")
                        pop.setClickListener({}, {
                        })
                        XPopup.Builder(activity).isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(pop).show()
                        if (pop.isShow) {
                            BuryingPointUtil.save(if (ceilingCount > 0) 3000201307 else 3000201309)
                        }
                    }
                    99 -> {
                        val title = getVipExpiredCopyWriter(result.data!!.expiredDays, result.data!!.expiredVipLevel)
                        val topIvResId = getVipExpiredBgForBatchExport(result.data!!.expiredVipLevel)
                        val popView = CommonPopView(
                            activity, topIvResId, null, 1, R.dimen.dp_20, 0, null, null,
                            "进入会员专场 开通权限", 0, title, R.dimen.dp_116, R.color.color_d8c38c,
                            R.color.color_f0d99c, R.color.color_774900, null, 16, 1.0f,
                            null, null, null, null, null)
                        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                        if (popView.isShow) {
                            BuryingPointUtil.save(3000201302)
                        }
                        popView.setClickListener({}, {
                            appService?.goToPay(areaId, null, PayEquityType.ZB.name, null, null, null, null, null, 1)
                        }, {
                        })
                    }
                }
            }
        }, true)
    }

    private fun exportLimitedWindow(activity: Context) {
        val limitedPopView = CommonLimitedPopView(activity, 2, R.drawable.export_diamond_limited_bg,
            R.dimen.dp_187, 0, 0, "知道啦")
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(limitedPopView).show()
        if (limitedPopView.isShow) {
            BuryingPointUtil.save(3000201305)
        }
        limitedPopView.setClickListener({
        }, {
        })
    }

    private fun exportUpgradeMember(activity: Context, appService: AppService?, areaId: String?) {
        val upgradeMemberPopView = UpgradeMemberPopView(activity, R.drawable.export_upgrade_member_bg, null)
        XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .asCustom(upgradeMemberPopView).show()
        if (upgradeMemberPopView.isShow) {
            BuryingPointUtil.save(3000201302)
        }
        upgradeMemberPopView.setClickListener({
            appService?.goToPay(areaId, null, PayEquityType.ZB.name, null, null, null, null, null, 1)
        }, {
        })
    }

    private fun exportUpgradeWindow(activity: Context, appService: AppService?, areaId: String?, showType: Int) {
        // showType 2 offers gold to platinum (pop type 1). Otherwise, meaning 3, it offers
        // platinum to diamond (pop type 2).
        val upgradePopView = CommonVipUpgradePopView(
            activity, if (showType == 2) 1 else 2,
            if (showType == 2) R.drawable.export_gold_upgrade_platinum_bg else R.drawable.export_platinum_limited_upgrade_diamond,
            R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
        )
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(upgradePopView).show()
        if (upgradePopView.isShow) {
            BuryingPointUtil.save(if (showType == 2) 3000201304 else 3000201303)
        }
        upgradePopView.setClickListener({
            appService?.goToPay(areaId, null, PayEquityType.ZB.name, null, null, null, null, null, 1)
        }, {
        })
    }

    override fun checkHistoryTenderBid(
        activity: Activity,
        appService: AppService?,
        subService: BusinessSubService?,
        type: Int,
        isContractor: String?,
        postcard: Postcard?, callBack: (() -> Unit)?
    ) {
        showLoadingV(activity)
        checkHistoryTenderBid(
            { data ->
                hideLoadingV()
                // A null response and unlisted showType values both close the loading view without
                // showing anything.
                when (data?.showType) {
                    0 -> {
                        callBack?.invoke()
                        postcard?.greenChannel()?.navigation()
                    }
                    1 -> {
                        // type 0 selects the tender image and event ids. Any other type selects
                        // the bid ones.
                        val tenderBidPopView = UpgradeMemberPopView(
                            activity,
                            if (type == 0) R.drawable.history_tender_upgrade_bg else R.drawable.history_bid_upgrade_bg,
                            isContractor
                        )
                        XPopup.Builder(activity).isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false).asCustom(
                                tenderBidPopView
                            ).show()
                        if (tenderBidPopView.isShow) {
                            BuryingPointUtil.save(if (type == 0) 3000112308 else 3000112309)
                        }
                        tenderBidPopView.setClickListener({
                            appService?.goToPay(null, isContractor, PayEquityType.ZB.name, null, null, null, null, null, 1)
                        }, {
                            //历史中标查看权限暂不升级
                            BuryingPointUtil.save(if (type == 0) 3000112314 else 3000112315)
                        })
                    }
                    2 -> {
                        //升级铂金会员
                        val upgradePlatinum =
                            CommonVipUpgradePopView(
                                activity,
                                1,
                                if (type == 0) R.drawable.history_tender_golg_upgrade_platinum else R.drawable.history_bid_golg_upgrade_platinum,
                                R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                            )
                        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(upgradePlatinum)
                            .show()
                        if (upgradePlatinum.isShow) {
                            BuryingPointUtil.save(if (type == 0) 3000112310 else 3000112311)
                        }

                        upgradePlatinum.setClickListener({
                            // 开通铂金会员  跳转
                            appService?.goToPay(null, isContractor, PayEquityType.ZB.name, null, null, null, null, null, 1)
                        }, {
                            //历史中标查看权限暂不开通
                            BuryingPointUtil.save(if (type == 0) 3000112312 else 3000112313)
                        })
                    }
                }
            },
            {
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
            }
        )
    }

    private fun checkHistoryTenderBid(
        onSuccess: (CheckHistoryTenderBid?) -> Unit, onError: () -> Unit
    ) {
        val providerObservable = RetrofitNocacheApi.getInstance().service.checkHistoryTenderBid()
            .timeout(15000, TimeUnit.MILLISECONDS)

        val successFun = { it: HttpResult<CheckHistoryTenderBid>? ->
            onSuccess(it?.data)
        }
        val errorFun = { throwable: Throwable, msg: String ->
            run {
                onError()
                throwable.printStackTrace()
            }
        }
        val completeFun = {
        }
        doResponse(providerObservable, null, errorFun, completeFun, successFun)
    }


    override fun showExpandCustomer(
        activity: Activity?,
        appService: AppService?,
        postcard: Postcard?
    ) {
        // Only hasCompanyRecommendVip decides the outcome: navigation if true, the
        // recommend-customer popup if false.
        val companyName = postcard?.extras?.getString("companyName")
        val contentId = postcard?.extras?.getString("contentId")
        val vipPermission: Boolean = UserInfoManager.getInstance().userInfo.hasCompanyRecommendVip
        if(vipPermission){//是否有权限
            postcard?.greenChannel()?.navigation()
        }else{//无权限
            showExpandCustomerPop(activity, appService)
        }
    }

    /**
     * 推荐企业客户
     */
    private fun showExpandCustomerPop(activity: Context?, appService: AppService?) {
        activity?.let {
            val pop = CommonPopView(
                it, R.drawable.pop_bg_competitor_forecast,
                R.dimen.dp_310,
                1,
                R.dimen.dp_25,
                0, null, null,
                "进入会员专场开通权限",
                0, null, 0,
                R.color.color_d8c38c,
                R.color.color_F0D99C,
                R.color.color_774900,
                null, null, 0
            )
            XPopup.Builder(it).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(pop).show()
            if (pop.isShow) {
                BuryingPointUtil.save(3000128300)
            }
            pop.setClickListener({}, {
                appService?.goToPay(null, null, PayEquityType.ZB.name, null, null, null, null, null, 1)
            }, {
            })
        }
    }

    override fun sourceLimitedWindow(activity: Activity?, ceilingCount: Int?) {
        // A null or non-positive ceilingCount selects the text without a number. It also gives
        // onlyEnterprise false, which switches the image.
        var limited = (ceilingCount ?: 0) > 0
        val infoText = if(limited) "您的查看源网址条数<br/>已达<font color=\"#F4513B\"><strong>${ceilingCount}个/月</strong></font>" else "您的查看源网址条数已达上限"
        val pop = createEnterpriseLimitedPopView(activity!!, 8, 4, limited,
            infoText, "知道啦")
        XPopup.Builder(activity) .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false).asCustom(pop).show()
        pop.setClickListener({}, {
            BuryingPointUtil.save(3000108309)
        })
        if(pop.isShow){
            BuryingPointUtil.save(if(limited) 3000108306 else 3000108307)
        }
    }

    /**
     * onlyEnterprise chooses the background image and the content height (dp_110 versus dp_100).
     * source and showType do not affect the view.
     */
    internal fun createEnterpriseLimitedPopView(
        context: Context,
        source: Int,
        showType: Int,
        onlyEnterprise: Boolean,
        conText: String,
        btnText: String,
        imageHeight: Int = R.dimen.dp_280
    ): CommonPopView {
        return CommonPopView(
            context, if (onlyEnterprise) R.drawable.check_upper_limit_bg else
                R.drawable.check_upper_limited_enterprise_personal_bg,
            imageHeight,
            4,
            R.dimen.dp_18,
            0, null, null,
            btnText,
            0,
            conText,
            if (onlyEnterprise) R.dimen.dp_110 else R.dimen.dp_100,
            0, 0,
            R.color.white,
            null, null,
            8
        )
    }

    private fun getPreCommercialLimitedPopView(context: Context, ceilingCount: Int): PreCommercialLimitedPopView {
        return PreCommercialLimitedPopView(context, ceilingCount)
    }

    private fun getProjectPopView(context: Context, ceilingCount: Int, showType: Int): CommonPopView {
        var topIvResId = R.drawable.check_upper_limit
        var imageHeight = R.dimen.dp_230
        var btnText = "好的"
        val conText = when (showType) {
            5 -> "您的账号今天查看信息已达<br/>到${ceilingCount}条上限，请明天再来"
            6 -> {
                topIvResId = R.drawable.check_upper_limit_big
                imageHeight = R.dimen.dp_251
                btnText = "去了解企业会员"
                "您今天查看信息已达到${ceilingCount}<br/>条上限, 查看更多请升级至<br/><font color=\"#DB975E\">乙方宝企业会员</font>"
            }
            else -> "您的账号今天查看信息已达<br/>到上限，请明天再来"
        }
        return CommonPopView(
            context, topIvResId, imageHeight, 2, R.dimen.dp_18, 0, null, null,
            btnText, 0, conText, 0, 0, 0, null, null, null, 0
        )
    }

    private fun getPurchasePurposePopView(context: Context, ceilingCount: Int, type: Int): CommonPopView {
        val conText = "您的账号今天查看信息已达<br/>到${ceilingCount}条上限，请明天再来"
        val vipLevel = UserInfoManager.getInstance().userInfo.vipLevel
        val btnText = if (type != 3) "好的" else when (vipLevel) {
            0, 1 -> "去了解会员升级"
            2 -> "去了解企业会员"
            else -> "去了解会员升级"
        }
        return CommonPopView(
            context, R.drawable.check_upper_limit, R.dimen.dp_230, 2, R.dimen.dp_18, 0, null, null,
            btnText, 0, conText, 0, 0, 0, null, null, null, 0
        )
    }

    private fun projectMemberPopup(
        activity: Activity?, isCeiling: Boolean, ceilingCount: Int, provinceId: String?,
        pictureCopywriting: String?, operationalCopywriting: String?, showType: Int,
        areaName: String?, areaId: String?, isContractor: String?, diffPath: String?,
        appService: AppService?
    ) {
        // Ceiling case: the text includes the count only when it is above 0. The count also picks
        // the image and the event id.
        if (isCeiling) {
            val tip = if (ceilingCount > 0)
                " 今天您的信息查看条数<br/>已达<font color=\"#F4513B\"><strong>${ceilingCount}条</strong></font>,请明天再来"
            else
                "今天您的查看条数已达上限<br/>请明天再来"
            val pop = createEnterpriseLimitedPopView(activity!!, 6, showType, ceilingCount > 0, tip, "知道啦")
            val basePopupView = XPopup.Builder(activity).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false).asCustom(pop).show()
            pop.setClickListener({}, {
            })
            if (basePopupView.isShow) {
                BuryingPointUtil.save(if (ceilingCount > 0) 3000201306 else 3000201308)
            }
        } else {
            val provinceName = AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(provinceId)
            val limitedPopView = ProjectAreaLimitVipPopView(
                activity as Context, areaName, provinceName.toString(),
                pictureCopywriting, operationalCopywriting, showType
            )
            if (XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asCustom(limitedPopView).show().isShow) {
                // Only showType 3 and 4 record show and click events and lead to payment. For
                // other types the popup's click does nothing.
                if (showType == 3) {
                    BuryingPointUtil.save(3190052102)
                    BuryingPointUtil.save(3000101313)
                } else if (showType == 4) {
                    val param = HashMap<String, Any>()
                    // diffPath is added to the event only when present, so the event may carry an
                    // empty map.
                    if (diffPath != null) {
                        param["diffPath"] = diffPath
                    }
                    BuryingPointUtil.save(3190052044, param)
                }
            }
            limitedPopView.setClickResponse {
                if (showType == 3) {
                    BuryingPointUtil.save(3190052103)
                    BuryingPointUtil.save(3000101237)
                    appService?.goToPay(areaId, null, PayEquityType.PJ_AREA.name, null, null, null, null, null, 1)
                } else if (showType == 4) {
                    appService?.goToPay(areaId, null, PayEquityType.PJ_AREA.name, null, null, null, null, null, 1)
                    val param = HashMap<String, Any>()
                    if (diffPath != null) {
                        param["diffPath"] = diffPath
                    }
                    BuryingPointUtil.save(3190052045, param)
                }
            }
            limitedPopView.closeClickResponse {
            }
        }
    }

    /**
     * Chooses the daily-limit popup from memberGrade. Grade 1 gets the upgrade-style
     * CheckUpperLimitPop. Grades 2 and 3 get popType 4, which shows the count in red with a "知道啦"
     * button. Grade 4 may fall through to either style, depending on the subscription areas. Any
     * other grade gets the plain popType 2 view with a "好的" button.
     */
    private fun setPopView(context: Context, ceilingCount: Int, provinceId: String, level: Int?): CenterPopupView {
        val memberGrade = UserInfoManager.getInstance().memberGrade()
        if (memberGrade == 1) {
            return showPersonageUpperLimitPop(
                context,
                "<font color=\"#191919\">您的账号今天查看招中标信息<br/>已达到${ceilingCount}条上限</font>", level
            )
        }
        var popType = 2
        var conText = "您的账号今天查看信息已达<br/>到上限，请明天再来"
        val btnText: String
        val infoTextColor: Int?
        val copyUrlGone: Boolean
        if (memberGrade == 2 || memberGrade == 3) {
            conText = " 今天您的信息查看条数<br/>已达<font color=\"#F4513B\"><strong>${ceilingCount}条</strong></font>,请明天再来"
            infoTextColor = R.color.white
            copyUrlGone = false
            btnText = "知道啦"
            popType = 4
        } else {
            if (memberGrade == 4) {
                val subSetting = SPUtils.getInstance().getSubSetinfo("1")
                // 所查地区不同时在企业地区和付费地区内
                if (!Utils.isContainsArea(subSetting.enterpriseArea, provinceId)
                    || !Utils.isContainsArea(subSetting.payArea, provinceId)) {
                    // When enterpriseArea is exactly "2703", only a province outside payArea gets
                    // the text with the count. Otherwise the generic text stays.
                    if (subSetting.enterpriseArea == "2703") {
                        if (!Utils.isContainsArea(subSetting.payArea, provinceId)) {
                            conText = "您的账号今天查看信息已达<br/>到${ceilingCount}条上限，请明天再来"
                        }
                    } else if (subSetting.payArea == "2703") {
                        if (!Utils.isContainsArea(subSetting.enterpriseArea, provinceId)) {
                            return showPersonageUpperLimitPop(
                                context,
                                "<font color=\"#191919\">您的账号今天查看招中标信息<br/>已达到${ceilingCount}条上限</font>", level
                            )
                        }
                    } else if (Utils.isContainsArea(subSetting.enterpriseArea, provinceId)) {
                        conText = "您的账号今天查看信息已达<br/>到${ceilingCount}条上限，请明天再来"
                    } else if (Utils.isContainsArea(subSetting.payArea, provinceId)) {
                        return showPersonageUpperLimitPop(
                            context,
                            "<font color=\"#191919\">您的账号今天查看招中标信息<br/>已达到${ceilingCount}条上限</font>", level
                        )
                    }
                }
            }
            btnText = "好的"
            infoTextColor = null
            copyUrlGone = true
        }
        return CommonPopView(
            context, R.drawable.check_upper_limit_bg, R.dimen.dp_280, popType, R.dimen.dp_18, 0, null, null,
            btnText, 0, conText, R.dimen.dp_110, 0, 0, infoTextColor, null, null, 8
        )
    }

    internal fun showPersonageUpperLimitPop(context: Context, conText: String, level: Int?): CheckUpperLimitPop {
        return CheckUpperLimitPop(
            context, conText,
            if (level == 2) "去了解企业会员" else "去了解会员升级",
            when (level) {
                0 -> com.eltarix.common_base.R.drawable.check_upper_limit_big_new_for_platinum
                1 -> com.eltarix.common_base.R.drawable.check_upper_limit_big_new_for_diamond
                2 -> com.eltarix.common_base.R.drawable.check_upper_limit_big_new_for_enterprise
                else -> com.eltarix.common_base.R.drawable.check_upper_limit_big_new_for_enterprise
            }
        )
    }

    private fun tenderMemberPopup(
        activity: Activity?, appService: AppService?, isContractor: String?,
        subSettingBean: SubSettingBean?, isCeiling: Boolean, ceilingCount: Int,
        provinceId: String?, searchWord: String?, contentId: String?,
        searchType: Int?, position: Int?, isSubscribe: Boolean?, isSearch: Boolean?,
        pictureCopywriting: String?, operationalCopywriting: String?,
        planToBuildType: Int?, level: Int?, areaId: String?
    ) {
        // With a null subSettingBean nothing is shown at all, whether or not the ceiling was
        // reached.
        subSettingBean?.apply {
            if (isCeiling) {
                // No popup view is built when provinceId is null, because setPopView needs a
                // province to compare against the subscription areas.
                val pop: CenterPopupView? = provinceId?.let {
                    setPopView(activity as Context, ceilingCount, it, level)
                }
                if (pop != null && XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                        .asCustom(pop).show().isShow) {
                    BuryingPointUtil.save(3190052051)
                    // Level 0, 1 and 2 each record their own event on top of 3191050051. Any other
                    // level records only the shared event.
                    when (level) {
                        0 -> BuryingPointUtil.save(3191050000)
                        1 -> BuryingPointUtil.save(3191050003)
                        2 -> BuryingPointUtil.save(3191050006)
                    }
                }
                // Which listener is set depends on the type setPopView returned. The plain
                // CommonPopView gets empty handlers. Only CheckUpperLimitPop sends the user to
                // payment.
                if (pop is CommonPopView) {
                    pop.setClickListener({}, {
                    }, {
                    })
                }
                if (pop is CheckUpperLimitPop) {
                    pop.setClickListener({
                        appService?.goToPay(areaId, isContractor, PayEquityType.ZB.name, null, null, null, null, null, 1)
                    }, {
                    })
                }
            } else {
                val areaNames = StringBuilder()
                // Builds the area list shown in the popup. An empty payArea is overwritten with
                // enterpriseArea on the caller's subSettingBean itself, so the change outlives
                // this call.
                if (payArea.isNullOrEmpty()) {
                    payArea = enterpriseArea
                    enterpriseArea?.split(",")?.forEach {
                        areaNames.append(AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(it))
                        areaNames.append(" ")
                    }
                } else if (!enterpriseArea.isNullOrEmpty()) {
                    // 付费地区与企业地区取并集
                    val union = TUtil.getUnion<String>(payArea.split(","), enterpriseArea.split(","))
                    // Each name is followed by one space, so the text passed to
                    // AreaLimitVipPopView ends with a trailing space.
                    for (area in union) {
                        areaNames.append(AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(area))
                        areaNames.append(" ")
                    }
                } else {
                    payArea?.split(",")?.forEach {
                        areaNames.append(AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(it))
                        areaNames.append(" ")
                    }
                }
                val provinceName = AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(provinceId)
                val areaLimitVipPopView = AreaLimitVipPopView(
                    activity as Context, areaNames.toString(), provinceName.toString(), ceilingCount,
                    isSubscribe, isSearch, pictureCopywriting, operationalCopywriting, planToBuildType
                )
                XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asCustom(areaLimitVipPopView).show()
                areaLimitVipPopView.setClickResponse {
                    val memberGrade = UserInfoManager.getInstance().memberGrade()
                    // Only member grades 1 to 4 reach payment, and only when appService is
                    // present. For any other grade the click does nothing. "742" is passed through
                    // as the contractor argument.
                    if ((memberGrade == 1 || memberGrade == 2 || memberGrade == 3 || memberGrade == 4) && appService != null) {
                        appService.goToPay(areaId, "742", PayEquityType.ZB.name, searchWord, contentId,
                            searchType, position, 1, 1)
                    }
                }
            }
        }
    }

    override fun init(context: Context) {

    }

    override fun onDestroy() {

    }

    /**
     * 显示首页弹窗
     */
    override fun homePageWindow(activity: Activity?) {
        if (activity == null) return
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asCustom(HomePagePopView(activity))
            .show()
    }

    /**
     * 显示退出查率弹窗。
     * Nothing in this code base defines that popup (no popup class, no request for its content),
     * so no window is shown here.
     */
    override fun showQuitFreeLimitWindow(activity: Activity?, areaId: String?, diffPath: String?, appService: AppService?) {
    }

    /**
     * 更新引导状态：只通知服务器，返回内容不读取。
     */
    override fun updatesGuideStatus() {
        RetrofitNocacheApi.getInstance().service.updatesGuideStatus()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ }, { it.printStackTrace() })
    }

    override fun showPurchasePurposeUpgradeMember(
        activity: Activity,
        appService: AppService?, subService: BusinessSubService?,
        searchWord: String?,
        relationId: String?, searchType: Int?, position: Int?, payType: Int?,
        memberContractor: String?,
        noMemberContractor: String?, alertType: Int?, pointType: Int, postcard: Postcard?,
        callBack: (()
        -> Unit)?
    ) {
        val areaId = postcard?.extras?.getString("areaId")
        val informationType = postcard?.extras?.getString("informationType")
        val documentId = postcard?.extras?.getString("documentId")
        // With no extras, source is null rather than the "" default. TextUtils.isEmpty treats both
        // the same way below.
        val source = postcard?.extras?.getString("source", "")
        showLoadingV(activity)
        checkPurchasePurposeDetail(
            relationId, informationType, documentId, source,
            { data ->
                hideLoadingV()
                if (data != null) {
                    // 0 navigates after callBack. 1 and 2 offer upgrades, 3 and 4 are count
                    // limits, 9 means no area permission, and 99 means expired. Other values show
                    // nothing.
                    when (data.showType) {
                        0 -> {
                            //允许跳转
                            callBack?.invoke()
                            postcard?.greenChannel()?.navigation()
                        }
                        1 -> {
                            val upgradePlatinum =
                                CommonVipUpgradePopView(
                                    activity,
                                    1, R.drawable.gold_upgrade_platinum_cgyx,
                                    R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                                )
                            XPopup.Builder(activity).isDestroyOnDismiss(true)
                                .asCustom(upgradePlatinum).show()
                            if (upgradePlatinum.isShow) {
                                BuryingPointUtil.save(3191050009)
                            }
                            upgradePlatinum.setClickListener({
                                // 开通铂金会员  跳转
                                appService?.goToPay(areaId, memberContractor, PayEquityType.ZB.name, null, null, null,
                                    null, null, 1, null, null, if (alertType == 0) "6" else "")
                            }, {
                                // 取消
                                BuryingPointUtil.save(3191050010)
                            })
                        }
                        2 -> {
                            val pop = PurchaseUpgradePopView(
                                activity,
                                appService,
                                subService,
                                searchWord,
                                relationId,
                                searchType,
                                position,
                                payType,
                                areaId,
                                noMemberContractor, alertType
                            )
                            XPopup.Builder(activity).isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false).asCustom(pop).show()
                        }
                        3 -> {//超条数
                            val pop = DiamondLookNumUpperLimitPop(activity, data.ceilingCount)
                            XPopup.Builder(activity)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(pop)
                                .show()
                            if (pop.isShow) {
                                var param = "{\"type\":\"采购意向\"}"
                                BuryingPointUtil.save(3000123302, param)
                            }

                            pop.doClickResponse({
                                BuryingPointUtil.save(3000123214)
                            }, {
                                BuryingPointUtil.save(3000123215)
                            })
                        }
                        4 -> {//超条数
                            // Sub-accounts opened from "userManagement" get the short ceiling
                            // notice instead of the limit popup.
                            if (!TextUtils.isEmpty(source) && source == "userManagement") {
                                showLooksSubMemberFootPop(activity, true)
                            } else {
                                val tip = if (data.ceilingCount > 0)
                                    " 今天您的信息查看条数<br/>已达<font color=\"#F4513B\"><strong>${data.ceilingCount}条</strong></font>,请明天再来"
                                else
                                    "今天您的查看条数已达上限<br/>请明天再来"
                                val pop = createEnterpriseLimitedPopView(
                                    activity, 3, data.showType,
                                    data.ceilingCount > 0, tip, "知道啦"
                                )
                                XPopup.Builder(activity).isDestroyOnDismiss(true)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(pop).show()
                                pop.setClickListener({}, {
                                })
                                if (pop.isShow) {
                                    BuryingPointUtil.save(if (data.ceilingCount > 0) 3000201306 else 3000201308)
                                }
                            }
                        }
                        9 -> {// 无该地区查看权限
                            showLooksSubMemberFootPop(activity, false)
                        }
                        99 -> {
                            //会员过期
                            val title = getVipExpiredCopyWriter(data.expiredDays,data.expiredVipLevel)
                            val topIvResId = getVipExpiredBgForPurchase(data.expiredVipLevel)

                            val popView = CommonPopView(
                                activity, topIvResId, null, 1, R.dimen.dp_20, 0, null, null,
                                "进入会员专场", 0, title, R.dimen.dp_98, R.color.color_d8c38c,
                                R.color.color_f0d99c, R.color.color_774900, null, 16, 1.0f,
                                null, null, null, null, null)
                            // 进入会员专属
                            XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                            if (popView.isShow) {
                                BuryingPointUtil.save(3190050010)
                            }
                            popView.setClickListener({}, {
                                appService?.goToPay(areaId, noMemberContractor, PayEquityType.ZB.name, null, null, null,
                                    null, null, 1, null, null, if (alertType == 0) "6" else "")
                            }, {
                            })
                        }
                    }
                }
            },
            {
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
            }
        )
    }

    override fun showPreCommercialUpgradeMember(
        activity: Activity,
        appService: AppService?,
        subService: BusinessSubService?,
        searchWord: String?,
        areaId: String?,
        searchType: Int?,
        position: Int?,
        payType: Int?,
        memberContractor: String?, noMemberContractor: String?,
        alertType: Int?,
        pointType: Int,
        postcard: Postcard?, callBack: (() -> Unit)?
    ) {
        // The area used for the check and for payment comes from the postcard extras, not the
        // areaId parameter.
        val extraAreaId = postcard?.extras?.getString("areaId")
        val informationType = postcard?.extras?.getString("informationType")
        val documentId = postcard?.extras?.getString("documentId")
        val source = postcard?.extras?.getString("source", "")
        showLoadingV(activity)
        checkPreCommercialDetail(
            extraAreaId, informationType, documentId, source,
            { data ->
                hideLoadingV()
                if (data != null) {
                    when (data.showType) {
                        0 -> {
                            //允许跳转
                            callBack?.invoke()
                            postcard?.greenChannel()?.navigation()
                        }
                        1 -> {
                            val pop = UpgradeMemberPopView(activity,
                                R.drawable.pre_commercial_upgrade_bg,
                                noMemberContractor)
                            XPopup.Builder(activity).isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false).asCustom(pop).show()
                            if (pop.isShow) {
                                BuryingPointUtil.save(3000123300)
                            }
                            pop.setClickListener({
                                appService?.goToPay(extraAreaId, memberContractor, PayEquityType.EARLY_STAGE_AREA.name,
                                    null, null, null, null, null, 1)
                            }, {
                            })
                        }
                        2 -> {
                            val upgradePlatinum =
                                CommonVipUpgradePopView(
                                    activity,
                                    1, R.drawable.pre_commercial_golg_upgrade_platinum,
                                    R.dimen.dp_276, 0, 0, "进入会员专场 开通权限"
                                )
                            XPopup.Builder(activity).isDestroyOnDismiss(true)
                                .asCustom(upgradePlatinum).show()
                            if (upgradePlatinum.isShow) {
                                BuryingPointUtil.save(3000123301)
                            }
                            upgradePlatinum.setClickListener({
                                appService?.goToPay(extraAreaId, memberContractor, PayEquityType.EARLY_STAGE_AREA.name,
                                    null, null, null, null, null, 1)
                            }, {
                            })
                        }
                        3 -> {//超条数
                            val pop = getPreCommercialLimitedPopView(activity, data.ceilingCount)
                            XPopup.Builder(activity)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(pop)
                                .show()
                            // alertType picks the label sent with the display event. Values other
                            // than 1 to 3 send an empty label.
                            val popType = when(alertType){
                                1 -> {
                                    "招标预测"
                                }
                                2 ->{
                                    "合约商机"
                                }
                                3 -> {
                                    "审批项目"
                                }
                                else -> {""
                                }
                            }
                            if (pop.isShow) {
                                BuryingPointUtil.save(3000123302, "{\"type\":" + popType + "}")
                            }

                            pop.setClickListener({
                            }, {
                            })
                        }
                        4 ->{
                            // The popup needs the province name, so the city id from the extras is
                            // mapped to its province first.
                            val provinceId = AreaProjectJdManger.getInstance().getProviceIdByCityId(extraAreaId)
                            val areaName = AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(provinceId)
                            val limitedPopView = ProjectAreaLimitVipPopView(
                                activity, data.areaName, areaName.toString(),
                                data.pictureCopywriting, data.operationalCopywriting,5)
                            if(XPopup.Builder(activity).isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(limitedPopView)
                                .show().isShow){
                                BuryingPointUtil.save(3000123303)
                            }
                            limitedPopView.setClickResponse {
                                BuryingPointUtil.save(3000123218)
                                appService?.goToPay(extraAreaId, null, PayEquityType.EARLY_STAGE_AREA.name,
                                    null, null, null, null, null, 1, null, null, "4")
                            }
                            limitedPopView.closeClickResponse {
                                BuryingPointUtil.save(3000123214)
                            }
                        }
                        5 -> {//超条数
                            if (!TextUtils.isEmpty(source) && source == "userManagement") {
                                showLooksSubMemberFootPop(activity, true)
                            } else {
                                val tip = if (data.ceilingCount > 0)
                                    " 今天您的信息查看条数<br/>已达<font color=\"#F4513B\"><strong>${data.ceilingCount}条</strong></font>,请明天再来"
                                else
                                    "今天您的查看条数已达上限<br/>请明天再来"
                                val pop = createEnterpriseLimitedPopView(
                                    activity, 4, data.showType,
                                    data.ceilingCount > 0, tip, "知道啦"
                                )
                                XPopup.Builder(activity).isDestroyOnDismiss(true)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(pop).show()
                                pop.setClickListener({}, {
                                })
                                if (pop.isShow) {
                                    BuryingPointUtil.save(if (data.ceilingCount > 0) 3000201306 else 3000201308)
                                }
                            }
                        }
                        9 -> {// 无该地区查看权限
                                showLooksSubMemberFootPop(activity, false)
                        }
                        99 -> {
                            //会员过期
                            val title = getVipExpiredCopyWriter(data.expiredDays,data.expiredVipLevel)
                            val topIvResId = getVipExpiredBgForPreCommercialOpportunity(data.expiredVipLevel)

                            val popView = CommonPopView(
                                activity, topIvResId, null, 1, R.dimen.dp_20, 0, null, null,
                                "进入会员专场", 0, title, R.dimen.dp_116, R.color.color_d8c38c,
                                R.color.color_f0d99c, R.color.color_774900, null, 16, 1.0f,
                                null, null, null, null, null)
                            // 进入会员专属
                            XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                            if (popView.isShow) {
                                BuryingPointUtil.save(3000123300)
                            }
                            popView.setClickListener({}, {
                                appService?.goToPay(extraAreaId, noMemberContractor, PayEquityType.EARLY_STAGE_AREA.name,
                                    null, null, null, null, null, 1, null, null, if (alertType == 0) "6" else "")
                            }, {
                                // 取消
                            })
                        }
                    }
                }
            },
            {
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
            }
        )
    }

    internal fun showLooksSubMemberFootPop(activity: Activity, isCeiling:Boolean){
        val pop = CommonTitleConfirmPopView(activity, R.color.color_191919, R.color.blue)
        // The ceiling notice has one "好的" button and an empty left label, so only tv_right is
        // handled. Both branches record their display event before show().
        if (isCeiling) {
            BuryingPointUtil.save(3000429304)
            pop.setParams("查看信息条数已达上限", "您当日查看信息条数已达上限，请明天再来！",
                "", "好的", false)
            pop.setClickResponse{
                if (it.id == R.id.tv_right) {
                    BuryingPointUtil.save(3000429224)
                    pop.dismiss()
                }
            }
        } else {
            BuryingPointUtil.save(3000429303)
            // The company phone is preferred and the account phone is the fallback. Both are
            // filled by the phone request in getActivityInfo, and until then the text uses
            // whatever ConstantApi already holds.
            var telPhone = if (!TextUtils.isEmpty(ConstantApi.COMPANY_PHONE)) ConstantApi.COMPANY_PHONE else ConstantApi.ACCOUNT_PHONE
            pop.setParams("您暂无该地区查看权限", "请联系您的专属客服或拨打客服电话" + telPhone + "获取相关地区权限", "取消", "立即拨打")
            pop.setClickResponse{
                when (it.id) {
                    R.id.tv_right -> {
                        BuryingPointUtil.save(3000429223)
                        PhoneUtils.callPhone(activity, telPhone)
                        pop.dismiss()
                    }
                    R.id.tv_left -> {
                        BuryingPointUtil.save(3000429222)
                        pop.dismiss()
                    }
                }
            }
        }
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(pop)
            .show()
    }

    override fun showEnterFreeLimitWindow(
        activity: Activity?,
        postcard: Postcard?,
        subSettingBean: SubSettingBean?,
        appService: AppService?
    ) {
        val userInfo = UserInfoManager.getInstance().userInfo
        postcard?.path
        val bundle = postcard?.extras
        val bind = bundle?.getBoolean("bind", false)
        val contentId = bundle?.getString("contentid")
        val areaId = bundle?.getString("areaId")
        var provinceId = bundle?.getString("provinceId", "")
        val searchWord = bundle?.getString("searchWord")
        val isContractor = bundle?.getString("isContractor")
        // Bundle.getInt returns 0 for a missing key, so searchType and position are 0 rather than
        // null whenever the extras exist.
        val searchType = bundle?.getInt("searchType")
        val position = bundle?.getInt("position")
        val isSubscribe = bundle?.getBoolean("isSubscribe", false)
        val isSearch = bundle?.getBoolean("isSearch", false)
        // 未传省份时根据城市换算省份
        if (TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(areaId)) {
            provinceId = AreaProjectJdManger.getInstance().getProviceIdByCityId(areaId)
            postcard?.extras?.putString("provinceId", provinceId)
        }
        val alertType = bundle?.getInt("alertType", -1)
        val source = bundle?.getString("source", "")
        // With no extras at all, pageType falls back to 0, the same default as a missing key.
        val pageType = bundle?.getInt("pageType", 0) ?: 0
        // contentid and areaId must both be present. Otherwise only an error line is printed and
        // no request is made.
        if (contentId != null && areaId != null) {
            if (activity != null) {
                showLoadingV(activity)
            }
            checkZBDetail(contentId, searchWord, areaId, source, pageType, { detail ->
                hideLoadingV()
                // Runs after the loading view is hidden. When "bind" was passed and the user has a
                // dengji or enterpriseType above 0, a true phoneOrWechatBind stops here: nothing
                // is navigated and no popup is shown.
                if (bind == true && (userInfo.dengji > 0 || userInfo.enterpriseType > 0)) {
                    if (appService?.getPhoneOrWechatBind() == true) {
                        return@checkZBDetail
                    }
                }
                if (detail != null) {
                    if (detail.showType == 0) {
                        postcard?.greenChannel()?.navigation(activity)
                    } else if (activity != null) {
                        // showType 5 is treated as the daily ceiling case. Every other non-zero
                        // type goes to the area-limit popup. A null ceilingCount becomes 0, which
                        // selects the text without a count.
                        tenderMemberPopup(
                            activity, appService, isContractor, subSettingBean, detail.showType == 5,
                            detail.ceilingCount ?: 0, provinceId, searchWord, contentId, searchType, position,
                            isSubscribe, isSearch, detail.pictureCopywriting, detail.operationalCopywriting,
                            bundle?.getInt("planToBuildType", -1), detail.level, areaId
                        )
                    }
                }
            }, {
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
            })
        } else {
            System.err.println("跳转传值为空")
        }
    }

    override fun showProjectEnterFreeLimitWindow(
        activity: Activity?,
        postcard: Postcard?,
        subSettingBean: SubSettingBean?,
        appService: AppService?
    ) {
        val userInfo = UserInfoManager.getInstance().userInfo
        val bundle = postcard?.extras
        var contentId = bundle?.getString("contentid")
        // contentid may have been stored as a Long. After this fallback contentId is never null: a
        // missing Long reads as 0, giving "0", and a missing bundle gives the text "null".
        if (TextUtils.isEmpty(contentId)) {
            contentId = bundle?.getLong("contentid").toString()
        }
        val bind1 = bundle?.getBoolean("bind", false)
        val areaId = bundle?.getString("areaId")
        val isContractor = bundle?.getString("isContractor")
        val diffPath = bundle?.getString("diffPath")
        //省份代码
        val provinceId = AreaProjectJdManger.getInstance().getProviceIdByCityId(areaId)
        val source = bundle?.getString("source", "")

        // Because contentId is never null by now, this check depends on areaId alone.
        if (contentId != null && areaId != null) {
            activity?.apply { showLoadingV(activity) }
            val observable =
                    RetrofitNocacheApi.getInstance().service.consume(areaId, contentId, source).timeout(15000, TimeUnit.MILLISECONDS)
            doResponse(observable, null, { throwable, message ->
                hideLoadingV()
                CustomToast(activity, "网络不可用，请检查网络设置").show()
                throwable.printStackTrace()
            }, {
            }, {
                hideLoadingV()
                // bind1 is non-null here because areaId came from the same bundle and passed the
                // null check above.
                if (bind1!!) {
                    if (userInfo.dengji > 0 || userInfo.enterpriseType > 0) {
                        //  已绑定微信或手机号时不再继续
                        if (appService?.getPhoneOrWechatBind()!!) {
                            return@doResponse
                        }
                    }
                }
                it?.data?.let { data ->
                    val showType = data.showType
                    // 99 means the membership has expired and is handled in the else branch. All
                    // other values are routed by the when below, and unlisted values show nothing.
                    if (showType != 99) {
                        when (showType) {
                            0 -> {
                                val manager = ActManager.Instance()
                                val activity1 = manager?.currentActivity()
                                val localClassName = activity1?.localClassName
                                // 当前已在拟建项目详情页时不再跳转
                                if (localClassName != null && localClassName.contains("ProposedMessageDetailActivity")) {
                                    return@doResponse
                                }
                                postcard?.greenChannel()?.navigation(activity)
                            }
                            1 -> {
                                val pop = if (activity == null) null else CommonPopView(
                                    activity, R.drawable.nj_project_bg, R.dimen.dp_310,
                                    3,
                                    R.dimen.dp_25,
                                    0, null, null,
                                    "立即开通",
                                    0, null, 0, 0, 0, null, null, null, 0
                                )
                                XPopup.Builder(activity).enableDrag(false).dismissOnTouchOutside(false).asCustom(pop).show()
                                if (pop != null && pop.isShow) {
                                    BuryingPointUtil.save(3191050012)
                                }
                                // This overload takes three handlers. Payment is wired only to the
                                // middle one.
                                pop?.setClickListener({
                                }, {
                                    appService?.goToPay(areaId, isContractor, PayEquityType.PJ_AREA.name,
                                        null, null, null, null, null, 1)
                                }, {
                                })
                            }
                            2 -> {
                                if (activity != null) {
                                    val pop = CommonPopView(
                                        activity, R.drawable.project_vip_heigh_level,
                                        R.dimen.dp_308,
                                        2, R.dimen.dp_18, 0, null, null, "立即咨询",
                                        0, null, 0, 0, 0, null, null, null, 0
                                    )
                                    if (XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(pop).show().isShow) {
                                        BuryingPointUtil.save(3190052100)
                                    }

                                    pop.setClickListener({}, {
                                    })
                                }
                            }
                            // Types 3 and 4 are the area-limit case and 5 is the daily ceiling.
                            // projectMemberPopup receives isCeiling as true only for 5.
                            3, 4, 5 -> {
                                if (activity != null) {
                                    if (!TextUtils.isEmpty(source) && source == "userManagement") {
                                        // For the "userManagement" source only type 5 shows the
                                        // short ceiling notice. Types 3 and 4 show nothing for
                                        // that source.
                                        if (data.showType == 5) {
                                            //当日查看条数已达上限，禁止查看
                                            showLooksSubMemberFootPop(activity, true)
                                        }

                                    } else {
                                        projectMemberPopup(
                                            activity, !(data.showType == 3 || data.showType == 4),
                                            data.ceilingCount, provinceId, data.pictureCopywriting,
                                            data.operationalCopywriting, data.showType, data.areaName,
                                            areaId, isContractor, diffPath, appService
                                        )
                                    }
                                }
                            }
                            6 -> {
                                if (activity != null) {
                                    // 钻石查看数量上限
                                    val pop = DiamondLookNumUpperLimitPop(activity, data.ceilingCount)
                                    XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(pop).show()
                                    if (pop.isShow) {
                                        BuryingPointUtil.save(3000123302, "{\"type\":\"拟建项目\"}")
                                    }
                                    pop.doClickResponse({
                                    }, {
                                        //钻石查看数量上限暂不升级
                                        BuryingPointUtil.save(3000123215)
                                    })
                                }
                            }
                            7 -> {
                                if (activity != null) {
                                    // Types 7 and 8 differ only in the image, gold versus
                                    // platinum. Both lead to payment for PJ_AREA.
                                    showUpgradeDiamond(
                                        activity,
                                        R.drawable.gold_upgrade_diamond_nj
                                    ) {
                                        appService?.goToPay(areaId, null, PayEquityType.PJ_AREA.name,
                                            null, null, null, null, null, 1)
                                    }
                                }
                            }
                            8 -> {
                                if (activity != null) {
                                    showUpgradeDiamond(
                                        activity,
                                        R.drawable.platinum_upgrade_diamond_nj
                                    ) {
                                        appService?.goToPay(areaId, null, PayEquityType.PJ_AREA.name,
                                            null, null, null, null, null, 1)
                                    }
                                }
                            }
                            9 -> {
                                if (activity != null) {
                                    // 无该地区查看权限
                                    showLooksSubMemberFootPop(activity, false)
                                }
                            }
                        }
                    } else if (activity != null) {
                        // 会员过期
                        val title = getVipExpiredCopyWriter(data.expiredDays, data.expiredVipLevel)
                        // Unlike the other expiry popups, this background does not depend on the
                        // expired level.
                        val topIvResId = getVipExpiredBgForNzjProject()
                        val popView = CommonPopView(
                            activity, topIvResId, null, 1, R.dimen.dp_20, 0, null, null,
                            "进入会员专场", 0, title, R.dimen.dp_116, R.color.color_d8c38c,
                            R.color.color_f0d99c, R.color.color_774900, null, 16, 1.0f,
                            null, null, null, null, null
                        )
                        // 进入会员专属
                        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                        if (popView.isShow) {
                            BuryingPointUtil.save(3191050012)
                        }
                        popView.setClickListener({}, {
                            appService?.goToPay(areaId, isContractor, PayEquityType.PJ_AREA.name,
                                null, null, null, null, null, 1)
                        }, {
                        })
                    }
                }
            })
        }
    }

    fun showExpandCustomerWindowPlaceholder() = Unit
}
