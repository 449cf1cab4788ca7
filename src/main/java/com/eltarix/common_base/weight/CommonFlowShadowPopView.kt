package com.eltarix.common_base.weight

import android.content.Context
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CommonPopBean
import com.eltarix.common_base.callback.SearchSubmitInterface

/**
 *
 *
 *  综合搜索 阴影 区域信息切换 的气泡
 */
class CommonFlowShadowPopView(context: Context, internal var commonList: MutableList<CommonPopBean>, internal var searchSubmitInterface: SearchSubmitInterface?) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.common_popwindow_flow
    }

    private var commonAdapter: BaseQuickAdapter<CommonPopBean, BaseViewHolder>? = null

    override fun onCreate() {
        super.onCreate()
        // Each row's RadioButton mirrors bean.select; rows are laid out in a three-column vertical
        // grid below.
        commonAdapter = object : BaseQuickAdapter<CommonPopBean, BaseViewHolder>(R.layout.item_common_select, commonList) {
            override fun convert(helper: BaseViewHolder, bean: CommonPopBean?) {
                if (bean != null) {
                    val view2: RadioButton? = helper.getView<RadioButton>(R.id.btn_provice)
                    view2?.apply {
                        text = bean.name
                        isChecked = bean.select
                        // Rebinding replaces the listener, so a recycled row always acts on its
                        // current bean.
                        setOnClickListener {
                            updateUI(it as RadioButton, bean)
                        }
                    }
                }
            }
        }

        commonAdapter?.setNewData(commonList)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_layout)
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(it.context, 3, RecyclerView.VERTICAL, false)
            it.adapter = commonAdapter
        }
    }

    fun setNewData(list: MutableList<CommonPopBean>) {
        commonList = list
        commonAdapter?.setNewData(list)

    }


    /**修改ui*/
    private fun updateUI(radioButton: RadioButton, commonPopBean: CommonPopBean) {

        // Single selection: clear every flag, mark the clicked bean, then refresh so other rows
        // uncheck before submitting its id and name and dismissing.
        for (i in 0 until commonList.size) {
            commonList[i].select = false

        }
        radioButton.isChecked = true
        commonPopBean.select = true
        commonAdapter?.notifyDataSetChanged()
        searchSubmitInterface?.searchAreaSubmit(commonPopBean.id.toString(), commonPopBean.name)
        dismiss()

    }
}
