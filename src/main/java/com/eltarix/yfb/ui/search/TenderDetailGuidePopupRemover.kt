package com.eltarix.yfb.ui.search

import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * 详情页引导弹窗移除回调，移除 decorView 的最后一个子 View
 */
class TenderDetailGuidePopupRemover(
    private val decorView: Ref.ObjectRef<ViewGroup>
) : (ImageView) -> Unit {
    /**
     * Removes whichever child was added last, so the guide must still be the top child when this
     * runs. If element is null, nothing is removed.
     */
    override fun invoke(view: ImageView) {
        decorView.element?.removeViewAt(
            decorView.element.childCount - 1
        )
    }
}
