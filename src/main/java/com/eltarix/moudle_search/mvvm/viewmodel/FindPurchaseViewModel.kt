package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.PurChaseDataX
import com.eltarix.common_base.base.base_kotlin.SearchPurChaseDataX
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil

class FindPurchaseViewModel : BaseViewModel() {

    private val homeNocacheRepository: MoudleNocacheSearchRepository by lazy {
        InjectorUtil.getNocacheHomeRepository()
    }

    val searchData: MutableLiveData<SearchPurChaseDataX> = MutableLiveData()
    var purChaseDataX: MutableLiveData<PurChaseDataX> = MutableLiveData()
    var requestFail = MutableLiveData<Int>()


    fun getYflmProjectList(page: Int) {

        launchOnlyResult(
            {
                return@launchOnlyResult homeNocacheRepository.getPurchaseList(page)
            },
            {
                // Stamp the requested page on the result so observers know which page it answers;
                // a null result skips the stamp but is still posted.
                it?.currentPage = page
                purChaseDataX.setValue(it)
            },
            {
                // Both requests report failure through this one LiveData: 1 when the code matches
                // ERROR.CODE_ERROR, 0 for any other error.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            false
        )
    }

    fun getsearchPurchaseList(
        keyWords: String,
        currentSearchPage: Int
    ) {
        launchOnlyResult(
            {

                return@launchOnlyResult homeNocacheRepository.getsearchPurchaseList(
                    keyWords,
                    currentSearchPage
                )
            },
            {
                it?.currentPage = currentSearchPage
                searchData.setValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            true
        )
    }


}
