package com.eltarix.module_more.weight

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.base.base_kotlin.BidBookPriceAndPrice
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil

class BidBookPricePop(
    context: Context,
    val type: Int,
    val callback: (BidBookPriceAndPrice) -> Unit

) : PartShadowPopupView(context) {

    private var priceAdapter: BaseQuickAdapter<BidBookPriceAndPrice, BaseViewHolder>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bid_book_price
    }

    /**
     * initView must run first: it creates priceAdapter, and initData and initListener reach it
     * through safe calls, so in any other order they would silently do nothing.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }


    private fun initData() {
        val priceList = ArrayList<BidBookPriceAndPrice>()
        // Type 0 lists price ranges coded 0–4; any other type lists page ranges coded 11–17. Both
        // start with "全部" (code 0) preselected.
        if (type == 0) {
            priceList.add(BidBookPriceAndPrice("全部", 0, true))
            priceList.add(BidBookPriceAndPrice("0-50元", 1, false))
            priceList.add(BidBookPriceAndPrice("50-100元", 2, false))
            priceList.add(BidBookPriceAndPrice("100-200元", 3, false))
            priceList.add(BidBookPriceAndPrice("200元以上", 4, false))
        }else{
            priceList.add(BidBookPriceAndPrice("全部", 0, true))
            priceList.add(BidBookPriceAndPrice("100页内", 11, false))
            priceList.add(BidBookPriceAndPrice("100-200页", 12, false))
            priceList.add(BidBookPriceAndPrice("200-300页", 13, false))
            priceList.add(BidBookPriceAndPrice("300-400页", 14, false))
            priceList.add(BidBookPriceAndPrice("400-500页", 15, false))
            priceList.add(BidBookPriceAndPrice("500-1000页", 16, false))
            priceList.add(BidBookPriceAndPrice("1000页以上", 17, false))
        }
        priceAdapter?.setNewData(priceList)
    }

    private fun initListener() {
        priceAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id != R.id.tv_second) {
                return@setOnItemChildClickListener
            }
            val entity = adapter.data[position] as BidBookPriceAndPrice
            priceAdapter?.data?.forEach {
                // Selection is single-choice by type code, so codes within one list must stay
                // unique or several cells would highlight at once.
                it.selected = entity.type == it.type
            }
            // The tracking event is recorded only for the page-range list.
            if (type!=0){
                BuryingPointUtil.save(3000319239,"{\"page_number\":\"${entity.text}\"}")
            }
            priceAdapter?.notifyDataSetChanged()
            // The callback runs before dismiss, after the highlight is already updated.
            callback(entity)
            dismiss()
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_price).let {
            it.layoutManager = GridLayoutManager(context, 3)
            it.addItemDecoration(GridDecoration(12, 12))
            priceAdapter = object : BaseQuickAdapter<BidBookPriceAndPrice, BaseViewHolder>(R.layout.item_tender_service_type_second) {
                override fun convert(helper: BaseViewHolder, item: BidBookPriceAndPrice) {
                    helper.setText(R.id.tv_second, item.text)
                    helper.getView<TextView>(R.id.tv_second).apply {
                        isSelected = item.selected
                        typeface = if (item.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                    // Without this registration, taps on tv_second never reach the child-click
                    // listener.
                    helper.addOnClickListener(R.id.tv_second)
                }
            }
            it.adapter = priceAdapter
        }
    }
}
