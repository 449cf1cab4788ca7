package com.eltarix.yfb.ui.search.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.DetailTopStick
import com.eltarix.yfb.R
import org.jetbrains.anko.verticalMargin

/**
 * 详情顶部按钮栏
 */
class DetailTopStickAdapter : BaseQuickAdapter<DetailTopStick, BaseViewHolder>(R.layout.item_detail_top_stick) {

    companion object {
        /**
         * These values are compared with DetailTopStick.type to pick the highlighted button.
         */
        const val BASIC_MSG = 0//基础信息
        const val PROJECT_DYNAMIC = 1//项目动态
        const val HISTORY_MSG = 2//历史记录
        const val SYNTHESIS_ANALYSE = 3//综合分析
        const val THREE_SERVICE = 4//投招参服务
    }

    /**
     * Until setSelectedType is called, the basic-info button is the highlighted one.
     */
    private var selectedType = BASIC_MSG


    override fun convert(helper: BaseViewHolder, item: DetailTopStick?) {
        helper.setText(R.id.tv_name, item?.name)
        val blTextView = helper.getView<BLTextView>(R.id.tv_name)
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mContext.resources.getDimension(R.dimen.dp_30).toInt())
        // Only the first button gets a 14dp leading inset. The gaps between buttons come from the
        // 10dp end margin.
        if (helper.layoutPosition == 0) {
            param.marginStart = mContext.resources.getDimension(R.dimen.dp_14).toInt()
        } else {
            param.marginStart = 0
        }
        param.marginEnd = mContext.resources.getDimension(R.dimen.dp_10).toInt()
        param.verticalMargin = mContext.resources.getDimension(R.dimen.dp_10).toInt()
        blTextView.layoutParams = param
        // The selected state drives the BLTextView state background and the fake bold together.
        blTextView.isSelected = item?.type == selectedType
        blTextView.paint.isFakeBoldText = item?.type == selectedType
    }

    /**
     * This rebinds every row so the previously selected button is cleared too.
     */
    fun setSelectedType(type: Int) {
        selectedType = type
        notifyDataSetChanged()
    }
}
