package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyPhones
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.ApiService
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads three contact lists and publishes them together. This only ever clears isSuccessResult, so
 * callers must set it true first.
 */
suspend fun CoroutineScope.getContactList(
    viewModel: ExpandCustomerDetailViewModel,
    isSuccessResult: Ref.BooleanRef,
    companyName: String,
    keywords: String
) {
    viewModel.defUI.showDialog.call()

    val apiService: ApiService = RetrofitBasicNocacheApi.getInstance().service

    // All three requests start before any await, so they run concurrently on IO.
    val enterpriseGsContactsAsync: Deferred<BaseResult<CompanyPhones>> = async(Dispatchers.IO) {
        enterpriseGsContacts(apiService, companyName, keywords)
    }
    val enterpriseZbContactsAsync: Deferred<BaseResult<CompanyPhones>> = async(Dispatchers.IO) {
        enterpriseZbContacts(apiService, companyName, keywords)
    }
    val enterpriseWbContactsAsync: Deferred<BaseResult<CompanyPhones>> = async(Dispatchers.IO) {
        enterpriseWbContacts(apiService, companyName, keywords)
    }

    val contactInfo = ContactInfo()

    // Results are awaited in a fixed order. A failed request leaves its fields unset and also
    // blocks publishing.
    val resultEnterpriseGs = enterpriseGsContactsAsync.await()
    if (resultEnterpriseGs.isSuccess()) {
        contactInfo.enterpriseZbContactsList =
            resultEnterpriseGs.data.companyPhone
        contactInfo.enterpriseZbCount =
            resultEnterpriseGs.data.count
    } else isSuccessResult.element = false

    val resultEnterpriseZb = enterpriseZbContactsAsync.await()
    if (resultEnterpriseZb.isSuccess()) {
        contactInfo.enterpriseWbContactsList =
            resultEnterpriseZb.data.companyPhone
        contactInfo.enterpriseWbCount =
            resultEnterpriseZb.data.count
    } else isSuccessResult.element = false

    val resultEnterpriseWb = enterpriseWbContactsAsync.await()
    if (resultEnterpriseWb.isSuccess()) {
        contactInfo.enterpriseGsContactsList =
            resultEnterpriseWb.data.companyPhone
        contactInfo.enterpriseGsCount =
            resultEnterpriseWb.data.count
    } else isSuccessResult.element = false

    // The dialog closes before either outcome is posted. A failure posts 0 and discards the
    // partial results.
    viewModel.defUI.dismissDialog.call()
    if (isSuccessResult.element) {
        viewModel.contactListLiveData.value =
            contactInfo
    } else viewModel.requestFail.value = 0
}
