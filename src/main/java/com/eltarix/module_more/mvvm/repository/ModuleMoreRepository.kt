package com.eltarix.module_more.mvvm.repository

import com.eltarix.common_base.base.base_kotlin.TaskListData
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

class ModuleMoreRepository private constructor(private val netWork: RetrofitApi) {
    suspend fun getTaskListData(): BaseResult<TaskListData> {
        return netWork.service.getTaskList()!!
    }

    companion object {
        /**
         * Volatile lets a thread that skips the lock see an instance published by another thread.
         */
        @Volatile
        private var instance: ModuleMoreRepository? = null
        fun getInstance(netWork: RetrofitApi): ModuleMoreRepository {
            // Double-checked locking. The second check inside the lock stops racing threads from
            // each building a repository.
            return instance ?: synchronized(this) {
                instance ?: ModuleMoreRepository(netWork).also {
                    instance = it
                }
            }
        }
    }
}
