package com.eltarix.moudle_search.util

import com.eltarix.moudle_search.mvvm.repository.MoudleNewsRepository
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.mvvm.repository.MoudleSearchRepository
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Search repositories are built per call from the singleton APIs.
 */
object InjectorUtil {

    fun getHomeRepository(): MoudleSearchRepository {

        // The search repository uses the cached API.
        return MoudleSearchRepository.getInstance(RetrofitApi.getInstance())

    }

    fun getNewsRepository(): MoudleNewsRepository {

        // News and no-cache search both use the no-cache API.
        return MoudleNewsRepository.getInstance(RetrofitNocacheApi.getInstance())

    }

    fun getNocacheHomeRepository(): MoudleNocacheSearchRepository {

        return MoudleNocacheSearchRepository.getInstance(RetrofitNocacheApi.getInstance())

    }

}
