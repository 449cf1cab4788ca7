package com.eltarix.yfb.weight

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.eltarix.common_base.R

// Adapter自定义加载更多时展示的布局
class CustomLoadMore : LoadMoreView() {
    // 返回加载更多展示的布局。
    override fun getLayoutId(): Int {
        // The ids returned below must exist inside this layout, because the base class switches
        // between those views by id for each load state.
        return R.layout.custom_load_more
    }

    // 返回获取更多时加载中的View Id
    override fun getLoadingViewId(): Int {
        return R.id.custom_load_more_loading
    }

    // 返回加载更多失败时View Id
    override fun getLoadFailViewId(): Int {
        return R.id.custom_load_more_fail
    }

    // 返回没有更多加载数据时View Id
    override fun getLoadEndViewId(): Int {
        return R.id.custom_load_more_end
    }
}
