package com.eltarix.common_base.base.base_kotlin

/**
 * Extends VipExpiredData through its no-argument constructor; showType may be null.
 */
data class RiskAssessmentCheckDetail(
    val showType: Int?
) : VipExpiredData()
