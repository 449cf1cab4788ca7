package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is non-null with no default, so each must be supplied.
 */
data class ZdyVipTracePO(
        val id: Int,
        val vipid: Long,
        val totype: Int,
        val i_suggestion: String,
        val towho: String,
        val tophone: String,
        val i_Detail: String,
        val status: Int,
        val intime: String,
        val uptime: String,
        val bywho: Int,
        val relPrj: String,
        val relMac: String,
        val jzjd: String,
        val cantj: Int,
        val gjsm: Int,
        val flag: Int,
)
