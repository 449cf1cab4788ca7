package com.eltarix.common_base.base.base_kotlin

/**
 * Both name and pinyin are nullable, so either may be absent.
 */
data class MapNameAndPinyin(
    val name:String?,
    val pinyin:String?
)
