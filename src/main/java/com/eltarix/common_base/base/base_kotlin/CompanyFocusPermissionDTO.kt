package com.eltarix.common_base.base.base_kotlin

/**
 * Only companyName is mutable; isPermission and popupType stay fixed after construction.
 */
data class CompanyFocusPermissionDTO(
    val isPermission:Boolean,
    val popupType:Int,
    var companyName:String,
)
