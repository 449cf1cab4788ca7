package com.eltarix.common_base.base.base_kotlin

/**
 * 用户助理信息
 */
data class HelperData constructor(val helper: Any, val isUrl: Boolean)
