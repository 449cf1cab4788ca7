package com.eltarix.moudle_subscribe.ui.fragment

import android.view.View
import android.widget.LinearLayout

import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.weight.DataExportBottomPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class PurchaseExportCallback(private val fragment: PurchasePurposeFragment) : Function4<Boolean,ExportEnumVipLevel,DataExportBottomPopup.ExportType,Long,Unit> {

    override fun invoke(isExport: Boolean, exportEnumVipLevel: ExportEnumVipLevel, exportType: DataExportBottomPopup.ExportType, selectNum: Long) {

        // If isExport is false, export mode is left. SELECTED_DATA starts item picking, and any
        // other type exports straight away.
        if (isExport) {

            if (exportType == DataExportBottomPopup.ExportType.SELECTED_DATA) {

                // selectNum becomes the most items that may be picked.
                fragment.exportSelectableLimit = selectNum

                fragment.exportPermissionVersion = exportEnumVipLevel.name

                fragment.recyclerHeaderView?.setBannerVisible(false)

                // view!! throws when the fragment has no view, so this must run only while its
                // view exists.
                fragment.view!!.findViewById<LinearLayout>(R.id.export_layout_purchase)?.visibility = View.GONE

                fragment.view!!.findViewById<LinearLayout>(R.id.ll_export_layout_purchase)?.visibility = View.VISIBLE

                // Refresh is turned off so the list cannot reload while items are being picked.
                fragment.view!!.findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.setEnableRefresh(false)

                // Selections are cleared on entry, and items that fail isExportSelectableItem get
                // no select button.
                fragment.listAdapter?.data?.forEach {
                    it.showSelectBtn = fragment.isExportSelectableItem(it)
                    it.selected = false
                }

                fragment.clickExportOrCancel = true

                // Flags and item states are set first so the count and redraw reflect them.
                fragment.updateExportSelectedState()

                fragment.listAdapter?.notifyDataSetChanged()
            } else {
                // selectNum is narrowed to Int, so values above Int.MAX_VALUE wrap.
                fragment.presenter?.bulkExportPurchase(selectNum.toInt(),"", ExportEnumType.PURCHASE.name, exportEnumVipLevel.name, fragment.params)
            }
        } else {
            fragment.exitExportMode()
        }
    }
}
