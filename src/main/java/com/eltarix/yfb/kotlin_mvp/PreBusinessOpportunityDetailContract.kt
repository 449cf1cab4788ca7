package com.eltarix.yfb.kotlin_mvp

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
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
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
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.NewBannerList
import io.reactivex.Observable
import java.util.ArrayList
import kotlin.Pair

/**
 * Each method on Presenter returns nothing. Model calls return an Observable, and results reach
 * the screen through the View callbacks below.
 */
interface PreBusinessOpportunityDetailContract {
    /**
     * Inside this contract, View means the nested interface, not android.view.View. So this
     * Presenter is bound to the contract's own View.
     */
    interface Presenter : IPresenter<View> {
        /**
         * Model.getPreProDetail and both tenderDetailsData overloads return
         * HttpResult<TenderDetails>. View has a single receiver for that type,
         * tenderDetailsData(TenderDetails?).
         */
        fun getPreProDetail(documentId: String?, areaId: String? = "", hasView: Boolean?, type: Int?)

        /**
         * mobanid has a default, but contentid after it has none. The default only applies when
         * callers use named arguments. Implementations inherit these defaults and may not restate
         * them.
         */
        fun tenderDetailsData(
            mobanid: String = "",
            contentid: Long,
            purchaseId: String?,
            searchKeyWord: String? = "",
            areaId: String? = "",
            fromInformation: Boolean,
            searchLogId:String?=null,
            freeView: String?
        )

        /**
         * This overload is keyed by a nullable documentId string, not contentid. Its four-argument
         * shape cannot clash with the other overload, which requires a Long and a Boolean.
         */
        fun tenderDetailsData(
            documentId: String?,
            areaId: String? = "",
            searchKeyWord: String?,
            freeView: String?
        )

        // 获取商机阶段
        fun getStageProcess(contentId: String)

        /**
         * Model.getPreviewUrl takes no type. View.setPreviewUrl receives a type alongside the url.
         */
        fun getPreviewUrl(contentId: String, fileTitleMd5: String?, type: Int)
        /**
         * Model.getSourceUrl takes no type. View.setSourceUrl receives one with the entity.
         */
        fun getSourceUrl(contentId: String, type: Int)

        /**
         * 获取推荐的商机列表
         * contentId 商机的 id (此接口根据id进行推荐商机，只推荐预立项阶段的商机)
         */
        fun getDemandList(contentId: Long?)
        fun getBidDetail(bidId: String)

        //获取需求信息
        fun getDemandInfo(id: Long?)

        //获取所有需求
        fun getDemandListByCompany(companyName: String)
        fun chatCreateGroupForDetail(demandId: Long)

        //删除需求
        fun deleteDemand(id: Long?, position: Int)
        //获取未完成需求
        fun getUnfinshedDemand()
        /**
         * Both ids are Int? here, while demand ids elsewhere in this contract are Long. The result
         * comes back as HttpResult<Int> and is passed to View.checkDemandDelete as Int?.
         */
        fun checkDemandDelete(demandId: Int?, contentId: Int?)
        fun detailExport(contentId: String, purchaseId: String?)

        /**
         * 招标
         * 招标状态
         */
        fun getRecordStatus(contentId: String, purchaseId: String?)
        fun getRelatedListForZb(contentId: String)
        /**
         * Model.getIsReferForDetail takes no id. View.getIsReferForDetail receives a nullable Pair
         * of Boolean and Long.
         */
        fun getIsReferForDetail(id: Long)
        fun clientCache(type: String)
        fun getTriggerPathShowType()
        /**
         * 单条记录获取联系人
         * type    招标类型 招标1  非招标2  拟在建预算单位3
         * contentid	招标id
         */
        fun getZbContact(type: String?, contentid: String?, forceRefresh: Boolean)

        //监控
        fun addMonitor(companyName: String?, isTender: Boolean)
        /**
         * Model.cancelMonitor returns HttpResult<Any>, and View.cancelMonitorResult takes no
         * arguments. No response data is handed to the view.
         */
        fun cancelMonitor(companyName: String?)


        /**
         * 项目 收藏
         * typeValue 搜索详情跟踪 1 为商机/0为招标
         */
        fun projectDetailsCollect(
            contentid: Long, purchaseId: String?, type: Int,
            isShowCollectPop: Boolean = true, isAnewShowNotePop: Boolean = false, isShowNoteRed: Boolean = false, typeValue: Int
        )

        /**
         * 项目 取消收藏
         */
        fun projectDetailsDeleteCollect(contentid: Long, type: Int, isShowNoteRed: Boolean = false)

        /**
         * 提交招投标
         */
        fun projectTendering(contentid: Long, title: String)

        /**
         * 获取banner
         * locationHtml    投放位置, 列表头部-pc端 LIST_PC_TOP 移动端-APP_LIST_TOP/列表尾部-PC端 LIST_PC_BOTTOM 移动端 APP_LIST_BOTTOM
         * locationSpecific    指定投放位置, 标的物 SUBJECT_MATTER/数据报告 DATA_REPORT
         */
        fun requestBanner(locationHtml: String, locationSpecific: String)

        /**
         * 获取置顶 top icon
         */
        fun requestPcIcon()

        /**
         * 获取置顶 top 依次弹窗：邮件短信提醒、评论点评、公众号二维码（分为关注和扫码失败）、问卷调查（分为未回答和已提交）规则
         */
        fun requestEmailPhone()

        /**
         * 邮件短信来源-提交发送接受人
         * phone	需要接收短信的手机号，多个，分割
         * email	需要接收邮件的邮箱号，多个，分割
         */
        fun resquestSendAccesorry(phone: String, email: String, contentid: Long)

        /**
         * 虚拟码请求
         * number    招标id
         */
        fun requestVirtualNumber(number: String)

        /**
         * 相似招标
         */
        fun searchSmallList(directSearchKeyword: String? = "", searchKey: String? = "", contentId: Long)

        /**
         * The two flags are not part of Model.getNoteNumber. View.getNoteNumber takes the same
         * flags, with the same defaults, next to the count.
         */
        fun getNoteNumber(contentId: String, purchaseId: String?, isAnewShowNotePop: Boolean = false, isShowNoteRed: Boolean = false)
        //首发项目、独家项目销毁
        fun showFirstPublish()
    }

    interface View : IView {


        /**
         * Model.deleteDemand takes only the id. The list position exists only on the Presenter and
         * View side, so the view can tell which row the status and message belong to.
         */
        fun deleteDemand(statusAndmsg: Pair<Boolean, String>, position: Int)

        //获取需求
        fun getDemandInfo(demandInfo: DemandInfo)

        //获取单位所有需求
        fun getDemandListByCompany()

        //获取推荐商机
        fun getDemandList(recommendList: List<RecommendMarket>)

        fun setBidDetailInfo(data: BidDetailEntity?)

        fun setTriggerPathShowType(data: TriggerPathShowType?)
        /**
         * 列表样式
         */
        fun setPreBusinessTab(data: List<PreBusinessTabItem>?)

        fun loadError(errorType: Int)

        fun setSourceUrl(entity: SourceUrlEntity?, type: Int)

        fun setPreviewUrl(url: String?, type: Int)

        fun tenderDetailsData(data: TenderDetails?)

        fun showErrorMsg(errorType: Int)

        fun chatCreateGroupForDetail(chatCreateGroup: ChatCreateGroup)

        /**
         * number is nullable, so a missing count must be handled here.
         */
        fun getNoteNumber(number: Int?, isAnewShowNotePop: Boolean = false, isShowNoteRed: Boolean = false)
        fun checkDemandDelete(isDelete: Int?)

        fun detailExportResult(exportCheckResponse: ExportCheckResponse?)

        fun getUnfinshedDemand()

        fun setRecordStatus(status: DetailExportRecordStatus?)

        /**
         * 获取联系人
         */
        fun setContactData(contactData: ContactInfo?)

        /**
         * 监控返回
         */
        fun addMonitorResult(isTender: Boolean, data: CompanyMonitorSubscribeData?)

        fun cancelMonitorResult()

        /**
         * Model.projectDetailsCollect takes only contentid, purchaseId and typeValue, and returns
         * HttpResult<Int>. The type and the three popup flags from Presenter.projectDetailsCollect
         * appear again here, beside attention and it.
         */
        fun setAttentionStatus(
            attention: Boolean, it: Int?, type: Int,
            isShowCollectPop: Boolean = true, isAnewShowNotePop: Boolean = false, isShowNoteRed: Boolean = false
        )

        fun setRelatedListForZb(list: MutableList<BidEntity>?)

        fun getIsReferForDetail(isRefer: Pair<Boolean, Long>?)

        /**
         * 提交推荐返回
         */
        fun projectTendering(data: ArrayList<MsgBeanDto>)

        fun responseBanner(data: NewBannerList?)

        /**
         * 置顶icon
         */
        fun responsePcIcon(data: PcIcon)

        /**
         * 邮件短信提醒 问卷调查等规则
         */
        fun responseEmailPhone(data: EmailPhone)

        /**
         * 邮件短信提交获取结果
         */
        fun responseSendAccesorry(data: SendAccesorry)

        /**
         * 虚拟码返回
         */
        fun responseVirtualNumber(virtualNumber: VirtualNumber)

        fun searchSmallList(data: SearchSmallData)
        //首发项目、独家项目
        fun showFirstPublish(isShow:Boolean)
    }

    interface Model : IModel {
        fun getPreProDetail(documentId: String?, areaId: String? = "", hasView: Boolean?, type: Int?): Observable<HttpResult<TenderDetails>>

        /**
         * This parameter is named isFromInformation, while the Presenter overload calls it
         * fromInformation. Named-argument calls must use the name of the interface being called.
         */
        fun tenderDetailsData(
            mobanid: String,
            contentid: Long,
            purchaseId: String?,
            searchKeyWord: String? = "",
            areaId: String? = "",
            isFromInformation: Boolean,
            searchLogId:String?=null,
            freeView: String?
        ): Observable<HttpResult<TenderDetails>>

        /**
         * Same documentId, areaId, searchKeyWord and freeView shape as the Presenter overload,
         * with areaId defaulting to an empty string.
         */
        fun tenderDetailsData(
            documentId: String?,
            areaId: String? = "",
            searchKeyWord: String?,
            freeView: String?
        ): Observable<HttpResult<TenderDetails>>

        fun getSourceUrl(contentId: String): Observable<HttpResult<SourceUrlEntity>>

        fun getPreviewUrl(contentId: String, fileTitleMd5: String?): Observable<HttpResult<String>>

        // 获取商机阶段
        fun getStageProcess(contentId: String): Observable<HttpResult<MutableList<PreBusinessTabItem>>>

        fun getBidDetail(bidId: String): Observable<HttpResult<BidDetailEntity>>

        //获取需求信息
        fun getDemandInfo(id: Long?): Observable<HttpResult<DemandInfo>>

        // 获取推荐商机
        fun getDemandList(contentId: Long?): Observable<HttpArrayResult<RecommendMarket>>

        fun deleteDemand(id: Long?): Observable<HttpResult<Any>>

        fun getUnfinshedDemand(): Observable<HttpResult<Any>>

        //获取所有需求
        fun getDemandListByCompany(companyName: String): Observable<HttpResult<Any>>

        fun chatCreateGroupForDetail(demandId: Long): Observable<HttpResult<ChatCreateGroup>>
        /**
         * Returns HttpResult<Int>, which View.checkDemandDelete receives as a nullable Int.
         */
        fun checkDemandDelete(demandId: Int?, contentId: Int?): Observable<HttpResult<Int>>
        fun detailExport(contentId: String, purchaseId: String?): Observable<HttpResult<ExportCheckResponse>>

        /**
         * 招标
         * 招标状态
         */
        fun getRecordStatus(contentId: String, purchaseId: String?): Observable<HttpResult<DetailExportRecordStatus>>

        // 招投标 关联招标信息
        fun getRelatedListForZb(contentId: String): Observable<HttpResult<MutableList<BidEntity>>>
        /**
         * Takes no id, unlike Presenter.getIsReferForDetail(id: Long).
         */
        fun getIsReferForDetail(): Observable<HttpResult<Boolean>>
        /**
         * The response body is typed Any, so no field of it is read through this contract.
         */
        fun clientCache(type: String): Observable<HttpResult<Any>>

        fun getTriggerPathShowType(): Observable<HttpResult<TriggerPathShowType>>

        /**
         * 单条记录获取联系人
         * type    招标类型 招标1  非招标2  拟在建预算单位3
         * contentid	招标id
         */
        fun getZbContact(type: String?, contentid: String?): Observable<HttpResult<ContactInfo>>

        /**
         * 项目 监控
         */
        fun addMonitor(companyName: String?): Observable<HttpResult<CompanyMonitorSubscribeData>>

        /**
         * 项目取消 监控
         */
        fun cancelMonitor(companyName: String?): Observable<HttpResult<Any>>


        /**
         * 项目 收藏 获取备注次数
         */
        fun getNoteNumber(contentId: String, purchaseId: String?): Observable<HttpResult<Int>>

        /**
         * 项目 收藏
         */
        fun projectDetailsCollect(contentid: Long, purchaseId: String?, typeValue: Int): Observable<HttpResult<Int>>

        /**
         * 项目 取消收藏
         */
        fun projectDetailsDeleteCollect(contentid: Long): Observable<HttpResult<Any>>

        /**
         * 提交招投标
         */
        fun projectTendering(contentid: Long, title: String): Observable<HttpResult<SeachFocus>>

        /**
         * 获取banner
         * locationHtml    投放位置, 列表头部-pc端 LIST_PC_TOP 移动端-APP_LIST_TOP/列表尾部-PC端 LIST_PC_BOTTOM 移动端 APP_LIST_BOTTOM
         * locationSpecific    指定投放位置, 标的物 SUBJECT_MATTER/数据报告 DATA_REPORT
         */
        fun requestBanner(locationHtml: String, locationSpecific: String): Observable<HttpResult<NewBannerList>>

        /**
         * 获取置顶 top icon
         */
        fun requestPcIcon(): Observable<HttpResult<PcIcon>>

        /**
         * 获取置顶 top 依次弹窗：邮件短信提醒、评论点评、公众号二维码（分为关注和扫码失败）、问卷调查（分为未回答和已提交）规则
         */
        fun requestEmailPhone(): Observable<HttpResult<EmailPhone>>

        /**
         * 邮件短信来源-提交发送接受人
         * phone	需要接收短信的手机号，多个，分割
         * email	需要接收邮件的邮箱号，多个，分割
         */
        fun resquestSendAccesorry(phone: String, email: String, contentid: Long): Observable<HttpResult<SendAccesorry>>

        /**
         * 虚拟码请求
         * number    招标id
         */
        fun requestVirtualNumber(number: String): Observable<HttpResult<VirtualNumber>>

        /**
         * contentId comes after two defaulted keywords and has no default. Callers that skip the
         * keywords must name contentId.
         */
        fun searchSmallList(directSearchKeyword: String? = "", searchKey: String? = "", contentId: Long): Observable<HttpResult<SearchSmallData>>
        //首发项目、独家项目
        fun showFirstPublish(): Observable<HttpResult<Boolean>>
    }
}
