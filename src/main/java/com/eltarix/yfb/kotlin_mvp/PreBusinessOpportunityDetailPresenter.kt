package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

/**
 * des: 商机Detail页面 Presenter
 */
class PreBusinessOpportunityDetailPresenter :
    BasePresenter<PreBusinessOpportunityDetailContract.Model, PreBusinessOpportunityDetailContract.View>(),
    PreBusinessOpportunityDetailContract.Presenter {
    /**
     * Each call builds a new model; every request below goes through model, so when it is null
     * the request is silently skipped.
     */
    override fun createModel() = PreBusinessOpportunityDetailModel()

    override fun getStageProcess(contentId: String) {
        // Both fail and error clear the tab with null, so the view always gets a callback and
        // never keeps stale stage data.
        model?.getStageProcess(contentId)?.doResponse(model, view, true,
            success = {
                view?.setPreBusinessTab(it.data)
            },
            fail = {
                view?.setPreBusinessTab(null)
            },
            error = {
                view?.setPreBusinessTab(null)
            }
        )
    }

    override fun getSourceUrl(contentId: String, type: Int) {
        model?.getSourceUrl(contentId)?.doResponse(model, view, false, success = {
            view?.setSourceUrl(it.data, type)
        })
    }

    override fun getNoteNumber(
        contentId: String,
        purchaseId: String?,
        isAnewShowNotePop: Boolean,
        isShowNoteRed: Boolean
    ) {
        // The empty fail handler means a failed count leaves the view unchanged instead of
        // resetting it.
        model?.getNoteNumber(contentId, purchaseId)
            ?.doResponse(model, view, false, success = {
                view?.getNoteNumber(it.data, isAnewShowNotePop, isShowNoteRed)
            }, fail = {})
    }

    override fun getRelatedListForZb(contentId: String) {
        model?.getRelatedListForZb(contentId)
            ?.doResponse(model, view, false, success = {
                view?.setRelatedListForZb(it.data)
            }, fail = {
                view?.setRelatedListForZb(null)
            })
    }

    override fun clientCache(type: String) {
        model?.clientCache(type)?.doResponse(model, view, false, success = {})
    }

    override fun getPreviewUrl(contentId: String, fileTitleMd5: String?, type: Int) {
        model?.getPreviewUrl(contentId, fileTitleMd5)?.doResponse(model, view, false, success = {
            view?.setPreviewUrl(it.data, type)
        }, fail = {
            view?.setPreviewUrl(null, type)
        })
    }

    override fun getTriggerPathShowType() {
        model?.getTriggerPathShowType()?.doResponse(model, view, true, success = {
            view?.setTriggerPathShowType(it.data)
        }, fail = {
            view?.setTriggerPathShowType(null)
        })
    }

    override fun getBidDetail(bidId: String) {
        model?.getBidDetail(bidId)?.doResponse(model, view, false, success = {
            view?.setBidDetailInfo(it.data)
        }, fail = {
            view?.setBidDetailInfo(null)
        })
    }

    /**
     * The call succeeds only if the server's state text is exactly one of the two values checked
     * below. The duplicate-save state counts as success, so adding an existing monitor is not
     * reported as an error.
     */
    override fun addMonitor(companyName: String?, isTender: Boolean) {
        model?.addMonitor(companyName)?.doResponse(model, view, true, success = {
            val data = it.data
            if (data != null && (data.state == "保存成功" || data.state == "重复保存")) {
                view?.addMonitorResult(isTender, data)
            } else {
                // showErrorMsg(1) is used for fail and showErrorMsg(0) for error, so the view can
                // tell a rejected request from a failed one. The same codes are used in the other
                // handlers here.
                view?.showErrorMsg(1)
            }
        }, fail = {
            view?.showErrorMsg(1)
        }, error = {
            view?.showErrorMsg(0)
        })
    }

    override fun cancelMonitor(companyName: String?) {
        model?.cancelMonitor(companyName)?.doResponse(model, view, true, success = {
            view?.cancelMonitorResult()
        }, fail = {
            view?.showErrorMsg(1)
        }, error = {
            view?.showErrorMsg(0)
        })
    }

    override fun getRecordStatus(contentId: String, purchaseId: String?) {
        model?.getRecordStatus(contentId, purchaseId)?.doResponse(model, view, true, success = {
            view?.setRecordStatus(it.data)
        })
    }

    /**
     * Only contentid goes to the server. type and isShowNoteRed are passed straight back so the
     * view can restore its own state after removal.
     */
    override fun projectDetailsDeleteCollect(contentid: Long, type: Int, isShowNoteRed: Boolean) {
        model?.projectDetailsDeleteCollect(contentid)?.doResponse(model, view, true, success = {
            view?.setAttentionStatus(false, null, type, isShowNoteRed)
        })
    }

    override fun projectDetailsCollect(
        contentid: Long,
        purchaseId: String?,
        type: Int,
        isShowCollectPop: Boolean,
        isAnewShowNotePop: Boolean,
        isShowNoteRed: Boolean, typeValue: Int
    ) {
        // typeValue is the only flag sent to the server. The other flags are handed back unchanged
        // with the returned data.
        model?.projectDetailsCollect(contentid, purchaseId, typeValue)
            ?.doResponse(model, view, true, success = {
                view?.setAttentionStatus(
                    true,
                    it.data,
                    type,
                    isShowCollectPop,
                    isAnewShowNotePop,
                    isShowNoteRed
                )
            })
    }

    /**
     * Loads the pre-business detail and hands it to the same view receiver as tenderDetailsData,
     * with the same timeout, itemType marking and error codes.
     */
    override fun getPreProDetail(documentId: String?, areaId: String?, hasView: Boolean?, type: Int?) {
        model?.getPreProDetail(documentId, areaId, hasView, type)
            ?.timeout(15000, TimeUnit.MILLISECONDS)
            ?.doResponse(model, view, false, success = {
                it.data?.projectPurchaseList?.forEach { bean ->
                    bean.itemType = TenderDetailBean.PURCHASE_PURPOSE
                }

                view?.tenderDetailsData(it.data)
            }, fail = {
                view?.loadError(1)
            }, error = {
                view?.loadError(0)
            })
    }

    override fun tenderDetailsData(
        documentId: String?,
        areaId: String?,
        searchKeyWord: String?,
        freeView: String?
    ) {
        // The request is cut off after 15000 ms (15 s), and the timeout goes to the error handler,
        // which shows loadError(0).
        model?.tenderDetailsData(documentId, areaId, searchKeyWord, freeView)
            ?.timeout(15000, TimeUnit.MILLISECONDS)
            ?.doResponse(model, view, false, success = {
                it.data?.projectPurchaseList?.forEach { bean ->
                    bean.itemType = TenderDetailBean.PURCHASE_PURPOSE
                }

                view?.tenderDetailsData(it.data)
            }, fail = {
                view?.loadError(1)
            }, error = {
                view?.loadError(0)
            })
    }

    override fun tenderDetailsData(
        mobanid: String,
        contentid: Long,
        purchaseId: String?,
        searchKeyWord: String?,
        areaId: String?,
        fromInformation: Boolean,
        searchLogId: String?,
        freeView: String?
    ) {
        // This overload applies the same timeout, itemType marking and error codes as the one
        // above. Keep both in step.
        model?.tenderDetailsData(
            mobanid,
            contentid,
            purchaseId,
            areaId,
            searchKeyWord,
            fromInformation,
            searchLogId,
            freeView
        )?.timeout(15000, TimeUnit.MILLISECONDS)
            ?.doResponse(model, view, false, success = {
                it.data?.projectPurchaseList?.forEach { bean ->
                    bean.itemType = TenderDetailBean.PURCHASE_PURPOSE
                }
                view?.tenderDetailsData(it.data)
            }, fail = {
                view?.loadError(1)
            }, error = {
                view?.loadError(0)
            })
    }

    override fun projectTendering(contentid: Long, title: String) {
        // resultList is cast to ArrayList<MsgBeanDto>; any other runtime type throws here.
        model?.projectTendering(contentid, title)?.doResponse(model, view, false, success = {
            view?.projectTendering(it.data.resultList as ArrayList<MsgBeanDto>)
        })
    }

    override fun requestEmailPhone() {
        model?.requestEmailPhone()?.doResponse(model, view, true, success = {
            view?.responseEmailPhone(it.data)
        })
    }

    override fun showFirstPublish() {
        model?.showFirstPublish()?.doResponse(model, view, false, success = {
            view?.showFirstPublish(it.data)
        })
    }

    override fun searchSmallList(
        directSearchKeyword: String?,
        searchKey: String?,
        contentId: Long
    ) {
        model?.searchSmallList(directSearchKeyword, searchKey, contentId)
            ?.doResponse(model, view, false, success = {
                view?.searchSmallList(it.data)
            })
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String) {
        model?.requestBanner(locationHtml, locationSpecific)?.doResponse(model, view, false, success = {
            view?.responseBanner(it.data)
        })
    }

    override fun requestVirtualNumber(number: String) {
        model?.requestVirtualNumber(number)?.doResponse(model, view, true, success = {
            view?.responseVirtualNumber(it.data)
        })
    }

    override fun resquestSendAccesorry(phone: String, email: String, contentid: Long) {
        model?.resquestSendAccesorry(phone, email, contentid)
            ?.doResponse(model, view, true, success = {
                view?.responseSendAccesorry(it.data)
            })
    }

    override fun detailExport(contentId: String, purchaseId: String?) {
        model?.detailExport(contentId, purchaseId)?.doResponse(model, view, true, success = {
            view?.detailExportResult(it.data)
        }, fail = {
            view?.showErrorMsg(1)
        }, error = {
            view?.showErrorMsg(0)
        })
    }

    override fun requestPcIcon() {
        model?.requestPcIcon()?.doResponse(model, view, false, success = {
            view?.responsePcIcon(it.data)
        })
    }

    override fun checkDemandDelete(demandId: Int?, contentId: Int?) {
        model?.checkDemandDelete(demandId, contentId)
            ?.doResponse(model, view, false, success = {
                view?.checkDemandDelete(it.data)
            })
    }

    override fun deleteDemand(id: Long?, position: Int) {
        // The view gets a success flag with the server message and the row position, so it can
        // update or report on that row.
        model?.deleteDemand(id)?.doResponse(model, view, false, success = {
            view?.deleteDemand(Pair(true, it.msg.orEmpty()), position)
        }, fail = {
            view?.deleteDemand(Pair(false, it.msg.orEmpty()), position)
        })
    }

    override fun getDemandList(contentId: Long?) {
        model?.getDemandList(contentId)?.doResponse(model, view, false, success = {
            view?.getDemandList(it.data)
        })
    }

    /**
     * id is not sent to the server. It is paired with the result so the view knows which item the
     * answer belongs to. Failure gives null instead of a pair.
     */
    override fun getIsReferForDetail(id: Long) {
        model?.getIsReferForDetail()?.doResponse(model, view, false, success = {
            view?.getIsReferForDetail(Pair(it.data, id))
        }, fail = {
            view?.getIsReferForDetail(null)
        })
    }

    override fun getUnfinshedDemand() {
        model?.getUnfinshedDemand()?.doResponse(model, view, false, success = {
            view?.getUnfinshedDemand()
        })
    }

    override fun getDemandListByCompany(companyName: String) {
        model?.getDemandListByCompany(companyName)?.doResponse(model, view, false, success = {
            view?.getDemandListByCompany()
        })
    }

    override fun chatCreateGroupForDetail(demandId: Long) {
        model?.chatCreateGroupForDetail(demandId)?.doResponse(model, view, false, success = {
            view?.chatCreateGroupForDetail(it.data)
        })
    }

    override fun getDemandInfo(id: Long?) {
        model?.getDemandInfo(id)?.doResponse(model, view, true, success = {
            view?.getDemandInfo(it.data)
        })
    }

    /**
     * Unlike the other calls, the loading flag comes from the caller.
     */
    override fun getZbContact(type: String?, contentid: String?, isShowLoading: Boolean) {
        model?.getZbContact(type, contentid)
            ?.doResponse(model, view, isShowLoading, success = {
                view?.setContactData(it.data)
            }, fail = {
                view?.showErrorMsg(1)
            }, error = {
                view?.showErrorMsg(0)
            })
    }
}
