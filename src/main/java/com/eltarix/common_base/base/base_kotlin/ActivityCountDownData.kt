package com.eltarix.common_base.base.base_kotlin

/**
 * Times are kept as strings, and every field must be supplied.
 */
data class ActivityCountDownData(
    val currentTime: String,
    val countDownType: Int,
    val activityEndTime: String,
    val showCountDown: Boolean,
    val suspensionPageBanner: (String
    ))
