package com.eltarix.common_base.base.base_kotlin

/**
 * Equality and hashCode cover every field, including the mutable isCollect, yqbj and zjlx, so
 * changing one alters a stored instance's hash; only shareUrl may be omitted or null.
 */
data class Supplier(
        val openId: String,
        val headImg: String,
        val name: String,
        val company: String,
        val companyProfile: String,
        val phone: String,
        val business: String,
        val authenticationCount: String,
        val ranking: String,
        var isCollect: Boolean,
        val isDianZan: Boolean,
        val approveCount: Int,
        val updateTime: Any,
        val createTime: String,
        val create_time: Any,
        val level: Int,
        val resultDate: Any,
        val province: Any,
        val sortProvince: Int,
        var yqbj: Boolean,
        var zjlx: Boolean,
        val excellent: Int,
        val companyArea: String,
        val managementModel: String,
        val service: String,
        val licenseImgUrl: String,
        val perfectionDegree: String,
        val provinceName: String,
        val productList: List<Any>,
        val uname: String,
        val shareUrl: String? = null
)
