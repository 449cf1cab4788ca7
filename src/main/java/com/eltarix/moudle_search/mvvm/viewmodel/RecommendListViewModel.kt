package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import java.util.Random

class RecommendListViewModel : BaseViewModel() {

    private val homeNocacheRepository: MoudleNocacheSearchRepository by lazy {
        InjectorUtil.getNocacheHomeRepository()
    }

    val listLiveData = MutableLiveData<ListResult<TenderDetailBean>>()
    val contactListLiveData = MutableLiveData<ContactInfo>()
    var requestFail = MutableLiveData<Int>()
    val subscribeLiveData = MutableLiveData<Pair<Boolean, String?>>()//订阅结果：是否成功，返回信息或失败提示

    private val random = Random()
    private var lastNumber = -1

    /**
     * 生成与上一次不同的headIndex
     */
    private fun createHeadIndex(): Int {
        // Draws 0..3 and redraws while it equals the previous value, so consecutive items never
        // share a headIndex. lastNumber starts at -1, so the first call accepts any draw. Each
        // redraw succeeds with 3/4 chance, which keeps the recursion shallow.
        var nextInt = random.nextInt(4)
        if (lastNumber == nextInt) {
            nextInt = createHeadIndex()
        }
        lastNumber = nextInt
        return nextInt
    }

    /**
     * 推荐接口
     * @param currentPage 页码
     */
    fun getRecommendList(currentPage: Int) {
        // Requests a page of 10. The final argument is true only for the first page.
        launchOnlyResult({ homeNocacheRepository.getRecommendList(currentPage, 10) },
            {
                it?.let {
                    it.list?.forEach {
                        it?.itemType = TenderDetailBean.BUSINESS_SUBSCRIBE
                        it?.headIndex = createHeadIndex()
                        it?.showAddress = true
                    }
                }
                listLiveData.value = it
            },
            {
                // 1 marks a CODE_ERROR failure; every other failure reports 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            currentPage == 1)
    }

    /**
     * 获取企业联系人
     *
     * @param companyName 公司名
     * @param keywords 关键词
     */
    fun getContactList(companyName: String?, keywords: String?) {
        launchUI {
            try {
                // Covers all three requests. A timeout or any thrown exception lands in the catch
                // block below and reports 1.
                withTimeout(30 * 1000) {
                    var isAllSuccess = true
                    defUI.showDialog.call()
                    val apiService = RetrofitBasicNocacheApi.getInstance().service
                    // All three requests start before the first await, so they run concurrently
                    // rather than one after another.
                    val gsDeferred =
                        async(Dispatchers.IO) {
                            apiService
                                .getCompanyPhones(companyName, keywords, 1)!!
                        }
                    val zbDeferred =
                        async(Dispatchers.IO) {
                            apiService
                                .getCompanyPhones(companyName, keywords, 2)!!
                        }
                    val wbDeferred =
                        async(Dispatchers.IO) {
                            apiService
                                .getCompanyPhones(companyName, keywords, 3)!!
                        }

                    val contactInfo = ContactInfo()

                    val gsResult = gsDeferred.await()
                    when {
                        gsResult.isSuccess() -> {
                            // 招标联系人
                            contactInfo.apply {
                                enterpriseZbContactsList = gsResult.data.companyPhone
                                enterpriseZbCount = gsResult.data.count
                            }
                        }
                        else -> {
                            isAllSuccess = false
                        }
                    }
                    val zbResult = zbDeferred.await()
                    when {
                        zbResult.isSuccess() -> {
                            // 外部联系人
                            contactInfo.apply {
                                enterpriseWbContactsList = zbResult.data.companyPhone
                                enterpriseWbCount = zbResult.data.count
                            }
                        }
                        else -> {
                            isAllSuccess = false
                        }
                    }
                    val wbResult = wbDeferred.await()
                    when {
                        wbResult.isSuccess() -> {
                            // 工商联系人
                            contactInfo.apply {
                                enterpriseGsContactsList = wbResult.data.companyPhone
                                enterpriseGsCount = wbResult.data.count
                            }
                        }
                        else -> {
                            isAllSuccess = false
                        }
                    }

                    defUI.dismissDialog.call()
                    // A single failed request discards the results that did succeed and reports 0
                    // instead.
                    if (isAllSuccess) {//暂定都成功才算成功 一但有一个失败就算网络请求失败
                        contactListLiveData.value = contactInfo
                    } else {
                        requestFail.value = 0
                    }
                }
            } catch (e: Exception) {
                defUI.dismissDialog.call()
                requestFail.value = 1
            }

        }
    }

    /**
     * 订阅
     */
    private fun saveSubscribe(companyName: String?) {
        launchOnlyResult({
            homeNocacheRepository.saveSubscribe(companyName)
        }, {
            // On success the save call passes along the returned message, while the delete call
            // below sends null.
            subscribeLiveData.value = Pair(true, it)
        }, {
            subscribeLiveData.value = Pair(false, "订阅失败清稍后再试")
        }, {}, true)
    }

    /**
     * 取消订阅
     */
    private fun delSubscribe(companyName: String?) {
        launchOnlyResult({
            homeNocacheRepository.delSubscribe(companyName)
        }, {
            subscribeLiveData.value = Pair(true, null)
        }, {
            subscribeLiveData.value = Pair(false, "取消订阅失败请稍后再试")
        }, {}, true)
    }

    /**
     * 操作订阅
     * @param isAttention true为已关注
     */
    fun operateSubscribe(companyName: String?, isAttention: Boolean) {
        // The current state picks the opposite action: an item already followed is unsubscribed,
        // and any other item is subscribed.
        if (isAttention) {
            delSubscribe(companyName)
        } else {
            saveSubscribe(companyName)
        }
    }
}
