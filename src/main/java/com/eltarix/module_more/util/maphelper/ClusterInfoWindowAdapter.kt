package com.eltarix.module_more.util.maphelper

import android.content.Context
import android.view.View
import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.module_more.R
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager
import org.jetbrains.anko.find

/**
 * Inflates a new view on every call, so no state is shared between windows.
 */
class ClusterInfoWindowAdapter(var context: Context) : ClusterManager.ClusterInfoWindowAdapter<MarkerClusterItem> {
    override fun getInfoContents(p0: Cluster<MarkerClusterItem>?): View? {
        return null;
    }

    override fun getInfoWindow(p0: Cluster<MarkerClusterItem>?): View {
        return View.inflate(context, R.layout.custom_point_aggregation_map_info, null).also {
            // For a null cluster the safe call gives null, and toString turns that into the text
            // "null".
            it.find<TextView>(R.id.tv_info).text = p0?.size.toString()
        }
    }

    override fun getInfoWindowPressState(p0: Cluster<MarkerClusterItem>?): View {
        // No text is set here, so the pressed window shows only what the layout defines.
        return View.inflate(context, R.layout.custom_point_aggregation_map_info, null)
    }

}
