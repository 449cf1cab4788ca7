package com.eltarix.moudle_search.ui.adapter

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.base_kotlin.IndustryMultiStatsInfo
import com.eltarix.moudle_search.R
import org.jetbrains.anko.backgroundDrawable

class TenderNumAdapter : BaseQuickAdapter<IndustryMultiStatsInfo, BaseViewHolder>
    (R.layout.item_tender_num) {

    private var tfRegular: Typeface? = null

    /**
     * Read lazily so that mContext is first used during binding.
     */
    private val radius: Float by lazy {
        mContext.resources.getDimension(R.dimen.dp_8)
    }

    private val bgColor: Int by lazy {
        ContextCompat.getColor(mContext, R.color.color_F6FAFF)
    }

    private val regularTypeface: Typeface
        get() {
            return tfRegular ?: run {
                Typeface.createFromAsset(mContext.assets, "Rousseau-Deco-2.ttf")
            }
        }

    override fun convert(helper: BaseViewHolder, item: IndustryMultiStatsInfo?) {
        val root: BLLinearLayout = helper.getView(R.id.ll_root)
        val area: TextView = helper.getView(R.id.tv_area)
        val detailLayout: LinearLayout = helper.getView(R.id.ll_detail)
        // Last data row, counting headers. With 1 header and 5 items it is at position 5.
        val isLAst = helper.layoutPosition == data.size - 1 + headerLayoutCount
        // Drawables are rebuilt on every bind because rows are recycled. Only the last row gets a
        // rounded corner on each cell, so the table has a rounded bottom while other rows stay
        // square.
        area.backgroundDrawable = DrawableCreator.Builder()
            .setCornersRadius(if (isLAst) radius else 0f, 0f, 0f, 0f)
            .setSolidColor(bgColor)
            .build()
        detailLayout.backgroundDrawable = DrawableCreator.Builder()
            .setCornersRadius(0f, if (isLAst) radius else 0f, 0f, 0f)
            .setSolidColor(bgColor)
            .build()
        //地区
        helper.setText(R.id.tv_area, item?.areaName)
        //月新增
        helper.setText(R.id.tv_month_number, item?.monthInfoNum)
        //日新增
        helper.setText(R.id.tv_today_number, item?.infoNum)
        helper.getView<TextView>(R.id.tv_month_number).typeface = regularTypeface
        helper.getView<TextView>(R.id.tv_today_number).typeface = regularTypeface
        helper.getView<TextView>(R.id.tv_keyword1).typeface = regularTypeface
        helper.getView<TextView>(R.id.tv_keyword2).typeface = regularTypeface
        //keyword
        val kwNumList: List<IndustryMultiStatsInfo>? = item?.kwNumList
        // True only when there are at least two keyword counts. Otherwise the second keyword and
        // its divider are hidden.
        val isTwoKw = kwNumList != null &&
                kwNumList.isNotEmpty() && kwNumList.size > 1
        if (kwNumList != null && kwNumList.isNotEmpty()) {
            helper.setText(R.id.tv_keyword1, kwNumList[0].infoNum)
            if (isTwoKw) {
                helper.setText(R.id.tv_keyword2, kwNumList[1].infoNum)
            }
        }
        //判断第二个关键词是否显示
        helper.setGone(R.id.tv_keyword2, isTwoKw)
        helper.setGone(R.id.v_keyword2, isTwoKw)

        //显示底部线
        helper.setGone(R.id.v_bottom_line, !isLAst)
    }

}
