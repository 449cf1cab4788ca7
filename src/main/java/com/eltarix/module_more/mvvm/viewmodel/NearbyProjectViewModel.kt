package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.MapProject
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 *描述：周边关注
 */
class NearbyProjectViewModel: BaseViewModel() {

    /**地图项目-列表*/
    val mapProject = MutableLiveData<MapProject?>()
    /**请求错误 1:登录错误 0：其他错误*/
    val requestFail = MutableLiveData<Int>()
    /**地图聚合点位*/
    val locations = MutableLiveData<List<MarkerClusterItem>>()
    /**列表请求失败 提示*/
    val listFail = MutableLiveData<Boolean>()
    /**聚合请求失败 提示*/
    val clusterFail = MutableLiveData<Boolean>()

    /**
     * 地图项目列表
     */
    fun mapGetProject(
        // 分页【必填】
        currPage: Int?,
        // 项目关键字【非必填】
        keyword: String?,
        // 项目类型【非必填】全部 theNow=-1,未发布 theNow=2, 已招标 theNow=11,已开标 theNow=4,中标候选人 theNow=5,已中标theNow=6,已作废theNow=7,已结束 theNow=10
        // 全部项目设置为null 显示全部项目  仅自己关注设置为-1  仅同事关注设置为-2
        type: Int?,
        // 是否仅同事关注【非必填】仅自己关注设置为-1  仅同事关注设置为-2
        relationMe: Int?,
        // 圆范围【必填】1，3，5，10，10，20，30单位km
        range: String?,
        // 中心点经度【必填】
        lng: String?,
        // 中心点纬度【必填】
        lat: String?
    ) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.mapGetProjectList(
                currPage,
                keyword,
                type,
                relationMe,
                range,
                lng,
                lat
            )
        }, {
            // postValue hands the value to the main thread; if several posts arrive before it
            // runs, observers see only the last.
            mapProject.postValue(it)
        }, {
            // setValue must run on the main thread, unlike the postValue on success. Only
            // ERROR.CODE_ERROR.key maps to 1; every other failure code maps to 0.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key ) 1 else 0
        })
    }

    /**
     * 地图项目列表：圈选地图时
     */
    fun mapGetProjectForIds(
        // 项目关键字【非必填】
        keyword: String?,
        // 是否仅同事关注【非必填】仅自己关注设置为-1  仅同事关注设置为-2
        relationMe: Int?,
        // 圆范围【必填】1，3，5，10，10，20，30单位km
        range: String?,
        // 中心点经度【必填】
        lng: String?,
        // 中心点纬度【必填】
        lat: String?,
        // 项目id集合（点击地图聚合后返回的项目id）【必填】
        ids: Array<String>
    ) {
        // Results and failures go to the same mapProject and requestFail as mapGetProject, so
        // observers cannot tell which of the two requests produced a value.
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.mapGetProjectForIds(
                keyword,
                relationMe,
                range,
                lng,
                lat,
                ids
            )
        }, {
            mapProject.postValue(it)
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key ) 1 else 0
        })
    }
    
    /**
     * 地图聚合点位
     */
    fun mapNearbyLocations(
        // 分页【必填】
        currPage: Int?,
        // 项目关键字【非必填】
        keyword: String?,
        // 项目类型【非必填】全部 theNow=-1,未发布 theNow=2, 已招标 theNow=11,已开标 theNow=4,中标候选人 theNow=5,已中标theNow=6,已作废theNow=7,已结束 theNow=10
        // 全部项目设置为null 显示全部项目  仅自己关注设置为-1  仅同事关注设置为-2
        type: Int?,
        // 是否仅同事关注【非必填】仅自己关注设置为-1  仅同事关注设置为-2
        relationMe: Int?,
        // 圆范围【必填】1，3，5，10，10，20，30单位km
        range: String?,
        // 中心点经度【必填】
        lng: String?,
        // 中心点纬度【必填】
        lat: String?
    ) {
        // isShowDialog = false is passed here only; the two list requests leave launchOnlyResult's
        // default.
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.mapNearbyLocations(
                currPage,
                keyword,
                type,
                relationMe,
                range,
                lng,
                lat
            )
        }, {
            locations.postValue(it)
        }, {
            // A failure here reports only through clusterFail; requestFail is left unchanged.
            clusterFail.postValue(false)
        }, isShowDialog = false)
    }

}
