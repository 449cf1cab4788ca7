package com.eltarix.module_more.ui.activity

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.MapNavigationViewModel
import com.eltarix.module_more.util.maphelper.MapHelper
import com.eltarix.module_more.weight.MapNavigationPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import kotlinx.android.synthetic.main.activity_map_navigation.*

import kotlin.jvm.JvmField

/**
 * 地图导航页
 */
@Route(path = "/module_more/activity/MapNavigationActivity")
class MapNavigationActivity : BaseVMActivity<MapNavigationViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var address: String? = null

    @Autowired
    @JvmField
    var lngLat: String? = null

    val mapHelper by lazy { MapHelper(this) }

    var lng: String? = null

    var lat: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_map_navigation
    }

    override fun initView() {
        // The extras are read again here, before the title and coordinates use them.
        initIntent()
        // With no address, the title falls back to "导航".
        tv_tittle.text = address ?: "导航"
        mapHelper.initMap(map_view, false)
        // Parsed as "a,b" with the first part as latitude: "39.9,116.4" gives lat 39.9 and lng
        // 116.4. Without a comma, lat is set and lng stays null. Non-numeric parts keep both
        // strings but skip the camera move.
        lngLat?.run {
            try {
                val latLng = split(",")
                lat = latLng[0]
                lng = latLng[1]
                // 设置相机位置
                val latLng2 = LatLng(latLng[0].toDouble(), latLng[1].toDouble())
                mapHelper.setMapCamera(latLng2, null, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initIntent() {
        address = intent.getStringExtra("address")
        lngLat = intent.getStringExtra("lngLat")
    }

    override fun initData() {
    }

    override fun initListener() {
        tv_go_navigation.clickWithTrigger {
            // Navigation needs both parts; a partial parse leaves the button inert.
            if (lat == null || lng == null) {
                return@clickWithTrigger
            }
            showNavigationPop()
        }
    }

    /**
     * 显示导航选择弹窗
     */
    private fun showNavigationPop() {
        BuryingPointUtil.save(3000315223L)
        val navigationPop = MapNavigationPop(this, lng ?: "", lat ?: "", address ?: "")
        // This popup cannot be closed by an outside tap or the back key.
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(navigationPop).show()
    }

    override fun startObserve() {
    }

    override fun onResume() {
        BuryingPointUtil.save(3000315102L)
        super.onResume()
        // Each activity lifecycle callback is forwarded to map_view.
        map_view.onResume()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onDestroy() {
        // The helper is cleared before the activity and map view are torn down.
        mapHelper.clear()
        super.onDestroy()
        map_view.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        map_view.onStop()
    }

    override fun onStart() {
        super.onStart()
        map_view.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        map_view.onRestart()
    }


}
