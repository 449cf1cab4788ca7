package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

open class ProjectDetailsPresenter : BasePresenter<ProjectDetailsContract.Model, ProjectDetailsContract.View>(), ProjectDetailsContract.Presenter {

    /**
     * This call passes false as doResponse's third argument, while the collect calls pass true.
     */
    override fun projectDetailsData(ids: Long, linkcontentid: String?, project: Int, queryjson: String?) {
        // If model is null the whole chain is skipped and the view gets no callback at all. The
        // timeout of 15000 ms (15 s) makes RxJava signal a TimeoutException into doResponse.
        model?.projectDetailsData(ids,linkcontentid, project, queryjson)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, false, {data ->
                    view?.projectDetailsData(data.data)
                } , {
                    // The view tells the two doResponse failure callbacks apart by type: 1 for
                    // this one, 0 for the next.
                    view?.loadError(1)
                },{
                    view?.loadError(0)
                })
    }

    override fun projectDetailsCollect(ids: Long) {
        model?.projectDetailsCollect(ids)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {data ->
                    view?.setAttentionStatus(true, data.data)
                } , {
                    view?.loadError(1)
                },{
                    view?.loadError(0)
                })
    }

    override fun projectDetailsDeleteCollect(ids: Long) {
        model?.projectDetailsDeleteCollect(ids)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {
                    // The delete response carries no value, so null is passed instead of an id.
                    view?.setAttentionStatus(false, null)
                } , {
                    view?.loadError(1)
                },{
                    view?.loadError(0)
                })
    }

    override fun proposedColloet(ids: Long, sc: Boolean) {
        model?.proposedColloet(ids,sc)
                ?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {
                    // The status shown is the requested sc value, not a value read back from the
                    // response.
                    view?.setAttentionStatus(sc, null)
                } , {
                    view?.loadError(1)
                },{
                    view?.loadError(0)
                })
    }


    override fun createModel(): ProjectDetailsContract.Model {
        return ProjectDetailsModel()
    }

}
