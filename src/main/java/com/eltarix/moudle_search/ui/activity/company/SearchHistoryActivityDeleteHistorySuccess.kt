package com.eltarix.moudle_search.ui.activity.company

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.internal.FlowLayout
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.moudle_search.R

// 清除历史记录
internal class SearchHistoryActivityDeleteHistorySuccess(
  private val all: Int,
  private val activity: SearchHistoryActivity
) : Function1<HttpResult<Any>, Unit> {
  /**
   * The result body is never read. all == 1 clears every tag, and any other value removes only
   * clickDeleteHistoryView.
   */
  override fun invoke(result: HttpResult<Any>) {
    if (all == 1) {
      activity.findViewById<FlowLayout>(R.id.fl_history).removeAllViews()
    } else {
      // With no clicked tag nothing is removed, but the visibility updates below still run.
      activity.clickDeleteHistoryView?.let {
        activity.findViewById<FlowLayout>(R.id.fl_history).removeView(it)
      }
    }
    // 就相当于所有的标签都删除了
    val childCount = activity.findViewById<FlowLayout>(R.id.fl_history).childCount
    // The delete controls are hidden here but never shown again.
    if (childCount == 0) {
      // 隐藏删除，按钮方便布局的删除开关显示隐藏
      activity.findViewById<ImageView>(R.id.iv_history_delete).visibility = View.GONE
      activity.findViewById<LinearLayout>(R.id.ll_history_delete).visibility =
          View.GONE
    }

    // 没有标签时显示空视图
    activity.findViewById<View>(R.id.history_empty_view).visibility =
        if (activity.findViewById<FlowLayout>(R.id.fl_history).childCount > 0) View.GONE else View.VISIBLE
  }
}
