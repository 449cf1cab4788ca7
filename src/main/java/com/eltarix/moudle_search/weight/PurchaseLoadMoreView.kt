package com.eltarix.moudle_search.weight

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.eltarix.moudle_search.R

class PurchaseLoadMoreView : LoadMoreView() {

	override fun getLayoutId(): Int {
		// Layout must hold all three ids returned below.
		return R.layout.brvah_quick_view_load_more
	}

	override fun getLoadingViewId(): Int {
		return R.id.load_more_loading_view
	}

	override fun getLoadFailViewId(): Int {
		return R.id.load_more_load_fail_view
	}

	override fun getLoadEndViewId(): Int {
		// The end-of-list state reuses the layout's tv_nodata view.
		return R.id.tv_nodata
	}
}
