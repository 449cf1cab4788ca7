package com.eltarix.common_base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ScreenOption
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.Utils.LogUtils
import org.jetbrains.anko.paddingHorizontal

/**
 * desc : 筛选条件适配器
 */
class ScreenItemAdapter : BaseQuickAdapter<ScreenOption, BaseViewHolder>(R.layout.item_screen_text) {
    /**
     * Positions in this set are the source of truth that clickItem writes back to isSelect.
     */
    private val selectList = HashSet<Int>()//选中item集合
    var width = 0 // > 0 重新规划

    fun setMinWidth(width: Int) {
        // Values of 0 or less are ignored, so once set the compact layout cannot be turned off
        // here.
        if (width > 0) {
            this.width = width
            notifyDataSetChanged()
        }
    }

    var isMoreSelect = false //是否可多选
    var isVipSelect = false //是否是VIP默认

    /*** 已选择不限，选择其他选项时需要取消不限选中*/
    private fun selectOther(position: Int) {
        var hasCommon = false
        var pos = -1
        // If several "不限" entries are selected, pos ends at the last one.
        for ((index, screen) in data.withIndex()) {
            if (screen.name == "不限" && screen.isSelect) {
                hasCommon = true
                pos = index
            }
        }
        if (data[position].name != "不限" && hasCommon && pos > -1) {
            selectList.remove(pos)
        }
    }

    /*** 选择不限时需要取消其他选项选中*/
    private fun selectUnlimited(position: Int) {
        if (data[position].name == "不限" && !data[position].isSelect) {
            selectList.clear()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ScreenOption) {
        if (width > 0) {
            val tvScreenText = helper.getView<BLTextView>(R.id.tv_screen_text)
            tvScreenText.textSize = 12f
            tvScreenText.paddingHorizontal = DensityUtil.dp2px(6f)
            val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
            lp.width = RecyclerView.LayoutParams.WRAP_CONTENT
            lp.leftMargin = DensityUtil.dp2px(3f)
            lp.rightMargin = DensityUtil.dp2px(6f)
            lp.bottomMargin = DensityUtil.dp2px(10f)
            helper.itemView.minimumWidth = width
            helper.itemView.layoutParams = lp
        }
        // Binding only adds positions and never removes them.
        if (item.isSelect) selectList.add(helper.layoutPosition)
        helper.setText(R.id.tv_screen_text, item.name)
        helper.getView<BLTextView>(R.id.tv_screen_text).isSelected = item.isSelect
        if (item.name == "不限") {
            LogUtils.e("=====================" + item.isSelect)
        }
        helper.getView<BLTextView>(R.id.tv_screen_text).paint.isFakeBoldText = item.isSelect
    }

    fun clickItem(position: Int) {
        if (isMoreSelect) {
            selectUnlimited(position)
            selectOther(position)
        } else {
            // In single-select mode, tapping the current item does nothing, so it cannot be
            // deselected.
            if (data[position].isSelect) return
            selectList.clear()
        }
        selectList.add(position)
        // isSelect still holds the state from before this tap, so a second tap removes the item
        // again.
        if (isMoreSelect && data[position].isSelect) {//是否能多选》 》已选中》》再次点击取消选中状态
            selectList.remove(position)
        }
        for (item in data) {
            item.isSelect = false
        }
        selectList.removeAll { it >= data.size }
        for (i in selectList) {
            data[i].isSelect = true
        }
        // When nothing is left selected, "不限" entries with a null typeValue are selected as the
        // default.
        if (selectList.isEmpty()) {
            for (item in data) {
                if (item.name == "不限" && item.typeValue == null) item.isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set, not a copy. Changes to it affect later clicks.
     */
    fun getSelectedList(): HashSet<Int> {
        for ((index, item) in data.withIndex()) {
            if (item.isSelect)
                selectList.add(index)
        }
        return selectList
    }

    /**
     * @param retainLimited “不限”是否保持选中
     */
    fun clearSelect(retainLimited: Boolean = true) {
        selectList.clear()
        for (item in data) {
            when (item.name) {
                "不限" -> item.isSelect = retainLimited
                "全文检索", "智能检索" -> {
                    // These two entries always end up selected, whatever retainLimited is.
                    item.isSelect = true
                }

                else -> item.isSelect = false
            }
        }
        notifyDataSetChanged()
    }
}
