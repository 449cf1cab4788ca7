package com.eltarix.module_me.ui.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.ui.model.MyDownloadUiItem
import com.ralsafen.module_me.R

class MyDownloadAdapter(data: MutableList<MyDownloadUiItem>?) : BaseMultiItemQuickAdapter<MyDownloadUiItem, BaseViewHolder>(data) {

    private data class TagColors(
        val textColor: Int,
        val strokeColor: Int,
        val fillColor: Int
    )

    init {
        /**
         * Types 1 and 2 share one layout, so their binders set visibility of every toggled view on
         * each bind.
         */
        addItemType(MyDownloadUiItem.TYPE_DATE, R.layout.item_my_download_date)
        addItemType(MyDownloadUiItem.TYPE_BATCH_EXPORT, R.layout.item_my_download_export)
        addItemType(MyDownloadUiItem.TYPE_SINGLE_EXPORT, R.layout.item_my_download_export)
        addItemType(MyDownloadUiItem.TYPE_TENDER_TEMPLATE, R.layout.item_my_download_service)
        addItemType(MyDownloadUiItem.TYPE_CREDIT_REPORT, R.layout.item_my_download_report)
    }

    override fun convert(helper: BaseViewHolder, item: MyDownloadUiItem?) {
        item ?: return
        // Unknown item types leave the holder unbound.
        when (item.itemType) {
            MyDownloadUiItem.TYPE_DATE -> bindDate(helper, item)
            MyDownloadUiItem.TYPE_BATCH_EXPORT -> bindBatchExport(helper, item)
            MyDownloadUiItem.TYPE_SINGLE_EXPORT -> bindSingleExport(helper, item)
            MyDownloadUiItem.TYPE_TENDER_TEMPLATE -> bindTenderTemplate(helper, item)
            MyDownloadUiItem.TYPE_CREDIT_REPORT -> bindCreditReport(helper, item)
        }
    }

    /**
     * 获取指定位置的日期文本
     */
    fun getDateText(position: Int): String {
        // getOrNull turns an out-of-range position into an empty string instead of an exception.
        val item = data.getOrNull(position)
        return item?.dateText ?: ""
    }

    /**
     * 判断指定位置是否为日期类型
     */
    fun isDateType(position: Int): Boolean {
        val item = data.getOrNull(position)
        // Positions out of range report false.
        return item?.itemType == MyDownloadUiItem.TYPE_DATE
    }

    private fun bindDate(helper: BaseViewHolder, item: MyDownloadUiItem) {
        helper.setText(R.id.tv_date, item.dateText)
    }

    private fun bindTenderTemplate(helper: BaseViewHolder, item: MyDownloadUiItem) {
        // Rows without exportItem bind nothing.
        val access = item.exportItem ?: return
        // In this holder, setGone(id, true) means VISIBLE and false means GONE, so the
        // free-enterprise icon shows only when payStatus is 2.
        helper.setGone(R.id.iv_enterprise_free, item.exportItem?.payStatus == 2)
        helper.setText(R.id.tv_title, buildTaggedTitle(item.itemType, access.contentName ?: ""))
        helper.setText(R.id.tv_page_num, "共${access.contentPageCount ?: 0}页")
        helper.setText(R.id.tv_date, access.contentDate)
        // Corner radius comes from a dimension in pixels, truncated to Int.
        helper.getView<ImageView>(R.id.iv_img).loadImage(access.cover, dpRadius = mContext.resources.getDimension(R.dimen.dp_8).toInt())
        val downloadTv = helper.getView<TextView>(R.id.tv_download)
        // Both states are reset on every bind because holders are reused.
        downloadTv.visibility = View.VISIBLE
        helper.getView<View>(R.id.tv_sending).visibility = View.GONE
        helper.addOnClickListener(R.id.tv_download)
    }

    private fun bindSingleExport(helper: BaseViewHolder, item: MyDownloadUiItem) {
        val export = item.exportItem ?: return
        helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_export_doc)
        helper.getView<TextView>(R.id.tv_title).text = buildTaggedTitle(item.itemType, item.displayTitle)
        
        val createTime = export.createTime.orEmpty()
        helper.setText(R.id.tv_time, createTime)
        
        val exportSuccess = item.isExportSuccess()
        helper.setGone(R.id.tv_export_count, false)
        // A single export always shows its time and never the count; a batch export shows its time
        // only after success.
        helper.setGone(R.id.tv_time, true)
        // The action bar and the exporting label are never visible together.
        helper.setGone(R.id.ll_action, exportSuccess)
        helper.setGone(R.id.tv_exporting, !exportSuccess)
        helper.addOnClickListener(R.id.tv_delete)
        helper.addOnClickListener(R.id.tv_rename)
        helper.addOnClickListener(R.id.tv_send)
    }

    private fun bindBatchExport(helper: BaseViewHolder, item: MyDownloadUiItem) {
        val export = item.exportItem ?: return
        helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_export_excel)
        helper.getView<TextView>(R.id.tv_title).text = buildTaggedTitle(item.itemType, item.displayTitle)
        
        val exportCount = export.exportNum ?: 0
        helper.setText(R.id.tv_export_count, "导出条数: ${exportCount}")
        
        val createTime = export.createTime.orEmpty()
        helper.setText(R.id.tv_time, createTime)
        
        val exportSuccess = item.isExportSuccess()
        helper.setGone(R.id.tv_export_count, true)
        helper.setGone(R.id.tv_time, exportSuccess)
        helper.setGone(R.id.ll_action, exportSuccess)
        helper.setGone(R.id.tv_exporting, !exportSuccess)
        helper.addOnClickListener(R.id.tv_delete)
        helper.addOnClickListener(R.id.tv_rename)
        helper.addOnClickListener(R.id.tv_send)
    }

    private fun bindCreditReport(helper: BaseViewHolder, item: MyDownloadUiItem) {
        val report = item.exportItem ?: return
        helper.getView<TextView>(R.id.tv_unit_name).text = buildTaggedTitle(item.itemType, report.epName ?: "")
        helper.setText(R.id.tv_date_time, report.createTime)
        
        // The download button shows only when reportStatus is 2; otherwise the sending label
        // shows.
        val isReady = (report.reportStatus == 2)
        helper.setGone(R.id.tv_download, isReady)
        helper.setGone(R.id.tv_sending, !isReady)
        helper.addOnClickListener(R.id.tv_download)
    }

    private fun buildTaggedTitle(itemType: Int, title: String?): CharSequence? {
        val tag = when (itemType) {
            MyDownloadUiItem.TYPE_TENDER_TEMPLATE -> "标书"
            MyDownloadUiItem.TYPE_CREDIT_REPORT -> "报告"
            MyDownloadUiItem.TYPE_BATCH_EXPORT,
            MyDownloadUiItem.TYPE_SINGLE_EXPORT -> "信息"
            else -> ""
        }
        // Types 0 and unknown types return the title unchanged, with no span.
        if (tag.isBlank()) return title
        
        // Only types 1 to 4 reach here, so else covers type 4.
        val colors = when (itemType) {
            MyDownloadUiItem.TYPE_BATCH_EXPORT,
            MyDownloadUiItem.TYPE_SINGLE_EXPORT -> {
                TagColors(
                    textColor = Color.parseColor("#337DFF"),
                    strokeColor = Color.parseColor("#A2C4FF"),
                    fillColor = Color.parseColor("#F4F8FF")
                )
            }

            MyDownloadUiItem.TYPE_TENDER_TEMPLATE -> {
                TagColors(
                    textColor = Color.parseColor("#FF6D1B"),
                    strokeColor = Color.parseColor("#FFC09C"),
                    fillColor = Color.parseColor("#FFF8F4")
                )
            }

            else -> {
                TagColors(
                    textColor = Color.parseColor("#5A69E8"),
                    strokeColor = Color.parseColor("#8390FC"),
                    fillColor = Color.parseColor("#F5F6FF")
                )
            }
        }

        val spannable = SpannableStringBuilder()
        spannable.append(tag)
        // The span covers only the tag characters, and EXCLUSIVE_EXCLUSIVE keeps the title
        // appended afterwards from being drawn as part of the pill.
        spannable.setSpan(
            TagSpan(colors),
            0,
            tag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The space follows the span, so it is never drawn inside the pill.
        spannable.append(" ")
        spannable.append(title)  // 直接传入 String，SpannableStringBuilder 支持追加 CharSequence
        return spannable
    }

    /**
     * 自定义标签 Span：尺寸、内边距、圆角、文字大小
     */
    private inner class TagSpan(private val colors: TagColors) : ReplacementSpan() {
        private val textSize: Float = mContext.resources.getDimension(R.dimen.sp_11)
        private val horizontalPadding: Float = DensityUtil.dp2px(4f).toFloat()
        private val cornerRadius: Float = DensityUtil.dp2px(3f).toFloat()
        private val rightSpacing: Float = DensityUtil.dp2px(4f).toFloat()
        private val strokeWidth: Float = DensityUtil.dp2px(0.25f).toFloat()
        private val fixedHeight: Float = DensityUtil.dp2px(15f).toFloat()

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The paint is shared with the surrounding text, so the tag size is applied only for
            // measuring and then restored.
            val oldSize = paint.textSize
            paint.textSize = textSize
            val textWidth = paint.measureText(text, start, end)
            paint.textSize = oldSize
            // The width reserves rightSpacing after the pill. Example at 2x density with a 22px
            // tag text: 22 + 8*2 + 8 = 46px.
            return (textWidth + horizontalPadding * 2 + rightSpacing).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val oldColor = paint.color
            val oldStyle = paint.style
            val oldStrokeWidth = paint.strokeWidth
            val oldSize = paint.textSize

            // 测量标签文本宽度
            paint.textSize = textSize
            val textWidth = paint.measureText(text, start, end)

            // 计算文本实际高度，使其在 fixedHeight 内垂直居中
            val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent

            // 绘制矩形
            val rectTop = y + (paint.fontMetrics.ascent) - (fixedHeight - textHeight) / 2
            // The rectangle is clamped into the line. coerceAtMost runs last, so on a line shorter
            // than fixedHeight the bottom limit wins.
            val finalRectTop =
                rectTop.coerceAtLeast(top.toFloat()).coerceAtMost(bottom - fixedHeight)

            // The rectangle stops before rightSpacing, leaving a gap before the title.
            val rect = RectF(
                x,
                finalRectTop,
                x + textWidth + horizontalPadding * 2,
                finalRectTop + fixedHeight
            )

            paint.style = Paint.Style.FILL
            paint.color = colors.fillColor
            // Fill is drawn first so the 0.25dp stroke sits on top of it.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = colors.strokeColor
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

            // 绘制文本
            paint.style = Paint.Style.FILL
            paint.color = colors.textColor
            if (paint is TextPaint) {
                paint.isFakeBoldText = false
            }
            // Text stays on the line baseline; vertical centring relies only on the rectangle
            // position.
            canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)

            // 恢复原始状态
            paint.color = oldColor
            paint.style = oldStyle
            paint.strokeWidth = oldStrokeWidth
            paint.textSize = oldSize
        }
    }

}
