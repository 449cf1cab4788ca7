package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.base_kotlin.NewMyNote
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.api.RetrofitNocacheApi

class MyScheduleViewModel : BaseViewModel() {
    //日程列表
    val newMyNote = MutableLiveData<List<MyNote>>()


    //是否还有下一页
    var hasNextPageLiveData = MutableLiveData<Boolean>()

    //请求失败
    var requestFail = MutableLiveData<Int>()

    //最后一条日程
    var lastOneNoteLiveData = MutableLiveData<MyNote>()

    //记录删除
    var deleteNote = MutableLiveData<Int>()

    /**
     * 按页码和类型获取日程列表
     */
    fun getNoteListNew(currentPage: Int, type: Int) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.getNoteList(currentPage, type)
        }, {
            // A null result updates neither LiveData, so observers get no empty list and the page
            // flag keeps its old value.
            if (it != null) {
                // Set before the list because setValue notifies active observers at once, so a
                // list observer reads the new page flag.
                hasNextPageLiveData.value = it.hasNextPage
                newMyNote.value = it.list
            }
        }, {
            // 1 only for ERROR.CODE_ERROR, 0 for any other failure. All three requests share
            // requestFail, so observers cannot tell which one failed.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }

    fun getLastOneNoteByContentId(contentId: String?, purchaseId: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.getLastOneNoteByContentIdVM(
                contentId, purchaseId
            )
        }, {
            lastOneNoteLiveData.value = it
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, { }, true)
    }


    fun deleteSchedule(contentId: String?, purchaseId: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.deleteAutoZbPlanNoteVM(
                contentId, purchaseId
            )
        }, {
            deleteNote.value = it
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, { }, true)
    }

}
