package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorDetail
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.reloadRelationCompany(model: EnterpriseDetailMsgViewModel, isSuccess:Ref.BooleanRef, companyName:String){
    // Both requests start before either is awaited, so they run concurrently.
    val  defRelationTender=async {
        relationTenderEnterpriseResult(companyName)
    }
    val  defRelationWinBidding=async {
        relationWinBiddingEnterpriseResult(companyName)
    }
    var tenderList: RelationEnterpriseList? = null
    val tenderResult=defRelationTender.await()
    // A null response leaves the list null without clearing isSuccess, while an unsuccessful
    // response clears it.
    tenderResult?.let {
        if(it.isSuccess()){
            it.data?.let {
                tenderList = it
                tenderList?.type = 1
            }
        }else{
            isSuccess.element=false
        }
    }

    var winList: RelationEnterpriseList? = null
    val winResult=defRelationWinBidding.await()
    winResult?.let {
        if( it.isSuccess()){
            it.data?.let {
                winList = it
                winList?.type = 2
            }
        }else{
            isSuccess.element=false
        }
    }
    // Tender relations first, then winning-bid relations
    model.listRelation.clear()
    // Null lists are still added, so each keeps its position.
    model.listRelation.add(tenderList)
    model.listRelation.add(winList)
    if (isSuccess.element) {
        model.relationEnterPriseListLiveData.value = EnterpriseMonitorDetail(
            EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE,
            "关联企业",
            model.listRelation
        )
    }
    // This runs whether or not the result was published.
    model.defUI.dismissDialog.call()
}
