package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.DayFoot
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository

class MyFootprintsViewModel: BaseViewModel() {

    private val meRepository : MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
        }

    var footItemDataList = MutableLiveData<List<FootItemData>>()
    var hasNextPage = MutableLiveData<Boolean>()

    var delSuccess = SingleLiveEvent<Void>()


    /**
     * 删除
     */
    fun delFootPrints(footprintIds:String?){
        // Errors are ignored, so delSuccess fires only after a successful delete.
        launchOnlyResult(
            block ={meRepository.delFootprints(0,footprintIds)},
            success ={
                delSuccess.call()
            },
            error = {},
            complete = {}, isShowDialog = false)
    }


    fun getFootprintList(currpage:Int){
        launchOnlyResult(
            block = {meRepository.getFootprints(0,currpage)},
            success = { holder ->
                holder?.let {
                   hasNextPage.value = it.hasNextPage
                    //因为是需要需求插入一条日期 ，所以修改数据

                    val rightItemDataList = mutableListOf<FootItemData>()


                    // Flattens the day groups into one list, putting a DATE_TYPE header before
                    // each day whose date is non-empty. Two dated days with 2 and 3 items give 7
                    // entries; an undated day adds its items with no header.
                    for(foot:DayFoot in holder.footList){
                        if(!foot.date.isNullOrEmpty()){
                            //插入时间
                            val footDate = FootItemData(FootItemData.DATE_TYPE,date = foot.date) ;
                            rightItemDataList.add(footDate);

                        }

                        for(footItem:FootItemData in foot.list){
                            rightItemDataList.add(footItem);
                        }

                    }
                    // Holds only this page's entries, replacing the previous value.
                    footItemDataList.value = rightItemDataList

                }
            },
            error ={} ,
            complete = {},
            isShowDialog =  true)
    }

}
