package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class AddSchedulePresenter : BasePresenter<AddScheduleContract.Model, AddScheduleContract.View>(), AddScheduleContract.Presenter {
    override fun createModel(): AddScheduleContract.Model {
        return AddScheduleModel()
    }

    override fun DetailsFollowRecords(contentid: Long) {
        // No timeout is applied here and only the success callback is passed, unlike the link-man
        // presenters.
        model?.DetailsFollowRecords(contentid)?.let {
            it.doResponse(model, view, true,
                    {
                        view?.DetailsFollowRecords(it.data)
                    })
        }

    }

}
