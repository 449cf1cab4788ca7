package com.eltarix.module_more.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.eltarix.common_base.base.base_kotlin.ExhibitionList
import com.eltarix.common_base.base.base_kotlin.ExhibitionParams
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.util.DateUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean

class ExhibitionListViewModel : BaseViewModel() {

    val exhibitionList = MutableLiveData<ExhibitionList>()
    val exhibitionCount = MutableLiveData<Int>()
    val industryExhibitionCode = MutableLiveData<List<ExhibitionScreenFirst?>?>()
    val requestFail = MutableLiveData<Int>()

    fun getIndustryExhibitionCount(
        params: ExhibitionParams,
        industryLevelCode: String?
    ) {
        // A missing start time is sent as null; failures are ignored and no dialog is shown.
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getIndustryExhibitionCount(
                    params.areaId,
                    params.keyword,
                    params.timeStart?.let { DateUtil.convertDate(it) },
                    industryLevelCode
                )
            },
            {
                exhibitionCount.postValue(it)
            },
            {

            },
            isShowDialog = false
        )
    }

    fun getIndustryExhibitionList(params: ExhibitionParams) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getIndustryExhibitionList(
                    params.areaId,
                    params.keyword,
                    params.timeStart?.let { DateUtil.convertDate(it) },
                    params.industryLevelCode,
                    params.searchType,
                    params.currentPage,
                    null
                )
            },
            {
                // Every item gets itemType 26 before posting, so observers only receive tagged
                // items.
                it?.list?.forEach { bean -> bean.itemType = TenderDetailBean.INDUSTRIAL_EXHIBITION }
                exhibitionList.postValue(it)

            },
            {
                // Posts 1 when the error code matches ERROR.CODE_ERROR, otherwise 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            }
        )
    }


    fun saveSearchDetail(id: String?, searchId: String?, cityCode: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.saveSearchDetail(id, searchId, cityCode)
            },
            {

            },
            isShowDialog = false
        )
    }

    fun loadIndustryExhibitionCode() {
        val string = SPUtils.getInstance().industryExhibitionCode
        // Nothing is posted when no stored value exists or parsing fails, so observers keep their
        // previous list.
        if (!TextUtils.isEmpty(string)) {
            try {
                val obj = Gson().fromJson(string, Array<ExhibitionScreenFirst>::class.java)
                // Gson can return null rather than throw for some inputs.
                if (obj != null) {
                    industryExhibitionCode.postValue(obj.toMutableList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The getter builds a new ExhibitionParams on every read, so changes made to one read are not
     * seen by the next.
     */
    companion object {
        //展会参数
        val exhibitionParams: ExhibitionParams
            get() = ExhibitionParams()
    }
}
