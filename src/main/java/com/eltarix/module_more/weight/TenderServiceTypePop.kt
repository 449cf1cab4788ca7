package com.eltarix.module_more.weight

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R

class TenderServiceTypePop(
    context: Context,
    val data: List<TenderServiceType>,
    val callback: (TenderServiceType) -> Unit
) :
    PartShadowPopupView(context) {

    private var firstAdapter: BaseQuickAdapter<TenderServiceType, BaseViewHolder>? = null
    private var secondAdapter: BaseQuickAdapter<TenderServiceType, BaseViewHolder>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tender_service_type
    }

    /**
     * Falls back to the superclass limit when the screen height is unknown (0 or less). Otherwise
     * it allows up to the full screen height.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        return if (screenHeight <= 0) super.getMaxHeight() else screenHeight
    }

    /**
     * The superclass step runs first, and the id lookups in initView happen after it.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initFirstTypeRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_first).layoutManager = LinearLayoutManager(context)
        firstAdapter = object : BaseQuickAdapter<TenderServiceType, BaseViewHolder>(
            R.layout.item_tender_service_type_first,
            null
        ) {
            override fun convert(helper: BaseViewHolder, item: TenderServiceType) {
                helper.setText(R.id.tv_first, item.typeName)
                val tvFirst = helper.getView<TextView>(R.id.tv_first)
                tvFirst.isSelected = item.selected
                tvFirst.typeface = if (item.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                helper.addOnClickListener(R.id.tv_first)
            }
        }
        findViewById<RecyclerView>(R.id.rv_first).adapter = firstAdapter
        firstAdapter?.setNewData(data)
    }

    private fun initView() {

        // The root is 45% of the screen height, so a 2000 px screen gives 900 px.
        findViewById<LinearLayout>(R.id.ll_root).layoutParams.height =
            (ScreenUtils.getScreenHeight(context) * 0.45).toInt()
        // Both adapters must exist before initListener. Its calls go through ?. and are skipped
        // silently on a null adapter.
        initFirstTypeRecyclerView()
        initSecondTypeRecyclerView()
        initListener()
    }

    private fun initListener() {
        // 第一级分类
        firstAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_first) {
                data[position].run {
                    firstAdapter?.data?.let {
                        for (item in it) {
                            // Marks only the tapped group as selected, matched by typeId. Groups
                            // sharing that typeId would all be marked.
                            item.selected = typeId == item.typeId
                        }
                    }
                    firstAdapter?.notifyDataSetChanged()
                    // The second grid is replaced with the tapped group's children.
                    secondAdapter?.setNewData(this.children)
                }
            }
        }
        // 第二级分类
        secondAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_second) {
                val item: TenderServiceType = adapter.data[position] as TenderServiceType
                item.run {
                    firstAdapter?.data?.let {
                        // Selection is reset across the children of every group. The one tapped
                        // child stays selected, along with any other child that shares its typeId.
                        for (item in it) {
                            item?.children?.let {
                                for (child in it) {
                                    child.selected = typeId == child.typeId
                                }
                            }
                        }
                    }
                    // Only the grid is refreshed. The first-level highlight is left unchanged.
                    secondAdapter?.notifyDataSetChanged()
                    // The callback runs before dismiss, with the tapped child.
                    this.let { it ->
                        callback.invoke(it)
                    }
                    dismiss()
                }
            }
        }
    }

    private fun initSecondTypeRecyclerView() {
        // Three columns, with 10 spacing passed to the decoration.
        findViewById<RecyclerView>(R.id.rv_second).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_second).addItemDecoration(GridDecoration(10, 10))
        secondAdapter = object : BaseQuickAdapter<TenderServiceType, BaseViewHolder>(
            R.layout.item_tender_service_type_second,
            null
        ) {
            override fun convert(helper: BaseViewHolder, item: TenderServiceType) {
                helper.setText(R.id.tv_second, item.typeName)
                val tvFirst = helper.getView<TextView>(R.id.tv_second)
                tvFirst.isSelected = item.selected
                tvFirst.typeface = if (item.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                helper.addOnClickListener(R.id.tv_second)
            }
        }
        findViewById<RecyclerView>(R.id.rv_second).adapter = secondAdapter
        // Initially shows the first group's children. The grid stays empty when there are no
        // groups or the first group has no children.
        if (data.isNullOrEmpty() || data[0].children.isNullOrEmpty()) return
        secondAdapter?.setNewData(data[0].children)
    }
}
