package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.QualificationListEntity

private class QualificationListTitleHandler(
    private val title: String,
    private val model: EnterpriseDetailMsgViewModel
) : (QualificationListEntity?) -> Unit {
    override fun invoke(entity: QualificationListEntity?) {
        //等到接口返回数据之后再设置标题
        if (entity != null) {
            // The title is set before posting, so observers never see an untitled entity. A null
            // entity posts nothing.
            entity.title = title
            model.qualificationLiveData.value = entity
        }
    }
}
