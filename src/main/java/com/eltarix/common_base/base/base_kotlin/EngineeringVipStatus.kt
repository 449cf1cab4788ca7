package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are nullable; callers must handle either message being absent.
 */
data class EngineeringVipStatus(val permissionName: String?, val payTips:String?)
