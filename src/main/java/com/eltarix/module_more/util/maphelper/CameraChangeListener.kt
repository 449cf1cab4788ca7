package com.eltarix.module_more.util.maphelper

import com.eltarix.common_base.base.base_kotlin.LocationAndRadius
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition

/**
 * 地图移动结束后：记录中心点和放大级别，解析中心点地址，并把中心点经纬度和当前蓝色圆的半径
 * (米，首次为固定的2000) 回调给界面刷新数据。
 */
class CameraChangeListener(
    private val mapHelper: MapHelper,
    private val clusterManager: TencentMap.OnCameraChangeListener?
) : TencentMap.OnCameraChangeListener {

    override fun onCameraChange(position: CameraPosition?) {
        clusterManager?.onCameraChange(position)
    }

    override fun onCameraChangeFinished(position: CameraPosition?) {
        // The map has one camera listener, so each move is passed on to the cluster manager, which
        // re-clusters when the zoom changed.
        clusterManager?.onCameraChangeFinished(position)
        val target = position?.target ?: return
        mapHelper.mapZoom = position.zoom
        mapHelper.curLocation = target
        mapHelper.getCenterAddress(target)
        // The radius is read while the first-draw flag still holds, so the first report is 2000.
        val radius = mapHelper.getCircleRadius(target)
        mapHelper.isFirstDrawBlueCircle = false
        mapHelper.mapLocationAndRange.invoke(
            LocationAndRadius(target.longitude.toString(), target.latitude.toString(), radius?.toInt()?.toString())
        )
    }
}
