package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ChinaMapData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.EnterpriseInfoBean
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorDetail
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.base_kotlin.QualificationListEntity
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.module_more.mvvm.viewmodel.reloadRelationCompany as reloadRelationCompanyDetail
import com.eltarix.module_more.mvvm.viewmodel.requestChinaMapView as fetchChinaMap
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref

class EnterpriseDetailMsgViewModel : BaseViewModel() {
    var companyMonitorDetail = MutableLiveData<CompanyInfoTianyan>() //监控企业的基本信息
    var enterpriseInfoLiveData = MutableLiveData<EnterpriseInfoBean>() //获取企业的基本信息
    var subscribeInfoLiveData = MutableLiveData<CompanyInfoAttention>() //获取订阅信息
    var dynamicListLiveData = MutableLiveData<EnterpriseMonitorDetail>() //获取招投标动态列表
    var relationEnterPriseListLiveData =
        MutableLiveData<EnterpriseMonitorDetail>()  //关联企业
    var updateScopeLiveData = MutableLiveData<Pair<Int, String?>>()  //修改订阅信息
    var labelListLiveData = MutableLiveData<List<Label>>() //标签列表
    var enterpriseMonitorDetail =
        MutableLiveData<List<EnterpriseMonitorDetail>>() //详情页整体视图数据更新
    var enterpriseModuleLiveData =
        MutableLiveData<EnterpriseMonitorDetail>() //统计数据更新后 更新对应的模块
    val contactListLiveData = MutableLiveData<ContactInfo>() //获取联系方式列表数据
    val subscribeLiveData = MutableLiveData<Triple<Boolean, Boolean, String?>>()
    val subscribeRecommendLiveData = MutableLiveData<CompanyMonitorSubscribeData>()
    val qualificationLiveData = MutableLiveData<QualificationListEntity>()
    var requestFail = MutableLiveData<Int>()   //请求失败
    var chinaMapDataLiveData = MutableLiveData<ChinaMapData>()
    var saveOrCancelAttentionFail =
        MutableLiveData<Int>() //0 关注 1 取关

    var listRelation: MutableList<RelationEnterpriseList?> =
        kotlin.collections.mutableListOf<RelationEnterpriseList?>()

    fun getEnterPriseDetail(companyName: String) {
        val isSuccess = Ref.BooleanRef().apply { element = true }
        launchUI {
            //设置超时时间
            try {
                // The timeout is 30,000 ms. A timeout surfaces as an exception, so it and any
                // other failure both land in the catch below.
                withTimeout(1000 * 30L) {
                    loadEnterpriseDetail(this@EnterpriseDetailMsgViewModel, companyName, isSuccess)
                }
            } catch (ex: Exception) {
                // Code 0 marks a failed detail load, and 1 below marks a failed contact load.
                // Observers tell the two apart by this value.
                requestFail.value = 0
            }
        }
    }

    /**
     * 获取联系人
     */
    fun getContactList(companyName: String?, keywords: String?) {
        val isSuccessResult = Ref.BooleanRef().apply { element = true }
        launchUI {
            try {
                withTimeout(1000 * 30L) {
                    loadContactList(this, isSuccessResult, companyName, keywords)
                }
            } catch (ex: Exception) {
                defUI.dismissDialog.call()
                requestFail.value = 1
            }
        }
    }

    /**
     * 重新拉取所有的关系企业数据解析
     */
    fun reloadRelationCompany(companyName: String) {
        defUI.showDialog.call()
        val isSuccess = Ref.BooleanRef().apply { element = true }
        launchUI {
            try {
                withTimeout(1000 * 30L) {
                    reloadRelationCompanyDetail(this@EnterpriseDetailMsgViewModel, isSuccess, companyName)
                }
            } catch (ex: Exception) {
                // The failure path has to hide the dialog shown before launch, or it would stay on
                // screen after a timeout.
                defUI.dismissDialog.call()
            }
        }
    }


    fun getBusinessInfo(companyName: String?) {
        launchOnlyResult({
            RetrofitApi.instance.service.getBusinessInfo(companyName)
        }, {
            // A null result is dropped, so observers keep the previous value.
            if (it != null) {
                enterpriseInfoLiveData.value = it
            }
        }, {}, {}, false)
    }

    //订阅信息
    fun getSubInfo(companyName: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getSubInfo(companyName)
        }, {
            if (it != null) {
                subscribeInfoLiveData.value = it
            }
        }, {}, {}, false)
    }

    //动态招投标
    fun dynamicListResult(companyName: String?, subscribeScope: Int) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getDynamicList(
                companyName,
                subscribeScope, 1, 1, null, null
            )
        }, {
            // Each row's position in the whole list, counting ordinary rows too, becomes its
            // purchasePosition. For example, in [bid, intention, bid] the intention row gets 1.
            it?.list?.forEachIndexed { index, b ->
                if (b?.msgType == 4) {
                    // 采购意向条目
                    b.itemType = TenderDetailBean.PURCHASE_PURPOSE
                    // A msgType 4 row gets itemType 10, and its intention id is copied into
                    // purchaseIntentionId before the row is exposed as purchaseInfo. Every other
                    // row, including unknown types, falls back to 17.
                    b.purchaseIntentionInfo?.purchaseIntentionId = b?.purchaseIntentionInfo?.id

                    b?.purchaseIntentionInfo?.let {
                        it.purchasePosition = index
                        b.setPurchaseInfo(it)
                    }
                } else {
                    // 普通招投标动态条目
                    b?.itemType = TenderDetailBean.BUSINESS_SUBSCRIBE_DYNAMIC
                }
            }
            // This is posted even when the response or its list is null, so observers can see a
            // dynamic module with a null list.
            dynamicListLiveData.value =
                EnterpriseMonitorDetail(EnterpriseMonitorDetail.DYNAMIC_TYPE, data = it?.list)
        }, {}, {}, false)
    }

    //关联企业
    fun getRelationEnterpriseList(companyName: String?, type: Int) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getRelationEnterpriseList(
                companyName,
                type, ""
            )
        }, {
            // type is the request parameter and picks the listRelation slot it fills: 1 fills index
            // 0, 2 fills index 1. Both slots are posted as the relation module. The final true is
            // isShowDialog.
            listRelation[type - 1] = it
            relationEnterPriseListLiveData.value =
                EnterpriseMonitorDetail(EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE, data = listRelation)
        }, {}, {}, true)
    }

    //修改订阅
    fun updateScopeGroup(
        companyName: String?,
        subId: String?,
        subscribeScope: Int?,
        companyGroup: String?
    ) {
        launchOnlyResult({
            RetrofitApi.instance.service.updateScopeGroup(companyName, subId, subscribeScope, companyGroup)
        }, {
            // A null scope is reported as 0. The emitted values are the requested ones, not values
            // read back from the response.
            updateScopeLiveData.value = Pair(subscribeScope ?: 0, companyGroup)
        }, {}, {}, false)
    }


    //标签
    fun getLabelNameAndDefinitions(companyName: String?) {
        launchOnlyResult({
            RetrofitApi.instance.service.getLabelNameAndDefinitions(companyName)
        }, {
            labelListLiveData.value = it
        }, {}, {}, false)
    }

    //阅读公司
    fun saveReadCompany(companyName: String) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.saveReadCompany(companyName)
        }, {}, {}, isShowDialog = false)
    }

    fun saveSubscribe(companyName: String?) {
        launchOnlyResult({ RetrofitNocacheApi.instance.service.addMonitorWithRecommend(companyName, 0, true) }, {
            // A duplicate save counts as success, so subscribing to a company that is already
            // subscribed still reports success and publishes the recommend data.
            if (it?.state == "保存成功" || it?.state == "重复保存") {
                // The Triple holds whether this was a subscribe (true) or an unsubscribe (false),
                // whether it succeeded, and a message, which is null on subscribe success.
                subscribeLiveData.value = Triple(true, true, null)
                subscribeRecommendLiveData.value = it
            } else {
                subscribeLiveData.value = Triple(true, false, "订阅失败请稍后再试")
            }
        }, {
            subscribeLiveData.value = Triple(true, false, "订阅失败请稍后再试")
        }, {}, true)
    }

    fun delSubscribe(companyName: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.delSubscribe(companyName)
        }, {
            subscribeLiveData.value = Triple(false, true, "取消订阅成功")
        }, {
            subscribeLiveData.value = Triple(false, false, "取消订阅失败请稍后再试")
        }, {}, true)
    }


    //监控企业信息
    fun getCompanyMonitorDetailByCompanyType(companyName: String?) {
        launchOnlyResult({
            RetrofitApi.instance.service.getCompanyMonitorDetailByCompanyType(companyName)
        }, {
            if (it != null) {
                // companyInfo may still be null here, and it is posted as is.
                companyMonitorDetail.value = it?.companyInfo
            }
        }, {}, {}, false)
    }

    //获取资质详情信息
    fun getQualificationList(companyQualificationId: String?, unitType: String?, title: String) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getQualificationList(
                companyQualificationId,
                unitType
            )
        }, {
            // The caller's title is stamped onto the result before it is posted. A null result
            // posts null.
            it?.title = title
            qualificationLiveData.value = it
        }, {}, {}, false)
    }



    //提供给地图使用
    fun getChinaMapView(companyName: String?, year: String?) {
        launchOnlyResult({
            fetchChinaMap(companyName, year)
        }, {
            chinaMapDataLiveData.value = it
        }, {}, {}, true)
    }
}
