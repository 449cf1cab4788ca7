package com.eltarix.module_publish.ui.adapter

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.module_publish.R
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.PublishTenderBean

class PublishTenderAdapter(
    private val deleteCallBack: (PublishTenderBean?) -> Unit,
    private val editCallBack: (id: Int?, status: Int?) -> Unit,
    private val successCallBack: (bean: PublishTenderBean?) -> Unit,
    private val itemCallBack: (bean: PublishTenderBean?) -> Unit,
) : BaseQuickAdapter<PublishTenderBean, BaseViewHolder>(R.layout.list_item_tender) {

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun convert(helper: BaseViewHolder, bean: PublishTenderBean?) {
        // The leading placeholder character is replaced by the status icon
        helper.getView<TextView>(R.id.tender_title_tv).text =
            SpannableString("  ${bean?.title?.takeIf { it.isNotBlank() } ?: "暂无标题"}").apply {
                // Only index 0 is spanned; the second space stays as a gap between icon and title.
                // Blank or missing titles fall back to the placeholder title.
                setSpan(getLabelIconByStatus(bean?.status), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        helper.getView<TextView>(R.id.publish_time_tv).text = bean?.updateTimeStr?.let { "发布时间：$it" }
        helper.getView<TextView>(R.id.publish_browse_tv).text = bean?.lookNum?.let { "${it.toInt()}人浏览" }
        helper.getView<TextView>(R.id.publish_browse_tv).visibility =
            if (bean?.status == 2 || bean?.status == 4) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.v_line).visibility =
            if (bean?.status == 2 || bean?.status == 4) View.VISIBLE else View.GONE
        // In this BaseViewHolder the flag means "visible": the divider and button row show for
        // every status except 1.
        helper.setGone(R.id.line_view, bean?.status != 1)
        helper.setGone(R.id.ll_bottom_btn, bean?.status != 1)
        helper.setGone(R.id.button_right_2, bean?.status != 1)
        // New LayoutParams are set on every bind, so a recycled row never keeps the previous
        // item's margin.
        helper.getView<LinearLayout>(R.id.ll_date_people_num).layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin =
                    when (bean?.status) {
                        // Status 1 hides the bottom button row, so the date row gets its own 16dp
                        // bottom margin instead.
                        1 -> mContext.resources.getDimension(R.dimen.dp_16).toInt()
                        else -> mContext.resources.getDimension(R.dimen.dp_0).toInt()
                    }
            }
        helper.getView<TextView>(R.id.failure_reason_tv).apply {
            visibility = if (bean?.status == 6) View.VISIBLE else View.GONE
            text = "失败原因：${bean?.refusalCause ?: "暂无失败原因"}"
        }
        helper.getView<BLTextView>(R.id.button_right_1).apply {
            // Delete is offered only for statuses 4 and 6.
            visibility = if (bean?.status == 4 || bean?.status == 6) View.VISIBLE else View.GONE
            clickWithTrigger {
                deleteCallBack(bean)
            }
        }
        helper.getView<BLTextView>(R.id.button_right_2).apply {
            // One button serves three actions: 2 cancels, 4 republishes, 6 edits; any other status
            // gives empty text.
            text = getRightButtonTextByStatus(bean?.status)
            clickWithTrigger {
                // Status is passed along so the receiver can tell which of the three actions was
                // meant.
                editCallBack(bean?.id, bean?.status)
            }
        }
        // Set on every bind so the click uses this row's current bean. Status 2 goes to
        // successCallBack; all others go to itemCallBack.
        helper.itemView.setOnClickListener {
            if (bean?.status == 2) {
                successCallBack(bean)
            } else {
                itemCallBack(bean)
            }
        }
    }

    /**
     * DynamicDrawableSpan.ALIGN_CENTER exists only from API 29, which is why this and convert need
     * Q.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getLabelIconByStatus(status: Int?) =
        when (status) {
            1 -> ImageSpan(mContext, R.mipmap.publish_under_review_icon, DynamicDrawableSpan.ALIGN_CENTER)
            2 -> ImageSpan(mContext, R.mipmap.publish_audit_pass, DynamicDrawableSpan.ALIGN_CENTER)
            4 -> ImageSpan(mContext, R.mipmap.publish_tender_cancel_icon, DynamicDrawableSpan.ALIGN_CENTER)
            6 -> ImageSpan(mContext, R.mipmap.publish_audit_failed_icon, DynamicDrawableSpan.ALIGN_CENTER)
            else -> null
        }

    private fun getRightButtonTextByStatus(status: Int?) =
        when (status) {
            2 -> "取消发布"
            4 -> "重新发布"
            6 -> "编辑"
            else -> ""
        }
}
