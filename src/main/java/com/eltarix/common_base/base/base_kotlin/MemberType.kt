package com.eltarix.common_base.base.base_kotlin

/**
 * 说明：会员类型
 *
 **/
data class MemberType(
    val member_type: String?,
    val member_top_bg: Int,
    val member_notify_bg: Int?,
    val member_type_icon: Int,
    val member_renewal_bg: Int?,
    val start_text_color: String?,
    val end_text_color: String?,
    val desc_text_color: String?,
    val renewal_text_color: String?,
    val rights_package_text_color: String?
)
