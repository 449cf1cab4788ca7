package com.eltarix.module_me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.LogoutCause
import com.ralsafen.module_me.R

class LogoutCauseAdapter : BaseQuickAdapter<LogoutCause, BaseViewHolder>(R.layout.item_logout_cause) {

    /**
     * Index of the single selected cause; -1 means none.
     */
    private var curSelected = -1

    override fun convert(helper: BaseViewHolder, item: LogoutCause?) {
        item?.run {
            helper.setText(R.id.tv_cause, cause)
            helper.getView<BLTextView>(R.id.tv_cause).isSelected = isSelected

            helper.setText(R.id.tv_solve, solve)
            helper.setGone(R.id.tv_solve, isSelected && !solve.isNullOrEmpty())
            helper.addOnClickListener(R.id.tv_solve)
        }
    }

    fun setSelectPosition(position: Int) {
        // Reselecting the current row does nothing. The position must lie within data.
        if (position == curSelected) return

        clearAllSelected()
        data[position].isSelected = true
        curSelected = position
        notifyDataSetChanged()
    }

    private fun clearAllSelected() {
        data.forEach {
            it.isSelected = false
        }
    }

    fun getSelectCause(): String {
        // Returns an empty string until a cause has been selected.
        if (curSelected < 0) return ""

        return data[curSelected].cause
    }
}
