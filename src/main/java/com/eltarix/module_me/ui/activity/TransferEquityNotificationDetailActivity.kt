package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.VipRebuildPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.SystemMsgDetailViewModel
import com.eltarix.module_me.ui.adapter.TransferRightsListAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_transfer_equity_notification_detail.*

/**
 * @desc 权益转移消息通知，文本提示：“乙方宝用户{transferPhone}发起的权益转移已成功转到您的账户，请查收~”
 */
@Route(path = "/module_me/activity/TransferEquityNotificationDetailActivity")
class TransferEquityNotificationDetailActivity :
    BaseVMActivity<SystemMsgDetailViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var noticeId: String? = null

    @Autowired
    @JvmField
    var dateTime: String? = null

    private val adapter: TransferRightsListAdapter by lazy { TransferRightsListAdapter(true) }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_transfer_equity_notification_detail
    }

    override fun initData() {

        // Loading state is shown first; when noticeId is null no request is made and nothing here
        // changes the loading state.
        updatePageNetWork(2)

        noticeId?.let { viewModel?.getNotifyList(it) }
    }

    override fun initView() {

        v_title.findViewById<TextView>(R.id.tv_tittle).text = "消息详情"
        v_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        tv_time.text = dateTime

        initRecyclerView()
    }

    private fun initRecyclerView() {

        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = adapter
    }

    override fun initListener() {

    }

    override fun startObserve() {

        // A null detail is ignored, so whatever state is showing (loading, after initData) stays
        // on screen.
        viewModel?.msgDetail?.observe(this, { vipRebuildPopup: VipRebuildPopup? ->
            if (vipRebuildPopup != null) {

                updatePageNetWork(1)

                tv_hint.text = "乙方宝用户" + vipRebuildPopup.transferPhone + "发起的权益转移已成功转到您的账户，请查收~"

                adapter.setNewData(vipRebuildPopup.dataList)
            }
        })

        // Any request failure switches to state 3, which shows the error view and the "system
        // busy" toast.
        viewModel?.requestFail?.observe(this, {
            updatePageNetWork(3)
        })
    }

    // 0=网络不可用，1=显示内容，2=加载中，3=请求失败
    private fun updatePageNetWork(show: Int) {

        // Any exception while switching views is printed and swallowed, so a failure part-way can
        // leave some views updated and others not.
        try {

            // Only the offline (0) and failed (3) states record a failed page refresh.
            if (0 == show || 3 == show) {

                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            v_network_error.visibility = if (0 == show || 3 == show) View.VISIBLE else View.GONE

            if (0 == show) {

                showNetWorkErrorMsg(0)
            }

            if (3 == show) {

                showNetWorkErrorMsg(1)
            }

            ll_content.visibility = if (1 == show) View.VISIBLE else View.GONE

            if (2 == show) {

                // The loading animation is started only when entering state 2.
                ll_loading.findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }

            ll_loading.visibility = if (2 == show) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(type: Int) {

        CustomToast(this, if (0 == type) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }
}
