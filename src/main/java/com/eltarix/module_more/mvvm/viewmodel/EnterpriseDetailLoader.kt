package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyTenderBeanNew
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorDetail
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.yfb.bean.TenderDetailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

/** 并行拉取企业详情所有配置的数据。 */
internal suspend fun CoroutineScope.loadEnterpriseDetail(
        model: EnterpriseDetailMsgViewModel,
        companyName: String,
        isSuccess: Ref.BooleanRef
) {
    // All nine requests start here before any await, so they run concurrently; the awaits below
    // only fix the order in which results are consumed.
    val dynamicDef = async { fetchDynamicData(companyName) }
    val relTenderDef = async { relationTenderEnterpriseResult(companyName) }
    val relWinDef = async { relationWinBiddingEnterpriseResult(companyName) }
    val achieveDef = async { fetchTenderAchieve(companyName) }
    val tenderBarDef = async { fetchTenderBarchart(companyName) }
    val winBidBarDef = async { fetchWinBidAchieve(companyName) }
    val winBidBarDef2 = async { barchartResult(companyName) }
    val budgetDef = async { budgetDataResult(companyName) }
    val mapDef = async { fetchChinaMapData(companyName) }
    val enterpriseDetailMonitorList = mutableListOf<EnterpriseMonitorDetail>()
    // 1. 最新动态
    dynamicDef.await()?.let { result ->
        if (result.isSuccess()) {
            val data: CompanyTenderBeanNew? = result.data
            data?.list?.forEachIndexed { index, dataBean ->
                dataBean?.let { bean ->
                    if (bean.msgType == 4) {
                        bean.itemType = TenderDetailBean.PURCHASE_PURPOSE
                        // The id is copied before the same object is reused as purchaseInfo.
                        bean.purchaseIntentionInfo?.purchaseIntentionId = bean.purchaseIntentionInfo.id
                        val pii = bean.purchaseIntentionInfo
                        // The index counts every slot in the list, including null entries.
                        pii.purchasePosition = index
                        bean.setPurchaseInfo(pii)
                    } else {
                        bean.itemType = TenderDetailBean.BUSINESS_SUBSCRIBE_DYNAMIC
                    }
                }
            }
            enterpriseDetailMonitorList.add(
                    EnterpriseMonitorDetail(EnterpriseMonitorDetail.DYNAMIC_TYPE, "最新动态", result.data.list)
            )
            // Each section is pushed as soon as its own results are in, before later sections
            // finish.
            model.enterpriseModuleLiveData.value = enterpriseDetailMonitorList.last()
        } else isSuccess.element = false
    }
    // 2. 关联企业
    val tendererTenderEnterprise = Ref.ObjectRef<RelationEnterpriseList>()
    val r2 = relTenderDef.await()
    if (r2.isSuccess()) r2.data?.let { tendererTenderEnterprise.element = it; it.type = 2 } ?: Unit
    else isSuccess.element = false
    val tendererWinBidEnterprise = Ref.ObjectRef<RelationEnterpriseList>()
    val r3 = relWinDef.await()
    if (r3.isSuccess()) r3.data?.let { tendererWinBidEnterprise.element = it; it.type = 1 } ?: Unit
    else isSuccess.element = false
    // Clearing first keeps repeated loads from piling up. Index 0 is the tender relation (type 2),
    // index 1 the win-bid relation (type 1).
    model.listRelation.clear()
    model.listRelation.add(tendererTenderEnterprise.element)
    model.listRelation.add(tendererWinBidEnterprise.element)
    enterpriseDetailMonitorList.add(
            EnterpriseMonitorDetail(EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE, "关联企业", model.listRelation)
    )
    model.enterpriseModuleLiveData.value = enterpriseDetailMonitorList.last()
    // 3. 业绩分析
    val winBidAchieveList = Ref.ObjectRef<ArrayList<Any>>()
    // Order is achieve, budget, tender bar, win-bid, barchart, map. Failed requests and null
    // barchart or map data are skipped, so later entries shift position.
    winBidAchieveList.element = ArrayList()
    achieveDef.await()?.let { r ->
        if (r.isSuccess()) winBidAchieveList.element.add(r.data)
        else isSuccess.element = false
    }
    budgetDef.await()?.let { r ->
        if (r.isSuccess()) winBidAchieveList.element.add(r.data)
        else isSuccess.element = false
    }
    tenderBarDef.await()?.let { r ->
        if (r.isSuccess()) winBidAchieveList.element.add(r.data)
        else isSuccess.element = false
    }
    winBidBarDef.await()?.let { r ->
        if (r.isSuccess()) winBidAchieveList.element.add(r.data)
        else isSuccess.element = false
    }
    winBidBarDef2.await()?.let { r ->
        if (r.isSuccess()) r.data?.let { winBidAchieveList.element.add(it) } ?: Unit
        else isSuccess.element = false
    }
    mapDef.await().let { r ->
        if (r.isSuccess()) r.data?.let { winBidAchieveList.element.add(it) } ?: Unit
        else isSuccess.element = false
    }
    enterpriseDetailMonitorList.add(
            EnterpriseMonitorDetail(EnterpriseMonitorDetail.ACHIEVE_ANALYSIS, "业绩分析", winBidAchieveList.element)
    )
    model.enterpriseModuleLiveData.value = enterpriseDetailMonitorList.last()
    // The flag is only ever cleared here, so the caller must pass it in as true. Sections already
    // pushed above stay published even when this ends in requestFail.
    if (isSuccess.element) {
        model.enterpriseMonitorDetail.value = enterpriseDetailMonitorList
    } else {
        model.requestFail.value = 1
    }
}
