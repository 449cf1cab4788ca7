package com.eltarix.yfb.ui.search

import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 招标详情-内容屏蔽弹窗-点击埋点
 */
object TenderDetailContentBlockedPopAction : () -> Unit{
    /**
     * Takes no arguments and only saves one fixed event with no payload.
     */
    override fun invoke( ) {
        BuryingPointUtil.save(3000202209L)
    }
}
