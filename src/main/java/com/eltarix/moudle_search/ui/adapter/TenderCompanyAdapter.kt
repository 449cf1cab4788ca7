package com.eltarix.moudle_search.ui.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eltarix.common_base.base.base_kotlin.Zb
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.moudle_search.R
import com.eltarix.yfb.bean.AreaBean

/**
 * Binds Zb rows to one of two layouts by item type. Both layouts share the title, type, area and
 * time views.
 */
class TenderCompanyAdapter(data: MutableList<Zb>?) :
    BaseMultiItemQuickAdapter<Zb, BaseViewHolder>(data) {

    init {
        addItemType(
            Zb.TYPE_ONE,
            R.layout.item_search_list
        )
        addItemType(
            Zb.TYPE_TWO,
            R.layout.item_search_win_list
        )
    }

    /**
     * Returns the name of the first area.json entry whose id equals provinceId, or "" when none
     * matches. In that case the caller shows only "会员".
     */
    private fun getProvinceAreaList(context: Context, provinceId: String?): String? {
        val areaJson = FileIOUtil.getJsonForAssets(context, "area.json")
        val areaList =
            GsonBuilder().create()
                .fromJson<List<AreaBean>>(
                    areaJson, object : TypeToken<List<AreaBean>>() {}.type)

        areaList.forEach {
            if (it.id == provinceId) {
                return it.name
            }
        }
        return ""
    }

    override fun convert(helper: BaseViewHolder, item: Zb?) {
        val tpms = helper.itemView
        //是否已查看
        val isShowRead = item?.showNewIcon as Boolean
        item!!.apply {
            val itemTitleTV = helper.getView<TextView>(R.id.item_search_title_tv)
            if (!isShowRead) {
                itemTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                tpms.alpha = 0.5f
            } else {
                itemTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.red_point_icon, 0, 0, 0
                )
                tpms.alpha = 1f
            }
            if (!TextUtils.isEmpty(item.title)) {
                helper.setText(
                    R.id.item_search_title_tv,
                    Html.fromHtml(item.title)
                )
            }
            helper.setText(
                R.id.winning_bid_tv,
                item.type
            )
            helper.setText(
                R.id.area_tv,
                area
            )
            helper.setText(
                R.id.before_time_tv,
                uptime
            )
            when (helper.itemViewType) {
                // setGone(id, false) hides the view. TYPE_ONE hides tv_caigou_num and TYPE_TWO
                // hides tv_zhongbiao.
                Zb.TYPE_ONE -> helper.setGone(R.id.tv_caigou_num,false)

                Zb.TYPE_TWO -> {
                    helper.setGone(R.id.tv_zhongbiao,false)

                    if (!TextUtils.isEmpty(amountUnit)) {
                        helper.setText(R.id.price_time_tv, amountUnit)
                        helper.setGone(R.id.price_time_tv, true)
                    } else {
                        helper.setGone(R.id.price_time_tv, false)
                    }
                    if (!TextUtils.isEmpty(zhongBiaoUnit)) {
                        var startUnit = ""
                        var endUnit = ""
                        // Masks the winning unit. Over 4 chars keeps the first two and last two
                        // ("ABCDEF" -> "AB******EF"). 3 to 4 chars keeps the first two ("ABC" ->
                        // "AB******"). 1 to 2 chars keeps only the first. An empty value never
                        // reaches here.
                        when {
                            zhongBiaoUnit.length > 4 -> {
                                startUnit = zhongBiaoUnit.substring(0, 2)
                                endUnit = zhongBiaoUnit.substring(zhongBiaoUnit.length - 2)
                            }
                            zhongBiaoUnit.length > 2 -> startUnit = zhongBiaoUnit.substring(0, 2)
                            else -> startUnit = zhongBiaoUnit.substring(0, 1)
                        }
                        helper.setGone(R.id.tv_win_company, true)
                        helper.setText(
                            R.id.tv_win_company,
                            Html.fromHtml("<font color='#666666'>中标单位：</font>$startUnit******$endUnit")
                        )

                        // The province membership row only appears together with a masked winner
                        // name.
                        if (!TextUtils.isEmpty(provinceId)) {
                            helper.setGone(R.id.ll_vip_visible, true)
                            helper.setText(
                                R.id.tv_area_vip,
                                getProvinceAreaList(mContext, provinceId) + "会员"
                            )
                        } else {
                            helper.setGone(R.id.ll_vip_visible, false)
                        }
                    } else {
                        // With no winner, both the masked name and the membership row are hidden.
                        helper.setGone(R.id.tv_win_company, false)
                        helper.setGone(R.id.ll_vip_visible, false)
                    }
                }
            }
        }
    }
}
