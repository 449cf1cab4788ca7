package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CommonPopBean
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.util.ScreenUtils

class CommonListShadowPopView(
    context: Context,
    internal var commonList: List<CommonPopBean>,
    internal var searchSubmitInterface: SearchSubmitInterface?
) : PartShadowPopupView(context) {
    var adapter: BaseQuickAdapter<CommonPopBean, BaseViewHolder> =
        object : BaseQuickAdapter<CommonPopBean, BaseViewHolder>(
            R.layout.item_comom_selector,
            commonList
        ) {
            // The checked state is rebuilt from item.select on every bind, so recycled rows never
            // keep a stale check.
            override fun convert(helper: BaseViewHolder, item: CommonPopBean) {
                val button = helper.getView<View>(R.id.btn_provice) as RadioButton
                button.text = item.name
                button.isChecked = item.select
                // A click updates the model, redraws every row so only one button stays checked,
                // then closes the popup.
                button.setOnClickListener { v: View? ->
                    updateRadioBtn(button, item)
                    notifyDataSetChanged()
                    dismiss()
                }
            }
        }


    override fun getImplLayoutId(): Int {
        return R.layout.common_popwindow_list
    }

    override fun getMaxHeight(): Int {
        // The list is capped at half the screen height, e.g. 1920 px gives 960.
        return ScreenUtils.getScreenHeight(context) / 2
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    fun setNewData(list: List<CommonPopBean>) {
        commonList = list
        adapter.setNewData(list)
    }

    /**
     * Single selection: every item in commonList is cleared before the chosen one is marked. The
     * id is passed on as a string.
     */
    fun updateRadioBtn(btn: RadioButton, selectBean: CommonPopBean) {
        for (i in commonList.indices) {
            commonList[i].select = false
        }
        selectBean.select = true
        searchSubmitInterface?.searchAreaSubmit(selectBean.id.toString(), selectBean.name);
    }
}
