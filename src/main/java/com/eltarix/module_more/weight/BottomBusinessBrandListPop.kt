/*
 * Shows a bottom sheet listing every label in a wrapping flexbox grid, with the selected label's
 * definition in a text view below it. onCreate loads the whole list into the adapter and shows the
 * first label's definition. A child click inside a row tells the adapter which position is
 * selected and swaps in that label's definition. The close icon dismisses the sheet.
 */
package com.eltarix.module_more.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.module_more.R
import com.eltarix.module_more.ui.adapter.BusinessBrandAdapter
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 企业标签(荣誉/信用等)列表底部弹窗：列出全部标签，点中的标签高亮，下方显示该标签的定义。
 * The adapter starts with the first label selected, so its definition is shown first.
 */
class BottomBusinessBrandListPop(
    private val list: List<Label>,
    val creditCode: String?,
    context: Context
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_business_brand_list
    }

    override fun onCreate() {
        super.onCreate()
        val definitionTv = findViewById<TextView>(R.id.tv_desc)
        val brandAdapter = BusinessBrandAdapter()
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = brandAdapter
        }
        brandAdapter.setNewData(list)
        // An empty list leaves the definition blank instead of showing null.
        definitionTv.text = list.firstOrNull()?.labelDefinition ?: ""
        // getOrNull keeps a position outside the list from throwing; such a position gets an empty
        // definition.
        brandAdapter.setOnItemChildClickListener { _, _, position ->
            brandAdapter.setSelected(position)
            definitionTv.text = list.getOrNull(position)?.labelDefinition ?: ""
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
    }
}
