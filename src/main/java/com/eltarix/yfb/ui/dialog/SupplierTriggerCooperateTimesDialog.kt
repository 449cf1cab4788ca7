package com.eltarix.yfb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.base.base_kotlin.TriggerThreeYearCooperateHistory
import com.eltarix.common_base.base.base_kotlin.TriggerThreeYearCooperateList
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.ui.adapter.ReachPathCooperateTimesAdapter

/**
 * 枢纽触发词：触达路径 同业合作次数 点击交互弹框
 */
@SuppressLint("ViewConstructor")
class SupplierTriggerCooperateTimesDialog(
    context: Context,
    var type: Int,
    var data: TriggerThreeYearCooperateList
) : BottomPopupView(context) {

    private val adapter by lazy {
        ReachPathCooperateTimesAdapter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_supplier_trigger_cooperate_time
    }

    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getFullActivityHeight(context)
        // Falls back to the base max height when the screen height is not positive; otherwise 88%,
        // e.g. 2000 px gives 1760 px.
        return if (screenHeight > 0) (screenHeight * 0.88).toInt() else super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    /**
     * Type 0 selects the cooperation title; any other value selects the agency title.
     */
    private fun getTitle(): String {
        return if (type == 0) {
            "近三年合作次数："
        } else {
            "近三年代理次数："
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.close_dialog_new)?.clickWithTrigger {
            //枢纽触发词：触达路径，同业合作次数，关闭按钮
            BuryingPointUtil.save(3000126208L)
            dismiss()
        }
        // The lambda's adapter and data shadow the class fields. The tab value follows the same
        // type rule as the title and is sent as JSON, e.g. {"tab":"DAI_LI"}.
        adapter.setOnItemClickListener { adapter, view, position ->
            //枢纽触发词：触达路径，同业合作次数，点击招标文件
            val tab = if (type == 0) {
                "GONG_YING_SHANG"
            } else {
                "DAI_LI"
            }
            BuryingPointUtil.save(3000126207L,"{\"tab\":\"$tab\"}")
            val data = adapter.getItem(position) as TriggerThreeYearCooperateHistory
            // The callback casts context to Activity, so this dialog must be built with an
            // Activity context or a tap throws.
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", data.contentid)
                .withString("areaId", data.areaId)
                .withString("provinceId", data.provinceId)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .withBoolean("interrupt", true)
                .navigation(context, ZbDetailNavigationCallbackImpl(context as Activity, 0))
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_trigger_company_name)?.text = data.unitName
        // The count is wrapped in a colored font tag, e.g. type 0 with 5 renders the title, a
        // colored 5, then 次.
        findViewById<TextView>(R.id.tv_trigger_cooperate_times)?.text =
            HtmlUtil.loadHtml(getTitle() + "<font color='#1C448B'>" + data.times + "</font>次")

        val screenHeight = ScreenUtils.getFullActivityHeight(context)
        if (screenHeight > 0) {
            // Same 40% minimum-height rule as the max height, skipped for non-positive heights.
            findViewById<LinearLayout>(R.id.ll_content).minimumHeight = (screenHeight * 0.4).toInt()
        }

        findViewById<RecyclerView>(R.id.rv_trigger_cooperate_times).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_trigger_cooperate_times).adapter = adapter
        // Replaces any adapter rows with this record's history list.
        adapter.setNewData(data.historyList)
    }
}
