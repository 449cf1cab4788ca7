package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.MapSuggestion
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class MapSearchViewModel : BaseViewModel() {

    var searchList = MutableLiveData<List<MapSuggestion>>()
    var historyList = MutableLiveData<List<MapSuggestion>>()
    var delHistory = MutableLiveData<Int>()

    fun getMapSuggestion(keyWord: String) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.mapSuggestion(keyWord)
        }, {
            // Marks live suggestions so they can be told apart from history entries of the same
            // type. A null result is still posted, unchanged.
            it?.forEach { item ->
                item.isFromHistory = false
            }
            searchList.value = it
        })
    }

    fun getNearbyHistoryList() {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.nearbyHistorySearch()
        }, {
            // History entries get the flag set to true.
            it?.forEach { item ->
                item.isFromHistory = true
            }
            historyList.value = it
        })
    }


    fun saveHistory(poiId: String?, title: String?, address: String?, lat: String?, lng: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.saveNearbyHistorySearch(poiId, title, address, lat, lng)
        }, {
        })
    }

    fun deleteHistory(id: String? = null, delPosition: Int? = null) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.delNearbyHistorySearch(id)
        }, {
            // Posts the caller's list position rather than the id. It is null when no position was
            // passed.
            delHistory.postValue(delPosition)
        })
    }


}
