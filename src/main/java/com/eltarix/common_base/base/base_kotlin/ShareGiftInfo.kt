package com.eltarix.common_base.base.base_kotlin

/**
 * Generated equals compares the URL list by content, plus month and reward.
 */
data class ShareGiftInfo(
    val headImgUrl: List<String>,
    val currentMonth: Int,
    val periodicReward: PeriodicReward
)
