package com.eltarix.yfb.ui.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.HistoryCooperateUnit
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.mvvm.viewmodel.DetailHistoryMsgViewModel
import com.eltarix.yfb.ui.search.adapter.CooperationUnitAdapter
import com.eltarix.yfb.weight.exposure.SupplyExposure

import kotlin.jvm.JvmField

/**
 * The company detail flow opens this path with a companyName extra.
 */
@Route(path = "/module_appactivity/HistoryCooperationUnitActivity")
class HistoryCooperationUnitActivity :
    BaseVMActivity<DetailHistoryMsgViewModel, ViewDataBinding>() {
    @Autowired(name = "companyName")
    @JvmField
    var companyName: String? = null
    override fun attachLayoutRes(): Int {
        return R.layout.activity_history_cooperation_unit
    }

    private val adapter by lazy {
        CooperationUnitAdapter()
    }

    private val footerView by lazy {
        val view =
            LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
        return@lazy view
    }

    override fun startObserve() {
        viewModel?.historyCooperateUnits?.observe(this, Observer {
            it?.let { data ->
                if (data.isEmpty()) {
                    return@Observer
                }
                data.forEach {
                    // Backgrounds are re-rolled on every emission, so a unit's colour can change
                    // when data is delivered again.
                    it.shortNameBg = getRandomHeaderBg()
                }
                adapter.setNewData(data)
                adapter.removeAllFooterView()
                // The whole list arrives in one emission. Fewer than 10 units adds the end footer.
                if (data.size < 10) adapter.addFooterView(footerView)
            }
        })
    }

    override fun initData() {
        viewModel?.getHistoryCooperateUnitList(companyName)
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "历史合作单位"
        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.tv_company_name).text = companyName
        findViewById<SupplyExposure>(R.id.rv_list).adapter = adapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000125219)
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/historyInformation/historyInformationPage")
        BuryingPointUtil.save(3000125103)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as HistoryCooperateUnit).let {
                BuryingPointUtil.save(3000125218)
                ARouter.getInstance().build("/module_appactivity/HistoryCooperationDetailActivity")
                    .withString("companyName", it.companyName)
                    .withString("cooperateCompanyName", it.cooperateCompanyName)
                    .withString("cooperateType", it.cooperateType)
                    .navigation()
            }
        }
    }

    private fun getRandomHeaderBg(): Int {
        // random() picks uniformly from 1 to 4 inclusive. The else branch only satisfies when as
        // an expression.
        return when ((1..4).random()) {
            1 -> R.drawable.unit_red_bg
            2 -> R.drawable.unit_yellow_bg
            3 -> R.drawable.unit_blue_bg
            4 -> R.drawable.unit_purple_bg
            else -> {
                R.drawable.unit_red_bg
            }
        }
    }
}
