package com.eltarix.common_base.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.bottomPadding

class ContactDetailAdapter : BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.list_item_contact_inner_item) {

    /**
     * Receives Pair(false, phone) when the call button is tapped; while null, taps do nothing.
     */
    internal var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null

    private fun callPhone(call: String, messageBool: Boolean) {
        val bean = EventBusBean(EventBusTag.VIRTUAL_CALL_PHONE).apply {
            messageString = call
            this.messageBool = messageBool
        }
        EventBus.getDefault().post(bean)
    }

    override fun convert(helper: BaseViewHolder, item: Contact?) {

        // Extra bottom padding is applied only when the list holds a single contact.
        if (data.size == 1) {
            helper.itemView.bottomPadding = DensityUtil.dp2px(14f)
        }

        // Without a name, the phone number fills the name slot and the phone line is hidden.
        if (TextUtils.isEmpty(item?.name)) {
            helper.setText(R.id.tv_name, item?.phone)
            helper.setGone(R.id.tv_phone, false)
        } else {
            helper.setText(R.id.tv_name, item?.name)
            helper.setText(R.id.tv_phone, item?.phone)
            helper.setGone(R.id.tv_phone, true)
        }
        val tvCall = helper.getView<TextView>(R.id.tv_call)

        tvCall.setOnClickListener {
            // A contact with no phone ignores the tap.
            item?.phone?.let {
                phoneClick?.invoke(Pair(false, it))
            }
        }
    }


}
