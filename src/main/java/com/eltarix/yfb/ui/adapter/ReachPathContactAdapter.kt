package com.eltarix.yfb.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.RegexUtil

/**
 * 联系人
 *
 */
class ReachPathContactAdapter : BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.item_trigger_contact) {

    /**
     * Gets the RegexUtil.checkCellPhone result with the raw number, so the caller can handle
     * mobile and other numbers differently. Null means taps do nothing.
     */
    internal var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null

    //添加电话
    @SuppressLint("SetTextI18n")
    private fun createPhoneView(phone: String, phoneGroup: LinearLayout) {
        // Rows are recycled, so views from an earlier contact must be cleared before adding new
        // ones.
        phoneGroup.removeAllViews()
        val phoneList = mutableListOf<String>()
        if (phone.contains(",")) {
            phoneList.addAll(phone.split(","))
        } else {
            phoneList.add(phone)
        }
        // Empty segments are skipped, e.g. "a,,b" gives two number views, not three.
        phoneList.forEachIndexed { index, phoneStr ->
            if (phoneStr.isNotEmpty()) {
                val isPhone = RegexUtil.checkCellPhone(phoneStr)
                val textView = TextView(mContext)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                textView.layoutParams = layoutParams
                textView.text = phoneStr
                textView.textSize = 14f
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_337DFF))
                val endDrawable = ContextCompat.getDrawable(mContext, R.mipmap.blue_call_icon)
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon stays at zero size.
                endDrawable?.setBounds(0, 0, endDrawable.minimumWidth, endDrawable.minimumHeight)
                textView.setCompoundDrawables(null, null, endDrawable, null)
                textView.compoundDrawablePadding = mContext.resources.getDimension(R.dimen.dp_4).toInt()
                textView.gravity = Gravity.CENTER_VERTICAL
                // Only later numbers get a dp_11 top gap, so the first lines up with the row top.
                if (index == 0) {
                    textView.setPadding(0, 0, 0, 0)
                } else {
                    textView.setPadding(0, mContext.resources.getDimension(R.dimen.dp_11).toInt(), 0, 0)
                }
                textView.setOnClickListener {
                    phoneClick?.invoke(Pair(isPhone, phoneStr))
                }
                phoneGroup.addView(textView)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Contact?) {
        val bl_trigger_contact_item = helper.getView<BLLinearLayout>(R.id.bl_trigger_contact_item)
        val params = bl_trigger_contact_item.layoutParams as ViewGroup.MarginLayoutParams
        // The last card gets a 20dp bottom margin and the others 10dp.
        if (helper.layoutPosition == mData.size - 1){//最后一个
            params.bottomMargin = DensityUtil.dp2px(20f)
        } else {
            params.bottomMargin = DensityUtil.dp2px(10f)
        }
        // Assigned back so the new margin is applied to the view.
        bl_trigger_contact_item.layoutParams = params
        item?.name?.let { helper.getView<TextView>(R.id.tv_name).text = it }
        helper.getView<TextView>(R.id.tv_remark).text =
            if (item?.remark.isNullOrEmpty()) "-" else HtmlUtil.loadHtml(item?.remark)
        if (item?.phone.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.tv_phone_empty).visibility = View.VISIBLE
            helper.getView<LinearLayout>(R.id.ll_phone).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tv_phone_empty).visibility = View.GONE
            helper.getView<LinearLayout>(R.id.ll_phone).visibility = View.VISIBLE
            // Builds one tappable view per comma-separated number in ll_phone.
            item?.phone?.let { createPhoneView(it, helper.getView<LinearLayout>(R.id.ll_phone)) }
        }
    }

}
