package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeBasicRepository
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository
import com.eltarix.module_me.ui.fragment.FootprintFragment
import com.ralsafen.module_me.R

class FooterprintModel : BaseViewModel() {

    private val meRepository: MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }

    private val meBasicRepository: MoudleMeBasicRepository by lazy {
        InjectorMeUtil.getMeBasicRepository()
    }

    var footItemDataList: MutableLiveData<List<FootItemData>> = MutableLiveData()

    var hasNextPage: MutableLiveData<Boolean> = MutableLiveData()

    var delSuccess = SingleLiveEvent<Void>()

    var requestFail: MutableLiveData<Int> = MutableLiveData() //请求失败：1代表ERROR.CODE_ERROR，0代表其他错误

    var deleteFail: MutableLiveData<Int> = MutableLiveData() //删除浏览记录失败：1代表ERROR.CODE_ERROR，0代表其他错误

    private fun getRandomHeaderBg(): Int {
        val random = (1..4).random()
        when (random) {
            1 -> return R.drawable.unit_red_bg
            2 -> return R.drawable.unit_yellow_bg
            3 -> return R.drawable.unit_blue_bg
            4 -> return R.drawable.unit_purple_bg
        }
        // Unreachable because the random value is always 1 to 4, but the non-exhaustive when needs
        // a fallback return.
        return R.drawable.unit_red_bg
    }

    /**
     *  删除浏览记录
     *  footprintIds 要删除的足迹Id
     **/
    fun delFootPrints(type: Int, footprintIds: String?) {
        launchOnlyResult({
            meRepository.delFootprints(type, footprintIds)
        }, {
            delSuccess.call()
        }, {
            deleteFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {

        }, true)

    }

    /**
     * @Description:获取新的基础足迹
     */
    fun getBasicFootprintList(position: Int, typeValue: Int, currpage: Int) {
        launchOnlyResult({
            meBasicRepository.getBasicFootprints(position, typeValue, currpage)
        }, { r ->
            if (r != null) {
                hasNextPage.value = r.hasNextPage
                val footItemDataList: MutableList<FootItemData> = mutableListOf()
                r.datas.forEach {
                    if (!it.date.isNullOrEmpty()) {
                        footItemDataList.add(FootItemData(FootItemData.DATE_TYPE, it.date))
                    }
                    it.footprints.forEach { footprint ->
                        footprint.item_type = when (position) {
                            FootprintFragment.PRE_COMMERCIAL -> FootItemData.PRE_BUSINESS_OPPORTUNITY
                            FootprintFragment.AI_EXPAND_CUSTOMER -> FootItemData.AI_EXPAND_CUSTOMER
                            else -> FootItemData.DATA_TYPE
                        }
                        //AI拓客需要显示随机头像
                        if (position == FootprintFragment.AI_EXPAND_CUSTOMER) {
                            // Each item draws its own background, so colours can change on every
                            // reload.
                            footprint.shortNameBg = getRandomHeaderBg()
                        }
                        footItemDataList.add(footprint)
                    }
                }
                // Replaces the list with this page only; earlier pages are not kept here, so any
                // appending must happen in the observer.
                this.footItemDataList.value = footItemDataList
            }
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {

        }, false)
    }

    /**
     *  获取浏览足迹
     **/
    fun getFootprintList(type: Int, currpage: Int) {
        launchOnlyResult({
            meRepository.getFootprints(type, currpage)
        }, { r ->
            if (r != null) {
                // hasNextPage is posted before the list, so its observers run first.
                hasNextPage.value = r.hasNextPage
                val footItemDataList: MutableList<FootItemData> = mutableListOf()
                r.footList.forEach {
                    if (!it.date.isNullOrEmpty()) {
                        // A date header row goes before each day's items only when the date is
                        // non-empty; otherwise those items follow the previous group with no
                        // header.
                        footItemDataList.add(FootItemData(FootItemData.DATE_TYPE, it.date))
                    }
                    it.list.forEach { data ->
                        data.item_type = when (type) {
                            FootprintFragment.TENDER -> FootItemData.DATA_TYPE
                            FootprintFragment.PURCHASE -> FootItemData.PURCHASR_DATE_TYPE
                            // For types 2 and 3 the row layout comes from informationType: 1 is
                            // forecast, 2 is contract, and any other value is purchase purpose.
                            FootprintFragment.PURCHASE_PURPOSE, FootprintFragment.PRE_COMMERCIAL -> when (data.informationType) {
                                1 -> FootItemData.FORECAST_MESSAGE
                                2 -> FootItemData.CONTRACT_BUSINESS_OPPORTUNITY
                                else -> {
                                    FootItemData.PURCHASE_PURPOSE
                                }
                            }
                            else -> FootItemData.DATA_TYPE
                        }
                        // Set after item_type is chosen, so it does not affect the layout choice
                        // above.
                        if (type == FootprintFragment.PURCHASE_PURPOSE || type == FootprintFragment.PRE_COMMERCIAL) {
                            data.setType("-1")
                        }
                        footItemDataList.add(data)
                    }
                }
                // Replaces the list with this page only.
                this.footItemDataList.value = footItemDataList
            }
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {

        }, false)
    }

}
