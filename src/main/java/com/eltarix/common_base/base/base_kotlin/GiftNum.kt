package com.eltarix.common_base.base.base_kotlin

/**
 * Both counts are var, so holders can change them in place.
 */
data class GiftNum(

    var redPackets: Int,

    var freeView: Int

)
