package com.eltarix.yfb.Utils

import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.mvvm.repository.MoudleAppRepository

/**
 * Builds the repository on the no-cache Retrofit API; both come from getInstance.
 */
object InjectorAppUtil {

    /**
     * 储存库实例
     */
    fun getHomeRepository() = MoudleAppRepository.getInstance(RetrofitNocacheApi.getInstance())
}
