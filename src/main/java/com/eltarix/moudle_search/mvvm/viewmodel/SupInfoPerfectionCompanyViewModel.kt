package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyLience
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.CityBean
import com.eltarix.yfb.bean.ImageBean
import com.eltarix.yfb.bean.ProvincesBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder

class SupInfoPerfectionCompanyViewModel : BaseViewModel() {
    val lience = MutableLiveData<CompanyLience>()
    val imageBean = MutableLiveData<ImageBean>()
    val saveOrupdate by lazy { MutableLiveData<Boolean>() }
    val newUser by lazy { MutableLiveData<Boolean>() }
    val cityBean by lazy { MutableLiveData<CityBean>() }
    val originCityBean by lazy { MutableLiveData<CityBean>() }
    fun addPictureToService(file: File?, id: Int) {
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData(
            "image",
            URLEncoder.encode(file?.name, "utf-8"),
            requestFile
        )
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().getService().pushPicture(part, "business_license")
        }, {
            it?.apply {
                // Tags the returned image with the caller's id before publishing it.
                this.id = id
                imageBean.value = it
            }
        }, {})
    }

    fun getString(str: String?): String {
        // The literal text "null", in any case, is treated like a missing value, so a stored
        // "null" compares equal to an empty form field.
        return if (str == null || str.equals("null", true)) {
            ""
        } else {
            str
        }
    }

    fun isChanged(
        managementModel: String? = "",
        licenseImgUrl: String? = "",
        companyProfile: String? = "",
        duty: String? = ""

    ): Boolean {
        // With no license loaded yet, any non-empty field or a city differing from originCityBean
        // counts as a change.
        lience.value ?: return managementModel != ""
                || licenseImgUrl != ""
                || companyProfile != ""
                || duty != ""
                || cityBean.value?.name != originCityBean.value?.name
        var need = false
        lience.value?.also {
            if (managementModel != getString(it.managementModel)) {
                need = true
            }
            if (licenseImgUrl != getString(it.licenseImgUrl)) {
                need = true
            }
            if (companyProfile != getString(it.companyProfile)) {
                need = true
            }
            if (duty != getString(it.duty)) {
                need = true
            }
        }
        if (cityBean.value?.name != originCityBean.value?.name) {
            need = true
        }
        return need
    }

    fun setProviceList(parcelableArrayListExtra: ArrayList<ProvincesBean>?) {
        if (parcelableArrayListExtra == null)return
        cityBean.value = AreaProjectJdManger.getInstance()
            .getProvincesIdsandNameBySelectList(parcelableArrayListExtra)
    }
    /**
     * The companyArea default is read when the call is made.
     */
    fun saveLience(
        managementModel: String? = "",
        licenseImgUrl: String? = "",
        companyProfile: String? = "",
        duty: String? = "",
        companyArea: String? = cityBean.value?.id,
    ) {
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.getInstance().getService().saveLience(
                    managementModel,
                    licenseImgUrl,
                    companyProfile,
                    duty,
                    companyArea
                )
            },
            {
                // Updates the loaded license in place so later isChanged calls compare against the
                // saved values; with none loaded, only the city baseline moves.
                lience.value?.apply {
                    this.managementModel = managementModel
                    // A null URL is stored as the text "null"; getString maps it back to "", so
                    // isChanged still sees no change.
                    this.licenseImgUrl = licenseImgUrl.toString()
                    this.companyProfile = companyProfile
                    this.duty = duty
                    this.companyArea = companyArea
                }
                // Makes the saved city the new baseline, so isChanged no longer reports the city.
                originCityBean.value = cityBean.value
                saveOrupdate.value = true
            },
            { saveOrupdate.value = false }
        )
    }
    fun fetchLience() {
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().getService().getLience()
        }, {
            // A null response keeps the previously loaded license.
            if (it != null)
                lience.value = it
        }, {}, {}, false)
    }

}
