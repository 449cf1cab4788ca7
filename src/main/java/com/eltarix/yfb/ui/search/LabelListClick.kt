package com.eltarix.yfb.ui.search

import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.EpLabelVO
import com.eltarix.yfb.Utils.BuryingPointUtil

class LabelListClick(private val isWb: Boolean,
                     private val isTender: Boolean,
                     private val data: EpLabelVO) : (TextView) -> Unit {

    /**
     * The event id depends on isWb and isTender together, and nothing is logged when both are
     * false. The payload carries the label's credit code.
     */
    override fun invoke(p1: TextView) {
        if (!isWb && isTender) {
            BuryingPointUtil.save(3000102232, "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"芝麻企业信用\"}")
        }
        if (isWb && isTender) {
            BuryingPointUtil.save(3000108202, "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"芝麻企业信用\"}")
        }
        if (isWb && !isTender) {
            BuryingPointUtil.save(3000108203, "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"芝麻企业信用\"}")
        }
    }
}
