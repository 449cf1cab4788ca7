package com.eltarix.moudle_search.ui.adapter

import android.os.Build
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.CompanyLinkerX
import com.eltarix.moudle_search.R

/**
 * Binds a linker row with name, phone and address. Only the phone row is hidden when empty. Name
 * and address are always shown.
 */
class CompanyLinkerAdapter :
    BaseQuickAdapter<CompanyLinkerX, BaseViewHolder>(R.layout.item_company_linker) {


    override fun convert(helper: BaseViewHolder, x: CompanyLinkerX?) {
        x?.let {
            // phone is read as non-null here. The click listener is attached only when it has
            // content.
            if (x.phone.isEmpty()) {
                helper.setGone(R.id.tv_linker_phone, false)
            } else {
                helper.setGone(R.id.tv_linker_phone, true)
                helper.addOnClickListener(R.id.tv_linker_phone)
            }


            // Same masking as the company info list: the last eight characters become asterisks,
            // so an 11-character number keeps its first three. Eight or fewer characters stay as
            // they are.
            val phone: String? = if (x.phone.length > 8) {
                x.phone.replaceRange(x.phone.length - 8, x.phone.length, "********")
            } else {
                x.phone
            }

            // API 24 and up pass FROM_HTML_MODE_LEGACY. Older versions use the one-argument form
            // with the same markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(
                    R.id.tv_linker_name,
                    Html.fromHtml(
                        "联系人：" + "<font color=\"#666666\">" + x.contactName +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                helper.setText(
                    R.id.tv_linker_phone,
                    Html.fromHtml(
                        "联系电话：" + "<font color=\"#337DFF\">" + phone +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                helper.setText(
                    R.id.tv_linker_address,
                    Html.fromHtml(
                        "联系地址：" + "<font color=\"#666666\"> " + x.address +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

            } else {
                helper.setText(
                    R.id.tv_linker_name,
                    Html.fromHtml(
                        "联系人：" + "<font color=\"#666666\">" + x.contactName +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_linker_phone,
                    Html.fromHtml(
                        "联系电话：" + "<font color=\"#337DFF\">" + phone +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_linker_address,
                    Html.fromHtml(
                        "联系地址：" + "<font color=\"#666666\"> " + x.address +
                                " </font>"
                    )
                )
            }


        }
    }
}
