package com.eltarix.module_me.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.ralsafen.module_me.R

class LineManAdapter : BaseQuickAdapter<YfbZhaobiaoNoteLinkman, BaseViewHolder>(R.layout.item_linkman) {

    override fun convert(helper: BaseViewHolder, item: YfbZhaobiaoNoteLinkman?) {

        // Throws if the item or its name is null.
        val name: String = item?.name!!

        // Shows the last two characters as the avatar text, for example "张三丰" becomes "三丰".
        if (name.length > 2) {
            helper.setText(R.id.item_linkman_bigname, name.substring(name.length - 2, name.length))
        } else {
            helper.setText(R.id.item_linkman_bigname, item.name)
        }
        helper.setText(R.id.item_linkman_name, item.name)
        // "请选择角色" is the unselected placeholder and counts as no role. When both fields are
        // present they read "position | role".
        if ((item.position != null && item.position != "") && (item.role != "请选择角色")) {
            helper.setText(R.id.item_linkman_remark, item.position + " | " + item.role)
        } else if (item.position != null && item.position != "") {
            helper.setText(R.id.item_linkman_remark, item.position)
        } else if (item.role != "请选择角色") {
            helper.setText(R.id.item_linkman_remark, item.role)
        } else {
            helper.setText(R.id.item_linkman_remark, "暂无职位名称")
        }

        // The key-contact badge shows only when key equals 1. Null or any other value hides it.
        if (item.key == null || item.key != 1) {
            helper.setGone(R.id.key_linkman, false)
        }else{
            helper.setGone(R.id.key_linkman, true)
        }

        helper.getView<ImageView>(R.id.linkman_call_up)?.apply {
            setOnClickListener {
                // Reports the position at click time, not at bind time. Nothing happens if no
                // listener is set.
                itemClickListener?.itemClick(helper.layoutPosition)
            }
        }
    }

    private var itemClickListener: onItemClickListener? = null

    /**
     * 添加对外的监听事件
     */
    fun setOnItemClickListener(clickLisener: onItemClickListener) {
        itemClickListener = clickLisener
    }

    /**
     * 条目点击的监听事件
     */
    interface onItemClickListener {
        fun itemClick(position: Int)
    }

}
