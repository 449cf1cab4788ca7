package com.eltarix.common_base.base.base_kotlin

/**
 * Times are plain Strings here, unlike TaskDetailData's Long times. Nothing here parses or
 * compares them.
 */
data class TaskCompleteData(
    val activityEndTime: String,
    val currentTime: String,
    val helperCount: Int,
    val helperHeadImgUrlList: List<String>,
    val inviterHeadImgUrl: String,
    val remainCount: Int
)
