package com.eltarix.common_base.base.base_kotlin

/**
 * 商品详情-相关供应商商品列表
 */
data class SupplierProductDetailList(val products: List<SupplierProductDetail>? , val hasNextPage : Boolean)
