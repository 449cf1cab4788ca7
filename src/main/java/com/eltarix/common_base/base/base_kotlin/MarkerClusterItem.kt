package com.eltarix.common_base.base.base_kotlin

import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem

data class MarkerClusterItem(
    val id: String,
    val lng: Double,
    val lat: Double
) : ClusterItem {
    override fun getPosition(): LatLng {
        // LatLng takes latitude first, the reverse of this constructor's lng, lat order.
        return LatLng(lat, lng)
    }
}
