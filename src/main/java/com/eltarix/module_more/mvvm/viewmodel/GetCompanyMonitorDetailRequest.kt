package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitApi

/**
 * 获取监测详情
 */
suspend fun requestCompanyMonitorDetailByCompanyType(
    companyName: String
): IBaseResponse<MonitorCompany> = RetrofitApi.instance.service.getCompanyMonitorDetailByCompanyType(companyName)!!
