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
 * Acts on the attachment check result. A null result or an unlisted showType does nothing. For
 * images and labels, type 2 takes the preview variant and other types the download variant.
 */
class AccessoryDetailHandler(private val fileTitleMd5: String?,
                             private val activity: PreBusinessOpportunityActivity,
                             private val type: Int,
                             private val noMemberPayPath: String?) : (CheckAttDetail?) -> Unit {

    override fun invoke(it: CheckAttDetail?) {
        it?.run {
            when (showType) {
                //可以下载
                0 -> {

                    // With no file title hash there is nothing to request a preview for, so the
                    // attachment dialog opens instead.
                    if (fileTitleMd5.isNullOrBlank()) {
                        activity.showAccessoryDialog(type)
                    } else {
                        activity.mPresenter?.getPreviewUrl(activity.contentid.toString(), fileTitleMd5, type)
                    }
                }

                1 -> {
                    val popView = CommonPopView(activity,
                            if (type == 2) R.drawable.attachment_vip_preview_bg else R.drawable.attachment_vip_bg,
                            null, 1, R.dimen.dp_22,
                            singleText = "进入会员专场开通权限")
                    val dialog = XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                    // Exposure is logged only if the popup is showing. A blank purchaseId also
                    // saves the stay and adds a statistics count.
                    if (dialog.isShow) {
                        if (activity.purchaseId.isNullOrBlank()) {
                            activity.saveStayInLocal()
                        }
                        //会员弹窗曝光
                        BuryingPointUtil.save(3191044001L, if (activity.purchaseId.isNullOrBlank()) "{\"infoAttachment\":$type}" else "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
                        if (activity.purchaseId.isNullOrBlank()) {
                            StatisticsUtil.statistics(146)
                        }
                    }
                    // Handlers are attached after show(), so the pay and cancel actions take this
                    // activity, type and pay path.
                    popView.setClickListener(rightAndSingleListener = AccessoryPopupPayClick(activity, type, noMemberPayPath),
                            closeListener = AccessoryPopupCancelClick(type))
                }

                2 -> {
                    val popView = CommonVipUpgradePopView(activity, 1, if (type == 2) R.drawable.att_preview_gold_pop_bg else R.drawable.att_download_gold_pop_bg, R.dimen.dp_276, singleText = "进入会员专场 开通权限")
                    XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                    // The upgrade exposure is logged only while the popup is showing.
                    if (popView.isShow) {
                        BuryingPointUtil.save(3000108305, "{\"text\":\"${if (type == 2) "附件预览" else "附件下载"}\"}")
                    }
                    popView.setClickListener(AccessoryPopupUpgradeClick(type, activity, noMemberPayPath),
                            AccessoryPopupCloseClick)
                }
                99 -> {
                    // The copy and the background both depend on how many days ago and at which
                    // level membership expired.
                    val text = getVipExpiredCopyWriter(expiredDays, expiredVipLevel)
                    val img = if (type == 2) getVipExpiredBgForAttachmentPreview(expiredVipLevel) else getVipExpiredBgForAttachmentDownload(expiredVipLevel)
                    val popView = CommonPopView(activity, img, null, 1, R.dimen.dp_30,
                            singleText = "进入会员专场 开通权限", contentText = text, contentTextTopMargin = R.dimen.dp_131,
                            contentTextSize = 16, lineSpacingMultiplier = 1.0f)
                    XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popView).show()
                    // Unlike showType 1, exposure is logged without checking that the popup
                    // showed, and no stay is saved.
                    BuryingPointUtil.save(3191044001L, if (activity.purchaseId.isNullOrBlank()) "{\"infoAttachment\":$type}" else "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
                    popView.setClickListener(rightAndSingleListener = AccessoryPopupVipClick(type, activity, noMemberPayPath),
                            closeListener = AccessoryPopupVipCloseClick(type))
                }
                else -> {
                }
            }
        }
    }

}
