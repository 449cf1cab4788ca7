package com.eltarix.yfb.ui

import com.eltarix.yfb.Utils.SPUtils

/**
 * Adapts a six-argument callback to a five-argument one. smsInfo is stored instead of passed on.
 */
internal class SmsInfoCallback(
    private val callback: ((Int?, String?, String?, String?, String?) -> Unit)?
) :
    (Int?, String?, String?, String?, String?, String?) -> Unit? {

    override fun invoke(
        source: Int?,
        smsInfo: String?,
        phone: String?,
        type: String?,
        status: String?,
        content: String?
    ): Unit? {
        // Only sources 2 through 5 inclusive keep smsInfo. A null source or 6 clears it.
        if (source in 2..5) {
            SPUtils.getInstance().putString("smsInfo", smsInfo)
        } else {
            SPUtils.getInstance().putString("smsInfo", null)
        }
        callback?.invoke(source, phone, type, status, content)
        return null
    }
}
