package com.sytenia.business.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType selects the multi-type adapter layout; the constants below are its values.
 */
class PictureMultiPurchaseItem(override val itemType: Int, val localMedia: LocalMedia? = null) : MultiItemEntity {
    companion object {
        const val ADD = 1
        const val PICTURE = 2
        const val EXAMPLE = 3
    }
}
