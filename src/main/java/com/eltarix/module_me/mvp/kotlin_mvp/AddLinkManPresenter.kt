package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

/**
 * Every request here is capped at a 15 s timeout. Failures reach the view only as loadError code 1
 * or 0, so the view cannot tell which of the four calls failed.
 */
class AddLinkManPresenter : BasePresenter<AddLinkManContract.Model, AddLinkManContract.View>(), AddLinkManContract.Presenter {
    override fun addLinkMan(name: String, phone: String, position: String?, company: String?, address: String?, remark: String?, role: String, contentId: Long, key: Int) {
        // If model is null, nothing is sent. If view is null, the request still runs but every
        // result is dropped.
        model?.addLinkMan(name, phone, position, company, address, remark, role, contentId, key)?.timeout(15000, TimeUnit.MILLISECONDS)?.let {
            // The second callback reports code 1 and the third reports code 0, the same in all
            // four methods.
            it.doResponse(model, view, true,
                    {
                        view?.addLinkMan(it.data)
                    },
                    {
                        view?.loadError(1)
                    },
                    {
                        view?.loadError(0)
                    }
            )
        }
    }

    /**
     * The result goes to judgmentDate, not addLinkMan.
     */
    override fun setnoteMessage(note: String) {
        model?.setnoteMessage(note)?.timeout(15000, TimeUnit.MILLISECONDS)?.let {
            it.doResponse(model, view, true,
                    {
                        view?.judgmentDate(it.data)
                    },
                    {
                        view?.loadError(1)
                    },
                    {
                        view?.loadError(0)
                    }
            )
        }
    }

    /**
     * Success is delivered through view.addLinkMan, the same callback used when a link man is
     * added.
     */
    override fun updateLinkMan(name: String, phone: String, position: String, company: String, address: String, remark: String, role: String, linkmanId: Int, key: Int) {
        model?.updateLinkMan(name, phone, position, company, address, remark, role, linkmanId, key)?.timeout(15000, TimeUnit.MILLISECONDS)?.let {
            it.doResponse(model, view, true,
                    {
                        view?.addLinkMan(it.data)
                    },
                    {
                        view?.loadError(1)
                    },
                    {
                        view?.loadError(0)
                    }
            )
        }
    }

    override fun createModel(): AddLinkManContract.Model {
        return AddLinkManModel()
    }

    /**
     * Success also lands on view.addLinkMan. Nullable arguments are passed through unchanged.
     */
    override fun addSchedule(contentid: Long?, purchaseId: String?, course: String?, process: String?, note: String?, beginTime: String?, title: String?, id: Int?, extraBeginTime: String) {
        model?.addSchedule(contentid, purchaseId, course, process, note, beginTime, title, id, extraBeginTime)?.timeout(15000, TimeUnit.MILLISECONDS)?.let {
            it.doResponse(model, view, true,
                    {
                        view?.addLinkMan(it.data)
                    },
                    {
                        view?.loadError(1)
                    },
                    {
                        view?.loadError(0)
                    }
            )
        }
    }
}
