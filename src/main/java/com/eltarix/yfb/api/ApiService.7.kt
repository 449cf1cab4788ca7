package com.eltarix.yfb.api

import android.annotation.SuppressLint
import com.eltarix.common_base.base.base_kotlin.AnalyzeZbList
import com.eltarix.common_base.base.base_kotlin.BusinessPaymentModel
import com.eltarix.common_base.base.base_kotlin.ExportDate
import com.eltarix.common_base.base.base_kotlin.GiftNum
import com.eltarix.common_base.base.base_kotlin.HistoryCooperateUnit
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.common_base.base.base_kotlin.KeyPayStatus
import com.eltarix.common_base.base.base_kotlin.MapProject
import com.eltarix.common_base.base.base_kotlin.MapSuggestion
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.common_base.base.base_kotlin.PayLogId
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean
import com.eltarix.common_base.base.base_kotlin.PiConfig
import com.eltarix.common_base.base.base_kotlin.PiConfigUpdateParam
import com.eltarix.common_base.base.base_kotlin.PopTowInfo
import com.eltarix.common_base.base.base_kotlin.PredictionDetail
import com.eltarix.common_base.base.base_kotlin.ProfileReferInfo
import com.eltarix.common_base.base.base_kotlin.PublishDemand
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenter
import com.eltarix.common_base.base.base_kotlin.PurchaseServerPay
import com.eltarix.common_base.base.base_kotlin.QuestionList
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO
import com.eltarix.common_base.base.base_kotlin.SpecialTargetCompany
import com.eltarix.common_base.base.base_kotlin.UnfinishedDemand
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.base_kotlin.WinBidAchieve
import com.eltarix.common_base.base.base_kotlin.imageData
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.CouponBean
import com.eltarix.yfb.bean.ImageBean
import com.eltarix.yfb.bean.NewZbPcBean
import com.eltarix.yfb.bean.NzxSubProjectList
import com.eltarix.yfb.bean.PrepaymentAccessory
import com.eltarix.yfb.bean.PurchasePurposeBean
import com.eltarix.yfb.bean.SearchPageBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.WxLogin

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoint declarations, mixing reactive Observable calls and
 * suspend calls that return BaseResult values.
 */
interface ApiService {

    /**
     * This hits the same endpoint as the suspend pushPicture below. This overload also sends a
     * "file_type" part and wraps the reply in HttpResult. The two overloads differ in their
     * parameter lists, so Kotlin picks one by argument types.
     */
    @POST("picture/upload")
    @Multipart
    fun pushPicture(
        @Part("file_type") file_type: RequestBody,
        @Part image: MultipartBody.Part,
        @Query("type") type: String?
    ): Observable<HttpResult<imageData?>>

    @POST("picture/upload")
    @Multipart
    suspend fun pushPicture(
        @Part file: MultipartBody.Part?,
        @Query("type") type: String
    ): BaseResult<ImageBean>

    /**
     * The request goes to account/getContactNumber with the phone as a query value; a null phone
     * drops the parameter.
     */
    @GET("account/getContactNumber")
    suspend fun logout(@Query("phone") phone: String?): BaseResult<Any>
}
