package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNewsRepository
import com.eltarix.moudle_search.util.InjectorUtil
import com.eltarix.yfb.bean.NewsBean

class NewsListViewModel : BaseViewModel() {

    private val newsRepository: MoudleNewsRepository by lazy {
        InjectorUtil.getNewsRepository()
    }

    val newsList = MutableLiveData<NewsBean>()
    var requestFail = MutableLiveData<Int>()


    fun getNewsLis(tabId: String?, contentId: String?, page: Int) {

        // A null tabId starts no request, so neither newsList nor requestFail changes.
        tabId?.let {

            launchOnlyResult(
                {

                    return@launchOnlyResult newsRepository.getNesList(tabId, contentId, page)
                },
                {

                    newsList.setValue(it)
                },
                {

                    // 1 only for ERROR.CODE_ERROR, 0 for every other error.
                    requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                },
                {},
                false
            )
        }
    }
}
