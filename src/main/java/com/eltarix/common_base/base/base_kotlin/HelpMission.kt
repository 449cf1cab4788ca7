package com.eltarix.common_base.base.base_kotlin

/**
 * 任务助力-任务实体
 */
data class HelpMission(

    val createTime: Long,

    val endTime: Long,

    val helpNum: Int,

    val id: Int,

    val initialJoinNum: Int,

    val rewardAttCount: Int,

    val rewardEmailContent: String,

    val rewardEmailName: String,

    val rewardPcPeriod: Int,

    val rewardType: Int,

    val startTime: Long,

    val status: Int,

    val taskCards: String,

    val taskContentGraph: String,

    val taskDescribe: String,

    val taskGraph: String,

    val taskHeadGraph: String,

    val taskName: String,

    val taskWeight: Int,

    val isActivityEnd: Boolean,

    val keyItemDescribe: String

)
