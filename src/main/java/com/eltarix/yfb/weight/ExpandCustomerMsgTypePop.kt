package com.eltarix.yfb.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 *    desc   : 扩展客户情报筛选pop
 */
class ExpandCustomerMsgTypePop(
    context: Context,
    var dynamicType: Int, //公告类型
    val callBack: (type: Int, typeText: String) -> Unit
) : PartShadowPopupView(context) {

    /**
     * Lazy so the lookups run only after the layout is inflated. Array index equals the filter
     * type: 0 all, 1 tender, 2 win bid.
     */
    private val buttons by lazy {
        arrayOf(
            findViewById<TextView>(R.id.all_tv),
            findViewById<TextView>(R.id.tender_tv),
            findViewById<TextView>(R.id.winbid_tv)
        )
    }

    /**
     * Only the button whose index equals filterType is selected; a value outside 0..2 leaves none
     * selected.
     */
    private fun changeButton(filterType: Int) {
        for ((i, view) in buttons.withIndex()) {
            view.isSelected = i == filterType
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_expand_customer_msg_type
    }

    override fun onCreate() {
        super.onCreate()
        // Restores the type passed in, so the list reflects the current filter when the popup
        // opens.
        changeButton(dynamicType)
        findViewById<TextView>(R.id.all_tv)
            ?.clickWithTrigger {
                changeButton(0)
                callBack.invoke(0, it.text.toString())
                dismiss()
            }
        findViewById<TextView>(R.id.tender_tv)
            ?.clickWithTrigger {
                changeButton(1)
                callBack.invoke(1, it.text.toString())
                dismiss()
            }
        findViewById<TextView>(R.id.winbid_tv)
            ?.clickWithTrigger {
                changeButton(2)
                callBack.invoke(2, it.text.toString())
                dismiss()
            }
    }

}
