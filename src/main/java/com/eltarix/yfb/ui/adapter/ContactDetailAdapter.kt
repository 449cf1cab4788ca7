package com.eltarix.yfb.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor

/**
 * The layout is picked once from isNewUI when the adapter is built. Changing isNewUI later
 * switches the branches in convert but keeps the same layout.
 */
class ContactDetailAdapter(var isNJ: Boolean? = false, var isNewUI: Boolean? = false) : BaseQuickAdapter<Contact, BaseViewHolder>(
        if (isNewUI == true) R.layout.item_contact_detail_new else R.layout.item_contact_detail
) {

    /**
     * Holders are recycled, so every branch sets each row's visibility and text both ways.
     * Otherwise a previous contact's rows would stay on screen.
     */
    override fun convert(helper: BaseViewHolder, contact: Contact?) {
        if (!TextUtils.isEmpty(contact?.phone)) {
            helper?.setGone(R.id.ll_phone_container, true)
            contact?.phone?.let {
                createPhoneView(it, contact.isBak, helper?.getView<View>(R.id.ll_phone) as LinearLayout, helper)
            }
        } else {
            helper?.setGone(R.id.ll_phone_container, false)
        }

        if (isNewUI == true) {
            if (isNJ == true) {
                if (TextUtils.isEmpty(contact?.name)) {
                    helper?.setGone(R.id.ll_connect, false)
                } else {
                    helper?.setGone(R.id.ll_connect, true)
                    // Only the first character of the name is shown, for example "张三" becomes
                    // "张**". The name is known to be non-empty here, so subSequence(0, 1) cannot
                    // go out of range.
                    helper?.setText(R.id.tv_name, "${contact?.name?.subSequence(0, 1)}**")
                }

                helper?.setGone(R.id.ll_unit, false)
                if (!TextUtils.isEmpty(contact?.unit)) {
                    // setGone(id, true) makes the view visible. The condition here is always true
                    // because the unit was just checked as non-empty.
                    helper?.setGone(R.id.ll_unit_nj, !TextUtils.isEmpty(contact?.unit))
                    helper?.setText(R.id.tv_unit_nj, contact?.unit)
                    val layout = helper?.getView<LinearLayout>(R.id.ll_connect)
                    val marginLayoutParams = layout?.layoutParams as ViewGroup.MarginLayoutParams
                    // The contact row sits 9dp below the unit row when it is shown and 14dp below
                    // otherwise. The margin is reset on every bind because the holder may carry
                    // the other value.
                    marginLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_9).toInt()
                    layout.layoutParams = marginLayoutParams
                } else { // 单位未公开
                    helper?.setGone(R.id.ll_unit_nj, false)
                    val layout = helper?.getView<LinearLayout>(R.id.ll_connect)
                    val marginLayoutParams = layout?.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_14).toInt()
                    layout.layoutParams = marginLayoutParams
                }
                helper?.setText(R.id.tv_unit_name, mContext.getString(R.string.contact_dialog_unit_address_name))

                if (!TextUtils.isEmpty(contact?.unitAddress)) {
                    helper?.setGone(R.id.ll_unit, !TextUtils.isEmpty(contact?.unitAddress))
                    helper?.setText(R.id.tv_unit, contact?.unitAddress)
                } else { // 单位未公开
                    helper?.setGone(R.id.ll_unit, false)
                }
                helper?.setText(R.id.tv_phone_label, mContext.getString(R.string.contact_dialog_tel_phone))
                if (!TextUtils.isEmpty(contact?.gdPhone)) {
                    helper?.setGone(R.id.ll_gdphone_container, true)
                    contact?.gdPhone?.let {
                        createPhoneView(it, contact.isBak, helper?.getView<LinearLayout>(R.id.ll_gdphone) as LinearLayout, helper)
                    }
                } else {
                    helper?.setGone(R.id.ll_gdphone_container, false)
                }
                // 传真
                if (!TextUtils.isEmpty(contact?.facsimile)) {
                    helper?.setGone(R.id.ll_facsimile_container, true)
                    helper?.setText(R.id.tv_facsimile, contact?.facsimile)
                } else {
                    helper?.setGone(R.id.ll_facsimile_container, false)
                }
                // 设置监测按钮图片
                contact?.attention?.let {
                    setShadowDrawable((helper?.getView<View>(R.id.tv_monitoring) as ImageView), it)
                }
                helper?.getView<ImageView>(R.id.tv_monitoring)?.clickWithTrigger() {
                    // The click does nothing unless both the attention flag and the unit are
                    // present.
                    if (contact?.attention != null && contact.unit != null) {
                        monitoringClick?.invoke(Pair(contact.attention!!, contact.unit!!))
                    }
                }
            } else {
                // Without NJ, the landline and fax rows are hidden, and the labels switch back to
                // unit name and contact phone.
                helper?.setGone(R.id.ll_gdphone_container, false)
                helper?.setGone(R.id.ll_facsimile_container, false)
                helper?.setText(R.id.tv_unit_name, mContext.getString(R.string.contact_dialog_unit_name))
                helper?.setText(R.id.tv_phone_label, mContext.getString(R.string.contact_dialog_contact_phone))
                contact?.unit?.let {

                    helper?.setGone(R.id.ll_unit, !TextUtils.isEmpty(it))
                    helper?.setText(R.id.tv_unit, it)
                } ?: helper?.setGone(R.id.ll_unit, false)
                helper?.setGone(R.id.ll_unit_nj, false)
                val layout = helper?.getView<LinearLayout>(R.id.ll_connect)
                val marginLayoutParams = layout?.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_14).toInt()
                layout.layoutParams = marginLayoutParams
                if (TextUtils.isEmpty(contact?.name)) {
                    helper?.setGone(R.id.ll_connect, false)
                } else {
                    helper?.setGone(R.id.ll_connect, true)
                    helper?.setText(R.id.tv_name, contact?.name)
                }
            }
        } else {
            contact?.unit?.let {
                helper?.setGone(R.id.ll_unit, !TextUtils.isEmpty(it))
                helper?.setText(R.id.tv_unit, it)
            } ?: helper?.setGone(R.id.ll_unit, false)
            helper?.setText(R.id.tv_name, contact?.name)
        }

        // A null remark hides the row. Otherwise the remark is rendered as HTML.
        contact?.remark?.let { remark ->
            helper?.setGone(R.id.ll_remark, !TextUtils.isEmpty(remark))
            val tv = helper?.getView<TextView>(R.id.tv_remark)
            tv?.let {
                it.text = HtmlUtil.loadHtml(remark)
            }
        } ?: helper?.setGone(R.id.ll_remark, false)
    }

    private fun createPhoneView(phone: String, isBak: Boolean, phoneGroup: LinearLayout, helper: BaseViewHolder?) {
        // A recycled group still holds the previous contact's phone views, so it is cleared before
        // any are added.
        phoneGroup.removeAllViews()
        // 剥离电话数组，后加逗号分割的电话
        val phones = ArrayList<String>()
        if (phone.contains(",")) {
            // Numbers are comma-separated. Empty pieces, such as the middle of "a,,b", are skipped
            // below.
            phones.addAll(phone.split(","))
        } else {
            phones.add(phone)
        }

        phones.forEachIndexed { i, s ->
            if (s.isNotEmpty()) {
                var isVirtual = false
                // Masking applies only to the mobile group in NJ mode. "13812345678" becomes
                // "138****5678". "+8613812345678" has its 7th to 10th characters replaced and
                // becomes "+86138****5678". Shorter strings are shown as they are.
                val textPhone = if (isNJ == true && phoneGroup.id == R.id.ll_phone) {
                    // 手机号中间部分用****遮盖
                    if (s.length > 11) {
                        s.replaceRange(6, 10, "****")
                    } else if (s.length == 11) {
                        s.replaceRange(3, 7, "****")
                    } else {
                        s
                    }
                } else {
                    // isVirtual is true only for a cell number on a contact whose isBak is set.
                    if (RegexUtil.checkCellPhone(s) && isBak) { // 移动电话;隐藏中间四位
                        isVirtual = true
                        RegexUtil.disposePhone(s)
                    } else { // 不做处理
                        s
                    }
                }

                val tvPhone = TextView(mContext)
                tvPhone.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tvPhone.text = textPhone
                if (isNewUI == true) {
                    tvPhone.textSize = 13.0f
                } else {
                    tvPhone.textSize = 15.0f
                }
                tvPhone.textColor = ContextCompat.getColor(mContext, R.color.color_337DFF)
                val drawable = ContextCompat.getDrawable(mContext, if (isNewUI == true) R.mipmap.blue_call_icon else R.drawable.contact_phone_icon)
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is
                // applied first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvPhone.setCompoundDrawables(null, null, drawable, null)
                tvPhone.compoundDrawablePadding = mContext.resources.getDimension(if (isNewUI == true) R.dimen.dp_4 else R.dimen.dp_10).toInt()
                tvPhone.gravity = Gravity.CENTER_VERTICAL
                // The first number has no padding. Each later one is pushed 11dp down from the one
                // above.
                if (i == 0) {
                    val padding = 0
                    tvPhone.setPadding(padding, padding, padding, padding)
                } else {
                    tvPhone.setPadding(0, mContext.resources.getDimension(R.dimen.dp_11).toInt(), 0, 0)
                }
                // Both paths receive the unmasked number s, not the displayed text. In NJ mode the
                // click goes through EventBus, and phoneClick is never called.
                tvPhone.setOnClickListener {
                    if (isNJ == true) {
                        BuryingPointUtil.save(3000052486L)
                        callPhone(s, true)
                    } else {
                        phoneClick?.invoke(Pair(isVirtual, s))
                    }
                }

                phoneGroup.addView(tvPhone)
            }
        }
    }

    /**
     * 通过EventBus发送拨打电话的请求
     */
    private fun callPhone(call: String, isOverSeasAuth: Boolean) {
        // Posts on the default bus. Subscribers read the number from messageString and the flag
        // from messageBool.
        val eventBus = EventBusBean(EventBusTag.VIRTUAL_CALL_PHONE)
        eventBus.messageString = call
        eventBus.messageBool = isOverSeasAuth
        EventBus.getDefault().post(eventBus)
    }

    /**
     * 设置监测背景的方法
     */
    private fun setShadowDrawable(view: ImageView, hasMonitor: Boolean) = if (hasMonitor) {
        view.setImageResource(R.drawable.already_subscribe_gray_bg)
    } else {
        view.setImageResource(R.drawable.subscription_blue_bg)
    }

    /**
     * Receives Pair(isVirtual, raw number).
     */
    internal var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null
    /**
     * Receives Pair(attention, unit).
     */
    internal var monitoringClick: ((Pair<Boolean, String>) -> Unit)? = null
}
