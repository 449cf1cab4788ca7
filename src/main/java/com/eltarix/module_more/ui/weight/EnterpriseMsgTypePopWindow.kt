package com.eltarix.module_more.ui.weight

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.pop_enterprise_msg_type.view.*

class EnterpriseMsgTypePopWindow(context: Context, var filterType: Int) : PartShadowPopupView(context) {

    // Array order fixes the index of each button, 0 to 4, which changeButton and the click
    // handlers rely on. Lazy so the views are read after inflation.
    private val buttons: Array<TextView> by lazy {
        arrayOf(all_tv, tender_tv, winbid_tv, nj_tv, cgyx_tv)
    }

    var lisenter: (View) -> Unit = {}

    // An index outside 0..4 leaves every button unselected.
    private fun changeButton(filterType: Int) {
        buttons.forEachIndexed { index, textView ->
            textView.isSelected = index == filterType
        }
    }

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    override fun getImplLayoutId() = R.layout.pop_enterprise_msg_type

    override fun getMaxWidth(): Int {
        // 72% of screen width, e.g. 1080 px gives 777; a non-positive width falls back to the
        // default.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        changeButton(filterType)
        // Clicks do not update filterType. The listener gets the clicked view, not the index.
        all_tv?.clickWithTrigger {
            changeButton(0)
            lisenter(it)
            dismiss()
        }
        tender_tv?.clickWithTrigger {
            changeButton(1)
            lisenter(it)
            dismiss()
        }
        winbid_tv?.clickWithTrigger {
            changeButton(2)
            lisenter(it)
            dismiss()
        }
        nj_tv?.clickWithTrigger {
            changeButton(3)
            lisenter(it)
            dismiss()
        }
        cgyx_tv?.clickWithTrigger {
            changeButton(4)
            lisenter(it)
            dismiss()
        }
    }
}
