package com.eltarix.yfb.Utils

import com.eltarix.common_base.R


/**
 * 获取会员过期文案
 * expiredDays 过期天数
 */
fun getVipExpiredCopyWriter(expiredDays: Int?, expiredVipLevel: Int?): String {
    // A null day count or level yields an empty string, so callers get no text rather than partial
    // HTML.
    val days = expiredDays ?: return ""
    val level = expiredVipLevel ?: return ""
    val builder = StringBuilder()
        .append("<font color='#191919'>尊敬的</font><font color='#F4513B'>")
        .append(when (level) {
            1 -> "铂金"
            2 -> "钻石"
            else -> "铂金"
        })
        .append("</font><font color='#191919'>会员</font><br/>")
    // Up to 30 days the count is shown, e.g. 12 gives "您的会员已过期12天". Past 30 only the bare expiry
    // line remains. Zero or negative values also take this branch.
    if (days <= 30) {
        builder.append("<font color='#191919'>您的会员已过期</font><font color='#F4513B'>")
            .append(days)
            .append("</font><font color='#191919'>天</font>")
    } else {
        builder.append("<font color='#191919'>您的会员已过期</font>")
    }
    // The result is HTML with font tags and has to go through an HTML loader before display.
    return builder.toString()
}

/**
 * 获取会员过期流程背景
 */
fun getVipExpiredBgForLimit(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_limit
        2 -> R.drawable.bg_expired_diamond_limit
        else -> R.drawable.bg_expired_platinum_limit
    }

/**
 * 获取会员过期搜索流程背景
 */
fun getVipExpiredBgForScreen(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_screen
        2 -> R.drawable.bg_expired_diamond_screen
        else -> R.drawable.bg_expired_platinum_screen
    }

/**
 * 获取会员过期报名流程背景
 */
fun getVipExpiredBgForSignUp() = R.drawable.bg_expired_specialty_expand_sign_up

/**
 * 获取会员过期直购详情流程背景
 */
fun getVipExpiredBgForDirectPurchase() = R.drawable.bg_expired_diamond_direct_purchase


/**
 * 获取会员过期采购流程背景
 */
fun getVipExpiredBgForPurchase(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_purchase
        2 -> R.drawable.bg_expired_diamond_purchase
        else -> R.drawable.bg_expired_platinum_purchase
    }

/**
 * 获取会员过期批量导出流程背景
 */
fun getVipExpiredBgForBatchExport(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_batch_export
        2 -> R.drawable.bg_expired_diamond_batch_export
        else -> R.drawable.bg_expired_platinum_batch_export
    }

/**
 * 获取会员过期Nzj项目流程背景
 */
fun getVipExpiredBgForNzjProject() = R.drawable.bg_expired_diamond_nzj_project

/**
 * 获取会员过期原文链接默认背景
 */
fun getVipExpiredBgForSourceUrl(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_source_url
        2 -> R.drawable.bg_expired_diamond_source_url
        else -> R.drawable.bg_expired_platinum_source_url
    }

/**
 * 获取会员过期子条件默认背景
 */
fun getVipExpiredBgForSubKeyword(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_sub_keyword
        2 -> R.drawable.bg_expired_diamond_sub_keyword
        else -> R.drawable.bg_expired_platinum_sub_keyword
    }

/**
 * 获取会员过期商机信息流背景
 */
fun getVipExpiredBgForBusinessOpportunity(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_business_opportunity
        2 -> R.drawable.bg_expired_diamond_business_opportunity
        else -> R.drawable.bg_expired_platinum_business_opportunity
    }

/**
 * 获取会员过期商机准入信息流背景
 */
fun getVipExpiredBgForPreCommercialOpportunity(expiredVipLevel: Int?) =
    R.drawable.bg_expired_platinum_pre_commercial_opportunity

/**
 * 获取会员过期商机PC端查看流程背景
 */
fun getVipExpiredBgForLookPC(expiredVipLevel: Int?, isDetailInput: Boolean?) =
    if (expiredVipLevel == 1) {
        // Only isDetailInput == true picks the detail background. Null and false both pick the
        // "_mine" variant.
        if (isDetailInput == true) R.drawable.bg_expired_platinum_look_pc else R.drawable.bg_expired_platinum_look_pc_mine
    } else if (expiredVipLevel == 2) {
        if (isDetailInput == true) R.drawable.bg_expired_diamond_look_pc else R.drawable.bg_expired_diamond_look_pc_mine
    } else {
        if (isDetailInput == true) R.drawable.bg_expired_platinum_look_pc else R.drawable.bg_expired_platinum_look_pc_mine
    }

/**
 * 获取会员过期附件下载流程背景
 */
fun getVipExpiredBgForAttachmentDownload(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_attachment
        2 -> R.drawable.bg_expired_diamond_attachment
        else -> R.drawable.bg_expired_platinum_attachment
    }

/**
 * 获取会员过期附件预览流程背景
 */
fun getVipExpiredBgForAttachmentPreview(expiredVipLevel: Int?) =
    when (expiredVipLevel) {
        1 -> R.drawable.bg_expired_platinum_attachment_preview
        2 -> R.drawable.bg_expired_diamond_attachment_preview
        else -> R.drawable.bg_expired_platinum_attachment_preview
    }
