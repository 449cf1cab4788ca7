package com.sytenia.business.exercise

import android.text.TextUtils
import com.eltarix.common_base.base.base_kotlin.CompanyPhone
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.constants.ConstantApi

/**
 * 保存公司电话。
 */
object GetActivityInfoCallback : (HttpResult<CompanyPhone>) -> Unit {
    override fun invoke(it: HttpResult<CompanyPhone>) {
        // Unlike CompanyPhoneCallback, only the company phone is updated, and only when non-empty.
        if (!TextUtils.isEmpty(it.data.phone)) {
            ConstantApi.COMPANY_PHONE = it.data.phone
        }
    }
}
