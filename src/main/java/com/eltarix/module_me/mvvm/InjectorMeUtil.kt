package com.eltarix.module_me.mvvm

import com.eltarix.module_me.mvvm.repository.MoudleMeBasicRepository
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Both repositories are singletons, so the API passed here only matters on the first call.
 */
object InjectorMeUtil {
    fun getMeBasicRepository(): MoudleMeBasicRepository {
        return MoudleMeBasicRepository.getInstance(RetrofitBasicNocacheApi.getInstance())
    }
    fun getMeRepository() : MoudleMeRepository{
        return MoudleMeRepository.getInstance(RetrofitNocacheApi.getInstance())
    }
}
