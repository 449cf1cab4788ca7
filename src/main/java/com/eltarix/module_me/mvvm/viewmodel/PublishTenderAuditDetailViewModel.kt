package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.yfb.bean.PublishTenderBean

import kotlin.Pair

class PublishTenderAuditDetailViewModel : MyPublishViewModel() {

    /**
     * First holds the detail on success, second the error message on failure; the other side is
     * null.
     */
    val publishTenderDetailLivData by lazy { MutableLiveData<Pair<PublishTenderBean?, String?>>() }

    /**
     * 获取我的发布详情
     *
     */
    fun getPublishTenderDetail(id: Int?) {
        // A null id starts no request and posts nothing.
        id?.apply {
            launchOnlyResult({
                publishRepository.getPublishTenderDetail(id)
            }, {
                publishTenderDetailLivData.value = Pair(it, null)
            }, {
                publishTenderDetailLivData.value = Pair(null, it.errMsg)
            }, {}, true)
        }
    }
}
