package com.sytenia.business.weight

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.CommonBlueButtonPop
import com.eltarix.common_base.weight.CommonLimitedPopView
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.sytenia.business.R as BusinessR

/**
 * Chooses one export-refusal popup from a CheckResponse. Every popup here is destroyed on dismiss,
 * so each call builds a new view.
 */
object ExportFailPopupHelper {

    /**
     * 处理导出失败的弹框
     *
     * @param activity  上下文
     * @param checkResponse 接口返回的导出资格对象
     */
    fun handle(
        activity: Activity,
        appService: AppService?,
        areaId: String?,
        checkResponse: CheckResponse?,
    ) {
        // A null response counts as not at the ceiling. The else branch then does nothing, because
        // run is skipped on null.
        val isExportCeiling = checkResponse?.isExportCeiling == true
        if (isExportCeiling) {
            // A missing remainingNum shows as 0. showExportLimitPopup also turns negative counts
            // into 0.
            showExportLimitPopup(activity, (checkResponse?.remainingNum ?: 0).toLong())
        } else {
            checkResponse?.run {
                // Popup values other than 0, 1 and 2 show nothing.
                when (popup) {
                    // 没有权限，去升级
                    0 -> showNoPermissionPopup(activity, appService, areaId)

                    // 区域受限
                    1 -> showAreaLimitPopup(
                        activity, appService, areaId, needPayAreaNames
                    )

                    // 版权受限
                    2 -> {
                        // Compared against the enum names as strings. Any other permissionVersion,
                        // including null, shows nothing.
                        if (permissionVersion == ExportEnumVipLevel.PERSONAL.name) {
                            showPersonalLimitPopup(activity)
                        } else if (permissionVersion == ExportEnumVipLevel.ENTERPRISE.name) {
                            // A null limitTotalNum becomes 0, which selects the message without a
                            // count.
                            showEnterpriseLimitPopup(activity, limitTotalNum ?: 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * 没有权限，去升级
     */
    private fun showNoPermissionPopup(activity: Activity, appService: AppService?, areaId: String?) {
        val upgradeMemberPopView = UpgradeMemberPopView(activity, BusinessR.drawable.export_upgrade_member_bg, null)
        upgradeMemberPopView.run {
            // Touching outside does not dismiss, so the user has to close it through the popup's
            // own controls.
            XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .asCustom(upgradeMemberPopView).show()

            // 去开通
            setClickListener({ iv ->
                appService?.goToPay(
                    rightsType = PayEquityType.EXPORT_BATCH.name,
                    areaId = areaId,
                    appreciation = "10"
                )
            }, {
            })
        }
    }

    /**
     * 区域受限
     */
    private fun showAreaLimitPopup(
        activity: Activity,
        appService: AppService?,
        areaId: String?,
        needPayAreaNames: List<String>?,
    ) {
        // The pay source here is EXPORT_BATCH_AREA, not the EXPORT_BATCH used by the no-permission
        // popup. Both pass source "10".
        val exportCurrentAreaLimitPopView = ExportAreaLimitPopView(activity,
            needPayAreaNames = needPayAreaNames,
            onConfirm = { iv ->
                appService?.goToPay(
                    rightsType = PayEquityType.EXPORT_BATCH_AREA.name, areaId = areaId, appreciation = "10"
                )
            })

        XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .asCustom(exportCurrentAreaLimitPopView).show()
    }

    /**
     * 版权受限
     */
    private fun showPersonalLimitPopup(activity: Context) {
        val commonLimitedPopView = CommonLimitedPopView(
            activity,
            0,
            BusinessR.drawable.export_diamond_limited_bg,
            BusinessR.dimen.dp_286,
            singleText = "知道啦"
        )

        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(commonLimitedPopView)
            .show()
    }

    /**
     * 版权受限
     */
    private fun showEnterpriseLimitPopup(activity: Context, limitTotalNum: Int) {
        // The title is HTML. With a count of 50, "50条" is shown in bold red. A count of 0 or less
        // gives a plain text with no number.
        val title = if (limitTotalNum > 0) {
            " 今天您的批量导出条数<br/>已达<font color=\"#F4513B\"><strong>$limitTotalNum" + "条</strong></font>,请明天再来"
        } else {
            "今天您的批量导出条数已达上限<br/>请明天再来"
        }
        // The same limitTotalNum > 0 test picks the background and the top margin. Keep these in
        // step with the title.
        val commonPopView = CommonPopView(
            activity,
            ivRes = if (limitTotalNum > 0) BusinessR.drawable.check_upper_limit_bg else BusinessR.drawable.check_upper_limited_enterprise_personal_bg,
            ivHeight = BusinessR.dimen.dp_280,
            btnType = 4,
            btnBottomMargin = BusinessR.dimen.dp_18,
            contentTextTopMargin = if (limitTotalNum > 0) BusinessR.dimen.dp_110 else BusinessR.dimen.dp_100,
            singleTextColor = R.color.white,
            singleText = "知道啦",
            contentText = title,
            visibleCloseButton = 8
        )

        XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .asCustom(commonPopView).show()
    }

    private fun showExportLimitPopup(activity: Activity, limitNum: Long) {
        // Negative counts are shown as 0, so -3 becomes "0".
        val num = limitNum.coerceAtLeast(0).toString()
        val message = "您今日可导出商机剩余条数为${num}条，请修改后再导出"
        // contentHeight matches num, so the count inside the message gets the highlight colour and
        // size.
        val commonBlueButtonPop = CommonBlueButtonPop(
            context = activity,
            title = "",
            content = message,
            contentHeight = "$num",
            buttonText = "知道了",
            isShowClose = true,
            contentNormalColor = R.color.color_191919,
            contentHeightColor = R.color.color_1C448B,
            contentTextSizeRes = R.dimen.sp_17,
            click = {
                if (it == 1) {
                    // Button codes 1 and 2 are saved as separate events. Other codes save nothing.
                    BuryingPointUtil.save(3000413216)
                } else if (it == 2) {
                    BuryingPointUtil.save(3000413215)
                }
            }
        )

        // 创建 XPopup
        val xPopup = XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(commonBlueButtonPop)
        xPopup.show()

        // 只有在实际显示后才上报埋点
        if (commonBlueButtonPop.isShow) {
            // Saved only when isShow already reports true right after show() returns.
            BuryingPointUtil.save(3000413307)
        }
    }
}
