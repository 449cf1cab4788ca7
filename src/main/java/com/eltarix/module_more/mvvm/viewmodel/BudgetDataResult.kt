package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.BudgetData
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

/**
 * 获取预算金额
 */
internal suspend fun budgetDataResult(companyName: String): BaseResult<BudgetData> {
    // Returns the raw BaseResult; the caller decides how to handle a failure.
    return RetrofitApi.instance.service.zbBudgetData(companyName)
}
