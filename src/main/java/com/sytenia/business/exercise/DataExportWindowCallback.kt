package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.yfb.weight.DataExportBottomPopup

/**
 * 导出 弹窗。
 */
class DataExportWindowCallback(
    private val selectCallBack: (Boolean, ExportEnumVipLevel, DataExportBottomPopup.ExportType, Long) -> Unit
) : (ExportEnumVipLevel, DataExportBottomPopup.ExportType, Long?) -> Unit {
    override fun invoke(
        exportEnumVipLevel: ExportEnumVipLevel,
        exportType: DataExportBottomPopup.ExportType,
        availableCount: Long?
    ) {
        // Always passes true as the first flag; a null available count becomes 0, so the callee
        // never receives null.
        selectCallBack(true, exportEnumVipLevel, exportType, availableCount ?: 0)
    }

}
