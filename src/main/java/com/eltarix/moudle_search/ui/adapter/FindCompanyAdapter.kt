package com.eltarix.moudle_search.ui.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ZhaobiaoCompanyNameX
import com.eltarix.moudle_search.R

/**
 * Binds one company search result. companyType picks the badge text, color, icon and background,
 * and whether the address line or group is shown.
 */
class FindCompanyAdapter :
    BaseQuickAdapter<ZhaobiaoCompanyNameX, BaseViewHolder>(R.layout.item_find_company) {

    override fun convert(helper: BaseViewHolder, x: ZhaobiaoCompanyNameX?) {
        x?.let {

            val tv_unit: TextView? = helper.getView(R.id.tv_unit)
            //2设计单位 3招标代理 4其他企业 其余为招中标单位
            when (x.companyType) {
                // Types 2, 3 and 4 show the address line and hide group. Any other value is shown
                // as a bid-winning unit and does the reverse. Each branch sets text, color, icon,
                // background and both visibilities, because a recycled holder keeps whatever the
                // previous item set.
                2 -> {
                    helper.setGone(R.id.group, false)
                    helper.setGone(R.id.tv_unit_address, true)

                    // An empty or null address shows 暂无 with no prefix. The address prefix differs
                    // per type.
                    if (TextUtils.isEmpty(x.address)) {
                        helper.setText(R.id.tv_unit_address, "暂无")
                    } else {
                        helper.setText(R.id.tv_unit_address, "办公地址：${x.address}")
                    }
                    helper.setText(R.id.tv_unit, "设计单位")
                    tv_unit?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.moudle_search_unit_left2,
                        0,
                        0,
                        0
                    )
                    tv_unit?.setBackgroundResource(R.drawable.shape_radius2_green)
                    tv_unit?.setTextColor(Color.parseColor("#1BCC9E"))
                }
                3 -> {
                    if (TextUtils.isEmpty(x.address)) {
                        helper.setText(R.id.tv_unit_address, "暂无")
                    } else {
                        helper.setText(R.id.tv_unit_address, "机构地址：${x.address}")
                    }
                    helper.setGone(R.id.group, false)
                    helper.setGone(R.id.tv_unit_address, true)
                    helper.setText(R.id.tv_unit, "招标代理机构")
                    tv_unit?.setTextColor(Color.parseColor("#526BFF"))
                    tv_unit?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.moudle_search_unit_left3,
                        0,
                        0,
                        0
                    )
                    tv_unit?.setBackgroundResource(R.drawable.shape_radius2_blue)
                }
                4 -> {
                    if (TextUtils.isEmpty(x.address)) {
                        helper.setText(R.id.tv_unit_address, "暂无")
                    } else {
                        helper.setText(R.id.tv_unit_address, "企业地址：${x.address}")
                    }
                    helper.setGone(R.id.group, false)
                    helper.setGone(R.id.tv_unit_address, true)
                    helper.setText(R.id.tv_unit, "其他企业")
                    tv_unit?.setTextColor(Color.parseColor("#666666"))
                    tv_unit?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.moudle_search_unit_left1,
                        0,
                        0,
                        0
                    )
                    tv_unit?.setBackgroundResource(R.drawable.shape_radius2_grey)
                }
                else -> {
                    helper.setGone(R.id.group, true)
                    helper.setGone(R.id.tv_unit_address, false)
                    helper.setText(R.id.tv_unit, "招中标单位")
                    tv_unit?.setTextColor(Color.parseColor("#FFA601"))
                    tv_unit?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.moudle_search_unit_left4,
                        0,
                        0,
                        0
                    )
                    tv_unit?.setBackgroundResource(R.drawable.shape_radius2_orange)
                }
            }

            // tv_collect is visible only when isAttention is true.
            if (x.isAttention) {
                helper.setGone(R.id.tv_collect, true)
            } else {
                helper.setGone(R.id.tv_collect, false)
            }

            // The count shown is the sum of both counters, e.g. 12 and 30 display as 42.
            val num: Int = x.zhaobiaoNumber + x.zhongBiaoNumber

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(
                    R.id.tv_zb_nums,
                    Html.fromHtml(
                        "招中标：" + "<font color=\"#337DFF\">" + num +
                                " </font>" + "条", Html.FROM_HTML_MODE_LEGACY
                    )
                )
                helper.setText(
                    R.id.tv_relation_nums, Html.fromHtml(
                        "关系企业："
                                + "<font color=\"#337DFF\">" + x.relationCompanyNumber + " </font>"
                                + "家", Html.FROM_HTML_MODE_LEGACY
                    )
                )

                // zhaoBiaoUnit is parsed as HTML, so any tags in it style the name instead of
                // appearing as text.
                helper.setText(
                    R.id.tv_name,
                    Html.fromHtml(x.zhaoBiaoUnit, Html.FROM_HTML_MODE_LEGACY)
                )
            } else {
                helper.setText(
                    R.id.tv_zb_nums, Html.fromHtml(
                        "招中标：" + "<font color=\"#337DFF\">" + num +
                                " </font>" + "条"
                    )
                )
                helper.setText(
                    R.id.tv_relation_nums, Html.fromHtml(
                        "关系企业："
                                + "<font color=\"#337DFF\">" + x.relationCompanyNumber + " </font>"
                                + "家"
                    )
                )
                helper.setText(R.id.tv_name, Html.fromHtml(x.zhaoBiaoUnit))
            }

            // The tip is read back from the view so it uses the rendered text with tags stripped,
            // not the raw string.
            val tv_name: TextView? = helper.getView(R.id.tv_name)

            val name_tip: String? = tv_name?.text.toString()

            // A null text counts as length 0. The tip is the first two characters, e.g. "ABCD"
            // gives "AB". With fewer than two characters, tv_tip is not set here.
            if (name_tip?.length ?: 0 > 1) {
                helper.setText(R.id.tv_tip, name_tip?.subSequence(0, 2))
            }


        }
    }
}
