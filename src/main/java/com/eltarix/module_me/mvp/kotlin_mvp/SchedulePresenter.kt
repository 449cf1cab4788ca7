package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

// loadError: 1 = request failed, 0 = connection closed
class SchedulePresenter : BasePresenter<ScheduleContract.Model, ScheduleContract.View>(), ScheduleContract.Presenter {

    override fun createModel(): ScheduleContract.Model {
        return ScheduleModel()
    }

    override fun display(position: Int, noticeSwitch: Int) {
        // Times out after 15 s and shows no loading indicator; any non-zero data means
        // notifications are on.
        model?.display(position, noticeSwitch)?.timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(model,
                view, false, block = {
            view?.showNotify(it.data != 0)
        }, error = {
            view?.loadError(1)
        }, close = {
            view?.loadError(0)
        })
    }


    override fun closeNotify(position: Int) {
        // No timeout and empty callbacks, so the view never hears whether this call succeeded or
        // failed.
        model?.closeNotify(position)?.doResponse(model, view, false, block = {}, error = {}, close = {})
    }

    override fun scheduleList(currentPage: Int, isShowLoading: Boolean) {
        // If model is null the safe-call chain stops and the view gets no callback at all.
        model?.scheduleList(currentPage)?.timeout(15000, TimeUnit.MILLISECONDS)?.run {

            // Loading is shown only when the caller asks, so paged reloads can stay silent.
            doResponse(model, view, isShowLoading, block = {
                view?.scheduleList(it.data)
            }, error = {
                view?.loadError(1)
            }, close = {
                view?.loadError(0)
            })
        }
    }

    override fun examineSchdule(id: Int) {
        model?.examineSchdule(id)?.timeout(15000, TimeUnit.MILLISECONDS)?.run {

            doResponse(model, view, true, block = {
                view?.examineSchdule(it.data)
            }, error = {
                view?.loadError(1)
            }, close = {
                view?.loadError(0)
            })
        }
    }

    override fun deleteSchdule(position: Int, contentId: String?, purchaseId: String?) {
        model?.deleteSchdule(contentId, purchaseId)?.timeout(15000, TimeUnit.MILLISECONDS)?.run {

            doResponse(model, view, true, block = {
                view?.deleteSchdule(position, it.data)
            }, error = {
                view?.loadError(1)
            }, close = {
                view?.loadError(0)
            })
        }
    }

    override fun getLastOneNoteByContentId(position: Int, contentId: String?, purchaseId: String?, isAnewShowNotePop: Boolean) {
        model?.getLastOneNoteByContentId(contentId, purchaseId)?.timeout(15000, TimeUnit.MILLISECONDS)?.run {

            // Passes no error or close handlers, so this call never reaches loadError.
            doResponse(model, view, true, block = {
                view?.getLastAddOneNote(position, it.data, isAnewShowNotePop)
            })
        }

    }
}
