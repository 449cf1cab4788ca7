package com.eltarix.module_me.bean

import com.eltarix.common_base.base.base_kotlin.HistoryPurchase
import com.eltarix.common_base.base.base_kotlin.PurchaseAskDto

/**
 * 历史和在途的数据整合
 */
class MultMyPurchase : Any {
    /**
     * 历史采购对象
     */
    var purchaseHistory: HistoryPurchase? = null

    /**
     * 正在采购（在途采购对象）
     */
    var purchaseAsk: PurchaseAskDto? = null

    /**
     * Either argument may be null. Nothing here requires exactly one of them to be set.
     */
    constructor(purchaseHistory: HistoryPurchase?, purchaseAsk: PurchaseAskDto?) {
        this.purchaseHistory = purchaseHistory
        this.purchaseAsk = purchaseAsk
    }
}
