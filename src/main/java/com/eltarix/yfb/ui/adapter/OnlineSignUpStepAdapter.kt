package com.eltarix.yfb.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.eltarix.common_base.base.base_kotlin.StructuredSecondContent
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.R
import com.eltarix.yfb.weight.OnlineSignUpPop
import com.sytenia.business.R.id as BusinessIds
import org.jetbrains.anko.textColor

/**
 * One row per step, rendered the same way as dataType 1 in OnlineSignUpAdapter. The settings are
 * fixed when the adapter is constructed.
 */
class OnlineSignUpStepAdapter(
    val showType: Int? = null,
    val expiredDays: Int?,
    val expiredVipLevel: Int?,
    val areaId: String?,
    val appService: AppService?
) : BaseQuickAdapter<StructuredSecondContent, BaseViewHolder>(
    R.layout.item_online_sign_up_step) {

    override fun convert(helper: BaseViewHolder, item: StructuredSecondContent?) {
        // The top line is hidden only on the first step and is visible on every later one.
        helper.setGone(R.id.v_line_top, helper.layoutPosition != 0)
        helper.setText(BusinessIds.tv_title, item?.second_title)
        val contentFlexboxLayou = helper.getView<FlexboxLayout>(BusinessIds.ll_content)
        // Recycled holders still carry the previous step's entries, so they are cleared before
        // refilling.
        contentFlexboxLayou.removeAllViews()

        contentFlexboxLayou.apply {
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.FLEX_START
            justifyContent = JustifyContent.FLEX_START
        }
        // When showType is 0, strings become tag views. Any other value, including null, gives one
        // grey 14sp TextView per string.
        item?.content?.forEach { string ->
            if (showType == 0){
                val flexboxLayout = FlexboxLayout(mContext).apply {
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                    justifyContent = JustifyContent.FLEX_START
                    // FlexboxLayout params match the parent. MATCH_PARENT keeps each entry on its
                    // own line.
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                OnlineSignUpPop.parseMultipleTagsAndCreateViews(mContext,string, flexboxLayout)
                contentFlexboxLayou.addView(flexboxLayout)
            }else{
                val itemOneLinearLayout = LinearLayout(mContext).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(0, mContext.resources.getDimension(R.dimen.dp_8).toInt(), 0, 0)
                }
                val textView = TextView(mContext)
                itemOneLinearLayout.apply {
                    removeAllViews()
                    textView.apply {
                        // Size and colour are applied after this call and override any size or
                        // base colour it set on the view.
                        OnlineSignUpPop.setTextWithCustomTags(mContext, textView, showType, string,
                            expiredDays,expiredVipLevel,areaId,appService)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                        textSize = 14f
                        textColor = ContextCompat.getColor(mContext, R.color.color_7F7F7F)
                    }
                    addView(textView)
                }
                contentFlexboxLayou.addView(itemOneLinearLayout)

            }
        }
    }
}
