package com.eltarix.module_more.util.maphelper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.module_more.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.find

class CustomIconClusterRenderer(context: Context?, map: TencentMap?, val clusterManager: ClusterManager<MarkerClusterItem>?) :
    DefaultClusterRenderer<MarkerClusterItem>(context, map, clusterManager) {
    var context: Context? = context
    var map: TencentMap? = map
    /**
     * One view serves every marker. Its text and background must be set immediately before
     * fromView, because the next marker overwrites them.
     */
    val view: View by lazy {
        View.inflate(this.context, R.layout.custom_point_aggregation_map_info, null)
    }

    init {
        // With a threshold of 1, groups of any size take the cluster icon instead of individual
        // item markers.
        minClusterSize = 1
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MarkerClusterItem>, markerOptions: MarkerOptions) {
        val text = view.find<TextView>(R.id.tv_info)
        // With a null context the drawable is null and the label's background is cleared.
        val drawable: Drawable? = context?.getDrawable(R.mipmap.map_point_aggregation_icon_small)
        // The label is capped for width, e.g. 150 items give "99+" and 42 give "42".
        val size = if (cluster.items.size > 99) "99+" else cluster.items.size.toString()
        text.text = size
        text.textSize = 11f
        text.backgroundDrawable = drawable
        //生成标记的图片
        markerOptions.icon(BitmapDescriptorFactory.fromView(view))
        // The tag carries the same capped label string that is drawn on the icon.
        markerOptions.tag(size)
        markerOptions.infoWindowEnable(false)
    }

    override fun onBeforeClusterItemRendered(item: MarkerClusterItem, markerOptions: MarkerOptions) {
        var mapPointAggregationIconSmall = R.mipmap.map_point_aggregation_icon_small
        val text = view.find<TextView>(R.id.tv_info)
        // A single item reuses the cluster icon with a fixed count of "1", so it looks like a
        // one-item cluster.
        text.text = "1"
        text.textSize = 11f
        text.setBackgroundResource(mapPointAggregationIconSmall)
        //生成标记的图片
        markerOptions.icon(BitmapDescriptorFactory.fromView(view))
        markerOptions.tag("1")
        markerOptions.infoWindowEnable(false)
    }

}
