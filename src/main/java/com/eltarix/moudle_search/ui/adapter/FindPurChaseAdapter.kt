package com.eltarix.moudle_search.ui.adapter

import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.base.base_kotlin.PurChaseData
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.moudle_search.R
import android.widget.TextView

/**
 * Multi-type list. Type 0 is a purchase item, TYPE_ONE is a static title, and TYPE_TWO is an
 * empty-result card that offers to subscribe to the keyword.
 */
class FindPurChaseAdapter(data: MutableList<PurChaseData>?) :
    BaseMultiItemQuickAdapter<PurChaseData, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_find_purchase)
        addItemType(PurChaseData.TYPE_ONE, R.layout.layout_title_base)
        addItemType(PurChaseData.TYPE_TWO, R.layout.moudle_search_purchase_empty)
    }


    override fun convert(helper: BaseViewHolder, data: PurChaseData?) {
        when (helper.itemViewType) {
            // The title layout needs no binding.
            PurChaseData.TYPE_ONE -> {
            }
            PurChaseData.TYPE_TWO -> {

                // Keywords longer than five characters are cut to five plus an ellipsis, e.g.
                // "abcdefg" shows as "abcde…". Shorter ones are shown whole.
                val tip: String? = if (data?.keyword?.length ?: 0 > 5) {
                    val s = data?.keyword?.substring(0, 5)
                    "$s…"
                } else data?.keyword

                helper.setText(
                    R.id.tv_empty_info, Html.fromHtml(
                        "将“" + "<font color=\"#F4513B\">" + tip +
                                "</font>”加入到您的订阅关键词中，如有相关直采项目发布，小乙会立即通知您，不错过任何商机"
                    )
                )


                helper.addOnClickListener(R.id.tv_sub)

                // This is the index among data items, with headers excluded. An empty card at
                // index 0 means the search found nothing. Later in the list it means results ran
                // out, so the wording changes and line_view_1 shows only in that second case.
                val tag = helper.layoutPosition - headerLayoutCount

                if (tag == 0) {
                    helper.setText(
                        R.id.tv_empty_title, Html.fromHtml(
                            "抱歉，没有找到“" +
                                    "<font color=\"#F4513B\">" + tip +
                                    "</font>”相关直采项目"
                        )
                    )
                } else {
                    helper.setText(
                        R.id.tv_empty_title, Html.fromHtml(
                            "抱歉，无更多“" +
                                    "<font color=\"#F4513B\">" + tip +
                                    "</font>”相关直采项目"
                        )
                    )
                }

                if (data != null) {
                    helper.setGone(R.id.line_view_1, tag != 0)
                }
            }
            else -> {
                // Name width is capped at 290/375 of the screen width. Multiplying before dividing
                // keeps integer precision, e.g. 1080 px gives 835.
                val maxWidth = ScreenUtils.getScreenWidth(mContext) * 290 / 375
                val tv_name = R.id.tv_name
                val textView: TextView = helper.getView(tv_name)
                textView.maxWidth = maxWidth
                helper.setText(tv_name, data?.purchase)

                val purchaseStatus = "正在采购"
                // Status counts as running only on an exact match with 正在采购. Any other value,
                // including null, reads as finished. A null urgencyFlag counts as not urgent.
                val isRunning: Boolean = data?.purchaseStatus == purchaseStatus
                val isUrgency: Boolean? = data?.urgencyFlag
                val tv_purchase_status = R.id.tv_purchase_status
                val tip =
                    if (isRunning) if (isUrgency == true) "紧急采购" else "正在采购" else "采购完成"

                helper.setText(tv_purchase_status, tip)
                helper.setTextColor(
                    tv_purchase_status,
                    ContextCompat.getColor(
                        mContext,
                        if (isRunning) {
                            if (isUrgency == true) R.color.color_F4513B else R.color.blue
                        } else R.color.color_0CC741
                    )
                )

                // The badge background is rebuilt on each bind, with stroke and fill matching the
                // text color: red for urgent, blue for running, green for finished.
                val view = helper.getView<View>(tv_purchase_status)
                view.background =
                    DrawableCreator.Builder()
                        .setStrokeColor(
                            ContextCompat.getColor(
                                mContext,
                                if (isRunning) {
                                    if (isUrgency == true) R.color.color_99F64523
                                    else R.color.color_A2C4FF
                                } else R.color.color_6BEB8F
                            )
                        ).setStrokeWidth(mContext.resources.getDimension(R.dimen.dp_0_5))
                        .setSolidColor(
                            ContextCompat.getColor(
                                mContext,
                                if (isRunning) {
                                    if (isUrgency == true) R.color.color_FFF4F2
                                    else R.color.color_F4F8FF
                                } else R.color.color_FAFFFB
                            )
                        )
                        .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_2)).build()

                helper.setText(R.id.tv_content, "需求数量：${data?.amount}")
                helper.setText(R.id.tv_area, "所在地区：${data?.areaName}")
                helper.setText(R.id.tv_connect_nums, "${data?.contactNum}人已联系")
                // purchaseType 1 is a long-term purchase and shows no end date.
                if (data?.purchaseType == 1) {
                    helper.setText(R.id.tv_end_date, "长期采购")
                } else {
                    helper.setText(R.id.tv_end_date, "截止日期：${data?.endDate}")
                }

                helper.setText(R.id.tv_realse_time, data?.publishStatus.toString())

                //是否已读
                val cl_content = helper.getView<ConstraintLayout>(R.id.cl_content)
                // Read items fade every child of cl_content to 0.6 alpha. Unread ones reset to 1.0
                // so a recycled view does not keep the faded look.
                if (data?.ifRead == true) {
                    val count = cl_content.childCount
                    for (position in 0 until count) {
                        val childAt = cl_content.getChildAt(position)
                        childAt.alpha = 0.6F
                    }
                } else {
                    val count = cl_content.childCount
                    for (position in 0 until count) {
                        val childAt = cl_content.getChildAt(position)
                        childAt.alpha = 1.0F
                    }

                }

            }
        }
    }
}
