/*
 * Shows a centred popup with a title and a vertical list of qualification entries built by the
 * adapter. Its height is capped against the screen, so a long list scrolls inside the popup. Only
 * the close icon dismisses it.
 */
package com.eltarix.module_more.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.base.base_kotlin.QualificationEntity
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R
import com.eltarix.module_more.ui.adapter.BusinessQualificationAdapter
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 企业资质弹窗：标题 + 按资质类别分组的资质名称列表，只能用关闭按钮关闭。
 */
class BusinessQualificationPopup(
    context: Context,
    private val title: String?,
    private val list: List<QualificationEntity>?
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_business_qualification
    }

    /** At most 70% of the screen height; the list scrolls inside. */
    override fun getMaxHeight(): Int {
        val height = (ScreenUtils.getScreenHeight(context) * 0.7).toInt()
        // A non-positive result, such as from a screen height of 0, falls back to the popup's own
        // default limit.
        return if (height > 0) height else super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()
        // A null title shows as empty text.
        findViewById<TextView>(R.id.tv_title).text = title ?: ""
        val qualificationAdapter = BusinessQualificationAdapter()
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = qualificationAdapter
        }
        // The list may be null, and it is handed to the adapter unchanged.
        qualificationAdapter.setNewData(list)
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
    }
}
