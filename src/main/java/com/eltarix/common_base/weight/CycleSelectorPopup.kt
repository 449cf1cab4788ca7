package com.eltarix.common_base.weight

import android.content.Context
import android.widget.ListView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.TimeTenderAdapter
import com.eltarix.common_base.callback.SearchSubmitInterface

class CycleSelectorPopup(
    context: Context, val type: Int,
    val searchSubmitInterface: SearchSubmitInterface
) :
    PartShadowPopupView(context) {

    var strList: List<String>? = null
    var pos: Int? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cycle_selector
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ListView>(R.id.recycler_view).adapter =
            TimeTenderAdapter(context, strList, pos!!)
        // The tapped row's index is submitted as a string, together with that row's label.
        findViewById<ListView>(R.id.recycler_view).setOnItemClickListener { adapterView, view, i, l ->
            searchSubmitInterface.searchAreaSubmit(
                i.toString(),
                strList?.get(i)
            )
        }
    }

    /**
     * Runs at construction, before onCreate. Type must be 1 or 2, otherwise pos stays null and
     * onCreate throws at pos!!.
     */
    init {
        when (type) {
            1 -> {
                strList = listOf("近一个月", "近三个月", "近半年", "近一年", "全部")
                pos = 2
            }
            2 -> {
                strList = listOf("实时招标", "拟建项目", "全国中标")
                pos = 0
            }
        }


    }
}
