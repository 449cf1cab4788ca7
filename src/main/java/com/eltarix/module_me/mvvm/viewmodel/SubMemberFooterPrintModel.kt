package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.ui.fragment.SubMemberFootprintFragment

class SubMemberFooterPrintModel : BaseViewModel() {

    private val meRepository by lazy { InjectorMeUtil.getMeRepository() }

    private val meBasicRepository by lazy { InjectorMeUtil.getMeBasicRepository() }


    var footItemDataList = MutableLiveData<List<FootItemData>>()

    var hasNextPage = MutableLiveData<Boolean>()

    var requestFail = MutableLiveData<Int>()

    fun getBasicFootprintList(type: Int, currpage: Int, childMemberId: String, month: String) {
        launchOnlyResult(
            {
                meBasicRepository.getBasicSubMemberFootprints(type, currpage, childMemberId, month)
            }, {
                if (it != null) {
                    hasNextPage.value = it.hasNextPage
                    val list = mutableListOf<FootItemData>()
                    // A header row is added only for a non-empty date, so a group without one runs
                    // on under the previous header.
                    it.datas.forEach { data ->
                        if (!data.date.isNullOrEmpty()) {
                            list.add(
                                FootItemData(
                                    item_type = FootItemData.DATE_TYPE,
                                    date = data.date,
                                )
                            )
                        }

                        // Unlike getFootprintList, every footprint here becomes
                        // PRE_BUSINESS_OPPORTUNITY, whatever the type.
                        data.footprints.forEach { footPrint ->
                            footPrint.item_type = FootItemData.PRE_BUSINESS_OPPORTUNITY
                            list.add(footPrint)
                        }
                    }

                    // Each call replaces the whole list with this page's rows, so the caller must
                    // merge pages; a null result leaves both the list and hasNextPage unchanged.
                    footItemDataList.value = list
                }
            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                    1
                } else {
                    0
                }

            }, {

            }, isShowError = false
        )
    }


    fun getFootprintList(type: Int, currpage: Int, childMemberId: String, month: String) {
        launchOnlyResult(
            {
                meRepository.getFootprints(type, currpage, childMemberId, month)
            }, {
                if (it != null) {
                    hasNextPage.value = it.hasNextPage
                    val list = mutableListOf<FootItemData>()
                    it.footList.forEach { data ->
                        if (!data.date.isNullOrEmpty()) {
                            list.add(
                                FootItemData(
                                    item_type = FootItemData.DATE_TYPE,
                                    date = data.date,
                                )
                            )
                        }

                        data.list.forEach { footPrint ->
                            footPrint.item_type = when (type) {
                                SubMemberFootprintFragment.TENDER -> {
                                    FootItemData.DATA_TYPE
                                }
                                SubMemberFootprintFragment.PURCHASE -> {
                                    FootItemData.PURCHASR_DATE_TYPE
                                }
                                SubMemberFootprintFragment.PURCHASE_PURPOSE, SubMemberFootprintFragment.PRE_COMMERCIAL -> {
                                    when (footPrint.informationType) {
                                        1 -> {
                                            FootItemData.FORECAST_MESSAGE
                                        }
                                        2 -> {
                                            FootItemData.CONTRACT_BUSINESS_OPPORTUNITY
                                        }
                                        else -> {
                                            FootItemData.PURCHASE_PURPOSE
                                        }
                                    }
                                }
                                else -> {
                                    FootItemData.DATA_TYPE
                                }
                            }

                            // Only types 2 and 3 overwrite the footprint's own type with "-1";
                            // other types keep the value from the response.
                            if (type == SubMemberFootprintFragment.PURCHASE_PURPOSE || type == SubMemberFootprintFragment.PRE_COMMERCIAL) {
                                footPrint.setType("-1")
                            }
                            list.add(footPrint)
                        }
                    }

                    footItemDataList.value = list
                }
            }, {
                // Failures surface only through requestFail, since isShowError is false: 1 when
                // the code matches CODE_ERROR, otherwise 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                    1
                } else {
                    0
                }

            }, {

            }, isShowError = false
        )
    }
}
