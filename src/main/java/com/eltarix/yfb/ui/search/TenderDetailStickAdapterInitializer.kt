package com.eltarix.yfb.ui.search

import com.eltarix.yfb.ui.search.adapter.DetailTopStickAdapter

/**
 * Each call builds a new adapter. Nothing is shared between calls.
 */
object TenderDetailStickAdapterInitializer : () -> DetailTopStickAdapter {
    override fun invoke(): DetailTopStickAdapter {
        return DetailTopStickAdapter()
    }
}
