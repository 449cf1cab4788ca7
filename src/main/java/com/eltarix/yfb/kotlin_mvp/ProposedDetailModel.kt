package com.eltarix.yfb.kotlin_mvp

import android.annotation.SuppressLint

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.ProposedDetails
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.NewBannerList

import io.reactivex.Observable

/**
 * @类说明: 拟投标detail页 Model层
 */
class ProposedDetailModel : BaseModel(), ProposedDetailContract.Model {

    /**
     * Uses the same monitor endpoint as PreBusinessOpportunityDetailModel.cancelMonitor, so a
     * change here touches both pages.
     */
    override fun cancleAttention(companyName: String): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.instance.getService().cancelMonitor1(companyName)
    }

    override fun getNoteNumber(contentId: String, purchaseId: String?): Observable<HttpResult<Int>> {
        return RetrofitNocacheApi.instance.getService()
                .getZbPlanCountByContentId(contentId, purchaseId)
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String): Observable<HttpResult<NewBannerList>> {
        return RetrofitApi.instance.getService().getBanners(locationHtml, locationSpecific)
    }

    /**
     * sc is forwarded as given, so following and unfollowing share this one endpoint, unlike the
     * separate collect and delete calls on the other detail page.
     */
    override fun requestFollowData(contentid: Long, sc: Boolean): Observable<HttpResult<Any>> {
        return RetrofitApi.instance.getService().proposedProjectsc(contentid, sc)
    }

    /**
     * imei and oaid are read fresh on every call: the IMEI from PhoneUtils, the oaid from SPUtils
     * under the key "oaid". The lint missing-permission check for the IMEI read is suppressed on
     * this method.
     */
    @SuppressLint("MissingPermission")
    override fun requestProposedDetailsData(contentid: String, searchWord: String?, freeView: String?): Observable<HttpResult<ProposedDetails>> {
        return RetrofitNocacheApi.instance.getService()
                .requestProposedDetails(contentid, searchWord, isLookDetail = true, detailToken = "", imei = PhoneUtils.getIMEI(), oaid = SPUtils.getInstance().getString("oaid"), freeView = freeView) as Observable<HttpResult<ProposedDetails>>
    }

    override fun requestVirtualNumber(number: String): Observable<HttpResult<VirtualNumber>> {
        return RetrofitApi.instance.getService().vritualPhoneNumber(number) as Observable<HttpResult<VirtualNumber>>
    }

    /**
     * Uses the same endpoint as PreBusinessOpportunityDetailModel.addMonitor and returns the same
     * CompanyMonitorSubscribeData type.
     */
    override fun saveAttention(companyName: String): Observable<HttpResult<CompanyMonitorSubscribeData>> {
        return RetrofitNocacheApi.instance.getService().addMonitorWithRecommend1(companyName, 0, true)
    }
}
