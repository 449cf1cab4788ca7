package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.NewBannerList
import io.reactivex.Observable

/**
 * Each request returns the service Observable unchanged; the presenter adds timeouts and handling.
 */
class MoreModel : BaseModel(), MoreContract.Model {

    override fun requestBanner(
        locationHtml: String,
        locationSpecific: String
    ): Observable<HttpResult<NewBannerList>> {
        return RetrofitApi.instance.service.getBanners(locationHtml, locationSpecific)
    }

    override fun requestConnect(urlBean: String): Observable<HttpResult<String>> {
        return RetrofitApi.instance.service.getFindContactsPageUrl(urlBean)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCertificationStatus(): Observable<HttpResult<SupplierStatus>> {
        // Goes through RetrofitNocacheApi, whereas banner and contact requests use RetrofitApi.
        return RetrofitNocacheApi.instance.service.yfbsupplierGetSupplierStatus() as Observable<HttpResult<SupplierStatus>>
    }


}
