package com.eltarix.moudle_search.mvvm.repository

import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.NewsBean

class MoudleNewsRepository private constructor(private val netWork: RetrofitNocacheApi) {

    companion object {
        @Volatile
        private var INSTANCE: MoudleNewsRepository? = null

        /**
         * Only the first call's netWork is used; later calls return that instance and ignore their
         * argument.
         */
        fun getInstance(netWork: RetrofitNocacheApi): MoudleNewsRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MoudleNewsRepository(netWork).also { INSTANCE = it }
            }
        }
    }

    suspend fun getNesList(tabId: String, contentId: String? = "", page: Int): BaseResult<NewsBean>? {

        return netWork.service.getNewsList(tabId, contentId, page)
    }
}
