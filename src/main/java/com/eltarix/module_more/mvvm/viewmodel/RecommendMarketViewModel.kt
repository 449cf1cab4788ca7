package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.MarketSelfAndRelationCompany
import com.eltarix.common_base.base.base_kotlin.RecommendMarkets
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class RecommendMarketViewModel : BaseViewModel() {

    val marketList = MutableLiveData<RecommendMarkets?>()

    val relationCompanyList = MutableLiveData<MarketSelfAndRelationCompany?>()

    /**
     * 删除成功时为 position，失败时为 null
     */
    val isDelSuccess = MutableLiveData<Int?>()

    /**
     * Pairs the result with the requested id so the observer knows which item it answers; null on
     * failure.
     */
    val isRefer = MutableLiveData<Pair<Boolean?, Long>?>()

    val chatCreateGroup = MutableLiveData<ChatCreateGroup?>()

    val tempNextListLevel = MutableLiveData(1)

    val tempNextStartDemandId = MutableLiveData<Long>()

    fun chatCreateGroup(demandId: Long) {

        launchOnlyResult(
            handleRun = { RetrofitNocacheApi.getInstance().service.chatCreateGroup(demandId) },
            handleSuccess = {
                chatCreateGroup.postValue(it)
            },
            handleFail = {
                defUI.toastEvent.postValue(it.errMsg)
            })


    }

    fun delRelationCompany(id: Int, position: Int) {
        launchOnlyResult(
            handleRun = { RetrofitNocacheApi.getInstance().service.delMarketRelationCompany(id) },
            handleSuccess = {
                isDelSuccess.postValue(position)
            },
            handleFail = {
                isDelSuccess.postValue(null)
            })
    }

    fun getIsRefer(id: Long) {
        launchOnlyResult(
            handleRun = { RetrofitNocacheApi.getInstance().service.getIsRefer() },
            handleSuccess = {
                isRefer.postValue(Pair(it, id))
            },
            handleFail = {
                isRefer.postValue(null)
            })
    }

    /**
     * Pages by cursor. The first call sends a null start id and level 1. Each success stores the
     * returned cursor for the next call; a failure leaves it unchanged, so a retry asks for the
     * same page.
     */
    fun getRecommendMarket() {
        launchOnlyResult(
            handleRun = {
                RetrofitNocacheApi.getInstance().service.getMarketList(
                    tempNextStartDemandId.value,
                    tempNextListLevel.value,
                    null
                )
            },
            handleSuccess = {
                marketList.postValue(it)
                tempNextListLevel.postValue(it?.nextListLevel)
                tempNextStartDemandId.postValue(it?.nextStartDemandId)
            },
            handleFail = {
                marketList.postValue(null)
            })

    }

    fun getRelationCompanyList() {
        launchOnlyResult(
            handleRun = { RetrofitNocacheApi.getInstance().service.getMarketRelationCompanyList() },
            handleSuccess = {
                relationCompanyList.postValue(it)
            },
            handleFail = {
                relationCompanyList.postValue(null)
            })
    }
}
