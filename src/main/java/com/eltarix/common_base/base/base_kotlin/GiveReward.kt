package com.eltarix.common_base.base.base_kotlin

/**
 * 奖励会员时间
 */
data class GiveReward(

    val givePCDay: Int,

    val giveAttachmentCount: Int,

    val giveAttachmentDay: Int

)
