package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.CompanyFocusPermissionDTO
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyanData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorLxr
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.Zb
import io.reactivex.Observable

interface CompanyInformationContract {
     interface Model : IModel {
        /**
         * 关注
         */
        fun saveAttention(companyName: String): Observable<HttpResult<AttentionIdData>>
        fun cancleAttention(companyName: String): Observable<HttpResult<Any>>
        fun getAttention(companyName: String): Observable<HttpResult<CompanyInfoAttention>>
        /**
         * The Model passes these to the service in the reverse order: isPush first, then id.
         */
        fun updateIsPush(id: Long,isPush : Int):Observable<HttpResult<Any>>

        /**
         * 公司基本信息,所有招标列表
         */
        fun getCompanyInfo(
            type: Int,
            companyName: String,
            memberId: Int?,
            searchWord: String?,
            recordId: String?,
            searchLogFlag: Boolean? = false,
            currentPage: Int = 1,
            position: Int
        ): Observable<HttpResult<CompanyInfoTianyanData>>

        /**
         * type defaults to 0 unless the caller gives one.
         */
        fun getPotentialCustomerDetail(companyName: String, type: Int = 0):Observable<HttpResult<CompanyQzkhInfo>>
    }
  interface View : IView {

         fun setAttentionStatus(attention: Boolean, it: Any?)
         fun setCompanyUI(data: CompanyInfoAttention)
         fun setCompanyMonitorLxrs(companyMonitorLxrs: List<CompanyMonitorLxr>)

         fun setPotentialCustomerDetail(type: Int, qzkhInfo: CompanyQzkhInfo?)

         fun setInformationSuccess(data: CompanyInfoTianyan?)
         fun setInformationZblist(zbList: MutableList<Zb>)
         /**
          * This takes a nullable list, unlike setInformationZblist.
          */
         fun LoadMoreZb(zbList: MutableList<Zb>?)
         fun loadError(errorType: Int)
         fun setEmpty()
         fun focusEnterprisePermission2(permission: CompanyFocusPermissionDTO)
        fun setAttentionPush(isPush: Int)
    }
    interface Presenter : IPresenter<View> {
        fun saveAttention(companyName: String)
        fun cancleAttention(companyName: String)
        fun getAttention(companyName: String)
        fun updateIsPush(id: Long,isPush : Int)
        /**
         * The Presenter form has no memberId or currentPage. Paging goes through getZbList
         * instead, and type defaults to 1.
         */
        fun getCompanyInfo(
            type: Int = 1,
            companyName: String,
            searchWord: String?,
            recordId: String?,
            searchLogFlag: Boolean?,
            position: Int
        )

        fun getPotentialCustomerDetail(companyName: String, type: Int = 0)
        /**
         * page is the page number to request, and position is passed along with it.
         */
        fun getZbList(companyName: String, page: Int, position: Int)
    }
}
