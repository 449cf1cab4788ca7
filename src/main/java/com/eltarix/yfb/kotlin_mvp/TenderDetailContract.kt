package com.eltarix.yfb.kotlin_mvp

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
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.base.base_kotlin.SeachFocus
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.NewBannerList

import io.reactivex.Observable

import java.util.ArrayList

import kotlin.Pair

/**
 * description:详情页接口Contract
 */
interface TenderDetailContract {

    interface Presenter : IPresenter<View> {
        /**
         * Default values declared here are the ones callers get, because overriding
         * implementations cannot redeclare them. This overload is distinct from the documentId
         * variant below, which the existing note marks as the login-free detail.
         */
        fun tenderDetailsData(
            mobanid: String = "", contentid: Long, purchaseId: String?,
            searchKeyWord: String? = "",
            areaId: String? = "", fromInformation: Boolean,
            searchLogId: String? = null, freeView: String?, pageType: Int
        )

        fun detailExport(contentId: String, purchaseId: String?) //查询详情导出

        fun tenderDetailsData(
            documentId: String?,
            areaId: String? = "", searchKeyWord: String?, freeView: String?
        ) //免登陆详情

        /**
         * The two flags mirror View.getNoteNumber; Model.getNoteNumber takes only the ids.
         */
        fun getNoteNumber(
            contentId: String,
            purchaseId: String?,
            isAnewShowNotePop: Boolean = false,
            isShowNoteRed: Boolean = false
        ) //获取笔记数量

        /**
         * isShowCollectPop, isAnewShowNotePop and isShowNoteRed are not sent to
         * Model.projectDetailsCollect. They mirror the same-named parameters of
         * View.setAttentionStatus, so the two signatures have to stay aligned.
         */
        fun projectDetailsCollect(
            contentid: Long,
            purchaseId: String?,
            type: Int,
            isShowCollectPop: Boolean = true,
            isAnewShowNotePop: Boolean = false,
            isShowNoteRed: Boolean = false
        ) //添加收藏

        /**
         * type and isShowNoteRed stay on the presenter side; Model.projectDetailsDeleteCollect
         * takes only contentid.
         */
        fun projectDetailsDeleteCollect(
            contentid: Long,
            type: Int,
            isShowNoteRed: Boolean = false
        ) //删除收藏

        fun requestBanner(locationHtml: String, locationSpecific: String) //banner

        fun resquestSendAccesorry(phone: String, email: String, contentid: Long) //发送附件

        fun projectTendering(contentid: Long, title: String) //专注关注

        fun searchSmallList(
            directSearchKeyword: String? = "",
            searchKey: String? = "",
            contentId: Long
        ) //相似列表

        fun requestEmailPhone() //客服电话

        fun requestPcIcon() //pc端icon
        fun requestVirtualNumber(number: String)
        fun getRelatedListForZb(contentId: String) //查询招标相关的中标列表
        fun getDemandListByCompany(companyName: String)

        /**
         * isTender is not sent to Model.addMonitor; it returns in View.addMonitorResult.
         */
        fun addMonitor(companyName: String?, isTender: Boolean)
        fun cancelMonitor(companyName: String?) //取消监控

        /**
         * isShowLoading is not part of Model.getZbContact.
         */
        fun getZbContact(type: String?, contentid: String?, isShowLoading: Boolean = false) //x详情联系方式
        fun getBidDetail(bidId: String)

        /**
         * type is not passed to Model.getSourceUrl. View.setSourceUrl takes a type back, so
         * callers can tell requests apart.
         */
        fun getSourceUrl(contentId: String, type: Int)
        fun getUnfinshedDemand()//获取未结束的寻源

        fun getDemandList(contentId: Long?)
        fun getDemandInfo(id: Long?) //需求信息

        fun getTriggerPathShowType() //查询触发路径

        fun chatCreateGroupForDetail(demandId: Long)
        /**
         * Model.getIsReferForDetail takes no id. View.getIsReferForDetail receives a Pair whose
         * Long has the same type as id.
         */
        fun getIsReferForDetail(id: Long)
        /**
         * type is not passed to Model.getPreviewUrl; it returns through View.setPreviewUrl.
         */
        fun getPreviewUrl(contentId: String, fileTitleMd5: String?, type: Int) //获取内页详情url
        fun clientCache(type: String)
        fun checkDemandDelete(demandId: Int?, contentId: Int?)
        /**
         * position is not sent to the model. It is handed back in View.deleteDemand next to the
         * success flag and message Pair.
         */
        fun deleteDemand(id: Long?, position: Int)
        /**
         * contentId is handed back with the result in View.setCompanyCompetition.
         */
        fun getCompanyCompetition(contentId: Long)
        fun getRecordStatus(contentId: String, purchaseId: String?)
        fun showFirstPublish()
    }

    /**
     * Several callbacks share names with Presenter requests, such as getNoteNumber, getDemandList
     * and getDemandInfo. On this side they deliver results.
     */
    interface View : IView {
        fun loadError(errorType: Int) // 网络或者数据异常
        fun showErrorMsg(errorType: Int) // 无数据，无结果等用户提示以及是否隐藏

        /**
         *  拿到详情信息后的二次处理
         * @param data TenderDetails?
         */
        fun tenderDetailsData(data: TenderDetails?)

        fun detailExportResult(exportCheckResponse: ExportCheckResponse?)
        fun responseEmailPhone(data: EmailPhone)
        fun responsePcIcon(data: PcIcon)

        /**
         * 收藏及取消收藏
         * @param attention 是否已收藏
         * @param it 收藏量
         * @param type 搜索类型
         */
        fun setAttentionStatus(
            attention: Boolean,
            it: Int?,
            type: Int,
            isShowCollectPop: Boolean = true,
            isAnewShowNotePop: Boolean = false,
            isShowNoteRed: Boolean = false
        )


        fun projectTendering(data: ArrayList<MsgBeanDto>)


        fun searchSmallList(data: SearchSmallData)

        fun responseSendAccesorry(
            data: SendAccesorry
        )

        fun responseBanner(data: NewBannerList?)
        fun setRelatedListForZb(list: MutableList<BidEntity>?) //设置相关中标列表
        fun setCompanyCompetition(contentId: Long, data: DetailCompetitorForecast?)
        fun setContactData(contactData: ContactInfo?)
        fun setBidDetailInfo(data: BidDetailEntity?)
        fun setSourceUrl(entity: SourceUrlEntity?, type: Int)
        /**
         * Despite the name, this is a result callback. Its elements are non-null, while
         * Model.getDemandList yields RecommendMarket?, so null entries have to be dropped before
         * this is called.
         */
        fun getDemandList(recommendList: MutableList<RecommendMarket>)
        fun setTriggerPathShowType(data: TriggerPathShowType?)
        fun chatCreateGroupForDetail(chatCreateGroup: ChatCreateGroup)
        fun responseVirtualNumber(virtualNumber: VirtualNumber)
        fun getNoteNumber(
            number: Int?, isAnewShowNotePop: Boolean = false,
            isShowNoteRed: Boolean = false
        )

        fun getIsReferForDetail(isRefer: Pair<Boolean, Long>?)
        fun setPreviewUrl(url: String?, type: Int)
        fun getUnfinshedDemand()
        fun getDemandInfo(demandInfo: DemandInfo)
        fun checkDemandDelete(isDelete: Int?)
        fun deleteDemand(statusAndmsg: Pair<Boolean, String>, position: Int)
        fun getDemandListByCompany()
        fun addMonitorResult(isTender: Boolean, data: CompanyMonitorSubscribeData?)
        fun cancelMonitorResult()

        fun setRecordStatus(status: DetailExportRecordStatus?)
        fun showFirstPublish(isShow: Boolean) //是否第一次发布
    }

    /**
     * Most calls wrap a nullable payload in a nullable HttpResult, so both levels need a null
     * check. getNoteNumber, getIsReferForDetail and showFirstPublish are non-null at both levels.
     */
    interface Model : IModel {

        fun tenderDetailsData(
            mobanid: String, contentid: Long,
            purchaseId: String?,
            searchKeyWord: String? = "", areaId: String? = "", isFromInformation: Boolean,
            searchLogId: String? = null, freeView: String?, pageType: Int
        ): Observable<HttpResult<TenderDetails?>?>

        fun detailExport(
            contentId: String,
            purchaseId: String?
        ): Observable<HttpResult<ExportCheckResponse?>?>

        fun tenderDetailsData(
            documentId: String?,
            areaId: String? = "", searchKeyWord: String?,
            freeView: String?
        ): Observable<HttpResult<TenderDetails?>?>

        fun projectDetailsCollect(
            contentid: Long,
            purchaseId: String?
        ): Observable<HttpResult<Int?>?>

        fun projectDetailsDeleteCollect(contentid: Long): Observable<HttpResult<Any?>?>
        fun requestBanner(
            locationHtml: String,
            locationSpecific: String
        ): Observable<HttpResult<NewBannerList?>?>

        fun resquestSendAccesorry(
            phone: String, email: String,
            contentid: Long
        ): Observable<HttpResult<SendAccesorry?>?>

        fun projectTendering(contentid: Long, title: String): Observable<HttpResult<SeachFocus?>?>
        fun searchSmallList(
            directSearchKeyword: String? = "",
            searchKey: String? = "", contentId: Long
        ): Observable<HttpResult<SearchSmallData?>?>

        fun requestEmailPhone(): Observable<HttpResult<EmailPhone?>?>
        fun requestPcIcon(): Observable<HttpResult<PcIcon?>?>
        fun requestVirtualNumber(number: String): Observable<HttpResult<VirtualNumber?>?>
        /**
         * Int is non-null here, but View.getNoteNumber accepts Int?.
         */
        fun getNoteNumber(contentId: String, purchaseId: String?): Observable<HttpResult<Int>>
        fun getRelatedListForZb(contentId: String): Observable<HttpResult<MutableList<BidEntity>?>?>

        fun addMonitor(companyName: String?): Observable<HttpResult<CompanyMonitorSubscribeData?>?>
        fun cancelMonitor(companyName: String?): Observable<HttpResult<Any?>?>
        fun getZbContact(type: String?, contentid: String?): Observable<HttpResult<ContactInfo?>?>
        fun getBidDetail(bidId: String): Observable<HttpResult<BidDetailEntity?>?> //获取招标详情

        fun getSourceUrl(contentId: String): Observable<HttpResult<SourceUrlEntity?>?>

        fun getUnfinshedDemand(): Observable<HttpResult<Any?>?>
        fun getDemandList(contentId: Long?): Observable<HttpArrayResult<RecommendMarket?>?>
        fun getTriggerPathShowType(): Observable<HttpResult<TriggerPathShowType?>?>
        fun chatCreateGroupForDetail(demandId: Long): Observable<HttpResult<ChatCreateGroup?>?>
        fun getIsReferForDetail(): Observable<HttpResult<Boolean>>

        fun getPreviewUrl(
            contentId: String, fileTitleMd5: String?
        ): Observable<HttpResult<String?>?>

        fun clientCache(type: String): Observable<HttpResult<Any?>?>
        fun checkDemandDelete(demandId: Int?, contentId: Int?): Observable<HttpResult<Int?>?>
        fun getDemandInfo(id: Long?): Observable<HttpResult<DemandInfo?>?>
        fun deleteDemand(id: Long?): Observable<HttpResult<Any?>?>
        fun getCompanyCompetition(contentId: Long): Observable<HttpResult<DetailCompetitorForecast?>?>
        fun getRecordStatus(
            contentId: String,
            purchaseId: String?
        ): Observable<HttpResult<DetailExportRecordStatus?>?>

        fun showFirstPublish(): Observable<HttpResult<Boolean>>
        fun getDemandListByCompany(companyName: String): Observable<HttpResult<Any?>?>

    }
}
