package com.eltarix.module_me.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionMultiEntity

/**
 * 历史采购和在途采购
 */
class SectionMultiPurchaseItem(override val itemType: Int,multMyPurchase: MultMyPurchase): SectionMultiEntity<MultMyPurchase>(multMyPurchase),
    MultiItemEntity {

    /**
     * Returns the value given to the constructor, unchecked. Callers are expected to pass HISTORY
     * or ING.
     */

    /**
     * These values are the item types passed to the constructor.
     */
    companion object {

        /*
  历史采购
  */
        const val HISTORY = 1

        /*
        在途采购
        */
        const val ING = 2
    }
}
