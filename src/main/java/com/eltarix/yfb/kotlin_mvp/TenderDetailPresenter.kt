package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseKotlinBean
import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.Utils.doResponse
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * Each call forwards to the model and routes the result through doResponse. The third argument
 * turns the loading indicator on or off. When model is null nothing is sent, and when view is null
 * results are dropped. In error callbacks, 1 marks a failed response and 0 a connection failure.
 */
class TenderDetailPresenter : BasePresenter<TenderDetailContract.Model, TenderDetailContract.View>(), TenderDetailContract.Presenter {
    override fun createModel(): TenderDetailContract.Model {
        return TenderDetailModel()
    }

    override fun tenderDetailsData(
        mobanid: String,
        contentid: Long,
        purchaseId: String?,
        searchKeyWord: String?,
        areaId: String?,
        fromInformation: Boolean,
        searchLogId: String?,
        freeView: String?,
        pageType: Int
    ) {
        // Only the detail loads cap the request at 15000 ms. Other calls in this class set no
        // timeout of their own.
        model?.tenderDetailsData(
            mobanid,
            contentid,
            purchaseId,
            searchKeyWord,
            areaId,
            fromInformation,
            searchLogId,
            freeView,
            pageType
        )?.timeout(15000, TimeUnit.MILLISECONDS)
                ?.doResponse(model, view, false, onSuccess = {
                    it.data?.projectPurchaseList?.forEach {
                        // Every purchase entry is tagged with item type 10 before the view gets
                        // the data. If data or the list is null, tagging is skipped and the view
                        // still receives it.data.
                        it.itemType = TenderDetailBean.PURCHASE_PURPOSE
                    }
                    view?.tenderDetailsData(it.data)
                }, onError = {
                    view?.loadError(1)
                }, onConnectionError = {
                    view?.loadError(0)
                })
    }

    /**
     * This overload loads by documentId and handles results the same way as the one above: item
     * type 10 tagging, with load error 1 for error responses and 0 for connection failures.
     */
    override fun tenderDetailsData(documentId: String?, areaId: String?, searchKeyWord: String?, freeView: String?) {
        model?.tenderDetailsData(documentId, areaId, searchKeyWord, freeView)?.timeout(15000, TimeUnit.MILLISECONDS)
                ?.doResponse(model, view, false, onSuccess = {
                    it.data?.projectPurchaseList?.forEach {
                        it.itemType = TenderDetailBean.PURCHASE_PURPOSE
                    }
                    view?.tenderDetailsData(it.data)
                }, onError = {
                    view?.loadError(1)
                }, onConnectionError = {
                    view?.loadError(0)
                })
    }

    /**
     * On failure the view gets null so it can leave the bid section in its empty state.
     */
    override fun getBidDetail(bidId: String) {
        model?.getBidDetail(bidId)?.doResponse(model, view, false, onSuccess = {
            view?.setBidDetailInfo(it.data)
        }, onError = {
            view?.setBidDetailInfo(null)
        })
    }

    override fun getRelatedListForZb(contentId: String) {
        model?.getRelatedListForZb(contentId)?.doResponse(model, view, false, onSuccess = {
            view?.setRelatedListForZb(it.data)
        }, onError = {
            view?.setRelatedListForZb(null)
        })
    }

    /**
     * No error callback is given, so the view is not told when the source URL request fails.
     */
    override fun getSourceUrl(contentId: String, type: Int) {
        model?.getSourceUrl(contentId)?.doResponse(model, view, false, onSuccess = {
            view?.setSourceUrl(it.data, type)
        })
    }

    /**
     * isShowLoading comes from the caller, so background refreshes can skip the indicator.
     */
    override fun getZbContact(type: String?, contentid: String?, isShowLoading: Boolean) {
        model?.getZbContact(type, contentid)?.doResponse(model, view, isShowLoading, onSuccess = {
            view?.setContactData(it.data)
        }, onError = {
            view?.showErrorMsg(1)
        }, onConnectionError = {
            view?.showErrorMsg(0)
        })
    }

    override fun projectDetailsCollect(
        contentid: Long,
        purchaseId: String?,
        type: Int,
        isShowCollectPop: Boolean,
        isAnewShowNotePop: Boolean,
        isShowNoteRed: Boolean
    ) {
        model?.projectDetailsCollect(contentid, purchaseId)?.doResponse(model, view, true, onSuccess = {
            view?.setAttentionStatus(true, it.data, type, isShowCollectPop, isAnewShowNotePop, isShowNoteRed)
        })
    }

    /**
     * The delete result carries no collect data, so null is passed where the collect call passes
     * it.data.
     */
    override fun projectDetailsDeleteCollect(contentid: Long, type: Int, isShowNoteRed: Boolean) {
        model?.projectDetailsDeleteCollect(contentid)?.doResponse(model, view, true, onSuccess = {
            view?.setAttentionStatus(false, null, type, isShowNoteRed)
        })
    }

    override fun searchSmallList(directSearchKeyword: String?, searchKey: String?, contentId: Long) {
        model?.searchSmallList(directSearchKeyword, searchKey, contentId)?.doResponse(model, view, false, onSuccess = {
            it.data?.let { view?.searchSmallList(it) }
        })
    }

    override fun getNoteNumber(contentId: String, purchaseId: String?, isAnewShowNotePop: Boolean, isShowNoteRed: Boolean) {
        model?.getNoteNumber(contentId, purchaseId)?.doResponse(model, view, false, onSuccess = {
            view?.getNoteNumber(it.data, isAnewShowNotePop, isShowNoteRed)
        }, onError = {
            // Errors are ignored so the shown count is kept
        })
    }

    override fun getPreviewUrl(contentId: String, fileTitleMd5: String?, type: Int) {
        model?.getPreviewUrl(contentId, fileTitleMd5)?.doResponse(model, view, false, onSuccess = {
            view?.setPreviewUrl(it.data, type)
        }, onError = {
            view?.setPreviewUrl(null, type)
        })
    }

    override fun getDemandList(contentId: Long?) {
        model?.getDemandList(contentId)?.doResponse(model, view, false, onSuccess = {
            view?.getDemandList(it.data.filterNotNull().toMutableList())
        })
    }

    override fun getUnfinshedDemand() {
        model?.getUnfinshedDemand()?.doResponse(model, view, isShowLoading = false, onSuccess = {
            view?.getUnfinshedDemand()
        })
    }

    override fun resquestSendAccesorry(phone: String, email: String, contentid: Long) {
        model?.resquestSendAccesorry(phone, email, contentid)?.doResponse(model, view, true, onSuccess = {
            it.data?.let { view?.responseSendAccesorry(it) }
        })
    }

    override fun getTriggerPathShowType() {
        model?.getTriggerPathShowType()?.doResponse(model, view, true, onSuccess = {
            view?.setTriggerPathShowType(it.data)
        }, onError = { view?.setTriggerPathShowType(null) })
    }

    override fun requestPcIcon() {
        model?.requestPcIcon()?.doResponse(model, view, false, onSuccess = {
            it.data?.let { view?.responsePcIcon(it) }
        })
    }

    override fun requestEmailPhone() {
        model?.requestEmailPhone()?.doResponse(model, view, true, onSuccess = {
            it.data?.let { view?.responseEmailPhone(it) }
        })
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String) {
        model?.requestBanner(locationHtml, locationSpecific)?.doResponse(model, view, false, onSuccess = {
            view?.responseBanner(it.data)
        })
    }

    override fun requestVirtualNumber(number: String) {
        model?.requestVirtualNumber(number)?.doResponse(model, view, true, onSuccess = {
            it.data?.let { view?.responseVirtualNumber(it) }
        })
    }

    override fun getDemandInfo(id: Long?) {
        model?.getDemandInfo(id)?.doResponse(model, view, true, onSuccess = {
            it.data?.let { view?.getDemandInfo(it) }
        })
    }

    override fun getRecordStatus(contentId: String, purchaseId: String?) {
        model?.getRecordStatus(contentId, purchaseId)?.doResponse(model, view, true, onSuccess = {
            view?.setRecordStatus(it.data)
        }, onError = {
            view?.showErrorMsg(1)
        }, onConnectionError = {
            view?.showErrorMsg(0)
        })
    }


    /**
     * The data is force-unwrapped, so a success response with null data throws here instead of
     * reaching the view.
     */
    override fun showFirstPublish() {
        model?.showFirstPublish()?.doResponse(model, view, false, onSuccess = {
            view?.showFirstPublish(it.data!!)
        })
    }

    /**
     * The view gets (success, server message) plus the list position it passed in, so it can
     * update that row either way.
     */
    override fun deleteDemand(id: Long?, position: Int) {
        model?.deleteDemand(id)?.doResponse(model, view, false, onSuccess = {
            view?.deleteDemand(Pair(true, it.msg.orEmpty()), position)
        }, onError = {
            view?.deleteDemand(Pair(false, it.msg.orEmpty()), position)
        })
    }

    override fun getDemandListByCompany(companyName: String) {
        model?.getDemandListByCompany(companyName)?.doResponse(model, view, false, onSuccess = {
            view?.getDemandListByCompany()
        })
    }

    /**
     * The id is never sent to the model. It is only paired with the response so the view can tell
     * which item the answer belongs to. On error the view gets null instead of a pair.
     */
    override fun getIsReferForDetail(id: Long) {
        model?.getIsReferForDetail()?.doResponse(model, view, false, onSuccess = {
            view?.getIsReferForDetail(Pair(it.data, id))
        }, onError = {
            view?.getIsReferForDetail(null)
        })
    }

    override fun projectTendering(contentid: Long, title: String) {
        model?.projectTendering(contentid, title)?.doResponse(model, view, false, onSuccess = {
            it.data?.let { view?.projectTendering(ArrayList(it.resultList)) }
        })
    }

    /**
     * contentId is passed back with the result so the view can match late responses to their item.
     * Both failure paths deliver null.
     */
    override fun getCompanyCompetition(contentId: Long) {
        model?.getCompanyCompetition(contentId)?.doResponse(model, view, false, onSuccess = {
            view?.setCompanyCompetition(contentId, it.data)
        }, onError = {
            view?.setCompanyCompetition(contentId, null)
        }, onConnectionError = {
            view?.setCompanyCompetition(contentId, null)
        })
    }

    /**
     * Only the two state strings "保存成功" (saved) and "重复保存" (saved again) count as success, so a
     * repeat monitor on the same company still reports success. Any other state, or null data,
     * shows error message 1 just like a failed request.
     */
    override fun addMonitor(companyName: String?, isTender: Boolean) {
        model?.addMonitor(companyName)?.doResponse(model, view, true, onSuccess = {
            val data = it.data
            if (data != null && (data.state == "保存成功" || data.state == "重复保存")) {
                view?.addMonitorResult(isTender, data)
            } else {
                view?.showErrorMsg(1)
            }
        }, onError = {
            view?.showErrorMsg(1)
        }, onConnectionError = {
            view?.showErrorMsg(0)
        })
    }

    override fun cancelMonitor(companyName: String?) {
        model?.cancelMonitor(companyName)?.doResponse(model, view, true, onSuccess = {
            view?.cancelMonitorResult()
        }, onError = {
            view?.showErrorMsg(1)
        }, onConnectionError = {
            view?.showErrorMsg(0)
        })
    }

    override fun detailExport(contentId: String, purchaseId: String?) {
        model?.detailExport(contentId, purchaseId)?.doResponse(model, view, true, onSuccess = {
            view?.detailExportResult(it.data)
        }, onError = {
            view?.showErrorMsg(1)
        }, onConnectionError = {
            view?.showErrorMsg(0)
        })
    }

    override fun checkDemandDelete(demandId: Int?, contentId: Int?) {
        model?.checkDemandDelete(demandId, contentId)?.doResponse(model, view, false, onSuccess = {
            view?.checkDemandDelete(it.data)
        })
    }

    override fun chatCreateGroupForDetail(demandId: Long) {
        model?.chatCreateGroupForDetail(demandId)?.doResponse(model, view, false, onSuccess = {
            it.data?.let { view?.chatCreateGroupForDetail(it) }
        })
    }

    /**
     * The response is ignored; only the request itself matters.
     */
    override fun clientCache(type: String) {
        model?.clientCache(type)?.doResponse(model, view, false, onSuccess = {

        })
    }
}

/**
 * The contract types most model results as Observable<HttpResult<X?>?>. RxJava never emits null,
 * so each item is taken as non-null and handed to the shared doResponse.
 */
private fun <T : BaseKotlinBean> Observable<T?>.doResponse(
    model: Any?,
    view: IView?,
    isShowLoading: Any?,
    onSuccess: (T) -> Unit,
    onError: (T) -> Unit = {},
    onConnectionError: () -> Unit = {}
) = map { it!! }.doResponse(model, view, isShowLoading, onSuccess = onSuccess, onError = onError, onConnectionError = onConnectionError)
