package com.sytenia.business.exercise

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.ActivityInfoBean
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.restartActivity
import com.eltarix.common_base.weight.EnterpriseUpdateSubKeyGroupPop
import com.eltarix.common_base.weight.MemberExpiresHintPop
import com.eltarix.common_base.weight.MemberTimeReceivePop
import com.eltarix.common_base.weight.MemberUpgradePop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.constants.CommonConstants
import com.sytenia.business.weight.ActivityPopup
import com.sytenia.business.weight.CompanyVipPopView
import com.sytenia.business.weight.InventoryPopup
import com.sytenia.business.weight.NewPersionGiftPopView
import com.sytenia.business.weight.SubsidyActivityPopup
import com.sytenia.business.weight.TestVersionPopView

/**
 * 获取活动弹窗
 */
class ActivityInfoResultHandler(
    private val callBack: BaseHttpCallBack?,
    private val exeriseImp: ExeriseImp,
    private val appService: AppService?
) : (HttpResult<ActivityInfoBean>) -> Unit {
    override fun invoke(it: HttpResult<ActivityInfoBean>) {
        when (it.data.popupType) {
            3 -> {
                // The callback payload type differs by popupType: Int here and in the else branch,
                // Pair for type 22. Receivers must check the type.
                callBack?.onSuccess(3)
            }
            //测试版弹窗
            9 -> {
                // With no current activity, or while a member or web-activity page is in front,
                // the result is dropped silently and nothing is retried.
                val aty = ActManager.Instance()?.currentActivity() ?: return
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity")
                ) return
                StatisticsUtil.statistics(515004)
                val testVersionPopView = TestVersionPopView(aty)
                XPopup.Builder(aty).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asCustom(testVersionPopView)
                    .show()
                // The click handler is attached after show(); it only needs to be in place before
                // the user can tap.
                testVersionPopView.doClickResponse {
                    ARouter.getInstance().build("/module_me/activity/HelpAndFeedbackActivity")
                        .withInt("point", 1).navigation()
                    StatisticsUtil.statistics(515005)
                }
            }
            //企业会员弹窗
            5 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity")
                ) return
                val companyVipPopView = CompanyVipPopView(
                    aty,
                    it.data.number,
                    it.data.totalCount
                )
                XPopup.Builder(aty)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(companyVipPopView)
                    .show()
            }
            //购买商机库领取弹窗
            13 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity")
                ) return
                StatisticsUtil.statistics(10000264)
                val inventoryPopup = InventoryPopup(aty, it.data?.keyItemRemark)
                XPopup.Builder(aty)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(inventoryPopup)
                    .show()
            }
            //补贴领取弹窗
            14 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity")
                ) return
                val subsidyActivityPopup = SubsidyActivityPopup(aty, it.data.popupBanner)
                val show = XPopup.Builder(aty)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(subsidyActivityPopup)
                    .show()
                // isShow is read right after show() so the statistic is counted only for a popup
                // that actually appeared.
                if (show.isShow) {
                    StatisticsUtil.statistics(10000221)
                }
            }
            //展示关键词订阅引导弹窗
            22 -> {
                // The flag is set even when callBack is null and nothing consumes the keyword
                // pair.
                CommonConstants.businessKeywordGuidePopIsShow = true
                callBack?.onSuccess(
                    Pair(
                        it.data.keyItemRemark,
                        it.data.subKeyWord
                    )
                )
            }
            //续费提醒弹窗
            17 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity")
                ) return
                val renewalRemind = it.data.renewalRemind
                // With no renewalRemind in the result, nothing is shown even though the activity
                // checks passed.
                renewalRemind?.let { entity ->
                    val pop = MemberExpiresHintPop(aty, entity) {
                        // Only remindType 0 and 1 map to an areaFrom value; any other remindType
                        // passes null to goToPay.
                        val areaFrom = when (entity.remindType) {
                            0 -> "851"
                            1 -> "852"
                            else -> null
                        }
                        appService?.goToPay(entity.areaIds, areaFrom, PayEquityType.OUT_TIME.name)
                    }
                    XPopup.Builder(aty)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(pop)
                        .show()
                }
            }
            //升级到最新vip
            18 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                val appService = appService
                val vipRebuildPopup = it.data.vipRebuildPopup
                vipRebuildPopup?.let { entity ->
                    val popType = when {
                        // ifVip wins over ifAddItem when both are 1. popType is therefore only
                        // ever 0, 1 or 3.
                        entity.ifVip == 1 -> 0
                        entity.ifAddItem == 1 -> 1
                        else -> 3
                    }
                    val pop = MemberUpgradePop(aty, appService, popType, entity.vipRebuildList,
                        rightsType = PayEquityType.LOOK_NEW_VIP.name)
                    // Default XPopup options are used here, unlike the other types. The
                    // activity-name exclusions are not applied.
                    XPopup.Builder(aty).asCustom(pop).show()
                }
            }
            30 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                val appService = appService

                var isFrom = false
                if (!CommonConstants.middlePayPopupHasShown) {
                    //带交易号且为未支付推送进入WebActiveActivity时不弹出
                    if (aty.localClassName.contains("WebActiveActivity")) {
                        // Both conditions must hold: a non-empty tradeNum extra and rightsType
                        // equal to UNPAID_PUSH. A WebActiveActivity opened any other way still
                        // gets the pay window.
                        if ((!aty.intent?.getStringExtra("tradeNum")
                                .isNullOrEmpty()) && (aty.intent?.getStringExtra("rightsType") == PayEquityType.UNPAID_PUSH.name)
                        ) {
                            isFrom = true
                        }
                    }
                    if (!isFrom && appService != null) {
                        CommonConstants.middlePayPopupHasShown = true;
                        appService.openPayWindow(
                            context = aty,
                            msg = it.data.msg
                        )
                    }
                }
            }
            // Unlike type 30, this has no once-only flag and no activity exclusion, so every
            // result of this type opens the pay window again.
            19 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                val appService = appService

                appService?.openPayWindow(
                    context = aty,
                    msg = it.data.msg
                )
            }
            //会员时长领取弹窗
            20 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                val pop = MemberTimeReceivePop(aty) { }
                // The user cannot dismiss this popup by touching outside or pressing back.
                // isDestroyOnDismiss is not set here.
                XPopup.Builder(aty)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(pop)
                    .show()
                // The toast is shown whether or not the popup appeared.
                it.data.msg?.let { msg ->
                    CustomToast(aty, msg).show(1)
                }
                if (pop.isShow) {
                    BuryingPointUtil.save(3000123306)
                }
            }
            //新人注册礼包弹窗
            7 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity")
                ) return
                val appService = this.appService
                val pop = NewPersionGiftPopView(aty)
                XPopup.Builder(aty)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(pop)
                    .show()
                pop.setClickResponse {
                    // goToPay is called with no arguments, unlike the renewal popup, which passes
                    // area and equity type.
                    appService?.goToPay()
                }
            }
            //企业版修改订阅分组模式
            21 -> {
                val aty = ActManager.Instance()?.currentActivity() ?: return
                val pop = EnterpriseUpdateSubKeyGroupPop(aty) { groupMode ->
                    BuryingPointUtil.save(3000104250)
                    // The popup callback sends the chosen groupMode to the server. The failure and
                    // empty handlers do nothing.
                    RetrofitNocacheApi.getInstance().service.updateEnterpriseSubGroupMode(groupMode)
                        .doResponse(
                            null as android.content.Context?,
                            { _, _ ->
                            },
                            {
                            },
                            {
                                //修改成功且模式为1时重启
                                if (groupMode == 1) restartActivity(aty)
                            }
                        )
                }
                XPopup.Builder(aty)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(pop)
                    .show()
                // The burying point counts only a popup that actually became visible.
                if (pop.isShow)
                    BuryingPointUtil.save(3000104317)
            }
            //正常弹窗
            2, 11, 12, 16 -> {
                // The flag is set before the current-activity lookup and the exclusion check. It
                // ends up true even when no popup is shown.
                if (it.data.popupType == 2) {
                    CommonConstants.activePopIsShow = true;
                }
                val aty = ActManager.Instance()?.currentActivity() ?: return
                val imp = exeriseImp
                // This group also excludes NoviceGuidanceActivity, which the other popup types do
                // not check.
                if (aty.localClassName.contains("GeneralMemberActivity") ||
                    aty.localClassName.contains("WebActiveActivity") ||
                    aty.localClassName.contains("NoviceGuidanceActivity")
                ) return
                val login = it.data.popupBanner
                val show = XPopup.Builder(aty)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ActivityPopup(
                            aty,
                            login,
                            it.data.activityType,
                            it.data.popupType,
                            PopupClickAction(it, imp),
                            PopupOffTrackAction(it)
                        )
                    ).show()
                // Statistics and burying points are recorded only when the popup really became
                // visible, not merely requested.
                if (show.isShow) {
                    when (it.data.popupType) {
                        2 -> {
                            it.data.msg?.let { msg ->
                                CustomToast(aty, msg).show(1)
                            }
                            StatisticsUtil.statistics(10000221)
                            BuryingPointUtil.save(3190050000)
                            //弹窗打点
                            it.data.popupBanner.mobileBurialPoint?.let {
                                it.exposure?.let {
                                    BuryingPointUtil.save(it.toLong())
                                }
                            }
                        }
                        // Types 11 and 12 record nothing beyond the shared popup display.
                        16 -> {
                            BuryingPointUtil.save(3191020010, "")
                        }
                    }
                }
            }
            else -> {
                // Any popupType not matched above is left to the callback; no popup is shown here.
                callBack?.onSuccess(it.data.popupType)
            }
        }
    }

}
