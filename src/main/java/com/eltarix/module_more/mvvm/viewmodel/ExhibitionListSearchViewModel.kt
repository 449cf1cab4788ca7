package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class ExhibitionListSearchViewModel : BaseViewModel() {
    val historySearch = MutableLiveData<List<String>>() // 搜索历史记录
    /**
     * The value tells observers which delete succeeded: false after clearing all history, true
     * after removing one keyword.
     */
    val deleteHistorySearch = MutableLiveData<Boolean>() // 删除搜索历史记录
    val associateKeyword = MutableLiveData<List<String>>() // 推荐关键词

    // 用于删除所有搜索历史
    fun deleteAllHistorySearch() {
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.removeExhibitionAllSearchHistory()
            },
            success = { deleteHistorySearch.postValue(false) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    // 用于删除搜索历史
    fun deleteHistorySearch(keyword: String) {
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.removeExhibitionSearchHistory(keyword)
            },
            success = { deleteHistorySearch.postValue(true) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    // 用于获取推荐关键词
    fun getTenderSubAssociatedKeywords(keyword: String?) {
        // Runs without the loading dialog, and on failure posts null, so observers must treat a
        // null list as no suggestions.
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.getTenderSubAssociatedKeywords(keyword)
            },
            success = { associateKeyword.postValue(it) },
            error = {
                associateKeyword.postValue(null)
            },
            isShowDialog = false
        )
    }

    // 用于获取搜索历史记录
    fun getHistorySearch_2() {
        // A failed load posts null instead of keeping the previous list, so observers must handle
        // null.
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.getExhibitionSearchHistory()
            },
            success = { historySearch.postValue(it) },
            error = {
                historySearch.postValue(null)
            }
        )
    }
}
