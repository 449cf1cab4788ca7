package com.eltarix.module_me.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ZbArrayList
import com.ralsafen.module_me.R

class ProjectAnalysisAdapter : BaseQuickAdapter<ZbArrayList, BaseViewHolder>(R.layout.item_proposed_project) {

    /**
     * Fills up to three label/value slots from the amount, cgProduct and productCount, in that
     * order. Present fields move up to fill earlier slots, so no slot is left blank.
     */
    override fun convert(helper: BaseViewHolder, item: ZbArrayList?) {
        val isBid = !TextUtils.isEmpty(item?.zhongbiaoAmount)
        val isCGProduct = !TextUtils.isEmpty(item?.cgProduct)
        val isProduct = !TextUtils.isEmpty(item?.productCount)
        // With none of the three fields, the whole container is hidden. The title, time and red
        // dot below are still bound.
        if (!isBid && !isCGProduct && !isProduct) {
            helper.setGone(R.id.cl_container, false)
        } else {
            helper.setGone(R.id.cl_container, true)
            if (isBid) {
                helper.setText(R.id.bid_price, mContext.getString(R.string.bid_price))
                // The amount gets the 万 suffix, e.g. "12.5" shows as "12.5万".
                helper.setText(R.id.bid_money, item?.zhongbiaoAmount + "万")
                helper.setGone(R.id.ll_procurement_menber, true)
                helper.setGone(R.id.ll_procurement_products, true)
                if (isCGProduct) {
                    helper.setText(R.id.procurement_products, mContext.getString(R.string.procurement_products))
                    helper.setText(R.id.bid_product, item?.cgProduct)
                    if (isProduct) {
                        helper.setText(R.id.procurement_menber, mContext.getString(R.string.procurement_menber))
                        helper.setText(R.id.bid_count, item?.productCount)
                    } else {
                        helper.setGone(R.id.ll_procurement_menber, false)
                    }
                } else {
                    if (isProduct) {
                        // Without cgProduct, the count moves into the second slot under the
                        // procurement_menber label.
                        helper.setGone(R.id.ll_procurement_menber, false)
                        helper.setText(R.id.procurement_products, mContext.getString(R.string.procurement_menber))
                        helper.setText(R.id.bid_product, item?.productCount)
                    } else {
                        helper.setGone(R.id.ll_procurement_menber, false)
                        helper.setGone(R.id.ll_procurement_products, false)
                    }
                }
            } else {
                // Without an amount, the first slot takes cgProduct, or the count if there is no
                // cgProduct.
                helper.setGone(R.id.ll_procurement_menber, false)
                helper.setGone(R.id.ll_procurement_products, false)
                if (isCGProduct) {
                    helper.setText(R.id.bid_price, mContext.getString(R.string.procurement_products))
                    helper.setText(R.id.bid_money, item?.cgProduct)
                    if (isProduct) {
                        helper.setGone(R.id.ll_procurement_products, true)
                        helper.setText(R.id.procurement_products, mContext.getString(R.string.procurement_menber))
                        helper.setText(R.id.bid_product, item?.productCount)
                    }
                } else {
                    if (isProduct) {
                        helper.setText(R.id.bid_price, mContext.getString(R.string.procurement_menber))
                        helper.setText(R.id.bid_money, item?.productCount)
                    }
                }
            }
        }
        helper.setText(R.id.business_name, "商机名称：" + item?.title)
        helper.setText(R.id.business_time, "时间：" + item?.uptime)
        // Needs a non-null item and newMsg, or the !! throws.
        helper.setGone(R.id.red_radio, item?.newMsg!!)
    }
}
