package com.eltarix.module_me.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.HistoryPurchase
import com.eltarix.common_base.base.base_kotlin.PurchaseAskDto
import com.eltarix.module_me.bean.SectionMultiPurchaseItem
import com.ralsafen.module_me.R

class MyPurchaseAdapter(
    sectionHeadResId: Int,
    data: MutableList<SectionMultiPurchaseItem>?,
) :
    BaseSectionMultiItemQuickAdapter<SectionMultiPurchaseItem, BaseViewHolder>(
        sectionHeadResId,
        data
    ) {
    var isTwo = false

    init {
        addItemType(
            SectionMultiPurchaseItem.HISTORY,
            R.layout.moudle_search_layout_purchase_history_item
        )
        addItemType(
            SectionMultiPurchaseItem.ING,
            R.layout.moudle_search_layout_purchase_ing_item
        )
    }

    private fun setImageStatus(
        verifyStatus: Int?,
        view: ImageView?,
    ) {
        // A null status or any value outside 0 to 2 falls through to the failed icon.
        when (verifyStatus) {
            2 -> {
                view?.setImageResource(com.eltarix.common_base.R.drawable.icon_audit_complete)//审核完成
            }

            0 -> {
                view?.setImageResource(R.mipmap.publish_under_review_icon)//审核中
            }

            1 -> {
                view?.setImageResource(com.eltarix.common_base.R.drawable.icon_audit_pass)//审核通过
            }

            else -> {
                view?.setImageResource(R.mipmap.publish_audit_failed_icon)//审核不通过
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SectionMultiPurchaseItem?) {
        if (item != null) {
            val tv_called_num: View? = helper.getView(R.id.tv_called_num)
            if (item.itemType == SectionMultiPurchaseItem.ING) {
                //采购中
                val purchaseAsk: PurchaseAskDto? = item.t?.purchaseAsk
                purchaseAsk?.apply {
                    helper.addOnClickListener(R.id.ll_purchase_modify)
                    // The finish area is visible only when verifyStatus is 1.
                    helper.setGone(R.id.ll_purchase_finish, verifyStatus == 1)
                    setImageStatus(verifyStatus, helper.getView(R.id.tv_purchase_status))
                    // The view is cast nullable, so a layout without tv_called_num skips the
                    // count.
                    val calledNumTv = tv_called_num as TextView?
                    if (calledNumTv != null) {
                        calledNumTv.text = "$contactNum" + "人已联系"
                        // The contact count is clickable only when approved or complete and
                        // contactNum is above zero. Otherwise clickability is cleared, since a
                        // reused holder may keep it on.
                        if (((verifyStatus == 1) || (verifyStatus == 2)) && (contactNum > 0)
                        ) {
                            calledNumTv.isClickable = true
                            helper.addOnClickListener(R.id.tv_called_num)
                        } else {
                            calledNumTv.isClickable = false
                        }
                    }
                    // Row and finish clicks are enabled only for verifyStatus 1. Other statuses
                    // switch clickability off for reused views.
                    if (verifyStatus == 1) {
                        helper.addOnClickListener(R.id.ll_root)
                        helper.addOnClickListener(R.id.ll_purcha_finish)
                    } else {
                        val view1 = helper.getView<LinearLayout>(R.id.ll_root)
                        view1?.isClickable = false
                        val view2 = helper.getView<BLTextView>(R.id.ll_purcha_finish)
                        view2?.isClickable = false
                    }


                    // purchaseType 1 replaces the deadline with the long-term label.
                    if (purchaseType == 1) {
                        //采购周期
                        helper.setText(R.id.tv_end_date, "长期采购")
                    } else {
                        helper.setText(R.id.tv_end_date, "截止日期：$endTime")
                    }
                    //采购标题
                    helper.setText(R.id.tv_purchase_title, product)//采购内容
                    helper.setText(R.id.tv_purchase_num, "采购数量：$amount")//采购数量
                    helper.setText(R.id.tv_purchase_phone, "联系电话：$phone")
                }

            }

            //采购历史
            if (item.itemType == SectionMultiPurchaseItem.HISTORY) {
                val purchaseHistory: HistoryPurchase? = item.t?.purchaseHistory
                purchaseHistory?.apply {
                    helper.addOnClickListener(R.id.ll_delete_left)
                    setImageStatus(verifyStatus, helper.getView(R.id.tv_purchase_status))

                    val calledNumTv = tv_called_num as TextView?
                    if (calledNumTv != null) {
                        calledNumTv.text = "$contactNum" + "人已联系"
                        if (((verifyStatus == 1) || (verifyStatus == 2)) && (contactNum > 0)
                        ) {
                            calledNumTv.isClickable = true
                            helper.addOnClickListener(R.id.tv_called_num)
                        } else {
                            calledNumTv.isClickable = false
                        }
                    }

                    // Re-publish is shown and clickable only for verifyStatus 2; otherwise it is
                    // hidden.
                    if (verifyStatus == 2) {
                        helper.addOnClickListener(R.id.ll_root).addOnClickListener(R.id.ll_release)
                        helper.getView<BLTextView>(R.id.ll_release)?.text = "重新发布"
                        helper.getView<BLTextView>(R.id.ll_release)?.visibility = View.VISIBLE
                    } else {
                        helper.getView<BLTextView>(R.id.ll_release)?.visibility = View.GONE
                        helper.getView<LinearLayout>(R.id.ll_root)?.isClickable = false
                    }
                    if (purchaseType == 1) {
                        //采购周期
                        helper.setText(R.id.tv_end_date, "长期采购")
                    } else {
                        helper.setText(R.id.tv_end_date, "截止日期：$endTime")
                    }

                    //采购标题
                    helper.setText(R.id.tv_purchase_title, product)//采购内容
                    helper.setText(R.id.tv_purchase_num, "采购数量：$amount")//采购数量
                    helper.setText(R.id.tv_purchase_phone, "联系电话：$phone")
                    // The failure reason is shown only when reviewDesc is non-empty; hidden rows
                    // keep their old text.
                    helper.setGone(R.id.tv_fail_cause, !TextUtils.isEmpty(reviewDesc))
                    if (!TextUtils.isEmpty(reviewDesc)) {
                        helper.setText(R.id.tv_fail_cause, "失败原因：$reviewDesc")
                    }
                }
            }
        }
    }

    override fun convertHead(holder: BaseViewHolder?, item: SectionMultiPurchaseItem?) {
        // Only header items write the header text.
        if (item != null && item.isHeader) {
            holder?.getView<TextView>(R.id.tv_header)?.text = item.header
        }
    }
}
