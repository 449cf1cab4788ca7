package com.eltarix.common_base.base.base_kotlin

/**
 * 信息详情供应商二维码说明实体
 */
data class PushSupplier(
    val onekeyInvite: Boolean,
    /**
     *   求购信息
     */
    val purchase: PurChaseData,
    /**
     *   我的供应商
     */
    val supplierList: List<Supplier>,
)
