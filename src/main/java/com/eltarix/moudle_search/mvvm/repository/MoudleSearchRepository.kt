package com.eltarix.moudle_search.mvvm.repository

import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhListInfo
import com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData
import com.eltarix.common_base.base.base_kotlin.PurchaseServerPay
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.bean.SupplierListBean

class MoudleSearchRepository private constructor(private val netWork: RetrofitApi) {

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance only after it is fully built.
         */
        @Volatile
        private var INSTANCE: MoudleSearchRepository? = null

        /**
         * Only the first call's netWork is kept; later arguments are ignored.
         */
        fun getInstance(netWork: RetrofitApi): MoudleSearchRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MoudleSearchRepository(netWork).also { INSTANCE = it }
            }
        }
    }

    /**
     * 一键中标 数据列表
     */
    suspend fun atOnceButtJoint(id: Int, sourceFlag: String? = ""): BaseResult<PurchaseButtJoinData>? {

        // sourceFlag defaults to an empty string; an explicit null is forwarded unchanged.
        return netWork.service.atOnceButtJoint(id, sourceFlag)
    }

    /**
     * 查询潜在客户详情
     */
    suspend fun getPotentialCustomerDetail(company: String): BaseResult<CompanyQzkhInfo>? {

        return netWork.service.getPotentialCustomerDetail1(company, 0)
    }

    /**
     * 潜在客户详情分页
     */
    suspend fun getPotentialCustomerDetailZbList(company: String, page: Int): BaseResult<CompanyQzkhListInfo>? {

        return netWork.service.getPotentialCustomerDetailZbList(company, page)
    }

    /**
     * 获取一键中标金额
     */
    suspend fun getPurchasePayData(): BaseResult<PurchaseServerPay>? {

        return netWork.service.getPurchasePayData()
    }

    /**
     * 获取供应列表
     */
    suspend fun getSupplierList(page: Int): BaseResult<SupplierListBean>? {

        // Same request as the no-cache repository's getSupplierList, but issued through
        // RetrofitApi rather than RetrofitNocacheApi.
        return netWork.service.getSupplierList(page)
    }

}
