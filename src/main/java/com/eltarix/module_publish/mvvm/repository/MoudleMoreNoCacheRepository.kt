package com.eltarix.module_publish.mvvm.repository

import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.PublishTenderBean

/**
 * The private constructor forces access through getInstance.
 */
class MoudleMoreNoCacheRepository private constructor(private val netWork: RetrofitNocacheApi) {

    companion object {
        /**
         * Volatile lets other threads see the fully constructed instance under double-checked
         * locking.
         */
        @Volatile
        private var instance: MoudleMoreNoCacheRepository? = null

        /**
         * The netWork from the first call is kept for the process lifetime. Later arguments are
         * ignored.
         */
        fun getInstance(netWork: RetrofitNocacheApi): MoudleMoreNoCacheRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MoudleMoreNoCacheRepository(netWork)
                    }
                }
            }
            // Cannot be null here, because instance is assigned above and never cleared.
            return instance!!
        }
    }

    /**
     * The caller must supply the already serialized JSON. It is sent as the publishZhaobiaoJson query value.
     */
    suspend fun savePublishTender(
        json: String
    ): BaseResult<Any> = netWork.getService().publishTender(
        json = json,
        // Assumed: the channel is the app's numeric channel coding.
        channel = ChannelEnumUtil.getCoding().toInt()
    )

    suspend fun updatePublishTenderStatus(
        id: Int?,
        status: Int?,
    ): BaseResult<PublishTenderBean?> = netWork.getService().updatePublishTenderStatus(
        id = id,
        status = status
    )

    suspend fun getPublishTenderDetail(
        id: Int?
    ): BaseResult<PublishTenderBean> = netWork.getService().getPublishTenderDetail(
        manageId = id
    )

    suspend fun deleteTender(
        id: Int?
    ): BaseResult<String> = netWork.getService().deleteTender(
        id = id
    )!!

    suspend fun getTenderList(): BaseResult<List<PublishTenderBean>> =
        netWork.getService().getMyPublishTenderList()

    /**
     * type is sent as the type parameter.
     */
    suspend fun associateEnterpriseList(
        companyName: String,
        type: Int
    ): BaseResult<List<String>> =
        netWork.getService().associateEnterpriseList(
            companyName = companyName,
            type = type
        )!!

    suspend fun getEmail(): BaseResult<String> =
        netWork.getService().getEmail()!!

    /**
     * contactName and contactPhone are sent as contactName and contactPhone.
     */
    suspend fun sendEmail(email: String, contactName: String, contactPhone: String): BaseResult<String> =
        netWork.getService().sendEmail(
            jsemailon = email,
            contactName = contactName,
            contactPhone = contactPhone,
        )
}
