package com.eltarix.module_more.util.maphelper

import android.content.Context
import android.view.View
import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.module_more.R
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager
import org.jetbrains.anko.find

class ItemInfoWindowAdapter(var context: Context) : ClusterManager.ClusterItemInfoWindowAdapter<MarkerClusterItem> {

    override fun getInfoContents(p0: MarkerClusterItem?): View? {
        return null
    }

    override fun getInfoWindow(p0: MarkerClusterItem?): View {
        return View.inflate(context, R.layout.custom_point_aggregation_map_info, null).also {
            // Shows the position's toString output; a null item gives the text "null".
            it.find<TextView>(R.id.tv_info).text = p0?.position.toString()
        }
    }

    override fun getInfoWindowPressState(p0: MarkerClusterItem?): View {
        return View.inflate(context, R.layout.custom_point_aggregation_map_info, null)
    }

}
