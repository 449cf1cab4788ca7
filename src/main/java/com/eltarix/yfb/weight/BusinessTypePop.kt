package com.eltarix.yfb.weight

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerUnitType
import com.eltarix.common_base.util.GridDecoration

/**
 * Grid of unit types with one picked at a time; callBack receives the picked name and code.
 */
class BusinessTypePop(context: Context, val callBack: (String, Int) -> Unit = { _: String, _: Int -> }) : PartShadowPopupView(context) {

    private val list = mutableListOf<ExpandCustomerUnitType>()

    override fun getImplLayoutId(): Int = R.layout.pop_business_type

    // initView must run before initData: initData hands the list to the adapter, and the adapter
    // is null until createAdapter runs.
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    // Clears every flag, including the first entry that starts selected, so no item stays marked
    // afterwards.
    override fun onDismiss() {
        super.onDismiss()
        list.forEach {
            it.selected = false
        }
        adapter?.notifyDataSetChanged()
    }

    private var adapter: BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder>? = null

    private fun createAdapter(): BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder>(R.layout.item_unit_type) {
            override fun convert(helper: BaseViewHolder, type: ExpandCustomerUnitType?) {
                val unitType =
                    helper.getView<BLTextView>(R.id.tv_unit_type)
                unitType.text = type?.name
                unitType.isSelected = type?.selected ?: false
                unitType.paint.isFakeBoldText = type?.selected ?: false
            }
        }
        this.adapter = adapter
        // Replaced right away by the listener set in initListener, which is called just after
        // createAdapter.
        adapter.setOnItemClickListener { _, _, _ ->
            dismiss()
        }
        return adapter
    }

    private fun initData() {
        with(list) {
            // The first entry starts selected; codes go up by 10.
            add(ExpandCustomerUnitType("不限",0,true))
            add(ExpandCustomerUnitType("招标单位",10))
            add(ExpandCustomerUnitType("中标单位",20))
            add(ExpandCustomerUnitType("代理机构",30))
            add(ExpandCustomerUnitType("设计单位",40))
            add(ExpandCustomerUnitType("勘察单位",50))
            add(ExpandCustomerUnitType("监理单位",60))
            add(ExpandCustomerUnitType("承包单位",70))
        }
        adapter?.setNewData(list)
    }

    private fun initListener() {
        adapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as ExpandCustomerUnitType
            // Clear all flags before marking the tapped item, so only one item is ever marked. The
            // callback runs before dismiss.
            adapter.data.forEach {
                (it as ExpandCustomerUnitType).selected=false
            }
            item.selected = true
            adapter.notifyDataSetChanged()
            //类别赋值
            callBack.invoke(
                item.name,
                item.code
            )
            dismiss()
        }
    }

    private fun initView() {
        createAdapter()
        initListener()
        // Scrolling is off, so the layout must show every row: 8 items in 3 columns make 3 rows.
        findViewById<RecyclerView>(R.id.rv_unit).layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_unit).addItemDecoration(GridDecoration(12, 12))
        findViewById<RecyclerView>(R.id.rv_unit).adapter = adapter
    }

    // Returns the live list, not a copy, so changes a caller makes show in the popup.
    fun getList(): MutableList<ExpandCustomerUnitType> = list
    // A null code changes nothing. This only sets flags and clears none. Before onCreate() has run, the
    // list is empty and nothing matches.
    fun setSelectedData(selectedCode: Int?) {
        selectedCode ?: return
        list.forEach {
            if (it.code == selectedCode) {
                it.selected = true
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
