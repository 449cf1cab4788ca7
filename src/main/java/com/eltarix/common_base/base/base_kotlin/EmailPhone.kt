package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so callers must null-check each one, including id.
 */
data class EmailPhone(val id: Int?, val openid: String?, val name: String?,
                      val company: String?, val telPhone: String?, val email: String?,
                      val createTime: String?)
