package com.eltarix.module_more.util.maphelper

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltarix.common_base.base.base_kotlin.LocationAndRadius
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.Projection
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager
import java.math.BigDecimal
import java.math.RoundingMode
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.find

class MapHelper(val mContext: Context) {
    var curLocation: LatLng? = null

    //地图在屏幕范围内的中心点地址回调
    private var centerAddress: (String) -> Unit = {}

    //地址解析 ---逆解析
    private val tencentMapSearch by lazy { TencentSearch(mContext) }

    //点聚合
    private val clusterList by lazy { mutableListOf<MarkerClusterItem>() }
    private var projection: Projection? = null

    //自定义点聚合图标
    private var mClusterManager: ClusterManager<MarkerClusterItem>? = null
    /**
     * The lazy initializer captures tencentMap and mClusterManager on first access. That access
     * happens in initClusterManager after mClusterManager is assigned. Touching renderer earlier
     * would bind it to nulls.
     */
    private val renderer by lazy { CustomIconClusterRenderer(mContext, tencentMap, mClusterManager) }
    private var curSelectedMarker: Marker? = null

    //界面刷新传递过来的半径和经纬度，首次进入半径默认2000
    internal var mapLocationAndRange: (LocationAndRadius) -> Unit = {}

    //地图放大级别
    internal var mapZoom: Float? = null

    //是否首次加载地图
    internal var isFirstDrawMap = true

    //当前点位的蓝色半透明圆
    private var circleMarker: Circle? = null

    //是否首次加载圆形目标物，首次加载的圆半径固定为2000m
    internal var isFirstDrawBlueCircle = true

    //当前地图定位marker
    private var curLocationMarker: Marker? = null

    //距离 "888m"
    var distance: String? = null

    //附近项目个数
    private var projectNum = "0"

    //点击聚合图标回调
    private var clickCluster: (Collection<MarkerClusterItem>) -> Unit = {}
    private var clickSingleCluster: (MarkerClusterItem) -> Unit = {}

    private var tencentMap: TencentMap? = null

    /**
     * 绘制当前位置的红色中心点Marker
     */
    private fun addCurLocationMarker(latLng: LatLng, isShowInfoWindow: Boolean? = true) {
        // Only one location marker exists at a time.
        curLocationMarker?.remove()
        // This is called before each add, after initClusterManager set the cluster manager as the
        // adapter. The snippet layout is therefore the adapter set last.
        addInfoWindow()
        // A null radius leaves the distance part of this text empty.
        val centerSnippet = "附近 ${disposeDistance(getCircleRadius(latLng))} 内，共找到 $projectNum 个项目信息"
        curLocationMarker = tencentMap?.addMarker(
            MarkerOptions(latLng).infoWindowEnable(true).snippet(centerSnippet)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.red_location_icon))
                .zIndex(99f)
        )
        if (isShowInfoWindow == true) {
            curLocationMarker?.showInfoWindow()
        }
    }

    /**
     * 绘制当前位置的蓝色透明Circle
     * latLng 圆心位置
     */
    private fun addCircleShadeMarker(latLng: LatLng) {
        // Only one shade circle exists at a time.
        circleMarker?.remove()
        circleMarker = tencentMap?.addCircle(
            CircleOptions().center(latLng).radius(getCircleRadius(latLng) ?: 2000.0)
                .fillColor(ContextCompat.getColor(mContext, R.color.color_1F337DFF))
                .strokeColor(ContextCompat.getColor(mContext, R.color.color_1F337DFF)).strokeWidth(0f)
                .clickable(false).visible(true).zIndex(2)
        )
    }

    /**
     * 处理中心点
     */
    private fun addInfoWindow() {
        tencentMap?.let {
            it.setInfoWindowAdapter(object : TencentMap.InfoWindowAdapter {
                override fun getInfoWindow(p0: Marker?): View {
                    val centerWindow = View.inflate(mContext, R.layout.custom_window_map_info, null)
                    centerWindow.find<TextView>(R.id.tv_info).text = p0?.snippet
                    return centerWindow
                }

                override fun getInfoContents(p0: Marker?): View? {
                    return null
                }
            })
        }
    }

    /**
     * 添加地图监听
     */
    private fun addMapListener() {
        tencentMap?.addTencentMapGestureListener(
            MapTencentMapGestureListenerImp {
                // Registered only from the gesture callback, after initClusterManager made the
                // cluster manager the camera listener; it takes its place and passes moves on to it.
                tencentMap?.setOnCameraChangeListener(CameraChangeListener(this, mClusterManager))
            }
        )
    }

    /**
     * 绘制点聚合圆点并添加到地图上
     */
    private fun addPointAggregation() {
        mClusterManager?.apply {
            clearItems()
            addItems(clusterList)
            cluster()
        }
    }

    /**
     * 处理距离格式化显示 m + km
     */
    private fun disposeDistance(distance: Double?): String {
        val result = when {
            distance == null -> {
                ""
            }
            // The threshold uses the truncated value, so 999.9 shows "999m". 1234.5 becomes
            // 1.2345, which HALF_EVEN rounds to "1.23km". 2000.0 becomes "2.00km".
            distance.toInt() >= 1000 -> {
                val bigDecimal = BigDecimal(distance / 1000).setScale(2, RoundingMode.HALF_EVEN)
                "${bigDecimal.toPlainString()}km"
            }
            else -> {
                "${distance.toInt()}m"
            }
        }
        // Side effect: the public distance field always holds the last formatted string, and it is
        // "" when the radius was null.
        this.distance = result
        return result
    }

    /**
     * 获取大点聚合图标，动态添加数字
     */
    private fun getBigClusterMarker(text: String): View {
        // renderer.view is one shared view, reused for both big and small icons.
        // BitmapDescriptorFactory.fromView must snapshot it before the next call restyles it.
        val clusterItem = renderer.view
        val itemTv = clusterItem.find<TextView>(R.id.tv_info)
        val clusterDrawable = mContext.getDrawable(R.mipmap.map_point_aggregation_icon)
        itemTv.text = text
        itemTv.textSize = 18f
        itemTv.setPadding(0, 0, 0, mContext.resources.getDimension(R.dimen.dp_8).toInt())
        itemTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        itemTv.backgroundDrawable = clusterDrawable
        return clusterItem
    }

    /**
     * 获取地图中心点的地址
     */
    internal fun getCenterAddress(latLng: LatLng) {
        tencentMapSearch.geo2address(Geo2AddressParam(latLng), object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(p0: Int, baseObject: BaseObject?) {
                // A null result, like onFailure, never invokes centerAddress. A non-null result is
                // assumed to be a Geo2AddressResultObject.
                if (baseObject == null) {
                    return
                }
                val geo2AddressResultObject = baseObject as Geo2AddressResultObject
                centerAddress.invoke(geo2AddressResultObject.result.address)
            }

            override fun onFailure(statusCode: Int, message: String?, error: Throwable?) {}
        })
    }

    /**
     * 计算当前蓝色圆的半径，首次绘制时固定为2000
     */
    internal fun getCircleRadius(latLng: LatLng): Double? {
        var result: Double? = null
        val screenWidth = ScreenUtils.getScreenWidth(mContext) //屏幕宽度
        val xPadding = mContext.resources.getDimension(R.dimen.dp_14).toInt()
        // On the first draw this returns a fixed 2000 m before the projection is read. After that
        // it returns null when projection is null, either before initMap or after clear().
        if (isFirstDrawBlueCircle) {
            return 2000.0
        }
        val projection = projection
        if (projection != null) {
            val widthMeters: Double = projection.metersPerPixel(latLng.latitude)
            // Radius spans from the circle's center to 14dp short of the screen's side edge. For
            // example, with a 1080px screen, 42px padding and 4 m/px: (540 - 42) * 4 = 1992 m.
            result = (screenWidth / 2 - xPadding) * widthMeters
        }
        return result
    }

    /**
     * 获取聚合点Marker对应的View(自定义点聚合小图标，设置中间值)
     */
    private fun getSmallClusterMarker(text: String): View {
        val clusterItem = renderer.view
        val itemTv = clusterItem.find<TextView>(R.id.tv_info)
        val clusterDrawable = mContext.getDrawable(R.mipmap.map_point_aggregation_icon_small)
        itemTv.text = text
        itemTv.textSize = 11f
        itemTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        itemTv.setPadding(0, 0, 0, mContext.resources.getDimension(R.dimen.dp_6).toInt())
        itemTv.backgroundDrawable = clusterDrawable
        return clusterItem
    }

    /**
     * 初始化点聚合
     */
    private fun initClusterManager() {
        // 绘制点聚合图标,ClusterManager类的构造中需要 Context 和 TencentMap 对象
        mClusterManager = ClusterManager(mContext, tencentMap)
        mClusterManager?.setRenderer(renderer)
        // 给地图添加camera change监听
        tencentMap?.setOnCameraChangeListener(mClusterManager)
        //给地图添加marker点击监听
        tencentMap?.setOnMarkerClickListener(mClusterManager)
        //给地图添加infowindow点击监听
        tencentMap?.setOnInfoWindowClickListener(mClusterManager)
        //给地图添加infowindow创建器
        tencentMap?.setInfoWindowAdapter(mClusterManager)
        //点聚合(集合)item设置点击监听
        mClusterManager?.setOnClusterClickListener {
            val marker = renderer.getMarker(it)
            setSelectClusterMarker(marker)
            clickCluster.invoke(it.items)
            false
        }

        //点聚合(单个点)item设置点击监听
        mClusterManager?.setOnClusterItemClickListener {
            val marker = renderer.getMarker(it)
            setSelectClusterMarker(marker)
            clickSingleCluster.invoke(it)
            false
        }
    }

    fun initMap(mapView: MapView, isInitializeConfig: Boolean? = true) {
        // Privacy consent is set before the map object is used.
        TencentMapInitializer.setAgreePrivacy(true)
        tencentMap = mapView.map
        // The projection is captured once here, and getCircleRadius depends on it.
        projection = tencentMap?.projection
        tencentMap?.let {
            it.mapType = TencentMap.MAP_TYPE_NORMAL //设置地图样式为标准地图
            it.isTrafficEnabled = false //不显示交通流量图层
        }
        if (isInitializeConfig == true) {
            //地图中心点向上移动
            tencentMap?.setCameraCenterProportion(0.5f, 0.3f, true)
            initClusterManager()
            setMapLogoPosition()
            setMapScaleViewPosition()
            addMapListener()
        }
    }

    /**
     * 设置地图LOGO的位置
     */
    private fun setMapLogoPosition() {
        /** 1 set logo  移动logo */
        tencentMap?.uiSettings?.setLogoScale(0.70f)
        tencentMap?.uiSettings?.setLogoPosition(
            1,
            intArrayOf(350, 50)
        ) // 将logo位置移动到相应的位置
    }

    /**
     * 移动地图比例尺的位置
     */
    private fun setMapScaleViewPosition() {
        /** 2 set scale view  比例尺 */
        tencentMap?.uiSettings?.setScaleViewEnabled(true)
        tencentMap?.uiSettings?.setScaleViewFadeEnable(false)
        tencentMap?.uiSettings?.setScaleViewPositionWithMargin(
            0,
            0,
            250,
            50,
            0
        )
    }

    /**
     * 设置选中的目标点聚合Marker
     */
    private fun setSelectClusterMarker(marker: Marker) {
        // Clicking the already selected marker changes nothing. Otherwise the new marker is
        // enlarged and the previous one shrinks back to the small icon.
        if (marker != curSelectedMarker) {
            // Precondition: every cluster marker must carry a String tag, or this cast throws.
            val markerTag = marker.options.tag as String
            marker.setIcon(BitmapDescriptorFactory.fromView(getBigClusterMarker(markerTag)))
            if (curSelectedMarker != null) {
                val oldTag = curSelectedMarker?.options?.tag as String
                curSelectedMarker?.setIcon(BitmapDescriptorFactory.fromView(getSmallClusterMarker(oldTag)))
            }
            curSelectedMarker = marker
        }
    }

    fun centerAddress(centerAddress: ((String) -> Unit)) {
        this.centerAddress = centerAddress
    }

    fun clear() {
        tencentMap?.clearAllOverlays()
        tencentMap = null
        projection = null
        // mClusterManager is cancelled but kept. tencentMap and projection become null, so later
        // map calls are skipped.
        mClusterManager?.cancel()
        curSelectedMarker = null
    }

    fun setClickClusterListener(clickCluster: (Collection<MarkerClusterItem>) -> Unit, clickSingleCluster: (MarkerClusterItem) -> Unit) {
        this.clickCluster = clickCluster
        this.clickSingleCluster = clickSingleCluster
    }

    /**
     * 设置点聚合数据
     */
    fun setClusterList(mutableList: MutableList<MarkerClusterItem>) {
        // The items are copied, so later changes to the caller's list do not reach the clusters.
        clusterList.clear()
        clusterList.addAll(mutableList)
        addPointAggregation()
    }

    /**
     * 设置地图距离中心点，放大缩小级别和地图中心点
     * isRenewSetCamera true 重新设置地图的放大缩小级别
     * isAddLocationMarker true 绘制当前位置的中心点Marker
     */
    fun setMapCamera(latLng: LatLng, isRenewSetCamera: Boolean? = false, isAddLocationMarker: Boolean? = false) {
        // The zoom is forgotten and the circle flag is reset, so the next radius is the fixed 2000
        // m and the zoom falls back to 13.29.
        if (isRenewSetCamera == true) {
            mapZoom = null
            isFirstDrawBlueCircle = true
        }

        val latLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, mapZoom ?: 13.29f)
        tencentMap?.animateCamera(latLngZoom)
        if (isAddLocationMarker == true) {
            // This marker is added with its info window hidden. setProjectNum later redraws it
            // with the window shown.
            addCurLocationMarker(latLng, false)
        }
    }

    /**
     *传递自定义回调，返回自定义中心点经纬度，半径（默认是2000）
     */
    fun setMapLocationInterface(mapLocationAndRange: ((LocationAndRadius) -> Unit)) {
        this.mapLocationAndRange = mapLocationAndRange
    }

    fun setProjectNum(projectNum: String) {
        this.projectNum = projectNum
        // Nothing is drawn until curLocation is set.
        if (curLocation != null) {
            //绘制蓝色半透明圆、定位图钉及距离范围marker
            with(curLocation!!) {
                addCircleShadeMarker(this)
                addCurLocationMarker(this, true)
            }
        }
    }

    /**
     * 获取手机当前位置
     */
    fun singleLocation() {
        // 获取TencentLocationManager的实例
        TencentLocationManager.setUserAgreePrivacy(true)
        val locationManager = TencentLocationManager.getInstance(mContext)
        // 创建监听器
        val listener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                // Failed fixes are dropped. A success only moves the camera, with no location
                // marker.
                if (error == TencentLocation.ERROR_OK && location != null) {
                    setMapCamera(LatLng(location.latitude, location.longitude))
                }
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            }
        }
        // Listener callbacks run on the main thread, which the map calls need.
        locationManager.requestSingleFreshLocation(TencentLocationRequest.create(), listener, Looper.getMainLooper())
    }
}
