package com.eltarix.module_more.util.maphelper

import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener

/**
 * Only onMapStable does any work; it forwards to the callback.
 */
class MapTencentMapGestureListenerImp(var onMapStableCallBack: () -> Unit) : TencentMapGestureListener {
    override fun onMapStable() {
        onMapStableCallBack()
    }

    /**
     * Every other gesture returns true and has no other effect.
     */
    override fun onDown(x: Float, y: Float): Boolean {
        return true
    }

    override fun onUp(x: Float, y: Float): Boolean {
        return true
    }

    override fun onSingleTap(x: Float, y: Float): Boolean {
        return true
    }

    override fun onDoubleTap(x: Float, y: Float): Boolean {
        return true
    }

    override fun onLongPress(x: Float, y: Float): Boolean {
        return true
    }

    override fun onFling(x: Float, y: Float): Boolean {
        return true
    }

    override fun onScroll(x: Float, y: Float): Boolean {
        return true
    }

}
