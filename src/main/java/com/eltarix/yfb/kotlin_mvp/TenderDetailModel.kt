package com.eltarix.yfb.kotlin_mvp

import android.annotation.SuppressLint

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PcIcon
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
 * MVP的Model层实现类
 */
class TenderDetailModel : BaseModel(), TenderDetailContract.Model {


    /*获取标讯标准详情页详情*/
    @SuppressLint("MissingPermission")
    override fun tenderDetailsData(
        mobanid: String,
        contentid: Long,
        purchaseId: String?,
        searchKeyWord: String?,
        areaId: String?,
        isFromInformation: Boolean,
        searchLogId: String?,
        freeView: String?,
        pageType: Int
    ): Observable<HttpResult<TenderDetails?>?> {
        // The MissingPermission lint suppression on this method covers the device-ID read here.
        // The oaid comes from the "oaid" SPUtils entry at call time, not from a parameter.
        return RetrofitNocacheApi.instance.service.requestTenderDetails(
            mobanid,
            contentid,
            purchaseId,
            searchKeyWord,
            areaId,
            isFromInformation,
            type = 0,
            imei = PhoneUtils.getIMEI(),
            oaid = SPUtils.getInstance().getString("oaid"),
            searchLogId = searchLogId,
            freeView = freeView,
            pageType = pageType
        )
    }

    /*情报详情*/
    override fun tenderDetailsData(
        documentId: String?,
        areaId: String?,
        searchKeyWord: String?, freeView: String?
    ): Observable<HttpResult<TenderDetails?>?> {
        // The first argument is always the fixed "4". Only documentId, areaId and searchKeyWord
        // come from the caller.
        return RetrofitNocacheApi.instance.service.getAppDetails("4", documentId, areaId, searchKeyWord) as Observable<HttpResult<TenderDetails?>?>
    }

    /*联系方式*/
    override fun getZbContact(
        type: String?,
        contentid: String?
    ): Observable<HttpResult<ContactInfo?>?> {
        // The service takes contentid before type, the reverse of this method's order. Keep the
        // swap when changing either signature.
        return RetrofitBasicNocacheApi.instance.service.getInfoContact(contentid, type) as Observable<HttpResult<ContactInfo?>?>
    }

    //获取虚拟手机号码
    override fun requestVirtualNumber(number: String): Observable<HttpResult<VirtualNumber?>?> {
        // This goes through RetrofitApi, not the Nocache clients used by the detail, preview and
        // demand calls.
        return RetrofitApi.instance.service.vritualPhoneNumber(number)
    }


    //一封邮件pc图标
    override fun requestPcIcon(): Observable<HttpResult<PcIcon?>?> {
        return RetrofitApi.instance.service.requestPcIcon()
    }


    //客户端启动缓存
    override fun clientCache(type: String): Observable<HttpResult<Any?>?> {
        return RetrofitApi.instance.service.clientCache(type) as Observable<HttpResult<Any?>?>
    }

    /*发送附件*/
    override fun resquestSendAccesorry(
        phone: String,
        email: String,
        contentid: Long
    ): Observable<HttpResult<SendAccesorry?>?> {
        return RetrofitApi.instance.service.requestSendAccessory(phone, email, contentid)
    }

    //通过邮件发送附件获取邮箱和手机号码
    override fun requestEmailPhone(): Observable<HttpResult<EmailPhone?>?> {
        return RetrofitApi.instance.service.requestEmailPhone()
    }


    //预览地址
    override fun getPreviewUrl(contentId: String, fileTitleMd5: String?): Observable<HttpResult<String?>?> {
        // fileTitleMd5 may be null and is forwarded unchanged.
        return RetrofitNocacheApi.instance.service.getPreviewUrl(contentId, fileTitleMd5) as Observable<HttpResult<String?>?>
    }

    override fun getSourceUrl(contentId: String):
            Observable<HttpResult<SourceUrlEntity?>?> {
        return RetrofitNocacheApi.instance.service.getSourceUrl(contentId) as Observable<HttpResult<SourceUrlEntity?>?>
    }

    override fun getUnfinshedDemand():
            Observable<HttpResult<Any?>?> {
        return RetrofitNocacheApi.instance.service.getUnfinshedDemand() as Observable<HttpResult<Any?>?>
    }

    //拉取招标计划数量
    override fun getNoteNumber(contentId: String, purchaseId: String?): Observable<HttpResult<Int>> {
        // The count is requested by contentId together with the optional purchaseId.
        return RetrofitNocacheApi.instance.service.getZbPlanCountByContentId(contentId, purchaseId)
    }

    /*下单pc等端导出*/
    override fun detailExport(
        contentId: String,
        purchaseId: String?
    ): Observable<HttpResult<ExportCheckResponse?>?> {
        // Export and its record status both use RetrofitBasicNocacheApi with the same
        // contentId/purchaseId pair, so both calls should get matching values.
        return RetrofitBasicNocacheApi.instance.service.detailExport(
            contentId, purchaseId
        ) as Observable<HttpResult<ExportCheckResponse?>?>
    }

    /*下单pc等端导出*/
    override fun getRecordStatus(
        contentId: String,
        purchaseId: String?
    ): Observable<HttpResult<DetailExportRecordStatus?>?> {
        return RetrofitBasicNocacheApi.instance.service.getRecordStatus(contentId, purchaseId) as Observable<HttpResult<DetailExportRecordStatus?>?>
    }

    //拉取催办界面弹框
    override fun getIsReferForDetail(): Observable<HttpResult<Boolean>> {
        return RetrofitNocacheApi.instance.service.getIsReferForDetail()
    }

    /*删除报告*/
    override fun deleteDemand(id: Long?):
            Observable<HttpResult<Any?>?> {
        return RetrofitNocacheApi.instance.service.deleteDemand(id) as Observable<HttpResult<Any?>?>
    }

    /*获取报告信息*/
    override fun getDemandInfo(id: Long?):
            Observable<HttpResult<DemandInfo?>?> {
        return RetrofitNocacheApi.instance.service.getDemandInfo(id) as Observable<HttpResult<DemandInfo?>?>
    }

    /*添加重点跟进*/
    override fun projectDetailsCollect(
        contentid:
        Long, purchaseId: String?
    ): Observable<HttpResult<Int?>?> {
        // Adding to key follow-up sends purchaseId too, while removal in
        // projectDetailsDeleteCollect sends only contentid.
        return RetrofitApi.instance.service.getProjectSC(contentid, purchaseId, null, null) as Observable<HttpResult<Int?>?>
    }

    /*点击重点跟进弹出价值下沉界面的接口*/
    override fun projectTendering(contentid: Long, title: String): Observable<HttpResult<SeachFocus?>?> {
        return RetrofitApi.instance.service.indexSeachFocus(contentid, title) as Observable<HttpResult<SeachFocus?>?>
    }

    /*移除重点跟进*/
    override fun projectDetailsDeleteCollect(
        contentid: Long
    ): Observable<HttpResult<Any?>?> {
        return RetrofitApi.instance.service.getprojectDisSC(contentid) as Observable<HttpResult<Any?>?>
    }

    /*专项版数据*/
    override fun requestBanner(
        locationHtml: String,
        locationSpecific: String
    ): Observable<HttpResult<NewBannerList?>?> {
        return RetrofitApi.instance.service.getBanners(locationHtml, locationSpecific) as Observable<HttpResult<NewBannerList?>?>
    }

    /*获取标讯关联单位列表-招标*/
    override fun getRelatedListForZb(contentId: String): Observable<HttpResult<MutableList<BidEntity>?>?> {
        return RetrofitNocacheApi.instance.service.relatedListForZb(contentId) as Observable<HttpResult<MutableList<BidEntity>?>?>
    }


    /*相似招标和限时报告*/
    override fun getDemandList(contentId: Long?):
            Observable<HttpArrayResult<RecommendMarket?>?> {
        return RetrofitNocacheApi.instance.service.getDemandList(contentId) as Observable<HttpArrayResult<RecommendMarket?>?>
    }


    /*获取竞争对手情况*/
    override fun getCompanyCompetition(contentId: Long): Observable<HttpResult<DetailCompetitorForecast?>?> {
        return RetrofitNocacheApi.instance.service.getCompanyCompetition(contentId) as Observable<HttpResult<DetailCompetitorForecast?>?>
    }

    /*中标结构化数据*/
    override fun getBidDetail(bidId: String): Observable<HttpResult<BidDetailEntity?>?> {
        return RetrofitNocacheApi.instance.service.getBidDetail(bidId) as Observable<HttpResult<BidDetailEntity?>?>
    }

    //检查标讯是否可删除
    override fun checkDemandDelete(
        demandId: Int?,
        contentId: Int?
    ): Observable<HttpResult<Int?>?> {
        // Both ids are nullable Int and are passed on unchanged, unlike the Long content ids used
        // by the other calls.
        return RetrofitNocacheApi.instance.service.checkDemandDelete(demandId, contentId) as Observable<HttpResult<Int?>?>
    }

    override fun getDemandListByCompany(
        companyName:
        String
    ): Observable<HttpResult<Any?>?> {
        return RetrofitNocacheApi.instance.service.getDemandListByCompany(companyName) as Observable<HttpResult<Any?>?>
    }

    override fun getTriggerPathShowType(): Observable<HttpResult<TriggerPathShowType?>?> {
        // This method name differs from the service call checkReachPath it wraps.
        return RetrofitNocacheApi.instance.service.checkReachPath() as Observable<HttpResult<TriggerPathShowType?>?>
    }

    override fun searchSmallList(
        directSearchKeyword: String?,
        searchKey: String?,
        contentId: Long
    ): Observable<HttpResult<SearchSmallData?>?> {
        return RetrofitNocacheApi.instance.service.getSearchSmallList(
            directSearchKeyword, searchKey, contentId
        ) as Observable<HttpResult<SearchSmallData?>?>
    }

    override fun chatCreateGroupForDetail(demandId: Long): Observable<HttpResult<ChatCreateGroup?>?> {
        return RetrofitNocacheApi.instance.service.chatCreateGroupForDetail(demandId) as Observable<HttpResult<ChatCreateGroup?>?>
    }

    override fun addMonitor(companyName: String?): Observable<HttpResult<CompanyMonitorSubscribeData?>?> {
        // addMonitor and cancelMonitor map to the "1"-suffixed service calls, and a null
        // companyName is forwarded as is.
        return RetrofitNocacheApi.instance.service.addMonitorWithRecommend1(companyName, 0, true) as Observable<HttpResult<CompanyMonitorSubscribeData?>?>
    }

    override fun cancelMonitor(companyName: String?): Observable<HttpResult<Any?>?> {
        return RetrofitNocacheApi.instance.service.cancelMonitor1(companyName) as Observable<HttpResult<Any?>?>
    }

    override fun showFirstPublish(): Observable<HttpResult<Boolean>> {
        return RetrofitNocacheApi.instance.service.showFirstPublish() as Observable<HttpResult<Boolean>>
    }

}
