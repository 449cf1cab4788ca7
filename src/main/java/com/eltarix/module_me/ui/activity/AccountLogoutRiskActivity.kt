package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.AccountLogoutRiskViewModel
import com.eltarix.module_me.ui.adapter.AccountLogoutRiskAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlin.jvm.JvmField

/**
 * 注销账户的权益/数据风险页
 */
@Route(path = "/module_meactivity/AccountLogoutRiskActivity")
class AccountLogoutRiskActivity : BaseVMActivity<AccountLogoutRiskViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var pageType = 0
    @JvmField
    @Autowired
    var phone: String? = null
    @JvmField
    @Autowired
    var phoneNum: String? = null
    @JvmField
    @Autowired
    var pushSet: PushSet? = null
    @JvmField
    @Autowired
    var vipPermission: ArrayList<VipPermission>? = null

    /**
     * Inflated without a parent because it becomes the adapter's list header, not part of the
     * activity layout.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(
            R.layout.account_logout_risk_list_header,
            null,
            false
        )
    }

    private val adapter: AccountLogoutRiskAdapter by lazy { AccountLogoutRiskAdapter() }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_account_logout_risk
    }

    override fun initData() {
        if (pageType == 0) {
            // A null permission list leaves the list showing only its header.
            vipPermission?.apply {
                adapter.setNewData(this)
            }
        } else {
            adapter.setNewData(viewModel?.setDataRiskData())
        }
    }

    override fun initListener() {
        findViewById<CheckBox>(R.id.cb_read_protocol).setOnCheckedChangeListener { _, isChecked ->
            findViewById<BLTextView>(R.id.tv_continue_logout).isEnabled = isChecked
        }
        // On the data page this button stays disabled until the protocol box is checked, and the
        // listener above keeps the two in step.
        findViewById<BLTextView>(R.id.tv_continue_logout).clickWithTrigger {
            if (pageType == 0) {
                BuryingPointUtil.save(3000070007)
                // The same page reopens as the second step with pageType 1. This one finishes, so
                // Back does not return to it.
                continueLogout()
            } else {
                BuryingPointUtil.save(3000070010)
                ARouter.getInstance().build("/module_meactivity/LogoutCauseActivity")
                    .withString("phone", phone)
                    .withString("phoneNum", phoneNum)
                    .withParcelable("pushSet", pushSet)
                    .navigation()
                finish()
            }
        }
        findViewById<BLTextView>(R.id.tv_not_logout).clickWithTrigger {
            if (pageType == 0) {
                BuryingPointUtil.save(3000070006)
            } else {
                BuryingPointUtil.save(3000070009)
            }
            ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_logout_protocol).clickWithTrigger {
            ARouter.getInstance().build("/module_meactivity/LogoutProtocolActivity").navigation()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "注销账户风险"
        initRecyclerView()
        if (pageType == 0) {
            headerView.findViewById<TextView>(R.id.tv_equity_hint).visibility = View.VISIBLE
            headerView.findViewById<ImageView>(R.id.iv_header).setImageResource(R.mipmap.top_property_risk)
        } else {
            headerView.findViewById<TextView>(R.id.tv_equity_hint).visibility = View.GONE
            headerView.findViewById<ImageView>(R.id.iv_header).setImageResource(R.mipmap.top_data_risk)
            findViewById<LinearLayout>(R.id.ll_read_protocol).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.tv_not_logout).text = "暂不注销"
            findViewById<BLTextView>(R.id.tv_continue_logout).text = "继续注销"
            // Sets the starting state from the box, because the change listener only fires on
            // later toggles.
            findViewById<BLTextView>(R.id.tv_continue_logout).isEnabled =
                findViewById<CheckBox>(R.id.cb_read_protocol).isChecked
        }
    }

    override fun startObserve() {

    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(this)
        adapter.addHeaderView(headerView)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
    }

    private fun continueLogout() {
        // vipPermission is not forwarded because the data risk page takes its list from the view
        // model.
        ARouter.getInstance()
            .build("/module_meactivity/AccountLogoutRiskActivity")
            .withInt("pageType", 1)
            .withString("phone", phone)
            .withString("phoneNum", phoneNum)
            .withParcelable("pushSet", pushSet)
            .navigation()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Records a view event on every resume, with a separate code for each page type.
        if (pageType == 0) {
            BuryingPointUtil.save(3000070005)
        } else {
            BuryingPointUtil.save(3000070008)
        }
    }
}
