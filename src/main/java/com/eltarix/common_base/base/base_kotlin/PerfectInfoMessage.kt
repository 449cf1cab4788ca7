package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Serializable, and every field is nullable, so ifShow or ifPerfect may be null, not just false.
 */
data class PerfectInfoMessage(
    val title: String?, // 标题
    val desc: String?, // 描述
    val ifShow: Boolean?, // 是否显示
    val ifPerfect: Boolean? // 是否完善
) : Serializable
