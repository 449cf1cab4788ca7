package com.eltarix.module_more.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.MapSuggestion
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R

class MapSearchAdapter: BaseQuickAdapter<MapSuggestion?, BaseViewHolder>(R.layout.item_map_search) {

    override fun convert(helper: BaseViewHolder, item: MapSuggestion?) {
        // History entries show their plain title; search results show redTitle rendered through
        // HtmlUtil.
        helper.getView<TextView>(R.id.tv_location_name).text =
            if (item?.isFromHistory == true) item.title else HtmlUtil.loadHtml(item?.redTitle)
        helper.setText(R.id.tv_location_address, item?.address)
        // setGone with true makes the view visible here, so the delete icon shows only when
        // isDelete is set.
        helper.setGone(R.id.iv_delete, item != null && item.isDelete)
        helper.addOnClickListener(R.id.iv_delete)
    }
}
