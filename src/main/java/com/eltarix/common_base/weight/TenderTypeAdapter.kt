package com.eltarix.common_base.weight

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.util.UserInfoManager
import kotlin.jvm.internal.Ref

/**
 * datas.element is read once here, so assigning a new list to the Ref later does not change the
 * adapter's data.
 */
class TenderTypeAdapter(
    datas: Ref.ObjectRef<List<ScreenData>>,
    private val screenPopupView: ScreenPopupView,
    layoutResId: Int
) : BaseQuickAdapter<ScreenData, BaseViewHolder>(
    layoutResId, datas.element
) {
    protected override fun convert(helper: BaseViewHolder, item: ScreenData) {
        val ll_layout: ViewGroup = helper.getView<ConstraintLayout>(R.id.ll_layout)
        val tv_tennder_type = helper.getView<TextView>(R.id.tv_tender_type)
        tv_tennder_type.setText(item.title)
        helper.setGone(
            R.id.iv_label_vip,
            item.isVipLabel && !UserInfoManager.getInstance().isMember()
        )
        // While isInit is true, row 0 is shown as current even if item.selected is false. Only the
        // current row gets the layout's selected state.
        if (item.selected || (screenPopupView.isInit && helper.layoutPosition == 0)) {
            tv_tennder_type.getPaint().setFakeBoldText(true)
            ll_layout.setSelected(true)
            tv_tennder_type.setSelected(true)
        } else {
            val selectList: List<Any>
            // This row is marked when any of six consecutive screen rows has a selected option
            // with a typeValue. The rows are 4–9 for a tender search, 2–7 for tender otherwise,
            // and 3–8 for non-tender. subList throws if screenDatas has fewer than 10, 8 or 9
            // entries.
            if (item.title == "单位类型") {
                if (screenPopupView.isTender) {
                    if (screenPopupView.isSearch) {
                        selectList =
                            screenPopupView.screenDatas.subList(4, 10).filter { x ->
                                x.options.any { option ->
                                    option.typeValue != null && option.isSelect
                                }
                            }
                    } else {
                        selectList =
                            screenPopupView.screenDatas.subList(2, 8).filter { x ->
                                x.options.any { option ->
                                    option.typeValue != null && option.isSelect
                                }
                            }
                    }
                } else {
                    selectList =
                        screenPopupView.screenDatas.subList(3, 9).filter { x ->
                            x.options.any { option ->
                                option.typeValue != null && option.isSelect
                            }
                        }
                }
            } else {
                // An option counts when it is selected and is not 不限, or is 不限 with a typeValue.
                // Any option with a priceTypeValue counts whether or not it is selected.
                selectList = item.selectedOptions
                    .filter { x ->
                        (x.isSelect && ((x.name == "不限" && x.typeValue != null) || x.name != "不限"))
                                || x.priceTypeValue != null
                    }
            }
            // A row with active choices gets bold, selected text but an unselected layout, unlike
            // the current row.
            if (!selectList.isEmpty()) {
                tv_tennder_type.getPaint().setFakeBoldText(true)
                ll_layout.setSelected(false)
                tv_tennder_type.setSelected(true)
            } else {
                tv_tennder_type.getPaint().setFakeBoldText(false)
                ll_layout.setSelected(false)
                tv_tennder_type.setSelected(false)
            }
        }
    }
}
