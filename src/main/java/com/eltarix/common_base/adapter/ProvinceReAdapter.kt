package com.eltarix.common_base.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.ProvinceSelectedCallback
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.bean.ProvinceBean
import com.eltarix.yfb.bean.ProvincesBean

/**
 * desc : 省份选择界面，这里有几个全局变量需要注意，套餐选地区时仅可以单选
 */
class ProvinceReAdapter(var callback: ProvinceSelectedCallback) :
    BaseQuickAdapter<ProvincesBean, BaseViewHolder>(R.layout.item_province_search) {
    //点击标题下的地区时，其余地区都选中则标题也选中，否则标题取消选中；选中时全国取消选中
    private fun setProvince(list: MutableList<ProvinceBean>, provinceBean: ProvinceBean) {
        // A region was just ticked. The group title (entry 0) becomes ticked only if every other
        // entry in the group is ticked, and the nationwide entry is cleared.
        if (provinceBean.selected) {
            var selected = true
            // Start at 1 because index 0 is the group title, not a region.
            for (index in 1 until list.size) {
                if (!list[index].selected) {
                    selected = false
                    break
                }
            }
            list[0].selected = selected
            // data[0].provinceList[0] is the nationwide entry. Row 0 must be redrawn because it is
            // a different row from the one tapped.
            data[0].provinceList[0].selected = false
            notifyItemChanged(0)
        } else {
            list[0].selected = false
        }
    }

    //点击标题时，全选或全不选，如果全选则全国选中状态应该取消
    private fun setProvinceList(list: MutableList<ProvinceBean>, b: Boolean) {
        // The title entry is included, so it follows the group state.
        for (index in list.indices) {
            list[index].selected = b
        }
        if (b) {
            data[0].provinceList[0].selected = false
            notifyItemChanged(0)
        }
    }

    //全国选中时，其他的地区选中状态取消
    private fun setQuanguo() {
        // Group 0 is skipped, so the nationwide entry keeps its new state. Every other group
        // changes, so the whole list is refreshed.
        for (index in 1 until data.size) {
            val provinceList = data[index].provinceList
            for (element in provinceList) {
                element.selected = false
            }
        }
        notifyDataSetChanged()
    }

    private var isSingleSelect: Boolean = false    //是否单选

    private fun singleClear() {
        for (i in 0 until data.size) {
            val provinceList = data[i].provinceList
            for (province in provinceList) {
                province.selected = false
            }
        }
    }

    //单选时，清除其他选中状态后切换该地区的选中状态
    private fun singleUpdateSelected(adapterPosition: Int, pos: Int, provincesBean: ProvincesBean, provinceBean: ProvinceBean, view: View) {
        // Everything is cleared before the toggle, so the toggle always ends at true. Tapping the
        // selected region again keeps it selected.
        singleClear()
        provinceBean.selected = !provinceBean.selected
        view.isSelected = provinceBean.selected
        notifyDataSetChanged()
        // This cast requires the adapter's data to be an ArrayList.
        callback.provinceCallback(data as ArrayList<ProvincesBean>)
    }

    private fun updateSelected(position: Int, pos: Int, bean: ProvincesBean, provinceBean: ProvinceBean, itemview: View) {
        provinceBean.selected = !provinceBean.selected
        itemview.isSelected = provinceBean.selected
        // position is the group row and pos is the index inside that group. Row 0 holds the
        // nationwide entry, and entry 0 of any other row is that group's title.
        if (position == 0) {
            // Only turning nationwide on clears the other groups. Turning it off leaves them
            // unchanged.
            if (provinceBean.selected) setQuanguo()
        } else {
            if (pos == 0) {
                setProvinceList(bean.provinceList!!, provinceBean.selected)
            } else {
                setProvince(bean.provinceList!!, provinceBean)
            }
        }
        callback.provinceCallback(data as ArrayList<ProvincesBean>)
    }

    override fun convert(helper: BaseViewHolder, bean: ProvincesBean?) {
        val ll = helper.getView<LinearLayout>(R.id.ll_top_title)
        // The first group gets 14dp top padding and later groups get 2dp, so the gap between
        // groups stays small.
        if (helper.layoutPosition == 0) {
            ll.setPadding(DensityUtil.dp2px(14f), DensityUtil.dp2px(14f), DensityUtil.dp2px(14f), DensityUtil.dp2px(14f))
        } else {
            ll.setPadding(DensityUtil.dp2px(14f), DensityUtil.dp2px(2f), DensityUtil.dp2px(14f), DensityUtil.dp2px(14f))
        }
        helper.setText(R.id.title_tv, bean?.territory)
        //套餐选地区时，在第一组的第一项后插入一条提示
        if (isChangeVIPSelArea && helper.layoutPosition==0){
            // convert runs on every bind, so isAddTextHint makes sure the blank hint entry is
            // inserted only once. After the insert, the first group's region indices shift by one.
            if (bean != null && "2703" == bean.provinceList?.get(0)?.id && !isAddTextHint){
                bean.provinceList.add(1, ProvinceBean("", "", "", false))
                bean.provinceList[0].itemType = ProvinceBean.AREA_ITEM
                bean.provinceList[1].itemType = ProvinceBean.HINT_ITEM
                isAddTextHint = true
            }
        }
        //3列展示
        val adapter = object : BaseMultiItemQuickAdapter<ProvinceBean, BaseViewHolder>(bean?.provinceList) {
            init {
                addItemType(ProvinceBean.AREA_ITEM, R.layout.item_province_tv)
                addItemType(ProvinceBean.HINT_ITEM, R.layout.item_province_hint)
            }

            override fun convert(helper: BaseViewHolder, bean: ProvinceBean?) {
                when (helper.itemViewType) {
                    ProvinceBean.HINT_ITEM -> {
                        helper.setGone(R.id.tv_hint,true)
                    }
                    ProvinceBean.AREA_ITEM -> {
                        val textView = helper.getView<TextView>(R.id.province_tv)
                        bean?.let {
                            helper.setText(R.id.province_tv, it.name)
                            textView.isSelected = it.selected
                            textView.setTypeface(null, if (it.selected) Typeface.BOLD else Typeface.NORMAL)
                        }
                        // Only type 1 rows register the click, so the hint row is never
                        // selectable.
                        helper.addOnClickListener(R.id.province_tv)
                    }
                }
            }
        }.apply { setOnItemChildClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemChildClickListener
            if (view.id == R.id.province_tv) {
                if (bean != null) {
                    callback.clickCallback(bean.provinceList[position].id)
                    // Single-select mode takes priority. Plan area selection is also single-select
                    // but records an event first.
                    if (isSingleSelect) {
                        singleUpdateSelected(helper.adapterPosition, position, bean, bean.provinceList[position], view)
                    } else if (isChangeVIPSelArea){//会员-地区选择界面
                        BuryingPointUtil.save(
                            3000414202L,
                            "{\"" + "area" + "\"" + ":" + "\"" + bean.provinceList[position].name + "\"" + "}"
                        )
                        singleUpdateSelected(helper.adapterPosition, position, bean, bean.provinceList[position], view)
                    } else {
                        if (isSubscriptionSetting) BuryingPointUtil.save(3000104224L)
                        updateSelected(helper.adapterPosition, position, bean, bean.provinceList[position], view)
                    }
                    // The outer list is refreshed by the helpers above. The inner grid needs its
                    // own refresh.
                    adapter.notifyDataSetChanged()
                }
            }
        }}

        val rv = helper.getView<RecyclerView>(R.id.item_province_flow)
        val linearLayoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        linearLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The hint spans 2 of the 3 columns, so together with the first entry it fills the
                // first grid row.
                val isHead = adapter.getItemViewType(position) == ProvinceBean.HINT_ITEM
                return if (isHead) 2 else 1
            }
        }
        rv.layoutManager = linearLayoutManager
        rv.adapter = adapter
    }

    /**
     * 需要单选的界面使用
     */
    fun setSingleSelect(singleSelect: Boolean) {
        isSingleSelect = singleSelect
    }

    fun setSelected(list: List<String>?) {
        // A null or empty list clears every entry.
        if (list.isNullOrEmpty()) {
            for (i in 0 until data.size) {
                val provinceList = data[i].provinceList
                for (province in provinceList) {
                    province.selected = false
                }
            }
        } else {
            for (i in 0 until data.size) {
                val bean = data[i]
                val provinceList = bean.provinceList
                // If a group's own id is listed, every entry in that group is selected, title
                // included. Otherwise each entry is matched by its own id.
                if (list.contains(bean.id)) {
                    for (index in provinceList.indices) {
                        provinceList[index].selected = true
                    }
                } else {
                    for (index in provinceList.indices) {
                        provinceList[index].selected = list.contains(provinceList[index].id)
                    }
                }
            }
        }
        notifyDataSetChanged()
        callback.let {
            it.provinceCallback(data as ArrayList<ProvincesBean>)
        }
    }

    private var isSubscriptionSetting = false//是否是设置订阅界面
    fun setIsSubscriptionSetting(isSubscriptionSetting: Boolean) {
        this.isSubscriptionSetting = isSubscriptionSetting
    }

    private var isChangeVIPSelArea = false//是否是套餐选地区
    fun setIsChangeVIPSelArea(isChangeVIPSelArea: Boolean) {
        this.isChangeVIPSelArea = isChangeVIPSelArea
    }
    private var isAddTextHint = false//是否已添加提示文本

}
