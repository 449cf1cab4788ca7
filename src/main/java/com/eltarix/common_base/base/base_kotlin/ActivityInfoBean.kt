package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.BannerListBean

/**
 * Only questionnaire, renewalRemind, vipRebuildPopup, msg and subKeyWord are nullable, so callers
 * must null-check them before use.
 */
data class ActivityInfoBean(
    val activityStatus: Boolean,
    val popupBanner: BannerListBean,
    val popupType: Int,
    val threeDayPassDte: Int,
    val totalCount: Int,
    val number: Int,
    val currentMonth: Int,
    val activityType: Int,
    val taskId: Int,
    val keyItemRemark: String,
    val jumpUrl: String,
    val questionnaire: QuestionnaireDTO?, //问卷
    val renewalRemind: RenewalRemind?, //续费提醒
    val vipRebuildPopup: VipRebuildPopup?, //vip重构弹窗
    val msg: String?,
    val subKeyWord: String?
)
