package com.eltarix.module_more.mvvm.repository

import com.eltarix.common_base.base.base_kotlin.ActivityCountDownData
import com.eltarix.common_base.base.base_kotlin.CompanyFacetData
import com.eltarix.common_base.base.base_kotlin.GiveReward
import com.eltarix.common_base.base.base_kotlin.KeyPayStatus
import com.eltarix.common_base.base.base_kotlin.KeyTaskContact
import com.eltarix.common_base.base.base_kotlin.KeyTaskDetailData
import com.eltarix.common_base.base.base_kotlin.ShareGiftInfo
import com.eltarix.common_base.base.base_kotlin.ShowFirstSharePerMonth
import com.eltarix.common_base.base.base_kotlin.TaskCard
import com.eltarix.common_base.base.base_kotlin.TaskCompleteData
import com.eltarix.common_base.base.base_kotlin.TaskDetailData
import com.eltarix.common_base.base.base_kotlin.TaskEmailFind
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Each method forwards one call to the no-cache service and returns its BaseResult unchanged.
 * Nothing is retried or kept here.
 */
class MoudleMoreNoCacheRepository private constructor(private val netWork: RetrofitNocacheApi) {

    /**
     * 任务页
     */
    suspend fun getStatus(): BaseResult<ShowFirstSharePerMonth> {
        return netWork.service.getShareStatus()!!
    }

    /**
     * 登录、充值成功后展示
     *
     * 任务中心页面
     */
    suspend fun getCountDown(): BaseResult<ActivityCountDownData> {
        return netWork.service.getCountDown()!!
    }

    /**
     * taskId may be null and is handed to the service as is. The other task methods do the same.
     */
    suspend fun taskDetailById(taskId: Int?): BaseResult<TaskDetailData> {
        return netWork.service.taskDetailById(taskId)
    }

    suspend fun taskGetCard(taskId: Int?): BaseResult<TaskCard> {
        return netWork.service.taskGetCard(taskId)
    }

    suspend fun taskCompleteInfo(taskId: Int?): BaseResult<TaskCompleteData> {
        return netWork.service.taskCompleteInfo(taskId)
    }

    suspend fun taskEmailFind(taskId: Int?, rewardType: Int?): BaseResult<TaskEmailFind> {
        return netWork.service.taskEmailFind(taskId, rewardType)
    }

    suspend fun taskEmailSave(taskId: Int?, rewardType: Int?, email: String?): BaseResult<Any> {
        return netWork.service.taskEmailSave(taskId, rewardType, email)
    }

    suspend fun keyTaskDetail(): BaseResult<KeyTaskDetailData> {
        return netWork.service.getKeyItemDetail()
    }

    /**
     * 重点项目领取权益信息页查询
     */
    suspend fun getContactInfo(): BaseResult<KeyTaskContact> {
        return netWork.service.getContactInfo()!!
    }

    /**
     * 重点项目领取权益提交资料
     */
    suspend fun sendEmail(
            phone: String,
            email: String
    ): BaseResult<Any> {
        return netWork.service.sendEmail(phone, email)
    }

    /**
     * 分享页面
     */
    suspend fun sharePageInfo(

    ): BaseResult<ShareGiftInfo> {
        return netWork.service.sharePageInfo()
    }

    suspend fun receive(rewardType: Int): BaseResult<Any> {
        return netWork.service.receive(rewardType)
    }

    //重点供应商首页
    suspend fun getlistZBRanking(rankType: Int=1,currentPage: Int=1): BaseResult<CompanyFacetData> {
        // With no arguments this asks for rank type 1, page 1.
        return netWork.service.getListZBRanking(rankType,currentPage)
    }

    suspend fun reward(): BaseResult<GiveReward?> {
        return netWork.service.reward()!!
    }

    suspend fun queryPayStatus(): BaseResult<KeyPayStatus> {
        return netWork.service.queryPayStatus()
    }

    companion object {
        /**
         * Volatile so an instance assigned inside the lock is visible to threads reading outside
         * it.
         */
        @Volatile
        private var instance: MoudleMoreNoCacheRepository? = null
        fun getInstance(netWork: RetrofitNocacheApi): MoudleMoreNoCacheRepository {
            // Only the first call builds the repository. Later calls return it and ignore their
            // netWork argument.
            return instance ?: synchronized(this) {
                instance ?: MoudleMoreNoCacheRepository(netWork).also {
                    instance = it
                }
            }
        }
    }
}
