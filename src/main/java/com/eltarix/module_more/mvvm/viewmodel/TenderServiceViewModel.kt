package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.TenderServiceCollect
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerList
import kotlin.Pair
import org.greenrobot.eventbus.EventBus

class TenderServiceViewModel : BaseViewModel() {

    companion object {
        /**
         * Passed as `from` to tenderServiceCollect to say which screen started the request.
         */
        val TYPE_TENDER = 1
        val TYPE_TENDER_COLLECT = 2
    }

    val tenderServiceType = MutableLiveData<List<TenderServiceType>>()
    val tenderServiceList = MutableLiveData<TenderServiceCollect?>()
    val requestListFail = MutableLiveData<Any>()
    val tenderServiceCollectList = MutableLiveData<TenderServiceCollect?>()
    val tenderServiceDetail = MutableLiveData<BidDetailEntity?>()
    val headerBanner = MutableLiveData<NewBannerList?>()
    val requestFail = MutableLiveData<Int>()
    /**
     * Holds (position, (isCollect, succeeded)), so the list can update or roll back the row at
     * that position.
     */
    val tenderServiceCollectState = MutableLiveData<Pair<Int, Pair<Boolean, Boolean>>>()
    val biaoshuRecommendList = MutableLiveData<EnterpriseFreeRecommendBid?>()

    //获取标书推荐列表
    fun getBiaoShuRecommendList(biaoShuId: String?, biaoShuName: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getBiaoShuRecommendedList(biaoShuId) },
            { biaoshuRecommendList.postValue(EnterpriseFreeRecommendBid(biaoShuId, biaoShuName, it.toMutableList())) },
            { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 }
        )
    }

    //获取标书banner
    fun getBidBookBanner() {
        // Failures leave headerBanner unchanged, and no loading indicator is shown.
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getBidBookBanners() },
            { headerBanner.postValue(it) },
            {},
            isShowLoading = false
        )

    }

    //收藏/取消收藏
    fun tenderServiceCollect(position: Int, isCollect: Boolean, bidTemplateId: String, from: Int) {
        launchOnlyResult(
            {
                if (isCollect) {
                    RetrofitNocacheApi.instance.service.biaoshuScClickSC(bidTemplateId)
                } else {
                    RetrofitNocacheApi.instance.service.biaoshuScCancel(bidTemplateId)
                }
            },
            {
                if (from == TYPE_TENDER_COLLECT)
                    // Only the collect list screen broadcasts this, and it does so before the
                    // state below is posted.
                    EventBus.getDefault().post(EventBusBean(EventBusTag.BID_REPORT_CANCEL_COLLECT, 0, bidTemplateId))
                tenderServiceCollectState.postValue(Pair(position, Pair(isCollect, true)))
            },
            {
                tenderServiceCollectState.postValue(Pair(position, Pair(isCollect, false)))
            }
        )
    }

    //获取我的标书收藏
    fun getTenderServiceCollectList(currentPage: Int) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getTenderServiceCollectList(currentPage) },
            { tenderServiceCollectList.postValue(it) },
            { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 },
            isShowLoading = false
        )
    }

    //获取标书详情
    fun getTenderServiceDetail(secondTypeId: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getBiaoShuDetail(secondTypeId) },
            { tenderServiceDetail.postValue(it) },
            { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 }
        )
    }

    //获取标书列表
    fun getTenderServiceList(
        secondTypeId: String?, pagesNumber: Int?,
        amountRange: Int?, biaoshuSort: String, currentPage: Int,
        isShowLoading: Boolean, topId: String
    ) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.getTenderServiceList(
                    secondTypeId, pagesNumber, amountRange,
                    biaoshuSort, currentPage,
                    topId
                )
            },
            { tenderServiceList.postValue(it) },
            {
                // requestListFail is posted in addition to requestFail, so list screens can end
                // paging or refresh.
                requestListFail.postValue(-1)
                // requestFail is 1 when the code equals ERROR.CODE_ERROR, otherwise 0; it is
                // assigned with setValue, which LiveData allows only on the main thread.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            isShowLoading = isShowLoading
        )
    }

    //获取标书分类(将typeId为0的分类标为精选并选中)
    fun getTenderServiceType_2() {
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.getTenderServiceCategory() },
            {
                // A null category list skips the loop and is still posted as null.
                it?.forEach { item ->
                    if (item.typeId == 0) {
                        item.typeName = "精选"
                        item.selected = true

                        if (null != item.children && item.children!!.isNotEmpty()) {
                            // Only the first child is checked; a later child with typeId 0 keeps
                            // its own name and stays unselected.
                            if (item.children?.get(0)?.typeId == 0) {
                                item.children?.get(0)?.typeName = "精选"
                                item.children?.get(0)?.selected = true
                            }
                        }
                        // This return@forEach only ends the current item, like continue, so every
                        // entry whose typeId is 0 gets renamed and selected, not just the first.
                        return@forEach
                    }
                }
                tenderServiceType.postValue(it)
            },
            { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 },
            isShowLoading = false
        )
    }
}
