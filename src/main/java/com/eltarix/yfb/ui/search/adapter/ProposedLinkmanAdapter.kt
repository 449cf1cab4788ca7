package com.eltarix.yfb.ui.search.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ProjectLxrDtoData
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor

/**
 * Lists the contacts of one section. Each row shows the unit name, a masked contact name, phone
 * numbers, fax and address, and hides the rows whose fields are null or empty.
 */
class ProposedLinkmanAdapter(var title: String? = "") : BaseQuickAdapter<ProjectLxrDtoData, BaseViewHolder>(
        R.layout.item_contact_detail_new) {

    @SuppressLint("MissingPermission")
    override fun convert(helper: BaseViewHolder, data: ProjectLxrDtoData?) {

        // The subscribe button is only shown for a contact that has a non-blank unit name. In this
        // library, setGone(id, true) makes the view visible and false sets it to GONE.
        if (data?.dwmc.isNullOrBlank()) {
            helper.setGone(R.id.tv_monitoring, false)
        } else {
            helper.setGone(R.id.tv_monitoring, true)
        }
        // The contact row sits 9dp below the unit row when the unit row is shown, and 14dp from
        // the top when it is hidden. The margin is set in both branches so a recycled row does not
        // keep the other value.
        if (data?.dwmc != null && data.dwmc != "") {
            helper.setGone(R.id.ll_unit_nj, true)
            helper.setText(R.id.tv_unit_nj, data.dwmc)
            val mLinearLayout=helper.getView<LinearLayout>(R.id.ll_connect)
            val layoutParams = mLinearLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DensityUtil.dp2px(9F)
            mLinearLayout.layoutParams = layoutParams
        } else {
            helper.setGone(R.id.ll_unit_nj, false)
            val mLinearLayout=helper.getView<LinearLayout>(R.id.ll_connect)
            val layoutParams = mLinearLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DensityUtil.dp2px(14F)
            mLinearLayout.layoutParams = layoutParams

        }

        if (data?.lxrName != null && data.lxrName != "") {
            helper.setGone(R.id.ll_connect, true)
            // Only the first character is kept, so "张三丰" shows as "张**". The empty check above
            // keeps subSequence(0, 1) in range.
            helper.setText(R.id.tv_name, data.lxrName.subSequence(0, 1).toString() + "**")
        } else {
            helper.setGone(R.id.ll_connect, false)
        }

        helper.setText(R.id.tv_phone_label, mContext.getString(R.string.contact_dialog_tel_phone))
        if (data?.telPhone != null && data.telPhone != "") {
            helper.setGone(R.id.ll_phone_container, true)
            val mViewLinearLayout=helper.getView<LinearLayout>(R.id.ll_phone)
            createPhoneView(data.telPhone,mViewLinearLayout)
        } else {
            helper.setGone(R.id.ll_phone_container, false)

        }
        if (data?.gdPhone != null && data.gdPhone != "") {
            helper.setGone(R.id.ll_gdphone_container, true)
            val mViewPhoneLinearLayout=helper.getView<LinearLayout>(R.id.ll_gdphone)
            createPhoneView(data.gdPhone,mViewPhoneLinearLayout)
        } else {
            helper.setGone(R.id.ll_gdphone_container, false)

        }
        if (data?.facsimile != null && data.facsimile != "") {
            helper.setGone(R.id.ll_facsimile_container, true)
            helper.setText(R.id.tv_facsimile, data.facsimile)
        } else {
            helper.setGone(R.id.ll_facsimile_container, false)

        }
        helper.setText(R.id.tv_unit_name, mContext.getString(R.string.contact_dialog_unit_address_name))
        if (data?.address != null && data.address != "") {
            helper.setGone(R.id.ll_unit, true)
            helper.setText(R.id.tv_unit, data.address)
        } else {
            helper.setGone(R.id.ll_unit, false)

        }

        // Taps reach the parent's item-child click listener, which reads the row position.
        helper.addOnClickListener(R.id.tv_monitoring)
        val tvMonitoring = helper.getView<ImageView>(R.id.tv_monitoring)
        // A null attention is treated as not subscribed.
        setShadowDrawable(tvMonitoring, data?.attention ?: false)

    }

    private fun createPhoneView(phone: String, phoneGroup: LinearLayout) {

        // Rows are recycled, so the numbers from the previous bind are removed before adding new
        // ones. Otherwise they would pile up.
        phoneGroup.removeAllViews()
        val list = mutableListOf<String>()

        // Several numbers can come in one comma-separated string. Empty pieces, such as those from
        // "a,,b", are skipped below.
        if (phone.contains(",")) {
            val strings = phone.split(",")
            list.addAll(strings.toMutableList())
        } else {
            list.add(phone)
        }

        list.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {

                // 部分隐藏号码
                var phoneStr = s
                // Mobile numbers keep their ends. For 11 characters, "13812345678" becomes
                // "138****5678". For longer ones, characters 6 to 9 are replaced, so
                // "010-12345678" becomes "010-12****78". Shorter strings are shown unchanged.
                if (phoneGroup.id == R.id.ll_phone) {
                    phoneStr = if (phoneStr.length > 11) {
                        phoneStr.substring(0, 6) + "****" + phoneStr.substring(10, phoneStr.length)
                    } else {
                        if (phoneStr.length == 11) {
                            phoneStr.substring(0, 3) + "****" + phoneStr.substring(7, phoneStr.length)
                        } else {
                            phoneStr
                        }
                    }

                } else {
                    // Landline entries are masked only when the whole string passes
                    // checkCellPhone. Characters 3 to 6 are then replaced, as in the 11-character
                    // case.
                    if (RegexUtil.checkCellPhone(phoneStr)) {
                        phoneStr = phoneStr.substring(0, 3) + "****" + phoneStr.substring(7, phoneStr.length)
                    }
                }

                val view = TextView(mContext)
                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.layoutParams = layoutParams
                view.text = phoneStr
                view.textSize = 13f
                view.textColor = ContextCompat.getColor(mContext, R.color.color_337DFF)
                // Only non-Chinese text gets the call icon and a click handler. Entries that
                // checkIsChinese matches are plain labels.
                if (!RegexUtil.checkIsChinese(phoneStr)) {
                    val drawable = ContextCompat.getDrawable(mContext, R.mipmap.blue_call_icon)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    view.setCompoundDrawables(null, null, drawable, null)
                    view.compoundDrawablePadding = DensityUtil.dp2px(4F)
                    view.gravity = Gravity.CENTER_VERTICAL
                    view.setOnClickListener {
                        // The unmasked number s is dialled, not the masked text shown.
                        callPhone(s, true)
                        BuryingPointUtil.save(3000052486L)
                    }

                }
                // The first number has no top padding, and each later one is 11dp below the
                // previous one.
                if (index == 0) {
                    view.setPadding(0, 0, 0, 0)
                } else {
                    view.setPadding(0, DensityUtil.dp2px(11f), 0, 0)
                }

                phoneGroup.addView(view)
            }
        }

    }

    /**
     * The gray image marks an already subscribed contact and the blue one an unsubscribed contact.
     */
    private fun setShadowDrawable(view: ImageView, hasMonitor: Boolean) {

        if (hasMonitor) {
            view.setImageResource(R.drawable.already_subscribe_gray_bg)
        } else {
            view.setImageResource(R.drawable.subscription_blue_bg)
        }
    }

    /**
     * 拨打电话
     */

    private fun callPhone(call: String, isList: Boolean) {
        // The adapter does not dial. It posts event code 10 with the raw number for an EventBus
        // subscriber to handle. From this adapter, isList is always true.
        val bean = EventBusBean(EventBusTag.VIRTUAL_CALL_PHONE)
        bean.messageString = call
        bean.messageBool = isList
        EventBus.getDefault().post(bean)
    }

}
