package com.eltarix.yfb.ui.search

import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.EpLabelVO
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 企业信用标签点击埋点
 */
class TenderDetailLabelClick(
    private val isWb: Boolean,
    private val isTender: Boolean,
    private val data: EpLabelVO
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        //标签埋点
        if (!isWb && isTender)
            BuryingPointUtil.save(
                3000102232L,
                "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"芝麻企业信用\"}"
            )
        if (isWb && isTender) BuryingPointUtil.save(
            3000108202L,
            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"芝麻企业信用\"}"
        )
        if (isWb && !isTender) BuryingPointUtil.save(
            3000108203L,
            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"芝麻企业信用\"}"
        )
    }
}
