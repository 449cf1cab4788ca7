package com.sytenia.business.exercise

import android.text.TextUtils
import com.eltarix.common_base.base.base_kotlin.CompanyPhone
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.constants.ConstantApi

/**
 * 保存公司电话和客服电话。
 */
object CompanyPhoneCallback : (HttpResult<CompanyPhone>) -> Unit {
    override fun invoke(it: HttpResult<CompanyPhone>) {
        // Both globals change only when phone is non-empty, so a blank reply keeps earlier values.
        if (!TextUtils.isEmpty(it.data.phone)) {
            ConstantApi.COMPANY_PHONE = it.data.phone
            ConstantApi.ACCOUNT_PHONE = it.data.customerServicePhone
        }
    }
}
