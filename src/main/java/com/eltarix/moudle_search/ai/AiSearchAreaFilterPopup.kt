package com.eltarix.moudle_search.ai

import android.content.Context
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.weight.AreaSelectorPopwindow
import com.eltarix.yfb.bean.AreaBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * AI 搜索「选择地区」浮层：沿用通用的省市选择浮层，确认时回传以逗号分隔的地区 id 与名称。
 * onCityClick 在某个城市被勾选时回调该城市 id。省份点击与重置没有可挂接的回调，
 * onProvinceClick 与 onResetClick 目前不会被调用。
 */
class AiSearchAreaFilterPopup(
    context: Context,
    onConfirmed: (ids: String, names: String) -> Unit,
    private val onProvinceClick: (areaId: String) -> Unit,
    private val onCityClick: (areaId: String) -> Unit,
    private val onResetClick: () -> Unit,
) : AreaSelectorPopwindow(context, "city", SearchSubmitInterface { ids, names -> onConfirmed(ids, names) }) {

    /** Marks the purchased areas (comma-separated ids) in the province list. */
    fun setPurchasedAreas(areaIds: String) {
        addPayAreas(areaIds)
    }

    override fun updateHeaderView(coutId: String?, isSelected: Boolean) {
        super.updateHeaderView(coutId, isSelected)
        // Only a newly ticked city is reported.
        if (isSelected && !coutId.isNullOrBlank()) {
            onCityClick(coutId)
        }
    }

    companion object {
        /** The province list (with cities) bundled in the app's assets as area.json. */
        fun loadAreas(context: Context): List<AreaBean> {
            val json = FileIOUtil.getJsonForAssets(context, "area.json") ?: return emptyList()
            return Gson().fromJson<List<AreaBean>>(json, object : TypeToken<List<AreaBean>>() {}.type).orEmpty()
        }
    }
}
