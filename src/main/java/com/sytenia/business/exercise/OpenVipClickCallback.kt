package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.service.AppService
import com.sytenia.business.R

/**
 * Click handler that passes the stored search context to payment; only btn_ok reacts, and other
 * view ids do nothing.
 */
private class OpenVipClickCallback(
    private val appService: AppService?,
    private val isContractor: String?,
    private val searchWord: String?,
    private val contentId: String?,
    private val searchType: Int?,
    private val position: Int?,
    private val payType: Int?,
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        when (it.id) {
            R.id.btn_ok -> {
                // A null service skips payment silently.
                appService?.goToPay(
                    isContractor = isContractor,
                    searchWord = searchWord,
                    contentId = contentId,
                    searchType = searchType,
                    position = position,
                    payType = payType
                )
            }
            else -> {
            }
        }
    }
}
