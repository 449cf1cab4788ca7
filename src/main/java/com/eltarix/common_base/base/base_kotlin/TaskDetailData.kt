package com.eltarix.common_base.base.base_kotlin

/**
 * rewardAttCount and rewardPcPeriod are typed Any, so callers must check the runtime type before
 * use. taskCards is one String, not a list.
 */
data class TaskDetailData(
    val createTime: Long,
    val endTime: Long,
    val helpNum: Int,
    val id: Int,
    val initialJoinNum: Int,
    val rewardAttCount: Any,
    val rewardEmailContent: String,
    val rewardEmailName: String,
    val rewardPcPeriod: Any,
    val rewardType: Int,
    val startTime: Long,
    val status: Int,
    val taskCards: String,
    val taskContentGraph: String,
    val taskDescribe: String,
    val taskGraph: String,
    val taskHeadGraph: String,
    val taskName: String,
    val taskWeight: Int
)
