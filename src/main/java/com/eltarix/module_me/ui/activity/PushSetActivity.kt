package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ActManager
import com.eltarix.module_me.mvvm.viewmodel.PushSetViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

class PushSetActivity : BaseVMActivity<PushSetViewModel, ViewDataBinding>() {

    private var pushSet: PushSet? = null

    private var isBackSet: Boolean = false

    @RequiresApi(33)
    override fun initData() {
        intent?.apply {
            // Both extras are optional. Without "pushSet" nothing below runs and the rows keep
            // their layout defaults. "isBackSet" defaults to false.
            pushSet = intent.getParcelableExtra<PushSet?>("pushSet")
            isBackSet = intent.getBooleanExtra("isBackSet", false)
        }
        pushSet?.apply {
            updateSwitchState(zbPushSwitch, findViewById(R.id.push_tender), findViewById(
                R.id.push_switch_tender))

            updateSwitchState(wbPushSwitch, findViewById(R.id.push_bid), findViewById(
                R.id.push_switch_bid))

            updateSwitchState(piPushSwitch, findViewById(R.id.push_purchase), findViewById(
                R.id.push_switch_purchase))

            updateSwitchState(projectPushSwitch, findViewById(R.id.push_nzj), findViewById(
                R.id.push_switch_nzj))

            updateSwitchState(proProjectPushSwitch, findViewById(R.id.push_business),
                findViewById(R.id.push_switch_business))

            updateSwitchState(companyRecommendPushSwitch, findViewById(R.id.push_expand_customer), findViewById(
                R.id.push_switch_expand_customer))

            updateSwitchState(enterprisePushSwitch, findViewById(R.id.push_enterprise),
                findViewById(R.id.push_switch_enterprise))
            //改变提示文字显示
            findViewById<TextView>(R.id.push_tender_tv)?.text =
                if (zbPushSwitch == 1) "开启招标项目最新商机推送" else "关闭招标项目最新商机推送"
            findViewById<TextView>(R.id.push_bid_tv)?.text =
                if (wbPushSwitch == 1) "开启中标项目最新商机推送" else "关闭中标项目最新商机推送"
            findViewById<TextView>(R.id.push_purchase_tv)?.text =
                if (piPushSwitch == 1) "开启采购项目最新商机推送" else "关闭采购项目最新商机推送"
            findViewById<TextView>(R.id.push_nzj_tv)?.text =
                if (projectPushSwitch == 1) "开启拟在建项目最新商机推送" else "关闭拟在建项目最新商机推送"
            findViewById<TextView>(R.id.push_business_tv)?.text =
                if (proProjectPushSwitch == 1) "开启前期项目最新商机推送" else "关闭前期项目最新商机推送"
            findViewById<TextView>(R.id.push_expand_customer_tv)?.text =
                if (companyRecommendPushSwitch == 1) "开启拓客最新商机推送" else "关闭拓客最新商机推送"
            findViewById<TextView>(R.id.push_enterprise_tv)?.text =
                if (enterprisePushSwitch == 1) "开启企业动态最新商机推送" else "关闭企业动态最新商机推送"
        }
    }

    override fun startObserve() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_push_set
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).findViewById<TextView>(R.id.tv_tittle).text =
            "推送设置"
            findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line)
            .visibility = View.VISIBLE
        PageId.setCurrentPageId("/user/pushSettingPage")
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.push_switch_tender)?.clickWithTrigger {
            amendSwitch(it, PushSet.TYPE_ZB)
            // Runs after amendSwitch, so the label follows the toggled state.
            findViewById<TextView>(R.id.push_tender_tv)?.text =
                if (it.isSelected) "开启招标项目最新商机推送" else "关闭招标项目最新商机推送"
        }
        findViewById<ImageView>(R.id.push_switch_bid)?.clickWithTrigger {
            amendSwitch(it, PushSet.TYPE_WB)
            findViewById<TextView>(R.id.push_bid_tv)?.text =
                if (it.isSelected) "开启中标项目最新商机推送" else "关闭中标项目最新商机推送"
        }
        findViewById<ImageView>(R.id.push_switch_purchase)?.clickWithTrigger {
            amendSwitch(it, PushSet.TYPE_PI)
            findViewById<TextView>(R.id.push_purchase_tv)?.text =
                if (it.isSelected) "开启采购项目最新商机推送" else "关闭采购项目最新商机推送"
        }
        findViewById<ImageView>(R.id.push_switch_nzj)?.clickWithTrigger {
            amendSwitch(it, PushSet.TYPE_PROJECT)
            findViewById<TextView>(R.id.push_nzj_tv)?.text =
                if (it.isSelected) "开启拟在建项目最新商机推送" else "关闭拟在建项目最新商机推送"
        }
        findViewById<ImageView>(R.id.push_switch_business)?.clickWithTrigger {
            amendSwitch(it, PushSet.TYPE_PRE_BUSINESS)
            findViewById<TextView>(R.id.push_business_tv)?.text =
                if (it.isSelected) "开启前期项目最新商机推送" else "关闭前期项目最新商机推送"
        }
        findViewById<ImageView>(R.id.push_switch_expand_customer)?.clickWithTrigger {
            // The expand-customer switch uses code 7 and the enterprise switch code 6, matching
            // amendSwitch rather than the order of the rows.
            amendSwitch(it, PushSet.TYPE_EXPAND_CUSTOMER)
            findViewById<TextView>(R.id.push_expand_customer_tv)?.text =
                if (it.isSelected) "开启拓客最新商机推送" else "关闭拓客最新商机推送"
        }
        findViewById<ImageView>(R.id.push_switch_enterprise)?.clickWithTrigger {
            amendSwitch(it, PushSet.TYPE_ENTERPRISE)
            findViewById<TextView>(R.id.push_enterprise_tv)?.text =
                if (it.isSelected) "开启企业动态最新商机推送" else "关闭企业动态最新商机推送"
        }

    }


    /**
     * A null switch hides the whole row. Only 1 counts as on, and any other value shows the off
     * icon. isSelected mirrors the icon so click handlers can read the current state from the
     * view.
     */
    private fun updateSwitchState(
        pushSwitch: Int?,
        switchGroup: View?,
        switchView: ImageView?,
    ) {
        if (pushSwitch == null) {
            switchGroup?.visibility = View.GONE
        } else {
            switchGroup?.visibility = View.VISIBLE
            if (pushSwitch == 1) {
                switchView?.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.attention_on
                    )
                switchView?.isSelected = true
            } else {
                switchView?.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.attention_off
                    )
                switchView?.isSelected = false
            }
        }
    }


    /**
     * Flips the switch's selected state and icon, logs an on or off event tagged with the type
     * name, then saves the new value. Type codes are 1 tender, 2 bid, 3 purchase, 4 nzj, 5
     * business, 6 enterprise, 7 expand customer. An unknown code logs an empty type name.
     */
    private fun amendSwitch(switchView: ImageView?, type: Int) {
        switchView?.apply {
            val typeName = when (type) {
                PushSet.TYPE_ZB -> "招标"
                PushSet.TYPE_WB -> "中标"
                PushSet.TYPE_PI -> "采购"
                PushSet.TYPE_PROJECT -> "拟建"
                PushSet.TYPE_PRE_BUSINESS -> "前期商机"
                PushSet.TYPE_ENTERPRISE -> "企业"
                PushSet.TYPE_EXPAND_CUSTOMER -> "拓客"
                else -> {
                    ""
                }
            }
            if (isSelected) {
                isSelected = false
                background =
                    ContextCompat.getDrawable(
                        this@PushSetActivity,
                        R.drawable.attention_off
                    )
                BuryingPointUtil.save(3000053714L, "{\"type\":\"" + typeName + "\"}")
            } else {
                isSelected = true
                background =
                    ContextCompat.getDrawable(
                        this@PushSetActivity,
                        R.drawable.attention_on
                    )
                BuryingPointUtil.save(3000053713L, "{\"type\":\"" + typeName + "\"}")
            }
            // isSelected is read after the toggle above, so this sends the new state, 1 for on and
            // 0 for off. Moving it above the toggle would send the old state.
            viewModel?.saveSystemPushSwitch(type, if (isSelected) 1 else 0)
        }
    }

    override fun onBackPressed() {
        // When opened with isBackSet, back returns to SetActivity through ActManager instead of
        // only closing this screen.
        if (isBackSet)
            ActManager.Instance().backToActivity(SetActivity::class.java)
        else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen counts again.
        BuryingPointUtil.save(3000053712L)
    }

}
