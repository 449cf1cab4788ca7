package com.eltarix.yfb.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.eltarix.common_base.base.base_kotlin.StructuredContent
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.R
import com.eltarix.yfb.weight.OnlineSignUpPop
import com.sytenia.business.R.id as BusinessIds
import org.jetbrains.anko.textColor

/**
 * dataType 1 renders strings inline. dataType 2 renders a nested step list. Any other value binds
 * nothing.
 */
class OnlineSignUpAdapter(data: List<StructuredContent>?) : BaseMultiItemQuickAdapter<StructuredContent, BaseViewHolder>(data) {
    /**
     * All of these stay null until setShowType is called. A null showType takes the plain-text
     * path, not the tag path.
     */
    private var showType : Int? = null
    private var expiredDays : Int? = null
    private var expiredVipLevel : Int? = null
    private var areaId: String? = null
    private var appService: AppService? = null
    init {
        addItemType(StructuredContent.TYPE_ONE, R.layout.item_online_sign_up_one)
        addItemType(StructuredContent.TYPE_TWO, R.layout.item_online_sign_up_two)
    }

    override fun convert(helper: BaseViewHolder, item: StructuredContent?) {
        when (item?.dataType) {
            StructuredContent.TYPE_ONE -> disposeFirstType(helper, item)
            StructuredContent.TYPE_TWO -> disposeSecondType(helper, item)
        }
    }

    private fun disposeFirstType(helper: BaseViewHolder, item: StructuredContent?) {
        helper.setText(BusinessIds.tv_title, item?.first_title)
        val contentFlexboxLayou = helper.getView<FlexboxLayout>(BusinessIds.ll_content)
        // Holders are recycled, so old children are removed first. Otherwise a row would stack
        // entries from earlier items.
        contentFlexboxLayou.removeAllViews()

        contentFlexboxLayou.apply {
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.FLEX_START
            justifyContent = JustifyContent.FLEX_START
        }
        // When showType is 0, each string is parsed into tag views in its own wrapping
        // FlexboxLayout. For any other value, including null, each string becomes one TextView
        // with dp_8 top padding.
        item?.content?.forEach { string ->
            if (showType == 0) {
                val flexboxLayout = FlexboxLayout(mContext).apply {
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                    justifyContent = JustifyContent.FLEX_START
                    // The parent is a FlexboxLayout, so FlexboxLayout params are required.
                    // MATCH_PARENT puts every entry on its own line.
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                OnlineSignUpPop.parseMultipleTagsAndCreateViews(mContext,string, flexboxLayout)
                contentFlexboxLayou.addView(flexboxLayout)
            } else {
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
                        // Text size and colour are set after this call, so they override any size
                        // or base colour the call put on the view.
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

    private fun disposeSecondType(helper: BaseViewHolder, item: StructuredContent?) {
        helper.setText(BusinessIds.tv_title, item?.first_title)
        // A new step adapter is built on every bind, holding the settings current at that moment.
        // Later setShowType calls reach it only when the row is rebound.
        val adapter = OnlineSignUpStepAdapter(showType,expiredDays,expiredVipLevel,areaId,appService)
        helper.getView<RecyclerView>(BusinessIds.rv_content).apply {
            this.adapter = adapter
            // Vertical scrolling is disabled so the nested list lays out every step inside the
            // row, leaving scrolling to the outer list.
            val linearLayoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically() = false
            }
            layoutManager = linearLayoutManager
        }
        // A null second_content makes the library show an empty list, so steps from a recycled row
        // are not kept.
        adapter.setNewData(item?.second_content)
    }

    /**
     * Stored values apply only at bind time. Call this before data is set, or notify the adapter
     * afterwards.
     */
    fun setShowType(showType : Int?,
                    expiredDays : Int?,
                    expiredVipLevel : Int?,
                    areaId: String?,
                    appService: AppService?
    ){
        this.showType = showType
        this.expiredDays = expiredDays
        this.expiredVipLevel = expiredVipLevel
        this.areaId = areaId
        this.appService = appService
    }
}
