package com.eltarix.moudle_search.mvvm.repository

import com.eltarix.common_base.base.base_kotlin.BusinessCardData
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.PurChaseDataX
import com.eltarix.common_base.base.base_kotlin.SearchPurChaseDataX
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.base.base_kotlin.SupplierProductData
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetailList
import com.eltarix.common_base.base.base_kotlin.SupplierService
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.OwnerBean
import com.eltarix.yfb.bean.SupplierListBean
import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Each method forwards to netWork.service and returns its result as is, including null; nothing is
 * cached here.
 */
class MoudleNocacheSearchRepository private constructor(private val netWork: RetrofitNocacheApi) {

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: MoudleNocacheSearchRepository? = null

        /**
         * The netWork passed after the first call is ignored; every caller shares the first
         * instance.
         */
        fun getInstance(netWork: RetrofitNocacheApi): MoudleNocacheSearchRepository {
            return INSTANCE ?: synchronized(this) {
                // Rechecked under the lock so two threads that both found null build only one
                // instance.
                INSTANCE ?: MoudleNocacheSearchRepository(netWork).also { INSTANCE = it }
            }
        }
    }

    /**
     * 收藏/取消收藏
     */
    suspend fun collect(friendOpenid: String, isCollected: Boolean): BaseResult<Any>? {

        return netWork.service.collect(friendOpenid, isCollected)
    }


    /**
     * 订阅公司名称
     */
    suspend fun saveSubscribe(companyName: String?): BaseResult<String?>? {

        return netWork.service.saveSubscribe(companyName)
    }

    /**
     * 通过产品名称查询供应商产品信息
     */
    suspend fun getSupplierProductByProductName(
        keyword: String?,
        provinceId: String?,
        currentPage: Int
    ): BaseResult<SupplierProductData>? {

        return netWork.service.getSupplierProductByProductName(keyword, provinceId, currentPage)
    }

    /**
     * 供应商电子名片
     */
    suspend fun getElectronicBusinessCard(): BaseResult<BusinessCardData>? {

        return netWork.service.getElectronicBusinessCard1()
    }

    /**
     * 获取供应列表
     */
    suspend fun getSupplierList(page: Int): BaseResult<SupplierListBean>? {

        return netWork.service.getSupplierList(page)
    }

    /**
     * 获取供应商产品
     */
    suspend fun getProductInfo(supplierOpenid: String?, currentPage: Int): BaseResult<SupplierProductDetailList>? {

        return netWork.service.getProductInfo(supplierOpenid, currentPage)
    }


    /**
     * 保存业务和地区
     */
    suspend fun saveBusiness(business: String?, area: String?): BaseResult<Any?>? {

        return netWork.service.savebusiness(business, area)
    }

    /**
     * 取消订阅
     */
    suspend fun delSubscribe(companyName: String?): BaseResult<String>? {

        return netWork.service.delSubscribe(companyName)
    }


    /**
     * 我的订阅获取附近招投标信息
     */
    suspend fun getNearbyList(
        companyName: String?,
        lat: String?,
        lng: String?,
        currentPage: Int,
        pageSize: Int
    ): BaseResult<ListResult<TenderDetailBean>>? {

        // Page number and page size both go to the service unchanged; no bounds are checked here.
        return netWork.service.getNearbyList(companyName, lat, lng, currentPage, pageSize)
    }

    /**
     * 按关键词搜索采购列表
     */
    suspend fun getsearchPurchaseList(keyWords: String, page: Int): BaseResult<SearchPurChaseDataX>? {

        // keyWords is not trimmed or checked for empty before the request.
        return netWork.service.getsearchPurchaseList(keyWords, page)
    }

    /**
     * 网站服务
     */
    suspend fun getYfbMemberOfficialWebsite(friendOpenid: String? = ""): BaseResult<Supplier>? {

        // friendOpenid defaults to an empty string, which is sent as is; an explicit null is also
        // passed on.
        return netWork.service.getYfbMemberOfficialWebsite(friendOpenid)
    }

    /**
     * 获取项目列表
     */
    suspend fun getYflmProjectList(currentPage: Int): BaseResult<OwnerBean>? {

        return netWork.service.getYflmProjectList(currentPage)
    }

    /**
     * 获取列表数据
     */
    suspend fun getPurchaseList(page: Int): BaseResult<PurChaseDataX>? {

        return netWork.service.getPurchaseList(page)
    }

    /**
     * 获取推荐列表
     */
    suspend fun getRecommendList(currentPage: Int, pageSize: Int = 10): BaseResult<ListResult<TenderDetailBean>>? {

        // pageSize defaults to 10 rows per page when the caller omits it.
        return netWork.service.getRecommendList(currentPage, pageSize)
    }

    /**
     * 供应商查询服务包类型
     */
    suspend fun getSupplierService(): BaseResult<SupplierService>? {

        return netWork.service.getSupplierService()
    }

    /**
     * 保存供应商用户服务包类型
     */
    suspend fun saveSupplierService(selectedService: String?, userAddService: String?): BaseResult<Any?>? {

        // Both service strings are forwarded as given; null is not replaced here.
        return netWork.service.saveSupplierService(selectedService, userAddService)
    }

    /**
     * 供应商用户状态查询
     */
    suspend fun getSupplierStatus(): BaseResult<SupplierStatus>? {

        return netWork.service.getSupplierStatus()
    }


}
