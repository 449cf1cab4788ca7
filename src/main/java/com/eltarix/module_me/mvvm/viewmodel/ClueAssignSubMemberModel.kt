package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ClueSummary
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.ui.fragment.ClueAssignSubMemberFragment

class ClueAssignSubMemberModel : BaseViewModel() {

    private val meRepository by lazy { InjectorMeUtil.getMeRepository() }

    var footItemDataList = MutableLiveData<List<FootItemData>>()
    //请求有没有下一加载下一页
    var hasNextPage = MutableLiveData<Boolean>()
    //请求失败
    var requestFail = MutableLiveData<Int>()
    //线索动态概述
    var clueSummary = MutableLiveData<ClueSummary>()


    fun getClueAssignList(type: Int, currPage: Int,isMemberView:Boolean? = false,memberOpenid:String? = null) {
        launchOnlyResult(
            {
                meRepository.getClueAssignList(type, currPage,isMemberView,memberOpenid)
            },
            { response ->
                if (response != null) {
                    hasNextPage.value = response?.hasNextPage

                    // Rebuilt on every call, so it holds only this page's date headers and
                    // entries, in server order.
                    val footItemData = mutableListOf<FootItemData>()
                    if (!response?.footList.isNullOrEmpty()) {
                        response?.footList?.forEach {
                            // A group with no date gets no header; its entries run on under the
                            // previous header.
                            if (!it.date.isNullOrEmpty())
                                footItemData.add(
                                    FootItemData(
                                        FootItemData.DATE_TYPE,
                                        date = it.date
                                    )
                                )
                            it.list.forEach { data ->
                                when (type) {
                                    ClueAssignSubMemberFragment.PURCHASE_PURPOSE -> {
                                        data.item_type =
                                            FootItemData.PURCHASE_PURPOSE
                                    }
                                    ClueAssignSubMemberFragment.PRE_BUSINESS_OPPORTUNITY -> {
                                        data.item_type =
                                            FootItemData.PRE_BUSINESS_OPPORTUNITY
                                    }

                                    else -> {
                                        data.item_type =
                                            FootItemData.DATA_TYPE
                                    }
                                }
                                footItemData.add(data)
                            }

                        }
                    }
                    // Posted even when footList is null or empty, so observers get an empty page
                    // rather than nothing.
                    footItemDataList.value = footItemData
                }
            },
            {
                // 1 marks a CODE_ERROR failure; every other failure is reported as 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {
            },
            false
        )
    }

    //获取线索动态概述
    fun getClueClueSummary(memberOpenid:String?) {
        launchOnlyResult(
            {
                meRepository.getClueClueSummary(memberOpenid)
            },
            { it ->
                if (it != null) {
                    // A null result keeps the previous summary.
                    clueSummary.value = it
                }
            },
            {
            },
            {
            },
            false
        )
    }


}
