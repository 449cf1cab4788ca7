package com.sytenia.business.exercise

import android.app.Activity

import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.common_base.base.base_kotlin.ExportOverviewItem
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.weight.DataExportBottomPopup

class CheckExportData(
    private val imp: ExeriseImp ,
    private val activity: Activity ,
    private val listNum : Long ,
    private val selectCallBack : (isAll: Boolean, checkId: ExportEnumVipLevel?, type: DataExportBottomPopup.ExportType?, count: Long) -> Unit) : (HttpResult<MutableList<ExportOverviewItem?>>) -> Unit{
    /**
     * imp.dataExport receives the activity, listNum, the returned overview list (which may hold
     * null items) and selectCallBack.
     */
    override fun invoke(it: HttpResult<MutableList<ExportOverviewItem?>>) {
        imp.dataExport(activity,listNum,it.data,selectCallBack)
    }

}
