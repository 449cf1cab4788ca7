package com.eltarix.module_more.mvvm

import com.eltarix.module_more.mvvm.repository.ModuleMoreRepository
import com.eltarix.module_more.mvvm.repository.MoudleMoreNoCacheRepository
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Hands out process-wide repository singletons. The API instance passed in only matters on the
 * first call for each repository.
 */
object InjectorMoreUtil {

    fun getMoreRepository(): ModuleMoreRepository {
        return ModuleMoreRepository.getInstance(RetrofitApi.getInstance())
    }

    fun getMoreNoCacheRepository(): MoudleMoreNoCacheRepository {
        return MoudleMoreNoCacheRepository.getInstance(RetrofitNocacheApi.getInstance())
    }

}
