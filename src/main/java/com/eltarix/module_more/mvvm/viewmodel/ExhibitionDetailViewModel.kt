package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ExhibitionDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean

class ExhibitionDetailViewModel : BaseViewModel() {

    val exhibitionDetail = MutableLiveData<ExhibitionDetail>()
    val requestFail = MutableLiveData<Int>()  //请求失败


    fun getExhibitionDetail(
        id:String
    )   {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getIndustryExhibitionDetail(
                    id
                )
            }
            ,{
                    it?.apply {
                        // Tagged before posting, so observers always receive entries with itemType
                        // already set.
                        recommendExhibitionList?.forEach { bean ->
                            // item type of a recommended exhibition entry
                            bean.itemType = TenderDetailBean.INDUSTRIAL_EXHIBITION
                        }
                    }
                    // Posted even when the result is null, so observers of exhibitionDetail must
                    // handle null.
                    exhibitionDetail.postValue(it)
                }
            ,
            {
                // CODE_ERROR posts 1; any other failure code posts 0.
                if (it.code == ERROR.CODE_ERROR.key) {
                    requestFail.value = 1
                } else {
                    requestFail.value = 0
                }
            }
        )
    }
}
