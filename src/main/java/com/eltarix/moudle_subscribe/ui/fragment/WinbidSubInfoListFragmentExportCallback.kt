package com.eltarix.moudle_subscribe.ui.fragment

import android.view.View
import android.widget.LinearLayout

import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.weight.DataExportBottomPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * False leaves export mode. SELECTED_DATA enters item selection. Any other type exports at once,
 * with selectableNum narrowed to Int.
 */
internal class WinbidSubInfoListFragmentExportCallback(
    private val fragment: WinbidSubInfoListFragment
) : (Boolean, ExportEnumVipLevel, DataExportBottomPopup.ExportType, Long) -> Unit {
    override fun invoke(
        isSubmitExport: Boolean, currentEnumVipLevel: ExportEnumVipLevel,
        exportType: DataExportBottomPopup.ExportType, selectableNum: Long
    ) {
        if (isSubmitExport) {
            if (exportType == DataExportBottomPopup.ExportType.SELECTED_DATA) {
                fragment.exportSelectableLimit = selectableNum
                fragment.exportPermissionVersion = currentEnumVipLevel.name
                fragment.recyclerHeaderView?.setBannerVisible(false)
                // view!! throws if this runs after the fragment's view is gone.
                fragment.view!!.findViewById<LinearLayout?>(R.id.export_layout)?.visibility = View.GONE
                fragment.view!!.findViewById<LinearLayout?>(R.id.ll_export_layout)?.visibility = View.VISIBLE
                // Pull-to-refresh stays off while items are being picked.
                fragment.view!!.findViewById<SmartRefreshLayout?>(R.id.srl_winbid)?.setEnableRefresh(false)
                // Every loaded item starts unselected, and only items passing
                // isExportSelectableItem get a select button.
                fragment.listAdapter?.data?.forEach {
                    it.showSelectBtn = fragment.isExportSelectableItem(it)
                    it.selected = false
                }
                fragment.clickExportOrCancel = true
                fragment.updateExportSelectedState()
                // Full redraw, because the flags on every item changed.
                fragment.listAdapter?.notifyDataSetChanged()
            } else {
                fragment.presenter?.bulkExportWb(
                    selectableNum.toInt(),
                    "",
                    ExportEnumType.WB.name,
                    currentEnumVipLevel.name,
                    fragment.params,
                    fragment.requestParam
                )
            }
        } else {
            fragment.exitExportMode()
        }
    }

}
