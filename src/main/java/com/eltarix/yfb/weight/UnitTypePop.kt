/*
 * Drop-down panel that shows six customer unit types in a three-column grid and reports the tapped
 * one through callBack. onCreate builds the adapter and listener before filling the list, so
 * setNewData has an adapter to fill. Selection is kept as a flag on each item, set by
 * setSelectedData or a tap and cleared on dismiss.
 */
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
 * The default callback ignores the choice, so a caller that passes none only gets the panel
 * closing.
 */
class UnitTypePop(context: Context, val callBack: (typeName: String,typeValue: Int) -> Unit = {_,_->}) :
    PartShadowPopupView(context) {

    // Created in createAdapter during onCreate, so it is null before the popup is first created.
    private var adapter: BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder>? = null

    // Public and shared with the adapter; the selection flags live on these items.
    val list: MutableList<ExpandCustomerUnitType> = arrayListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_unit_type
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    // Clears every flag after closing, so the next opening starts with nothing highlighted until
    // setSelectedData runs.
    override fun onDismiss() {
        super.onDismiss()
        list.forEach {
            it.selected = false
        }
        adapter?.notifyDataSetChanged()
    }

    // Marks each item whose code equals selectedCode but does not unmark the others. A null code
    // changes nothing and skips the refresh.
    fun setSelectedData(selectedCode: Int?) {
        //单位类型编码，0为不限
        selectedCode?.let { selectId ->
            list.forEach { item ->
                if (item.code == selectId) {
                    item.selected = true
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }




    // The item click listener set here only dismisses; initListener runs right after and installs
    // the handler that is in effect.
    private fun createAdapter(): BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder> {
        adapter = object : BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder>(R.layout.item_unit_type){
            override fun convert(helper: BaseViewHolder, item: ExpandCustomerUnitType?) {
                helper.getView<BLTextView>(R.id.tv_unit_type).apply {
                    text = item?.name
                    isSelected = item?.selected?: false
                    // Selected items are drawn with fake bold, so selection is shown without a
                    // bold font.
                    paint.isFakeBoldText = item?.selected?: false
                }
            }
        }
        adapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            this.dismiss()
        }
        return adapter as BaseQuickAdapter<ExpandCustomerUnitType, BaseViewHolder>
    }

    // The first entry, code 0, starts selected; the others start unselected.
    private fun initData() {
        list.add(ExpandCustomerUnitType("不限", 0,true))
        list.add(ExpandCustomerUnitType("政府机构", 154))
        list.add(ExpandCustomerUnitType("医疗单位", 156))
        list.add(ExpandCustomerUnitType("教育单位", 155))
        list.add(ExpandCustomerUnitType("金融企业", 158))
        list.add(ExpandCustomerUnitType("商业公司", 157))
        adapter?.setNewData(list)
    }


    // Tapping the already selected item returns at once, so the callback does not fire and the
    // panel stays open. Any other tap clears all flags, selects that item, reports its name and
    // code, then dismisses. For example, tapping "教育单位" calls back with 155.
    private fun initListener() {
        adapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as ExpandCustomerUnitType
            if (item.selected) {
                return@setOnItemClickListener
            }
            baseQuickAdapter.data.forEach {
                (it as ExpandCustomerUnitType).selected = false
            }
            item.selected = true
            baseQuickAdapter.notifyDataSetChanged()
            callBack(item.name, item.code)
            this.dismiss()
        }
    }

    private fun initView() {
        createAdapter()
        initListener()
        findViewById<RecyclerView>(R.id.rv_unit).apply {
            // With vertical scrolling turned off, the grid lays out all six items in two rows of
            // three.
            layoutManager = object : GridLayoutManager(this@UnitTypePop.context , 3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // GridDecoration is given 12 and 12.
            addItemDecoration(GridDecoration(12,12))
            adapter = this@UnitTypePop.adapter
        }
    }

}
