package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.HistoryCooperateUnit
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean

/**
 *  历史信息相关接口
 */
class DetailHistoryMsgViewModel : BaseViewModel() {

    val historyTenderOrBid = MutableLiveData<List<TenderDetailBean>?>()
    val cooperationUnitDetail=MutableLiveData<List<TenderDetailBean>?>()
    val historyCooperateUnits=MutableLiveData<List<HistoryCooperateUnit>?>()
    val associateKeyword=MutableLiveData<List<String>?>()
    val historySearch=MutableLiveData<List<String>?>()
    val deleteHistorySearch=MutableLiveData<Pair<Boolean,List<String?>?>>()



    //删除历史搜索词
    fun deleteHistorySearch(type:Int?,keyword:String?,all:Int){
        // A failed delete only shows the error message. deleteHistorySearch is not posted, so
        // observers keep the old list.
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.removeHistoryTenderOrBidSearchHistory(type,keyword,all)
            },
            {
               // When all is 1 the list is cleared and the Pair's first value is false; otherwise
               // one keyword is removed and it is true. Observers tell the two outcomes apart only
               // by this flag.
               if(all==1){//清空
                   deleteHistorySearch.postValue(Pair(false,it))
               }else{//局部
                   deleteHistorySearch.postValue(Pair(true,it))
               }
            },error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    //历史合作公司详情
    fun getHistoryCooperateDetail(currPage:  Int, companyName: String?, cooperateCompanyName: String?, cooperateType: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.queryHistoryCooperateDetail(companyName,
                    cooperateCompanyName,
                    cooperateType,
                    currPage, 10)
            },
            {
                // Unlike queryHistoryList, a null result is still posted, so observers receive
                // null on success as well as on error.
                it?.forEach {
                    // historyType 1 and 4 both map to itemType 1, 2 to 7, and 3 to 10. Any other
                    // value leaves itemType as the server sent it.
                    when (it.historyType) {
                        1 -> {//招标
                            it.itemType = TenderDetailBean.TENDER_TEXT
                        }
                        4 -> {//拟建-备案
                            it.itemType = TenderDetailBean.TENDER_TEXT
                        }
                        2 -> {//中标
                            it.itemType = TenderDetailBean.TENDER_TEXT_WIN
                        }
                        3 -> {//结果公告
                            it.itemType = TenderDetailBean.PURCHASE_PURPOSE
                        }
                    }
                }
                cooperationUnitDetail.postValue(it)
            },error = {
                cooperationUnitDetail.postValue(null)
            }
        )
    }


    //历史合作公司列表
   fun getHistoryCooperateUnitList(companyName:String?){
       // Passes isShowDialog = false, unlike the calls here that use the default.
       launchOnlyResult({
           RetrofitNocacheApi.getInstance().service.queryHistoryCooperateList(companyName)
       },{
           historyCooperateUnits.postValue(it)
       },error = {
           historyCooperateUnits.postValue(null)
       }, isShowDialog = false)
   }


    //搜索词联想词
    fun getSearchRecommend(keyword:String?){
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.getTenderSubAssociatedKeywords(keyword)
        },{
            associateKeyword.postValue(it)
        },error = {
            associateKeyword.postValue(null)
        }, isShowDialog = false)
    }



    //历史信息列表
    fun queryHistoryList(  historyType: Int, companyName: String?, keywords: String?,
                                    areaId: String?,  type: String?, noticeSegmentType: String?,
                                    currPage: Int)
    {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.queryHistoryList(historyType,
                    companyName,
                    keywords,
                    areaId,
                    type,
                    noticeSegmentType,
                    currPage, 10)
            },
            {
                // A null result posts nothing here, so observers keep their previous list. A
                // failed request posts null instead.
                it?.let {
                    it?.forEach {
                        // This mapping must stay in step with the one in
                        // getHistoryCooperateDetail.
                        when (it.historyType) {
                            1 -> {//招标
                                it.itemType = TenderDetailBean.TENDER_TEXT
                            }
                            4 -> {//拟建-备案
                                it.itemType = TenderDetailBean.TENDER_TEXT
                            }
                            2 -> {//中标
                                it.itemType = TenderDetailBean.TENDER_TEXT_WIN
                            }
                            3 -> {//结果公告
                                it.itemType = TenderDetailBean.PURCHASE_PURPOSE
                            }
                        }
                    }

                    historyTenderOrBid.postValue(it)
                }
            },
            error = {
                historyTenderOrBid.postValue(null)
            })
    }

    //历史搜索记录
   fun getHistorySearch(type:Int?){
       launchOnlyResult({
           RetrofitNocacheApi.getInstance().service.getHistoryTenderOrBidSearchHistory(type)
       },{
           historySearch.postValue(it)
       },error = {
           historySearch.postValue(null)
       })
   }

}
