package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable; price and stock are kept as strings.
 */
data class ProductInfoDetail(
    val img: List<String>?,
    val imgCompressionUrl: List<String>?,
    val name: String?,
    val price: String?,
    val specs: String?,
    val desc: String?,
    val stock: String?,
)
