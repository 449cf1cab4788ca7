package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.TenderSearchResult
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class TenderServiceSearchViewModel : BaseViewModel() {

    val historySearch = MutableLiveData<List<String>>()

    /**
     * The first flag is true after one keyword was removed and false after the whole history was
     * cleared. The list is what the server returned.
     */
    val deleteHistorySearch = MutableLiveData<Pair<Boolean, List<String?>?>>()

    val associateKeyword = MutableLiveData<List<String>>()

    val searchResult = MutableLiveData<TenderSearchResult>()

    val tenderServiceDetail = MutableLiveData<BidDetailEntity>()

    //投标服务站列表收藏/取消收藏
    val tenderServiceCollectState = MutableLiveData<Pair<Int, Pair<Boolean, Boolean>>>()

    val biaoshuRecommendList = MutableLiveData<EnterpriseFreeRecommendBid>()

    fun deleteAllHistorySearch() {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.removeAllSearchHistory() },
            { deleteHistorySearch.postValue(Pair(false, it)) },
            { defUI.toastEvent.postValue(it.errMsg) })
    }

    fun deleteHistorySearch(keyword: String) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.removeSearchHistory(keyword) },
            { deleteHistorySearch.postValue(Pair(true, it)) },
            { defUI.toastEvent.postValue(it.errMsg) })
    }

    fun getBiaoShuRecommendList(biaoShuId: String?, biaoShuName: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getBiaoShuRecommendedList(biaoShuId) },
            {
                // The requested id and name travel with the response, so the observer can tell
                // which item this list belongs to.
                biaoshuRecommendList.postValue(
                    EnterpriseFreeRecommendBid(biaoShuId, biaoShuName, it.toMutableList())
                )
            },
            {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    /**
     * Failure posts null instead of showing a toast, so observers must accept a null list.
     */
    fun getTenderSubAssociatedKeywords(keyword: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getTenderSubAssociatedKeywords(keyword) },
            { associateKeyword.postValue(it) },
            { associateKeyword.postValue(null) },
            isShow = false
        )
    }

    /**
     * Posts (position, (isCollect, succeeded)) so the observer can update or roll back the row at
     * position. isCollect echoes the requested action, not the server state.
     */
    fun tenderServiceCollect(position: Int, isCollect: Boolean, bidTemplateId: String) {
        launchOnlyResult(
            {
                if (isCollect)
                    RetrofitNocacheApi.instance.service.biaoshuScClickSC(bidTemplateId)
                else
                    RetrofitNocacheApi.instance.service.biaoshuScCancel(bidTemplateId)
            },
            {
                // postValue keeps only the latest value if several arrive before the main thread
                // runs, so quick toggles on different rows can drop all but the last.
                tenderServiceCollectState.postValue(Pair(position, Pair(isCollect, true)))
            },
            {
                tenderServiceCollectState.postValue(Pair(position, Pair(isCollect, false)))
            }
        )
    }

    /**
     * Failure posts null, so observers must accept a null list.
     */
    fun getHistorySearch_2() {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getSearchHistory() },
            { historySearch.postValue(it) },
            { historySearch.postValue(null) })
    }

    /**
     * Failures only show a toast, so searchResult keeps its previous value.
     */
    fun getSearchResult(keyword: String?, secondTypeId: String?, page: String?, biaoshuSort: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.tenderSearch(keyword, secondTypeId, page, biaoshuSort) },
            { searchResult.postValue(it) },
            { defUI.toastEvent.postValue(it.errMsg) })
    }

    fun getTenderServiceDetail(secondTypeId: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getBiaoShuDetail(secondTypeId) },
            { tenderServiceDetail.postValue(it) },
            { defUI.toastEvent.postValue(it.errMsg) })
    }
}
