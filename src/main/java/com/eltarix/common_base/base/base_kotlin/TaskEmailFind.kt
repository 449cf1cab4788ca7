package com.eltarix.common_base.base.base_kotlin

/**
 * Only email and hasCommit are var, so an instance can be updated in place.
 */
data class TaskEmailFind(
    val isNeedSendEmail: Boolean,
    var email: String,
    var hasCommit: Boolean
)
