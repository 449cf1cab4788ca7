package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.BusinessStatistics
import com.eltarix.common_base.base.base_kotlin.BusinessTypeIsExist
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorDetailByCompany
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerCooperateUnitDetail
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.base_kotlin.MateKeywords
import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.common_base.base.base_kotlin.QualificationListEntity
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.ui.search.ExpandCustomerDetailActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.withTimeout

class ExpandCustomerDetailViewModel : BaseViewModel() {

    val mateKeywords = MutableLiveData<MateKeywords>()
    val companyMonitorDetailByCompany = MutableLiveData<CompanyMonitorDetailByCompany>()
    val dynamicListInfo: MutableLiveData<DynamicListInfo?> = MutableLiveData()  //  公司动态
    val businessStatistics: MutableLiveData<BusinessStatistics?> = MutableLiveData() // 业务类型及省市线索统计信息;
    val isExistBusinessType: MutableLiveData<BusinessTypeIsExist> = MutableLiveData()
    val relationCompany: MutableLiveData<CooperateCompanyInfo?> = MutableLiveData() // 关联、投标、招标、竞争对手
    val purchaseForecast: MutableLiveData<PurchaseForecast> = MutableLiveData() // 采购预测
    val purchaseForecastFirstTen: MutableLiveData<PurchaseForecast> = MutableLiveData() //采购预测 前10条
    val qualificationLiveData = MutableLiveData<QualificationListEntity>() //资质证书
    var labelListLiveData = MutableLiveData<List<Label>?>()
    var subscribeInfoLiveData = MutableLiveData<CompanyInfoAttention>()
    var updateScopeLiveData = MutableLiveData<Pair<Int, String?>>()   // 订阅范围
    var requestResult = MutableLiveData<Boolean>()
    val subscribeLiveData = MutableLiveData<Triple<Boolean, Boolean, String?>>()
    val subscribeRecommendLiveData = MutableLiveData<CompanyMonitorSubscribeData>() //订阅推荐

    val contactListLiveData = MutableLiveData<ContactInfo>() // 联系人列表

    // 请求失败
    var requestFail = MutableLiveData<Int>()
    var cooperateCompanyDetail = MutableLiveData<ExpandCustomerCooperateUnitDetail?>()

    fun getContactList(
        companyName: String?,
        keywords: String?
    ) {
        // The flag starts as true and is handed to getContactList, which can read or change it
        // while the request runs.
        val isSuccessResult = Ref.BooleanRef()
        isSuccessResult.element = true
        launchUI {
            try {
                // 30秒
                withTimeout(30000) {
                    getContactList(
                        this@ExpandCustomerDetailViewModel,
                        isSuccessResult,
                        companyName.orEmpty(),
                        keywords.orEmpty()
                    )
                }
            } catch (e: Exception) {
                defUI.dismissDialog.call()
                // Every failure here reports 1, including a timeout. There is no 0 case as in the
                // other requests.
                requestFail.value = 1

            }
        }
    }

    /**
     * 关联单位列表
     */
    fun getCooperateCompany(
        companyName: String?,
        companyType: Int?,
        type: Int?,
        currentPage: Int?,
        keywords: String? = "",
        relationMe: String?,
        sortFlag: String?,
        isFromMorePage: Boolean = false,
        isShowLoading: Boolean = true,
        isCompetitor: Boolean = false
    ) {
        launchOnlyResult(
            {
                requestCooperateCompany(
                    companyName,
                    companyType,
                    type,
                    currentPage,
                    keywords,
                    relationMe,
                    sortFlag
                )
            }, {

                it?.apply {
                    this.type = type
                    this.relationMe = relationMe
                    // dataType depends on companyType, type and whether the caller is the "more"
                    // page. For example, companyType 2 with type 1 gives 2 on the more page and 0
                    // elsewhere. Pairs not listed here leave dataType unchanged.
                    list?.forEach { model ->
                        when (companyType) {
                            ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> {
                                when (type) {
                                    ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> {
                                        // Only this pair looks at isCompetitor: 2 for a
                                        // competitor, 3 otherwise, and only on the more page.
                                        model?.dataType = if (isFromMorePage) (if (isCompetitor) TenderPercentage.TYPE_ONE_MORE else TenderPercentage.TYPE_TWO_MORE) else TenderPercentage.TYPE_ONE

                                    }
                                    ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                                        model?.dataType = if (isFromMorePage) TenderPercentage.TYPE_TWO_MORE else TenderPercentage.TYPE_TWO

                                    }
                                }

                            }
                            ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> {
                                when (type) {
                                    ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> {
                                        model?.dataType = if (isFromMorePage) TenderPercentage.TYPE_ONE_MORE else TenderPercentage.TYPE_ONE
                                    }
                                    ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                                        model?.dataType = if (isFromMorePage) TenderPercentage.TYPE_TWO_MORE else TenderPercentage.TYPE_TWO

                                    }

                                }

                            }
                            ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                                when (type) {
                                    ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> {
                                        model?.dataType = if (isFromMorePage) TenderPercentage.TYPE_TWO_MORE else TenderPercentage.TYPE_ONE

                                    }
                                    ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> {
                                        model?.dataType = if (isFromMorePage) TenderPercentage.TYPE_TWO_MORE else TenderPercentage.TYPE_TWO

                                    }
                                }

                            }
                        }
                    }
                }
                // Posted even when the result is null, so observers must handle null.
                relationCompany.postValue(it)
            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            }, isShowLoading = isShowLoading
        )
    }


    /**
     * 公司动态
     */
    fun getDynamicList(
        companyName: String?,
        companyType: Int?,
        type: Int?,
        contentId: String? = "",
        keywords: String? = "",
        purchaseId: String? = "",
        moreFlag: String? = "",
        areaId: String? = "",
        currentPage: Int = 1,
        isShowDialog:Boolean = false
    ) {
        launchOnlyResult(
            {
                requestDynamicList(
                    companyName,
                    companyType,
                    type,
                    contentId,
                    keywords,
                    purchaseId,
                    moreFlag,
                    areaId,
                    currentPage
                )
            },
            {
                it?.apply {
                    this.list?.apply {
                        // Hides the divider of the third item, or of the last item when there are
                        // fewer than three. For example, size 5 hides it at index 2, and size 2 at
                        // index 1.
                        if (isNotEmpty()) {
                            if (size >= 3) {
                                this[2].isShowBottomLine = false
                            } else {
                                last().isShowBottomLine = false
                            }
                        }

                        forEach { item ->
                            item.itemType = TenderDetailBean.EXPAND_DETAIL_LIST_CUSTOMER
                            if ("1" == moreFlag) {
                                item.isShowBottomLine = false

                            }
                        }
                    }
                }
                dynamicListInfo.postValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            }, isShowLoading = isShowDialog
        )

    }


    /**
     * 合作单位详情
     */
    fun getExpandCustomerCooperateCompanyDetail(
        companyName: String?,
        companyType: Int?,
        cooperateCompany: String?,
        type: Int?,
        keywords: String?,
        relationMe: String?,
        currentPage: Int?
    ) {
        launchOnlyResult(
            {
                requestExpandCustomerCooperateCompanyDetail(
                    companyName,
                    companyType,
                    cooperateCompany,
                    type,
                    keywords,
                    relationMe,
                    currentPage
                )
            },
            {
                cooperateCompanyDetail.postValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            }, isShowLoading = false
        )
    }


    /**
     * 业务类型及省市线索统计信息
     */
    fun getBusinessStatistics(
        companyName: String?,
        companyType: Int?,
        relationMe: String?,
        keywords: String?,
        isShowLoading:Boolean = false
    ) {
        launchOnlyResult(
            {
                fetchBusinessStatistics(
                    companyName.orEmpty(),
                    companyType,
                    relationMe.orEmpty(),
                    keywords.orEmpty()
                )
            },
            {
                businessStatistics.postValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            }, isShowLoading = isShowLoading
        )
    }



    /**
     * 获取标签名称及定义
     *
     */
    fun getLabelNameAndDefinitions(companyName: String?) {
        launchOnlyResult(
            { requestLabelNameAndDefinitions(companyName) },
            {
                labelListLiveData.value = it
            },
            LabelErrorHandler,
            LabelCompleteHandler, isShowLoading = false
        )
    }


    /**
     * 获取公司的订阅信息
     *
     */
    fun getSubInfo(companyName: String?) {
        launchOnlyResult(
            { fetchSubInfo(companyName.orEmpty()) },
            {
                // A null result leaves the previous subscription info in place.
                if (it != null)
                    subscribeInfoLiveData.value = it
            },
            SubInfoErrorHandler,
            SubInfoNoOp, isShowLoading = false
        )
    }

    /**
     * 获取采购预测
     */
    fun getPurchaseForecast(
        companyName: String?,
        keywords: String?,
        relationMe: String?,
        currentPage: Int?,
        isShowLoading: Boolean = true
    ) {

        launchOnlyResult(
            { requestPurchaseForecast(companyName, keywords, relationMe, currentPage) },
            PurchaseForecastHandler(currentPage, this),
            { errorInfo ->
                requestFail.value = if (errorInfo.code == ERROR.CODE_ERROR.key) 1 else 0

            }, isShowLoading = isShowLoading)
    }

    /**
     * 刷新页面
     */
    fun refreshPageData(
        companyType: Int?,
        companyName: String?,
        contentId: String?,
        purchaseId: String?,
        keywords: String?,
        relationMe: String?,
        isShowLoading: Boolean = false
    ) {
        launchUI {
            com.eltarix.yfb.mvvm.viewmodel.refreshPageData(
                isShowLoading,
                this@ExpandCustomerDetailViewModel,
                companyType,
                companyName,
                contentId = contentId,
                purchaseId = purchaseId,
                keywords = keywords,
                relationMe = relationMe
            )
        }
    }

    /**
     * 保存已读
     */
    fun saveRead(companyName: String?) {
       launchOnlyResult({ com.eltarix.yfb.mvvm.viewmodel.saveRead(companyName.orEmpty()) },SaveReadCallback,SaveReadErrorCallback, isShowLoading = false)
    }

    /**
     * 保存订阅
     */
    fun saveSubscribe(companyName: String?) {
        launchOnlyResult(
            { com.eltarix.yfb.mvvm.viewmodel.saveSubscribe(companyName.orEmpty()) },
            {
                // "重复保存" (already saved) counts as success, the same as "保存成功". The recommendation
                // is published only in this branch.
                if (it != null && ("保存成功" == it.state || "重复保存" == it.state)) {
                    // Triple is (was a subscribe action, succeeded, message). A null message means
                    // success.
                    subscribeLiveData.value = Triple(true, true, null)
                    subscribeRecommendLiveData.value = it//订阅推荐
                } else {
                    subscribeLiveData.value = Triple(true, false, "订阅失败请稍后再试")
                }

            },
            {
                subscribeLiveData.value = Triple(true, false, "订阅失败请稍后再试")

            }, SaveSubscribeCallback, isShowLoading = true
        )
    }

    /**
     * 删除订阅
     */
    fun delSubscribe(companyName: String?) {

        launchOnlyResult({ com.eltarix.yfb.mvvm.viewmodel.delSubscribe(companyName.orEmpty()) },
            {
                // Here the first value is false, which marks an unsubscribe. The server result is
                // not checked.
                subscribeLiveData.value = Triple(false, true, "取消订阅成功")
            },
            {
                subscribeLiveData.value = Triple(false, false, "取消订阅失败请稍后再试")

            }, delSubscribeCallback, isShowLoading = true
        )
    }


    /**
     * 订阅范围和分组
     */
    fun updateScopeGroup(
        companyName: String?,
        subId: String?,
        subscribeScope: Int?,
        companyGroup: String?
    ) {
        launchOnlyResult(
            { com.eltarix.yfb.mvvm.viewmodel.updateScopeGroup(companyName, subId, subscribeScope, companyGroup) },
            {
                //订阅范围
                updateScopeLiveData.value = Pair(subscribeScope ?: 0, companyGroup)

            },
            UpdateScopeGroupErrorCallback,
            UpdateScopeGroupCallback, isShowLoading = false
        )

    }

    /**
     * 资质证书
     */
    fun getQualificationList(
        companyQualificationId: String?,
        unitType: String?,
        title: String
    ) {
        // The title is passed into the success handler, not into the request.
        launchOnlyResult({ requestQualificationList(companyQualificationId,unitType) },QualificationListTitleSetter(title, this), {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, QualificationListNoOp, isShowLoading = false)
    }
}
