package com.eltarix.yfb.ui.search

/**
 * 详情页PC查看弹窗回调，不做处理
 */
object TenderDetailPcLookPopupAction : () -> Unit {
    /**
     * Does nothing, so passing it fills a callback parameter with no side effect.
     */
    override fun invoke() {
    }
}
