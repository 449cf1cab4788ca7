package com.eltarix.module_me.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.util.HtmlUtil
import com.ralsafen.module_me.R
import org.jetbrains.anko.backgroundDrawable

/**
 * 开票列表页面
 */
class InvoiceAdapter(data: MutableList<InvoiceData>?) : BaseMultiItemQuickAdapter<InvoiceData, BaseViewHolder>(data) {

    /**
     * 0 gives pressable rows for items with details. 1 shows selection checkboxes. Only the type-0
     * layout reads this value.
     */
    private var currentPage = 0

    fun setCurrentPage(page : Int){
        currentPage = page
    }

    override fun convert(helper: BaseViewHolder, item: InvoiceData?) {
        // Type 1 uses item_record_invoice_view and type 0 uses item_invoice_view, as registered in
        // init.
        if (item?.itemType == InvoiceData.RECORD_ORDER) {
            helper.setText(R.id.order_type_tv, item.billType)
            val viewHistoryTv = helper.getView<TextView>(R.id.order_type_tv)
            // The type label gets a narrower cap (dp_150 rather than dp_300) when the transfer tag
            // is shown beside it.
            val dp = if (item.ifTransfer) mContext.resources.getDimension(R.dimen.dp_150) else mContext.resources.getDimension(R.dimen.dp_300)
            viewHistoryTv.maxWidth = dp.toInt()

            helper.setGone(R.id.tv_transfer, item.ifTransfer)

            val dateTime = "开票时间：${item.applyTime}"
            helper.setText(R.id.time_tv, dateTime)


            var color = "#7F7F7F"

            // Maps the status code to the colour of its label. Codes not listed keep the grey
            // default.
            when (item.cstatus) {
                0, 1, 3 -> {
                    color = "#7F7F7F"
                }
                2, 5 -> {
                    color = "#0DBE45"
                }
                4 -> {
                    color = "#F4513B"
                }
                20 -> {
                    color = "#F89421"
                }
                10 -> {
                    color = "#7F7F7F"
                }
            }

            // The string is parsed as HTML. The type and status are split by a light grey bar, and
            // the status is drawn in the colour chosen above.
            helper.getView<TextView>(R.id.ticket_status_tv).text = HtmlUtil.loadHtml("${item.invoiceTypeCn} <font color='#BCBCBC'>|</font> <font color=$color>${item.cstatusCn}</font>")

            helper.setText(R.id.amount_tv, item.totalFee)
            // The mail-forward action appears only for statuses 2 and 5, the same codes drawn in
            // green.
            helper.setVisible(R.id.tv_transmit_mail , item.cstatus == 2 || item.cstatus == 5)

            helper.addOnClickListener(R.id.tv_watch_order)
            helper.addOnClickListener(R.id.tv_transmit_mail)
        } else {
            val orderTypeTv = helper.getView<TextView>(R.id.order_type_tv)
            // Without the transfer tag the cap here is dp_240, narrower than on the record layout.
            orderTypeTv.maxWidth = if (item?.ifTransfer == true) mContext.resources.getDimension(R.dimen.dp_150).toInt() else mContext.resources.getDimension(R.dimen.dp_240).toInt()

            helper.setGone(R.id.tv_transfer, item?.ifTransfer == true)

            val background = helper.getView<BLConstraintLayout>(R.id.cl_root)

            // The pressed colour is f4f4f4 only when the item has details and the page is 0.
            // Otherwise both states are white and a press shows no change.
            val backgroundDrawable = DrawableCreator.Builder()
                    .setPressedSolidColor(
                            ContextCompat.getColor(mContext,if(item?.hasDetail == true&& currentPage == 0) R.color.color_f4f4f4 else R.color.white)
                            , ContextCompat.getColor(mContext,R.color.white)).build()

            background.backgroundDrawable = backgroundDrawable

            helper.setText(R.id.order_type_tv, item?.billType)

            if(TextUtils.isEmpty(item?.payAreas)){
                helper.setGone(R.id.tv_area,false)
            }else{
                helper.setGone(R.id.tv_area,true)
                helper.setText(R.id.tv_area,"购买地区：${item?.payAreas}")
            }

            if (TextUtils.isEmpty(item?.durationStr)){
                helper.setGone(R.id.tv_vip_time,false)
            }else{
                helper.setGone(R.id.tv_vip_time,true)
                helper.setText(R.id.tv_vip_time,"会员时长：${item?.durationStr}")
            }



            val checkBox = helper.getView<CheckBox>(R.id.cb_select)
            // Reset first, because a recycled checkbox may still hold the previous row's state.
            checkBox.isChecked = false
            if (currentPage == 1){
                checkBox.visibility = View.VISIBLE
                // A null isSelect reads as unchecked.
                checkBox.isChecked = (item?.isSelect?:false) == true
            }else{
                checkBox.visibility = View.GONE
                checkBox.isChecked = false
            }
            helper.setText(R.id.order_amount_tv, item?.totalFee)
            helper.setText(R.id.pay_time_tv, "支付时间：${item?.payTime}")

            helper.setGone(R.id.tv_tender_service_name,!TextUtils.isEmpty(item?.title))
            helper.setText(R.id.tv_tender_service_name,item?.title)
        }
    }

    init {
        addItemType(InvoiceData.ALL_ORDER, R.layout.item_invoice_view)
        addItemType(InvoiceData.RECORD_ORDER, R.layout.item_record_invoice_view)
    }
}
