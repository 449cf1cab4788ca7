package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

/**
 * des: 商机Detail页面 Presenter
 */
class PreBusinessOpportunityDetailPresenter :
    BasePresenter<PreBusinessOpportunityDetailContract.Model, PreBusinessOpportunityDetailContract.View>(),
    PreBusinessOpportunityDetailContract.Presenter {
    /**
     * Each call builds a new model; every request below goes through mModel, so when it is null
     * the request is silently skipped.
     */
    override fun createModel() = PreBusinessOpportunityDetailModel()

    override fun getStageProcess(contentId: String) {
        // Both fail and error clear the tab with null, so the view always gets a callback and
        // never keeps stale stage data.
        mModel?.getStageProcess(contentId)?.doResponse(mModel, mView, true,
            success = {
                mView?.setPreBusinessTab(it.data)
            },
            fail = {
                mView?.setPreBusinessTab(null)
            },
            error = {
                mView?.setPreBusinessTab(null)
            }
        )
    }

    override fun getSourceUrl(contentId: String, type: Int) {
        mModel?.getSourceUrl(contentId)?.doResponse(mModel, mView, false, success = {
            mView?.setSourceUrl(it.data, type)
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
        mModel?.getNoteNumber(contentId, purchaseId)
            ?.doResponse(mModel, mView, false, success = {
                mView?.getNoteNumber(it.data, isAnewShowNotePop, isShowNoteRed)
            }, fail = {})
    }

    override fun getRelatedListForZb(contentId: String) {
        mModel?.getRelatedListForZb(contentId)
            ?.doResponse(mModel, mView, false, success = {
                mView?.setRelatedListForZb(it.data)
            }, fail = {
                mView?.setRelatedListForZb(null)
            })
    }

    override fun clientCache(type: String) {
        mModel?.clientCache(type)?.doResponse(mModel, mView, false, success = {})
    }

    override fun getPreviewUrl(contentId: String, fileTitleMd5: String?, type: Int) {
        mModel?.getPreviewUrl(contentId, fileTitleMd5)?.doResponse(mModel, mView, false, success = {
            mView?.setPreviewUrl(it.data, type)
        }, fail = {
            mView?.setPreviewUrl(null, type)
        })
    }

    override fun getTriggerPathShowType() {
        mModel?.getTriggerPathShowType()?.doResponse(mModel, mView, true, success = {
            mView?.setTriggerPathShowType(it.data)
        }, fail = {
            mView?.setTriggerPathShowType(null)
        })
    }

    override fun getBidDetail(bidId: String) {
        mModel?.getBidDetail(bidId)?.doResponse(mModel, mView, false, success = {
            mView?.setBidDetailInfo(it.data)
        }, fail = {
            mView?.setBidDetailInfo(null)
        })
    }

    /**
     * The call succeeds only if the server's state text is exactly one of the two values checked
     * below. The duplicate-save state counts as success, so adding an existing monitor is not
     * reported as an error.
     */
    override fun addMonitor(companyName: String?, isTender: Boolean) {
        mModel?.addMonitor(companyName)?.doResponse(mModel, mView, true, success = {
            val data = it.data
            if (data != null && (data.state == "保存成功" || data.state == "重复保存")) {
                mView?.addMonitorResult(isTender, data)
            } else {
                // showErrorMsg(1) is used for fail and showErrorMsg(0) for error, so the view can
                // tell a rejected request from a failed one. The same codes are used in the other
                // handlers here.
                mView?.showErrorMsg(1)
            }
        }, fail = {
            mView?.showErrorMsg(1)
        }, error = {
            mView?.showErrorMsg(0)
        })
    }

    override fun cancelMonitor(companyName: String?) {
        mModel?.cancelMonitor(companyName)?.doResponse(mModel, mView, true, success = {
            mView?.cancelMonitorResult()
        }, fail = {
            mView?.showErrorMsg(1)
        }, error = {
            mView?.showErrorMsg(0)
        })
    }

    override fun getRecordStatus(contentId: String, purchaseId: String?) {
        mModel?.getRecordStatus(contentId, purchaseId)?.doResponse(mModel, mView, true, success = {
            mView?.setRecordStatus(it.data)
        })
    }

    /**
     * Only contentid goes to the server. type and isShowNoteRed are passed straight back so the
     * view can restore its own state after removal.
     */
    override fun projectDetailsDeleteCollect(contentid: Long, type: Int, isShowNoteRed: Boolean) {
        mModel?.projectDetailsDeleteCollect(contentid)?.doResponse(mModel, mView, true, success = {
            mView?.setAttentionStatus(false, null, type, isShowNoteRed)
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
        mModel?.projectDetailsCollect(contentid, purchaseId, typeValue)
            ?.doResponse(mModel, mView, true, success = {
                mView?.setAttentionStatus(
                    true,
                    it.data,
                    type,
                    isShowCollectPop,
                    isAnewShowNotePop,
                    isShowNoteRed
                )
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
        mModel?.tenderDetailsData(documentId, areaId, searchKeyWord, freeView)
            ?.timeout(15000, TimeUnit.MILLISECONDS)
            ?.doResponse(mModel, mView, false, success = {
                it.data?.projectPurchaseList?.forEach { bean ->
                    bean.itemType = 10
                }

                mView?.tenderDetailsData(it.data)
            }, fail = {
                mView?.loadError(1)
            }, error = {
                mView?.loadError(0)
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
        mModel?.tenderDetailsData(
            mobanid,
            contentid,
            purchaseId,
            areaId,
            searchKeyWord,
            fromInformation,
            searchLogId,
            freeView
        )?.timeout(15000, TimeUnit.MILLISECONDS)
            ?.doResponse(mModel, mView, false, success = {
                it.data?.projectPurchaseList?.forEach { bean ->
                    bean.itemType = 10
                }
                mView?.tenderDetailsData(it.data)
            }, fail = {
                mView?.loadError(1)
            }, error = {
                mView?.loadError(0)
            })
    }

    override fun projectTendering(contentid: Long, title: String) {
        // resultList is cast to ArrayList<*>; any other runtime type throws here.
        mModel?.projectTendering(contentid, title)?.doResponse(mModel, mView, false, success = {
            mView?.projectTendering(it.data.resultList as ArrayList<*>)
        })
    }

    override fun requestEmailPhone() {
        mModel?.requestEmailPhone()?.doResponse(mModel, mView, true, success = {
            mView?.responseEmailPhone(it.data)
        })
    }

    override fun showFirstPublish() {
        mModel?.showFirstPublish()?.doResponse(mModel, mView, false, success = {
            mView?.showFirstPublish(it.data)
        })
    }

    override fun searchSmallList(
        directSearchKeyword: String?,
        searchKey: String?,
        contentId: Long
    ) {
        mModel?.searchSmallList(directSearchKeyword, searchKey, contentId)
            ?.doResponse(mModel, mView, false, success = {
                mView?.searchSmallList(it.data)
            })
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String) {
        mModel?.requestBanner(locationHtml, locationSpecific)?.doResponse(mModel, mView, false, success = {
            mView?.responseBanner(it.data)
        })
    }

    override fun requestVirtualNumber(number: String) {
        mModel?.requestVirtualNumber(number)?.doResponse(mModel, mView, true, success = {
            mView?.responseVirtualNumber(it.data)
        })
    }

    override fun resquestSendAccesorry(phone: String, email: String, contentid: Long) {
        mModel?.resquestSendAccesorry(phone, email, contentid)
            ?.doResponse(mModel, mView, true, success = {
                mView?.responseSendAccesorry(it.data)
            })
    }

    override fun detailExport(contentId: String, purchaseId: String?) {
        mModel?.detailExport(contentId, purchaseId)?.doResponse(mModel, mView, true, success = {
            mView?.detailExportResult(it.data)
        }, fail = {
            mView?.showErrorMsg(1)
        }, error = {
            mView?.showErrorMsg(0)
        })
    }

    override fun requestPcIcon() {
        mModel?.requestPcIcon()?.doResponse(mModel, mView, false, success = {
            mView?.responsePcIcon(it.data)
        })
    }

    override fun checkDemandDelete(demandId: Int?, contentId: Int?) {
        mModel?.checkDemandDelete(demandId, contentId)
            ?.doResponse(mModel, mView, false, success = {
                mView?.checkDemandDelete(it.data)
            })
    }

    override fun deleteDemand(id: Long?, position: Int) {
        // The view gets a success flag with the server message and the row position, so it can
        // update or report on that row.
        mModel?.deleteDemand(id)?.doResponse(mModel, mView, false, success = {
            mView?.deleteDemand(Pair(true, it.msg), position)
        }, fail = {
            mView?.deleteDemand(Pair(false, it.msg), position)
        })
    }

    override fun getDemandList(contentId: Long?) {
        mModel?.getDemandList(contentId)?.doResponse(mModel, mView, false, success = {
            mView?.getDemandList(it.data)
        })
    }

    /**
     * id is not sent to the server. It is paired with the result so the view knows which item the
     * answer belongs to. Failure gives null instead of a pair.
     */
    override fun getIsReferForDetail(id: Long) {
        mModel?.getIsReferForDetail()?.doResponse(mModel, mView, false, success = {
            mView?.getIsReferForDetail(Pair(it.data, id))
        }, fail = {
            mView?.getIsReferForDetail(null)
        })
    }

    override fun getUnfinshedDemand() {
        mModel?.getUnfinshedDemand()?.doResponse(mModel, mView, false, success = {
            mView?.getUnfinshedDemand()
        })
    }

    override fun getDemandListByCompany(companyName: String) {
        mModel?.getDemandListByCompany(companyName)?.doResponse(mModel, mView, false, success = {
            mView?.getDemandListByCompany()
        })
    }

    override fun chatCreateGroupForDetail(demandId: Long) {
        mModel?.chatCreateGroupForDetail(demandId)?.doResponse(mModel, mView, false, success = {
            mView?.chatCreateGroupForDetail(it.data)
        })
    }

    override fun getDemandInfo(id: Long?) {
        mModel?.getDemandInfo(id)?.doResponse(mModel, mView, true, success = {
            mView?.getDemandInfo(it.data)
        })
    }

    /**
     * Unlike the other calls, the loading flag comes from the caller.
     */
    override fun getZbContact(type: String?, contentid: String?, isShowLoading: Boolean) {
        mModel?.getZbContact(type, contentid)
            ?.doResponse(mModel, mView, isShowLoading, success = {
                mView?.setContactData(it.data)
            }, fail = {
                mView?.showErrorMsg(1)
            }, error = {
                mView?.showErrorMsg(0)
            })
    }
}
