package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

open class ProjectDetailsPresenter : BasePresenter<ProjectDetailsContract.Model, ProjectDetailsContract.View>(), ProjectDetailsContract.Presenter {

    /**
     * This call passes false as doResponse's third argument, while the collect calls pass true.
     */
    override fun projectDetailsData(ids: Long, linkcontentid: String?, project: Int, queryjson: String?) {
        // If mModel is null the whole chain is skipped and the view gets no callback at all. The
        // timeout of 15000 ms (15 s) makes RxJava signal a TimeoutException into doResponse.
        mModel?.projectDetailsData(ids,linkcontentid, project, queryjson)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, false, {data ->
                    mView?.projectDetailsData(data.data)
                } , {
                    // The view tells the two doResponse failure callbacks apart by type: 1 for
                    // this one, 0 for the next.
                    mView?.loadError(1)
                },{
                    mView?.loadError(0)
                })
    }

    override fun projectDetailsCollect(ids: Long) {
        mModel?.projectDetailsCollect(ids)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, true, {data ->
                    mView?.setAttentionStatus(true, data.data)
                } , {
                    mView?.loadError(1)
                },{
                    mView?.loadError(0)
                })
    }

    override fun projectDetailsDeleteCollect(ids: Long) {
        mModel?.projectDetailsDeleteCollect(ids)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, true, {
                    // The delete response carries no value, so null is passed instead of an id.
                    mView?.setAttentionStatus(false, null)
                } , {
                    mView?.loadError(1)
                },{
                    mView?.loadError(0)
                })
    }

    override fun proposedColloet(ids: Long, sc: Boolean) {
        mModel?.proposedColloet(ids,sc)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, true, {
                    // The status shown is the requested sc value, not a value read back from the
                    // response.
                    mView?.setAttentionStatus(sc, null)
                } , {
                    mView?.loadError(1)
                },{
                    mView?.loadError(0)
                })
    }


    override fun createModel(): ProjectDetailsContract.Model {
        return ProjectDetailsModel()
    }

}
