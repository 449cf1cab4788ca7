package com.eltarix.moudle_subscribe.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.AttachmentInfo
import com.eltarix.common_base.base.base_kotlin.WinningContract
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.moudle_subscribe.R

/**
 * 说明:最近合同 Adapter
 */
class RecentContractAdapter(private val attachmentClick: (fileUrl: String?, fileName: String?, previewAttachmentUrl: String?, type: Int) -> Unit) : BaseQuickAdapter<WinningContract, BaseViewHolder>(R.layout.item_recent_contract) {

    override fun convert(helper: BaseViewHolder, contract: WinningContract?) {
        // The connecting top line is hidden on the first row only.
        helper.setGone(R.id.v_top_line, helper.layoutPosition != 0)
        // An updateTime of "-1" marks an entry with no data, so the not-obtained notice replaces
        // the content.
        helper.setGone(R.id.ll_content, contract?.updateTime != "-1")
        helper.setGone(R.id.tv_not_obtain, contract?.updateTime == "-1")
        helper.setText(R.id.tv_date, contract?.contractBeginDate)
        if (!TextUtils.isEmpty(contract?.contractsDesc)) {
            helper.setGone(R.id.tv_describe, true)
            helper.getView<TextView>(R.id.tv_describe).text = HtmlUtil.loadHtml(contract?.contractsDesc)
        } else {
            helper.setGone(R.id.tv_describe, false)
        }
        if (!TextUtils.isEmpty(contract?.contractPeriod)) {
            helper.setGone(R.id.ll_contract_period, true)
            helper.setText(R.id.tv_contract_period, contract?.contractPeriod)
        } else {
            helper.setGone(R.id.ll_contract_period, false)
        }
        if (!TextUtils.isEmpty(contract?.contractAmount)) {
            helper.setGone(R.id.ll_contract_amount, true)
            helper.setText(R.id.tv_contract_amount, contract?.contractAmount)
        } else {
            helper.setGone(R.id.ll_contract_amount, false)
        }
        // Each bind creates a fresh nested adapter, so a recycled row never keeps another
        // contract's attachments.
        if (!contract?.attachmentInfoList.isNullOrEmpty()) {
            helper.setGone(R.id.ll_attachment, true)
            val attachmentAdapter = ContractAttachmentAdapter()
            helper.getView<RecyclerView>(R.id.rv_contract_attachment).apply {
                // Vertical scrolling is disabled so the nested list scrolls with the outer list
                // instead of on its own.
                layoutManager = object : LinearLayoutManager(mContext) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                adapter = attachmentAdapter
            }
            attachmentAdapter.setNewData(contract?.attachmentInfoList)
            attachmentAdapter.setOnItemChildClickListener { adapter, view, position ->
                val attachmentInfo: AttachmentInfo = adapter.data[position] as AttachmentInfo
                when (view.id) {
                    R.id.tv_preview -> {
                        // Type 0 is preview and passes only the preview URL.
                        attachmentClick(null, null, attachmentInfo.previewAttachmentUrl, 0)
                    }
                    R.id.tv_send_mailbox -> {
                        // Type 1 is send-to-mailbox and passes the file URL and title.
                        attachmentClick(attachmentInfo.attachmentUrl, attachmentInfo.attachmentTitle, null, 1)
                    }
                    else -> {
                    }
                }
            }
        } else {
            helper.setGone(R.id.ll_attachment, false)
        }
        if (!TextUtils.isEmpty(contract?.contactPhone)) {
            helper.setGone(R.id.ll_phone, true)
            helper.setGone(R.id.tv_phone, true)
            // The name and phone share one text, separated by a space.
            helper.setText(R.id.tv_phone, contract?.contactName + " " + contract?.contactPhone)
        } else {
            helper.setGone(R.id.tv_phone, false)
            helper.setGone(R.id.ll_phone, false)
        }
        // Registered on every row, even when the phone view is gone.
        helper.addOnClickListener(R.id.tv_phone)
    }
}
