package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup

import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLRadioButton
import com.eltarix.common_base.util.DateUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

import java.util.ArrayList

/**
 *@Desc: 拓客时间popView
 */

class ExpandCustomerHistoryDatePop(
    context: Context,
    val callBack: (title : String ,start: String , end : String)-> Unit
): PartShadowPopupView(context) {

    private val recentYears = ArrayList<Int>()
    private val dateViews by lazy {
        arrayOf(
            findViewById<BLRadioButton>(R.id.rb_2),
            findViewById<BLRadioButton>(R.id.rb_3),
            findViewById<BLRadioButton>(R.id.rb_4),
            findViewById<BLRadioButton>(R.id.rb_5)
        )
    }

    override fun getImplLayoutId(): Int=  R.layout.pop_expand_customer_history_date

    override fun onCreate() {
        super.onCreate()
        initData()
        initListener()
    }

    private fun initData() {
        val year = DateUtil.getCurrentYear()
        recentYears.clear()
        // For current year Y the list is Y-3 to Y, so rb_2 shows the oldest year and rb_5 the
        // current one.
        recentYears.addAll((year-3 .. year).toList())
        // Labels are set only when there is one year per button, four and four.
        if(recentYears.size == dateViews.size){
            for(index in recentYears.indices){
                dateViews[index].text = "${recentYears[index]}年"
                // The tag keeps the Int year, and the click handler builds that year's range from
                // it.
                dateViews[index].tag = recentYears[index]
            }
        }
    }

    private fun initListener(){
        findViewById<RadioGroup>(R.id.rg_date).setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val radioButton = group.getChildAt(i) as RadioButton
                if (radioButton.id == checkedId) {
                    // The checked button turns bold with a right-side icon, and all the others are
                    // reset.
                    radioButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_right_blue,0)
                } else {
                    radioButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0)
                }
            }
        }
        findViewById<BLRadioButton>(R.id.rb_1).clickWithTrigger {
            if(recentYears.size == dateViews.size){
                // rb_1 spans all four years as yyyyMMdd strings, from Y-3 followed by 0101 to Y
                // followed by 1231.
                callBack(findViewById<BLRadioButton>(R.id.rb_1).text.toString(),"${recentYears.first()}0101","${recentYears.last()}1231")
                dismiss()
            }
        }
        dateViews.forEach {
            it.clickWithTrigger { button ->
                callBack(button.text.toString(),"${button.tag}0101","${button.tag}1231")
                dismiss()
            }
        }
    }


}
