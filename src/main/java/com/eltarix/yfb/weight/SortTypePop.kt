package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLRadioButton
import com.eltarix.common_base.R

/**
 * 商机搜索排序
 */
class SortTypePop(
    context: Context,
    private var callBack: (Int?, String?) -> Unit,
) : PartShadowPopupView(context) {

    /**
     * These defaults match rb_1.
     */
    private var sortType = 0
    private var sortName = "按商机更新时间倒序"
    override fun getImplLayoutId(): Int = R.layout.pop_sort_type

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        val group = findViewById<RadioGroup>(R.id.rg_sort)
        group.setOnCheckedChangeListener { group, checkedId ->
            val childCount = group.childCount
            for (i in 0 until childCount) {
                // Every child of rg_sort must be a RadioButton, or this cast throws.
                val radio = group.getChildAt(i) as RadioButton
                if (radio.id == checkedId) {
                    radio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    radio.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_right_blue,
                        0
                    )
                } else {
                    radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    radio.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }
            // Any other checked id keeps the previous type and name.
            if (checkedId == R.id.rb_1) {
                sortType = 0
                sortName = "按商机更新时间倒序"
            } else if (checkedId == R.id.rb_2) {
                sortType = 1
                sortName = "按业务量级倒序"
            }

            // Every check change, including one from setSelectedSortType, reports the sort and
            // closes the popup.
            callBack(sortType, sortName)
            dismiss()

        }
    }

    /**
     * Call only after the layout is inflated. Values other than 0 and 1 are ignored, and
     * re-checking the current button fires nothing.
     */
    fun setSelectedSortType(sortType: Int) {
        when (sortType) {
            0 -> findViewById<BLRadioButton>(R.id.rb_1).isChecked=true

            1 ->  findViewById<BLRadioButton>(R.id.rb_2).isChecked=true
        }
    }

}
