package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

class ProposedDetailPresenter : BasePresenter<ProposedDetailContract.Model, ProposedDetailContract.View>(), ProposedDetailContract.Persenter {
    override fun createModel(): ProposedDetailContract.Model {
        return ProposedDetailModel()
    }

    override fun requestProposedDetailsData(contentid: String, searchWord: String?, refreshContact: Boolean, freeView: String?) {
        // With no model nothing is sent and the view gets no callback.
        model?.requestProposedDetailsData(contentid, searchWord, freeView)?.let {
            // The request is aborted after 15 s (15000 ms); the note, follow, banner and
            // virtual-number requests below set no timeout of their own.
            it.timeout(15000, TimeUnit.MILLISECONDS).doResponse(
                model, view, !refreshContact,
                {
                    view?.responseProposedDetailsData(it.data, refreshContact)
                },
                {
                    //出错，加载默认页
                    view?.loadError(1)
                },
                {
                    //出错，加载默认页
                    view?.loadError(0)
                }
            )
        }
    }

    override fun saveAttention(companyName: String) {
        model?.saveAttention(companyName)?.let {
            it.timeout(15000, TimeUnit.MILLISECONDS).doResponse(model, view, true, {
                val data = it.data
                // A repeated save counts as success too, so the company is shown as followed
                // either way; null data or any other state goes to the error page.
                if (data != null &&
                    (data.state == "保存成功" || data.state == "重复保存")
                ) {
                    view?.setAttentionStatus(true, data)
                } else {
                    //出错，加载默认页
                    view?.loadError(1)
                }
            }, {
                view?.loadError(1)
            }, {
                view?.loadError(0)
            })
        }
    }

    override fun cancleAttention(companyName: String) {
        model?.cancleAttention(companyName)?.let {
            it.timeout(15000, TimeUnit.MILLISECONDS).doResponse(model, view, true, {
                // The status becomes false for any successful response; data.state is not checked
                // here, and it.data is passed on even if null.
                view?.setAttentionStatus(false, it.data)
            }, {
                //出错，加载默认页
                view?.loadError(1)
            }, {
                //出错，加载默认页
                view?.loadError(0)
            })
        }
    }

    override fun getNoteNumber(contentId: String, purchaseId: String?,isAnewShowNotePop:Boolean) {
        model?.getNoteNumber(contentId, purchaseId)?.let {
            // Failures are dropped here: no error page is loaded for the note count.
            it.doResponse(model, view, false, {
                view?.getNoteNumber(it.data,isAnewShowNotePop)
            }, {
            })
        }
    }

    override fun requestFollowData(contentid: Long, sc: Boolean) {
        model?.requestFollowData(contentid, sc)?.let {
            it.doResponse(model, view, true, {
                view?.responseFollowData(sc)
            })
        }
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String) {
        model?.requestBanner(locationHtml, locationSpecific)?.let {
            it.doResponse(model, view, false,
                {
                    view?.responseBanner(it.data)
                })
        }
    }

    override fun requestVirtualNumber(number: String) {
        model?.requestVirtualNumber(number)?.let {
            it.doResponse(model, view, true, {
                view?.responseVirtualNumber(it.data)
            })
        }
    }

}
