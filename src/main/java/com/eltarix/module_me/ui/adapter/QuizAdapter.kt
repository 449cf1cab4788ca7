package com.eltarix.module_me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.QuestionPo
import com.ralsafen.module_me.R

class QuizAdapter : BaseQuickAdapter<QuestionPo, BaseViewHolder>(R.layout.item_feedback) {

    /**
     * There are three states. Replied and read shows grey with no badge. Replied but unread
     * (readOver 0) shows red with the new-message badge. Anything else, including a null item,
     * reads as no reply.
     */
    override fun convert(helper: BaseViewHolder, item: QuestionPo?) {
        if (item != null && item.readOver == 1 && item.reply == 1) {
            helper.setText(R.id.recoil_stage, "[已回复]")
            helper.setTextColor(R.id.recoil_stage, mContext.resources.getColor(R.color.color_7F7F7F))
            helper.setGone(R.id.new_message, false)
        } else if (item != null && item.readOver == 0 && item.reply == 1) {
            helper.setText(R.id.recoil_stage, "[已回复]")
            helper.setTextColor(R.id.recoil_stage, mContext.resources.getColor(R.color.color_F4513B))
            helper.setGone(R.id.new_message, true)
        } else {
            helper.setText(R.id.recoil_stage, "[暂无回复]")
            helper.setTextColor(R.id.recoil_stage, mContext.resources.getColor(R.color.color_7F7F7F))
            helper.setGone(R.id.new_message, false)
        }
        helper.setText(R.id.feedback_title, item?.question)
        helper.setText(R.id.feedback_time, item?.createDate)
    }
}
