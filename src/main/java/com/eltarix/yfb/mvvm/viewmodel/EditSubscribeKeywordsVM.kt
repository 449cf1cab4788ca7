package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.SearchPageBean

//编辑订阅关键字
class EditSubscribeKeywordsVM : BaseViewModel() {

    val recommendedWords = MutableLiveData<List<String>>()

    val searchPageBean = MutableLiveData<SearchPageBean>()

    val queryKeyCountEx = MutableLiveData<Int>()

    val modifySubscribeWord = MutableLiveData<Int>()

    /**
     * 新建订阅 模糊查询之后的分页信息
     * @param keywords：String                                  //包含的关键词
     * @param currentPage：Int                                  //页码
     * @param excludeKw：String                                 //排除的关键词
     * @param isRefresh：Boolean                                //写入结果的 isRefresh
     * @param delete：Boolean                                   //写入结果的 delete
     */
    fun getKeywordsPageNew(
        keywords: String,
        currentPage: Int,
        excludeKw:String,
        isRefresh:Boolean,
        delete:Boolean,
    ) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.keywordsPageNew(
                    keywords,
                    currentPage,
                    excludeKw
                )
            },
            {
                // The request does not carry isRefresh or delete, so they are copied onto the
                // result before posting, letting observers tell a refresh from an appended page. A
                // null result is posted unchanged.
                it?.isRefresh=isRefresh
                it?.delete=delete
                // With postValue, several results posted before the main thread runs arrive as
                // only the last one.
                searchPageBean.postValue(it)
                       },
            {
            }
        )
    }

    /**
     * 获取订阅联想关键字
     */
    fun getSubAssociatedKeywordsNew(keywords: String, notRed: Boolean) {
        // The empty failure block posts nothing, so observers of recommendedWords get no update
        // when a request fails.
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.getSubAssociatedKeywordsNew(keywords, notRed) },
            { recommendedWords.postValue(it) },
            {
            }
        )
    }

    /**
     * 修改订阅关键词，type 为操作类型，失败时提示错误信息
     */
    fun modifySubscribeWord(
        subscribeKeywordGroup: SubscribeKeywordGroup,
        type: Int,
        excludeKw: String
    ) {
        launchOnlyResult(
            {
                // The exclude words come from the excludeKw argument, not from the group, so edits
                // not yet stored in the group are what gets sent.
                RetrofitNocacheApi.getInstance().service.modifySubscribeWord(
                    subscribeKeywordGroup.id,
                    type,
                    subscribeKeywordGroup.kw1,
                    subscribeKeywordGroup.area,
                    excludeKw,
                    subscribeKeywordGroup.remarkName
                )
            },
            { modifySubscribeWord.postValue(it) },
            {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    /**
     * 订阅关键词  关键词查询 查询数量
     * @param type       Int     类型
     * @param keywords   String  查询词
     * @param excludeKw  String  排除词
     * @param area       String  地区名称
     */
    fun queryKeyCountExNew(type: Int, keywords: String, excludeKw: String, area: String) {
        launchOnlyResult(
            {
                // The service takes type last, unlike this method's parameter order. Keep the
                // positions matched when editing.
                RetrofitNocacheApi.getInstance().service.queryKeyCountExNew(
                    keywords,
                    excludeKw, area, type
                )
            },
            { queryKeyCountEx.postValue(it) },
            {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }
}
