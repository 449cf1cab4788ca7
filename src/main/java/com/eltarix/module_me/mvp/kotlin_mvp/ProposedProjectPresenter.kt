package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

class ProposedProjectPresenter : BasePresenter<ProposedProjectContract.Model, ProposedProjectContract.View>(), ProposedProjectContract.Presenter {

    override fun proposedProject(currentPage: Int, pageSize: Int) {
        // hasNextPage becomes isHaveMore, so the view can tell whether another page exists.
        model?.proposedProject(currentPage, pageSize)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)
                ?.doResponse(model, view, true, {data ->
                    view?.proposedProject(data.data.hasNextPage, data.data.projectList)
                } , {
                    view?.loadError(1)
                },{
                    view?.loadError(0)
                })
    }

//    取消收藏
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch) {
        // Both failure callbacks map to false. Unlike proposedProject, no loadError type reaches
        // the view.
        model?.clickDisSCBatch(clickDisSCBatch)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)
                ?.doResponse(model, view, true, {
                    view?.clickDisSCBatch(true)
                } , {
                    view?.clickDisSCBatch(false)
                },{
                    view?.clickDisSCBatch(false)
                })
    }

    /**
     * Each presenter builds its own ProposedProjectModel as its model.
     */
    override fun createModel(): ProposedProjectContract.Model {
        return ProposedProjectModel()
    }
}
