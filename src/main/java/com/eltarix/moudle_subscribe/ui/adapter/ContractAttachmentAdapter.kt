package com.eltarix.moudle_subscribe.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.AttachmentInfo
import com.eltarix.moudle_subscribe.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 说明:合同附件Adapter
 */
class ContractAttachmentAdapter : BaseQuickAdapter<AttachmentInfo, BaseViewHolder>(R.layout.item_contract_attachment) {

    /**
     * Row click events for preview and send-to-mailbox go to the item-child click listener set by
     * the host adapter.
     */
    override fun convert(helper: BaseViewHolder, info: AttachmentInfo?) {
        helper.addOnClickListener(R.id.tv_preview,R.id.tv_send_mailbox)
        helper.setText(R.id.tv_name, info?.attachmentTitle)
        // Invisible rather than gone, so the name still takes space and gets a layout that can be
        // measured below.
        helper.setVisible(R.id.tv_name,false)
        // The preview button is shown only when a preview URL exists.
        helper.setGone(R.id.tv_preview, !TextUtils.isEmpty(info?.previewAttachmentUrl))
        // Posting waits for the layout pass, so the TextView's layout and line count are set
        // before the check.
        helper.getView<TextView>(R.id.tv_name).post {
            GlobalScope.launch {
                delay(50)
                withContext(Dispatchers.Main) {
                    val textView = helper.getView<TextView>(R.id.tv_name)
                    val textStr = textView.text.toString()
                    val layout = textView.layout
                    if (layout != null && !TextUtils.isEmpty(textStr)) {
                        // An offset above zero means the last line was cut with an ellipsis.
                        val ellipsisStart = layout.getEllipsisStart(textView.lineCount - 1)
                        if (ellipsisStart > 0) {
                            val lineStart = layout.getLineStart(0)
                            val lineEnd = layout.getLineEnd(0)
                            val count = lineEnd - lineStart
                            val index: Int = textStr.lastIndexOf(".")
                            val fileSourceStr: String = if (index >= 0) textStr.substring(index, textStr.length) else ""
                            // Rebuilds the name so the file extension stays visible. For example, 20
                            // characters on the first line and an ellipsis at 10 keep 28 characters,
                            // then "..." and ".pdf".
                            textView.text = textStr.substring(0, count + ellipsisStart - 2) + "..." + fileSourceStr
                        }
                    }
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        const val PDF = ".pdf"
        const val ZIP = ".zip"
    }

}
