package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads all three contact lists for companyName and publishes them together. This function only
 * ever sets isSuccessResult to false, so the caller must set it to true first.
 */
internal suspend fun EnterpriseDetailMsgViewModel.loadContactList(
    scope: CoroutineScope,
    isSuccessResult: Ref.BooleanRef,
    companyName: String?,
    keywords: String?,
) {
    defUI.showDialog.call()
    val service = RetrofitBasicNocacheApi.instance.service
    // The three contact types are requested in parallel
    val gsResultDef =
        scope.async(Dispatchers.IO) { service.getCompanyPhones(companyName, keywords, 1)!! }
    val zbResultDef =
        scope.async(Dispatchers.IO) { service.getCompanyPhones(companyName, keywords, 2)!! }
    val wbResultDef =
        scope.async(Dispatchers.IO) { service.getCompanyPhones(companyName, keywords, 3)!! }
    val contactInfo = ContactInfo()
    // The three requests still run concurrently while being awaited in turn. A failed result
    // clears the flag, but the remaining results are still awaited.
    gsResultDef.await().takeIf { it.isSuccess() }?.let {
        contactInfo.enterpriseZbContactsList = it.data.companyPhone
        contactInfo.enterpriseZbCount = it.data.count
        contactInfo
    } ?: kotlin.run {
        isSuccessResult.element = false
        null
    }
    zbResultDef.await().takeIf { it.isSuccess() }?.let {
        contactInfo.enterpriseWbContactsList = it.data.companyPhone
        contactInfo.enterpriseWbCount = it.data.count
        contactInfo
    } ?: kotlin.run {
        isSuccessResult.element = false
        null
    }
    wbResultDef.await().takeIf { it.isSuccess() }?.let {
        contactInfo.enterpriseGsContactsList = it.data.companyPhone
        contactInfo.enterpriseGsCount = it.data.count
    } ?: kotlin.run { isSuccessResult.element = false }
    defUI.dismissDialog.call()
    // Contacts are published only if every request succeeded.
    if (isSuccessResult.element) {
        contactListLiveData.value = contactInfo
    } else {
        requestFail.value = 0
    }
}
