package com.eltarix.yfb.ui.search

import com.eltarix.yfb.ui.search.adapter.DetailTopStickAdapter

/**
 * Each call builds a new adapter, so callers never share an instance.
 */
object PreBusinessStickAdapterProvider : () -> DetailTopStickAdapter {
    override fun invoke(): DetailTopStickAdapter {
        return DetailTopStickAdapter()
    }
}
