/*
 * Bottom sheet for picking which feed to show: all, tender or award. The RadioGroup listener only
 * restyles the options. The separate click listeners map the tapped button to a name and number,
 * pass them to the constructor callback and close the sheet.
 */
package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLRadioButton
import com.eltarix.yfb.R

/**
 * callBack gets the label and numeric type; it runs once per option tap, just before dismiss.
 */
class SwitchDynamicPop(context: Context,private val callBack: (typeName:String,typeValue:Int)->Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_dynamic
    }
    //全部动态 招投标ID
    private var typeValue = 0

    //默认全部动态
    private var typeName = "全部动态"

    override fun onCreate() {
        super.onCreate()
        // Restyles every child on each change, so exactly the checked option is bold with the blue
        // right icon. The cast assumes every child of rg_type is a RadioButton.
        findViewById<RadioGroup>(R.id.rg_type).setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val radioButton = group.getChildAt(i) as RadioButton
                if (radioButton.id == checkedId) {
                    radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_right_blue,
                        0
                    )
                } else {
                    radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

            }
        }
        // Click listeners are used here, not the checked-change listener, because tapping an
        // already checked option raises no change event. With clicks it still reports the choice
        // and closes the sheet.
        mutableListOf<View>(
            findViewById<BLRadioButton>(R.id.rb_all)
            ,findViewById<BLRadioButton>(R.id.rb_tender)
            ,findViewById<BLRadioButton>(R.id.rb_bid)
        ).forEach {
            it.setOnClickListener {
                disposeClick(it.id)
            }
        }

    }

    /**
     * Maps a button id to a label and value, for example rb_bid gives ("中标动态", 2). An id not
     * listed leaves the previous pair and still calls back with it.
     */
    private fun disposeClick(id: Int) {
        when (id) {
            R.id.rb_all -> {
                //默认值为全部
                typeName = "全部动态"
                typeValue = 0
            }
            R.id.rb_bid -> {
                typeName = "中标动态"
                typeValue = 2
            }
            R.id.rb_tender -> {
                typeName = "招标动态"
                typeValue = 1
            }
        }
        callBack(typeName, typeValue)
        dismiss()
    }
}
