package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

class ProposedProjectPresenter : BasePresenter<ProposedProjectContract.Model, ProposedProjectContract.View>(), ProposedProjectContract.Presenter {

    override fun proposedProject(currentPage: Int, pageSize: Int) {
        // hasNextPage becomes isHaveMore, so the view can tell whether another page exists.
        mModel?.proposedProject(currentPage, pageSize)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)
                ?.doResponse(mModel, mView, true, {data ->
                    mView?.proposedProject(data.data.hasNextPage, data.data.projectList)
                } , {
                    mView?.loadError(1)
                },{
                    mView?.loadError(0)
                })
    }

//    取消收藏
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch) {
        // Both failure callbacks map to false. Unlike proposedProject, no loadError type reaches
        // the view.
        mModel?.clickDisSCBatch(clickDisSCBatch)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)
                ?.doResponse(mModel, mView, true, {
                    mView?.clickDisSCBatch(true)
                } , {
                    mView?.clickDisSCBatch(false)
                },{
                    mView?.clickDisSCBatch(false)
                })
    }

    /**
     * Each presenter builds its own ProposedProjectModel as its mModel.
     */
    override fun createModel(): ProposedProjectContract.Model {
        return ProposedProjectModel()
    }
}
