package com.eltarix.yfb.ui.search

import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.CheckAttDetail
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.CommonVipUpgradePopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.getVipExpiredBgForAttachmentDownload
import com.eltarix.yfb.Utils.getVipExpiredBgForAttachmentPreview
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter

/**
 * 附件弹窗回调，根据 showType 展示预览/下载或对应的会员弹窗
 */
class TenderDetailAccessoryPopupCallback (
    val fileTitleMd5: String?,
    val activity: TenderDetailActivity,
    val type: Int,
    val noMemberPayPath: String?
) : (CheckAttDetail?) -> Unit {
    /**
     * A null checkAttDetail does nothing, and a showType other than 0, 1, 2 or 99 shows no popup.
     */
    override fun invoke(checkAttDetail: CheckAttDetail?) {
        checkAttDetail?.run {
            when (showType) {
                0 -> {
                    // The preview URL is requested only with a non-blank title hash; otherwise the
                    // accessory dialog for this type opens instead.
                    if (fileTitleMd5 != null && fileTitleMd5.isNotBlank()) {
                        val p = activity.mPresenter
                        p?.getPreviewUrl(activity.contentid.toString(), fileTitleMd5, type)
                    } else {
                        activity.showAccessoryDialog(type)
                    }
                }

                1 -> {
                    // Type 2 gets the preview background; every other type gets the download
                    // background.
                    val popView = CommonPopView(
                        activity, if (type == 2) R.drawable.attachment_vip_preview_bg
                        else R.drawable.attachment_vip_bg,
                        null,
                        1,
                        R.dimen.dp_22,
                        singleText = "进入会员专场开通权限"
                    )
                    XPopup.Builder(activity).isDestroyOnDismiss(true)
                        .asCustom(popView)
                        .show().apply {
                            // Stay state, the event and statistics are saved only if the popup
                            // actually showed.
                            if (isShow()) {
                                if (activity.purchaseId.isNullOrBlank())
                                    activity.saveStayInLocal()

                                // The payload depends on purchaseId: if it is blank,
                                // infoAttachment carries the raw type; otherwise comefrom carries
                                // getPointValueByType(type).
                                if (activity.purchaseId.isNullOrBlank()) BuryingPointUtil.save(3191044001L, "{\"infoAttachment\":${type}}")
                                else BuryingPointUtil.save(3191044001L, "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")

                                if (activity.purchaseId.isNullOrBlank())
                                    StatisticsUtil.statistics(146)
                            }
                        }

                    // The listeners are attached to the same view after show(). The first listener
                    // slot stays null.
                    popView.setClickListener(
                        {},
                        TenderDetailAccessoryPurchaseClick(activity, type, noMemberPayPath),
                        TenderDetailAccessoryCloseClick(type),
                    )
                }

                2 -> {
                    CommonVipUpgradePopView(
                        activity,
                        1,
                        if (type == 2) R.drawable.att_preview_gold_pop_bg
                        else R.drawable.att_download_gold_pop_bg,
                        R.dimen.dp_276,
                        singleText = "进入会员专场 开通权限",
                    ).apply {
                        XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asCustom(this)
                            .show().apply {
                                // Saved only if the popup showed. The text is the preview label
                                // for type 2 and the download label for every other type.
                                if (isShow()) BuryingPointUtil.save(3000108305L, "{\"text\":\"${if (type == 2) "附件预览" else "附件下载"}\"}")

                            }
                        setClickListener(
                            TenderDetailAccessoryUpgradePurchaseClick(type, activity, noMemberPayPath),
                            TenderDetailAccessoryUpgradeCloseClick
                        )
                    }
                }

                99 -> {
                    // Expired-member case: the copy comes from expiredDays and expiredVipLevel,
                    // and the background from expiredVipLevel and type.
                    val expiredCopy = getVipExpiredCopyWriter(expiredDays, expiredVipLevel)
                    val expiredBg = if (type == 2) getVipExpiredBgForAttachmentPreview(expiredVipLevel)
                    else getVipExpiredBgForAttachmentDownload(expiredVipLevel)
                    val popView = CommonPopView(
                        activity,
                        expiredBg,
                        null,
                        1,
                        R.dimen.dp_30,
                        contentText = expiredCopy,
                        contentTextTopMargin = R.dimen.dp_131,
                        singleText = "进入会员专场 开通权限",
                        contentTextSize = 16,
                        lineSpacingMultiplier = 1.0f,
                    ).also { v ->
                        XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asCustom(v)
                            .show()
                    }
                    // Unlike showType 1, this event does not check isShow(), and no stay state or
                    // statistics is saved.
                    if (activity.purchaseId.isNullOrBlank()) BuryingPointUtil.save(3191044001L, "{\"infoAttachment\":${type}}")
                    else BuryingPointUtil.save(3191044001L, "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
                    popView.setClickListener(
                        {},
                        TenderDetailAccessoryPopPurchaseClick(type, activity, noMemberPayPath),
                        TenderDetailAccessoryPopCloseClick(type)
                    )
                }

                else -> {
                }
            }
        }
    }
}
