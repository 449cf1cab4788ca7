package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorDetail
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList

private class RelationEnterpriseListHandler(
    private val type: Int,
    private val model: EnterpriseDetailMsgViewModel
) : (RelationEnterpriseList?) -> Unit {
    override fun invoke(detail: RelationEnterpriseList?) {
        // listRelation must already hold two entries. A null detail or any other type leaves both
        // slots unchanged.
        if (type == 1) {
            var item = detail
            if (item != null) {
                model.listRelation[0] = item!!
            }
        }
        if (type == 2) {
            var item = detail
            if (item != null) {
                model.listRelation[1] = item!!
            }
        }
        // Posts both slots together on every call, even when neither changed.
        return model.relationEnterPriseListLiveData
            .setValue(EnterpriseMonitorDetail(EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE, null, model.listRelation));
    }
}
