package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyPhones
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean
import java.util.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

class NearByListViewModel : BaseViewModel() {

    private val homeNocacheRepository: MoudleNocacheSearchRepository by lazy { InjectorUtil.getNocacheHomeRepository() }
    val listLiveData: MutableLiveData<ListResult<TenderDetailBean>?> = MutableLiveData()
    val contactListLiveData: MutableLiveData<ContactInfo?> = MutableLiveData()
    val subscribeLiveData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

    var requestFail: MutableLiveData<Int> = MutableLiveData()


    // 标注 标题
    private val random = Random()
    private var lastNumber = -1

    /**
     * Returns 0 to 3 and never the same value as the previous call. lastNumber starts at -1, so
     * the first call accepts any draw. On a repeat it draws again recursively, and the nested call
     * has already stored its result in lastNumber.
     */
    private fun createHeadIndex(): Int {
        val anInt = random.nextInt(4)
        val lastNumber1 = lastNumber

        lastNumber = if (lastNumber1 == anInt) {
            createHeadIndex()
        } else {
            anInt
        }

        return lastNumber
    }

    /**
     * 删除订阅
     *
     * @param name 单位名称
     */
    private fun delSubscribe(name: String?) {
        launchOnlyResult({
            homeNocacheRepository.delSubscribe(name)
        }, {
            subscribeLiveData.value = Pair(true, "")
        }, {
            subscribeLiveData.value = Pair(false, "取消订阅失败请稍后再试")
        }, {

        }, true)
    }

    /**
     * 获取企业联系人列表
     *
     * @param companyName 业主名称
     * @param keywords    关键词
     */
    fun getContactList(companyName: String?, keywords: String?) {
        var getBidderSuccess = true
        launchUI {
            try {
                // On timeout after 30000 ms, withTimeout throws a TimeoutCancellationException.
                // The catch below turns that into requestFail = 1.
                withTimeout(30000) {
                    defUI.showDialog.call()
                    val service = RetrofitBasicNocacheApi.instance.service
                    // The three requests differ only in the last argument (1, 2, 3). They start
                    // together on Dispatchers.IO and are awaited one after another, so the total
                    // wait is roughly that of the slowest.
                    val enterpriseGsDeferred: Deferred<BaseResult<CompanyPhones>> =
                        async(Dispatchers.IO) {
                            service.getCompanyPhones(
                                companyName,
                                keywords,
                                1
                            )!!
                        }
                    val enterpriseZbDeferred: Deferred<BaseResult<CompanyPhones>> =
                        async(Dispatchers.IO) {
                            service.getCompanyPhones(
                                companyName,
                                keywords,
                                2
                            )!!
                        }
                    val enterpriseWbDeferred: Deferred<BaseResult<CompanyPhones>> =
                        async(Dispatchers.IO) {
                            service.getCompanyPhones(
                                companyName,
                                keywords,
                                3
                            )!!
                        }
                    // contactInfo is published only if all three results succeed. Any single
                    // failure leaves getBidderSuccess false and sends requestFail = 0 instead.
                    val contactInfo = ContactInfo()
                    val resultEnterpriseGs: BaseResult<CompanyPhones> =
                        enterpriseGsDeferred.await()
                    if (resultEnterpriseGs.isSuccess()) {
                        contactInfo.enterpriseZbContactsList = resultEnterpriseGs.data.companyPhone
                        contactInfo.enterpriseZbCount = resultEnterpriseGs.data.count
                    } else {
                        // 系统异常
                        getBidderSuccess = false
                    }

                    val resultEnterpriseZb: BaseResult<CompanyPhones> =
                        enterpriseZbDeferred.await()
                    if (resultEnterpriseZb.isSuccess()) {
                        contactInfo.enterpriseWbContactsList = resultEnterpriseZb.data.companyPhone
                        contactInfo.enterpriseWbCount = resultEnterpriseZb.data.count
                    } else {
                        // 系统异常
                        getBidderSuccess = false
                    }

                    val enterpriseDataResult: BaseResult<CompanyPhones> =
                        enterpriseWbDeferred.await()
                    if (enterpriseDataResult.isSuccess()) {
                        contactInfo.enterpriseGsContactsList =
                            enterpriseDataResult.data.companyPhone
                        contactInfo.enterpriseGsCount = enterpriseDataResult.data.count
                    } else {
                        getBidderSuccess = false
                    }

                    defUI.dismissDialog.call()
                    if (getBidderSuccess) {
                        contactListLiveData.value = contactInfo
                    } else {
                        requestFail.value = 0 // 接口请求报错
                    }
                }
            } catch (e: Exception) {
                // Covers the timeout above and any exception thrown by the requests or by reading
                // their data.
                defUI.dismissDialog.call()
                requestFail.value = 1 // 未知错误
            }
        }
    }


    /**
     * 获取附近招标
     *
     * @param companyName 单位名称
     * @param lat         纬度
     * @param lng         经度
     * @param currentPage 页码
     * @param pageSize    每页条数
     */
    fun getNearbyList(
        companyName: String?,
        lat: String?,
        lng: String?,
        currentPage: Int,
        pageSize: Int = 10
    ) {
        // The final flag is true only for page 1; later pages pass false.
        launchOnlyResult({
            homeNocacheRepository.getNearbyList(
                companyName,
                lat,
                lng,
                currentPage,
                pageSize
            )

        }, {

            val list = it?.list
            // A null list leaves the items untouched, but the result is still posted below.
            list?.forEach { tenderBean ->
                // 招标列表类型
                tenderBean?.itemType = TenderDetailBean.BUSINESS_SUBSCRIBE
                // 标题标注索引 0-3，与上一条不同
                tenderBean?.headIndex = createHeadIndex()
                tenderBean?.showAddress = true
                tenderBean?.businessItemType = 1 // 招标信息
            }
            listLiveData.value = it

        }, {

            // CODE_ERROR maps to 1, the same value used for unknown errors in getContactList;
            // every other error maps to 0.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, {

        }, currentPage == 1)
    }

    /**
     * 操作订阅
     *
     * @param companyName 单位名称
     * @param isAttention 是否已订阅
     */
    fun operateSubscribe(companyName: String?, isAttention: Boolean) {
        // isAttention true means the company is already subscribed, so this removes it. Otherwise
        // it subscribes.
        if (isAttention) {
            delSubscribe(companyName)
        } else {
            saveSubscribe(companyName)
        }
    }

    /**
     * 保存订阅
     *
     * @param name 单位名称
     */
    private fun saveSubscribe(name: String?) {
        launchOnlyResult({
            homeNocacheRepository.saveSubscribe(name)

        }, {
            // On success the second value is the text returned by the repository. On failure it is
            // a fixed message.
            subscribeLiveData.value = Pair(true, it)
        }, {
            subscribeLiveData.value = Pair(false, "订阅失败清稍后再试")

        }, {

        }, true)
    }

}
