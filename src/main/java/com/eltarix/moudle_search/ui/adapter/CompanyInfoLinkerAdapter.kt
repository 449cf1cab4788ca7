package com.eltarix.moudle_search.ui.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorLxr
import com.eltarix.moudle_search.R

/**
 * Binds one contact on a company's detail page. Each of the six fields has its own row, and a row
 * is hidden when its field is null or empty.
 */
class CompanyInfoLinkerAdapter :
    BaseQuickAdapter<CompanyMonitorLxr, BaseViewHolder>(R.layout.item_company_linker_info) {


    override fun convert(helper: BaseViewHolder, lxr: CompanyMonitorLxr?) {
        lxr?.let {
            // setGone(id, true) makes the view visible and false makes it gone. Labels below are
            // still built for hidden rows, where a null field would read as "null", so hiding
            // keeps that text off screen.
            if (TextUtils.isEmpty(lxr.linkman)) {
                helper.setGone(R.id.tv_linker_name, false)
            } else {
                helper.setGone(R.id.tv_linker_name, true)
            }

            if (TextUtils.isEmpty(lxr.duty)) {
                helper.setGone(R.id.tv_duty, false)
            } else {
                helper.setGone(R.id.tv_duty, true)
            }

            if (TextUtils.isEmpty(lxr.cellphone)) {
                helper.setGone(R.id.tv_linker_phone, false)
            } else {
                helper.setGone(R.id.tv_linker_phone, true)
                // Only a non-empty mobile number gets a child click listener. The view shows the
                // masked number, so a handler needing the full number must take it from the item.
                helper.addOnClickListener(R.id.tv_linker_phone)
            }


            if (TextUtils.isEmpty(lxr.telephone)) {
                helper.setGone(R.id.tv_telephone, false)
            } else {
                helper.setGone(R.id.tv_telephone, true)
            }

            if (TextUtils.isEmpty(lxr.fax)) {
                helper.setGone(R.id.tv_fax, false)
            } else {
                helper.setGone(R.id.tv_fax, true)
            }

            if (TextUtils.isEmpty(lxr.address)) {
                helper.setGone(R.id.tv_linker_address, false)
            } else {
                helper.setGone(R.id.tv_linker_address, true)
            }

            // Masks the last eight characters and keeps the length, e.g. "13812345678" becomes
            // "138********". Null and values of eight or fewer characters pass through unchanged.
            val phone: String? = if (lxr.cellphone != null && lxr.cellphone.length > 8) {
                lxr.cellphone.replaceRange(
                    lxr.cellphone.length - 8,
                    lxr.cellphone.length,
                    "********"
                )
            } else {
                lxr.cellphone
            }

            // FROM_HTML_MODE_LEGACY exists from API 24 (N), where the one-argument fromHtml is
            // deprecated. Older devices take the else branch with the same markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(
                    R.id.tv_linker_name,
                    Html.fromHtml(
                        "联系人：" + "<font color=\"#666666\">" + lxr.linkman +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                helper.setText(
                    R.id.tv_duty,
                    Html.fromHtml(
                        "职务：" + "<font color=\"#666666\">" + lxr.duty +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                // Both phone fields use #337DFF, and the other fields use #666666.
                helper.setText(
                    R.id.tv_linker_phone,
                    Html.fromHtml(
                        "手机：" + "<font color=\"#337DFF\">" + phone +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                helper.setText(
                    R.id.tv_telephone,
                    Html.fromHtml(
                        "电话：" + "<font color=\"#337DFF\">" + lxr.telephone +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                helper.setText(
                    R.id.tv_fax,
                    Html.fromHtml(
                        "传真：" + "<font color=\"#666666\">" + lxr.fax +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                helper.setText(
                    R.id.tv_linker_address,
                    Html.fromHtml(
                        "联系地址：" + "<font color=\"#666666\"> " + lxr.address +
                                " </font>", Html.FROM_HTML_MODE_LEGACY
                    )
                )

            } else {
                helper.setText(
                    R.id.tv_linker_name,
                    Html.fromHtml(
                        "联系人：" + "<font color=\"#666666\">" + lxr.linkman +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_duty,
                    Html.fromHtml(
                        "职务：" + "<font color=\"#666666\">" + lxr.duty +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_linker_phone,
                    Html.fromHtml(
                        "手机：" + "<font color=\"#337DFF\">" + phone +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_telephone,
                    Html.fromHtml(
                        "电话：" + "<font color=\"#337DFF\">" + lxr.telephone +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_fax,
                    Html.fromHtml(
                        "传真：" + "<font color=\"#666666\">" + lxr.fax +
                                " </font>"
                    )
                )

                helper.setText(
                    R.id.tv_linker_address,
                    Html.fromHtml(
                        "联系地址：" + "<font color=\"#666666\"> " + lxr.address +
                                " </font>"
                    )
                )
            }


        }
    }
}
