package com.eltarix.moudle_subscribe.ui.fragment

import android.view.View
import android.widget.LinearLayout

import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.DataExportBottomPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Handles the export popup result; count is either the selection limit or the export size,
 * depending on exportType.
 */
internal class MySubInfoListFragmentExportCallback(private val fragment: MySubInfoListFragment) : (Boolean, ExportEnumVipLevel, DataExportBottomPopup.ExportType, Long) -> Unit {
	override fun invoke(
		confirmed: Boolean,
		exportEnumVipLevel: ExportEnumVipLevel,
		exportType: DataExportBottomPopup.ExportType,
		count: Long
	) {
		if (confirmed) {
			// Selected-data export does not export at once: it switches the list into selection
			// mode, with count stored as the selection limit.
			if (exportType == DataExportBottomPopup.ExportType.SELECTED_DATA) {
				fragment.exportSelectableLimit = count
				fragment.exportPermissionVersion = exportEnumVipLevel.name
				fragment.recyclerHeaderView?.setBannerVisible(false)
				fragment.requireView().findViewById<LinearLayout>(R.id.export_layout)?.visibility = View.GONE
				fragment.requireView().findViewById<LinearLayout>(R.id.ll_export_layout)?.visibility = View.VISIBLE
				fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.setEnableRefresh(false)
				// Clears every earlier selection; only items passing isExportSelectableItem get a
				// select button.
				fragment.listAdapter?.data?.let {
					for (item: TenderDetailBean in it) {
						item.showSelectBtn = fragment.isExportSelectableItem(item)
						item.selected = false
					}
				}
				// The flag and selected state must be set before updateDisplayListData so the
				// redrawn list shows selection mode.
				fragment.clickExportOrCancel = true
				fragment.updateExportSelectedState()
				fragment.updateDisplayListData()
			} else {
				fragment.presenter?.bulkExportZb(
					count.toInt(),
					"",
					ExportEnumType.ZB.name,
					exportEnumVipLevel.name,
					fragment.params,
					fragment.requestParam
				)
			}
		} else {
			// Any unconfirmed result cancels the export, whatever the type or count.
			fragment.exportCancel()
		}
	}
}
