package com.eltarix.yfb.kotlin_mvp

import android.annotation.SuppressLint

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.base.base_kotlin.SeachFocus
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.NewBannerList

import io.reactivex.Observable

/**
 * @类说明: 大招detail页 Model层
 */
class PreBusinessOpportunityDetailModel : BaseModel(), PreBusinessOpportunityDetailContract.Model {

    /**
     * Uses the same endpoint as ProposedDetailModel.saveAttention, so changing the request shape
     * affects both detail pages.
     */
    override fun addMonitor(companyName: String?): Observable<HttpResult<CompanyMonitorSubscribeData>> {
        return RetrofitNocacheApi.instance.getService().addMonitorWithRecommend1(companyName, 0, true)
    }

    override fun cancelMonitor(companyName: String?): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.instance.getService().cancelMonitor1(companyName)
    }

    override fun chatCreateGroupForDetail(demandId: Long): Observable<HttpResult<ChatCreateGroup>> {
        return RetrofitNocacheApi.instance.getService().chatCreateGroupForDetail(demandId)
    }

    override fun checkDemandDelete(demandId: Int?, contentId: Int?): Observable<HttpResult<Int>> {
        return RetrofitNocacheApi.instance.getService().checkDemandDelete(demandId, contentId)
    }

    /**
     * Goes through RetrofitApi, not the Nocache client most calls here use; moving a call between
     * clients changes which instance serves it.
     */
    override fun clientCache(type: String): Observable<HttpResult<Any>> {
        return RetrofitApi.instance.getService().clientCache(type)
    }

    override fun deleteDemand(id: Long?): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.instance.getService().deleteDemand(id)
    }

    /**
     * Export and its record status both go through RetrofitBasicNocacheApi with the same contentId
     * and purchaseId pair; a null purchaseId is passed on unchanged.
     */
    override fun detailExport(contentId: String, purchaseId: String?): Observable<HttpResult<ExportCheckResponse>> {
        return RetrofitBasicNocacheApi.instance.getService().detailExport(contentId, purchaseId)
    }

    override fun getBidDetail(bidId: String): Observable<HttpResult<BidDetailEntity>> {
        return RetrofitNocacheApi.instance.getService().getBidDetail(bidId)
    }

    override fun getDemandInfo(id: Long?): Observable<HttpResult<DemandInfo>> {
        return RetrofitNocacheApi.instance.getService().getDemandInfo(id)
    }

    /*需求列表*/
    override fun getDemandList(contentId: Long?): Observable<HttpArrayResult<RecommendMarket>> {
        return RetrofitNocacheApi.instance.getService().getDemandList(contentId)
    }

    override fun getDemandListByCompany(companyName: String): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.instance.getService().getDemandListByCompany(companyName)
    }

    override fun getIsReferForDetail(): Observable<HttpResult<Boolean>> {
        return RetrofitNocacheApi.instance.getService().getIsReferForDetail()
    }

    /**
     * The service method is getZbPlanCountByContentId, not getNoteNumber; search for that name
     * when tracing the count.
     */
    override fun getNoteNumber(contentId: String, purchaseId: String?): Observable<HttpResult<Int>> {
        return RetrofitNocacheApi.instance.getService().getZbPlanCountByContentId(contentId, purchaseId)
    }

    /**
     * @说明: 获取详情
     */
    @SuppressLint("MissingPermission")
    override fun getPreProDetail(documentId: String?, areaId: String?, hasView: Boolean?, type: Int?): Observable<HttpResult<TenderDetails>> {
        return RetrofitNocacheApi.instance.getService().requestPreProDetail(documentId, areaId, hasView, type) as Observable<HttpResult<TenderDetails>>
    }

    override fun getPreviewUrl(contentId: String, fileTitleMd5: String?): Observable<HttpResult<String>> {
        return RetrofitNocacheApi.instance.getService().getPreviewUrl(contentId, fileTitleMd5)
    }

    override fun getRecordStatus(contentId: String, purchaseId: String?): Observable<HttpResult<DetailExportRecordStatus>> {
        return RetrofitBasicNocacheApi.instance.getService().getRecordStatus(contentId, purchaseId)
    }

    override fun getRelatedListForZb(contentId: String): Observable<HttpResult<MutableList<BidEntity>>> {
        return RetrofitNocacheApi.instance.getService().relatedListForZb(contentId) as Observable<HttpResult<MutableList<BidEntity>>>
    }

    override fun getSourceUrl(contentId: String): Observable<HttpResult<SourceUrlEntity>> {
        return RetrofitNocacheApi.instance.getService().getSourceUrl(contentId)
    }

    override fun getStageProcess(contentId: String): Observable<HttpResult<MutableList<PreBusinessTabItem>>> {
        return RetrofitBasicNocacheApi.instance.getService().getStageProcess(contentId) as Observable<HttpResult<MutableList<PreBusinessTabItem>>>
    }

    override fun getTriggerPathShowType(): Observable<HttpResult<TriggerPathShowType>> {
        return RetrofitNocacheApi.instance.getService().checkReachPath()
    }

    override fun getUnfinshedDemand(): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.instance.getService().getUnfinshedDemand()
    }

    /**
     * The argument order is swapped on the way out: the service takes contentid first, then type.
     * Any reordering of these parameters must keep this mapping.
     */
    override fun getZbContact(type: String?, contentid: String?): Observable<HttpResult<ContactInfo>> {
        return RetrofitBasicNocacheApi.instance.getService().getInfoContact(contentid, type)
    }

    /**
     * The third argument is always true here; only contentid, purchaseId and typeValue come from
     * the caller.
     */
    override fun projectDetailsCollect(contentid: Long, purchaseId: String?, typeValue: Int): Observable<HttpResult<Int>> {
        return RetrofitApi.instance.getService().getProjectSC(contentid, purchaseId, true, typeValue)
    }

    /**
     * Removal sends only contentid; the purchaseId and typeValue used when collecting are not part
     * of this request.
     */
    override fun projectDetailsDeleteCollect(contentid: Long): Observable<HttpResult<Any>> {
        return RetrofitApi.instance.getService().getprojectDisSC(contentid)
    }

    /*指数查询*/
    override fun projectTendering(contentid: Long, title: String): Observable<HttpResult<SeachFocus>> {
        return RetrofitApi.instance.getService().indexSeachFocus(contentid, title)
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String): Observable<HttpResult<NewBannerList>> {
        return RetrofitApi.instance.getService().getBanners(locationHtml, locationSpecific)
    }

    override fun requestEmailPhone(): Observable<HttpResult<EmailPhone>> {
        return RetrofitApi.instance.getService().requestEmailPhone() as Observable<HttpResult<EmailPhone>>
    }

    override fun requestPcIcon(): Observable<HttpResult<PcIcon>> {
        return RetrofitApi.instance.getService().requestPcIcon() as Observable<HttpResult<PcIcon>>
    }

    override fun requestVirtualNumber(number: String): Observable<HttpResult<VirtualNumber>> {
        return RetrofitApi.instance.getService().vritualPhoneNumber(number) as Observable<HttpResult<VirtualNumber>>
    }

    /*发送附件*/
    override fun resquestSendAccesorry(phone: String, email: String, contentid: Long): Observable<HttpResult<SendAccesorry>> {
        return RetrofitApi.instance.getService().requestSendAccessory(phone, email, contentid) as Observable<HttpResult<SendAccesorry>>
    }

    /**
     * @说明: 查询详情跳转子类列表
     */
    override fun searchSmallList(directSearchKeyword: String?, searchKey: String?, contentId: Long): Observable<HttpResult<SearchSmallData>> {
        return RetrofitNocacheApi.instance.getService().getSearchSmallList(directSearchKeyword, searchKey, contentId)
    }

    override fun showFirstPublish(): Observable<HttpResult<Boolean>> {
        return RetrofitNocacheApi.instance.getService().showFirstPublish() as Observable<HttpResult<Boolean>>
    }

    /**
     * @说明: 详情Model层
     */
    @SuppressLint("MissingPermission")
    override fun tenderDetailsData(mobanid: String, contentid: Long, purchaseId: String?, searchKeyWord: String?, areaId: String?, isFromInformation: Boolean, searchLogId: String?, freeView: String?): Observable<HttpResult<TenderDetails>> {
        return RetrofitNocacheApi.instance.getService().requestTenderDetails(mobanid, contentid, purchaseId, searchKeyWord, areaId, isFromInformation, type = 0, imei = PhoneUtils.getIMEI(), oaid = SPUtils.getInstance().getString("oaid"), searchLogId = searchLogId, freeView = freeView, pageType = 2) as Observable<HttpResult<TenderDetails>>
    }

    /**
     * This overload calls getAppDetails with the first argument fixed to "4". The other overload
     * calls requestTenderDetails and also sends the device identifiers.
     */
    override fun tenderDetailsData(documentId: String?, areaId: String?, searchKeyWord: String?, freeView: String?): Observable<HttpResult<TenderDetails>> {
        return RetrofitNocacheApi.instance.getService().getAppDetails("4", documentId, areaId, searchKeyWord)
    }
}
