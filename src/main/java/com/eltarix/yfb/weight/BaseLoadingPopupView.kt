package com.eltarix.yfb.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ImageLoader

class BaseLoadingPopupView(context: Context, bindLayoutId: Int) : LoadingPopupView(context, bindLayoutId) {
    override fun o() {
        super.o()
        // Runs after the parent's setup. Skipped when the layout has no loading view.
        findViewById<ImageView>(R.id.loading)?.let {
            ImageLoader.loadImage(
                it,
                R.drawable.loading,
                true
            )
        }
    }
}
