package com.eltarix.module_publish.mvvm

import com.eltarix.module_publish.mvvm.repository.MoudleMoreNoCacheRepository
import com.eltarix.yfb.api.RetrofitNocacheApi

object InjectorPublishUtil {

    /**
     * Returns the same repository on every call. Only the first call's API instance is used.
     */
    fun getPublishRepository(): MoudleMoreNoCacheRepository {
        return MoudleMoreNoCacheRepository.getInstance(RetrofitNocacheApi.getInstance())
    }
}
