package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.QualificationListEntity

/**
 * Stamps the given title onto a loaded qualification list and publishes it through the view
 * model's qualificationLiveData.
 */
class QualificationListTitleSetter(private val title: String, private val viewModel: ExpandCustomerDetailViewModel) :
    (QualificationListEntity?) -> Unit {
    override fun invoke(it: QualificationListEntity?) {
        // A null result is ignored, so nothing is posted and observers keep their previous value.
        if (it == null) return
        // The title is set in place before posting, so observers never see the entity without it.
        it.title = title
        viewModel.qualificationLiveData.postValue(it)
    }
}
