package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.SetAccountBindViewModel
import com.eltarix.module_me.weight.AccountLogoutPopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivityAccountBindBinding
import com.ycbjie.webviewlib.utils.FastClickUtils

class AccountBindActivity : BaseVMActivity<SetAccountBindViewModel, ActivityAccountBindBinding>(),
    View.OnClickListener {
    private var phoneNum: String? = null
    private var phone: String? = null
    private val REQUEST_CODE = 0x1001
    private var pushSet: PushSet? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_account_bind
    }

    override fun initData() {
        // pushSet may be null; it is only passed on to the logout popup and risk pages.
        pushSet = intent?.getParcelableExtra("pushSet")
        requestData()
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            viewModel?.getAccountInfo()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun initListener() {
        binding?.run {
            phoneBindView.setOnClickListener(this@AccountBindActivity)
            tvBindWechat.setOnClickListener(this@AccountBindActivity)
            logoutBindView.setOnClickListener(this@AccountBindActivity)
            bindMailView.setOnClickListener(this@AccountBindActivity)
            bindWechatLayout.setOnClickListener(this@AccountBindActivity)
            accountBindNotNetwork.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData()
            }
        }
    }

    override fun startObserve() {
        binding?.model = viewModel
        viewModel?.accountInfoLiveData?.observe(this) { data ->
            updatePageNetWork(1)
        }
        viewModel?.requestFail?.observe(this) {
            // A failure value of 0 is shown as no network; every other value is shown as a server
            // failure.
            updatePageNetWork(if (0 == it) 0 else 3)
        }
        viewModel?.accountLogoutConditionCheck?.observe(this) {
            // Only when the logout conditions are met are effective VIP permissions fetched;
            // otherwise the server's reasons go to the failure page.
            if (it?.isMeetCondition == true) {
                viewModel?.listEffectiveVipPermission()
            } else {
                ARouter.getInstance().build("/module_meactivity/LogoutFailActivity")
                    .withParcelableArrayList("reasonList", it?.reasonList).navigation()
            }
        }
        viewModel?.vipPermission?.observe(this) {
            it?.let {
                // With no effective VIP permissions the risk page opens as pageType 1; otherwise
                // it opens as pageType 0 with the permission list.
                if (it.isEmpty()) {
                    continueLogout()
                } else {
                    ARouter.getInstance().build("/module_meactivity/AccountLogoutRiskActivity")
                        .withInt("pageType", 0)
                        .withString("phone", phone)
                        .withString("phoneNum", phoneNum)
                        .withParcelable("pushSet", pushSet)
                        .withParcelableArrayList("vipPermission", it)
                        .navigation()
                }
            }
        }
    }

    private fun continueLogout() {
        ARouter.getInstance().build("/module_meactivity/AccountLogoutRiskActivity")
            .withInt("pageType", 1)
            .withString("phone", phone)
            .withString("phoneNum", phoneNum)
            .withParcelable("pushSet", pushSet)
            .navigation()
    }

    /**
     * status selects one panel: 0 no network (error panel plus toast), 1 loaded content, 2 loading
     * animation, 3 request failed (error panel plus a "system busy" toast). Any other value hides
     * all three panels.
     */
    private fun updatePageNetWork(status: Int) {
        // Exceptions from view updates are printed and swallowed, so a bad status update never
        // crashes the screen.
        try {
            if (status == 0 || status == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            binding?.accountBindNotNetwork?.visibility =
                if (status == 0 || status == 3) View.VISIBLE else View.GONE
            if (status == 0) {
                showNetWorkErrorMsg(0)
            }
            if (status == 3) {
                showNetWorkErrorMsg(1)
            }
            binding?.llContent?.visibility = if (status == 1) View.VISIBLE else View.GONE
            if (status == 2) {
                binding?.accountBindLoading?.findViewById<ImageView>(R.id.loading)?.apply {
                    loadImage(this, R.drawable.loading, true)
                }
            }
            binding?.accountBindLoading?.visibility =
                if (status == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorCode: Int) {
        val msg = if (errorCode == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(this, msg).show()
    }

    override fun onClick(v: View?) {
        val id = v?.id

        // Rapid repeat taps are dropped before any data reload or navigation.
        if (FastClickUtils.isFastDoubleClick()) {
            return
        }

        // With no account info loaded yet, the click starts a reload, and the block below does
        // nothing unless info is present.
        viewModel?.accountInfoLiveData?.value ?: requestData()
        //内容不能为空
        viewModel?.accountInfoLiveData?.value?.let {
            // phone and phoneNum are cached only here, so the logout observers can forward them to
            // the risk page.
            this.phone = it.phone
            phoneNum = viewModel?.getPhoneNum()
            if (id == R.id.phone_bind_view) {
                ARouter.getInstance().build("/module_meactivity/AccountAndBindActivity")
                    .withInt(
                        "pageType",
                        getJumpType(true, it.isBindPhone, it.isBindEmail)
                    )
                    .withParcelable("data", it)
                    .navigation(getActivityContext(), REQUEST_CODE)
                uploadPoints(3000055100)
            }
            if (id == R.id.bind_mail_view) {
                ARouter.getInstance().build("/module_meactivity/AccountAndBindActivity")
                    .withInt(
                        "pageType",
                        getJumpType(false, it.isBindPhone, it.isBindEmail)
                    )
                    .withParcelable("data", it)
                    .navigation(getActivityContext(), REQUEST_CODE)
                uploadPoints(3000055101)
            }
            // The WeChat bind page opens only while WeChat is not yet bound.
            if (id == R.id.tv_bind_wechat && !it.isBindWechat) {
                ARouter.getInstance().build("/module_appactivity/BindWeixinActivity")
                    .navigation(getActivityContext(), REQUEST_CODE)
            }
            if (id == R.id.bind_wechat_layout) {
                uploadPoints(3000055102)
            }
            if (id == R.id.logout_bind_view) {
                BuryingPointUtil.save(3000070000)
                val popup = AccountLogoutPopup(this) {
                    viewModel?.accountCancellationConditionCheck()
                }
                popup.setPhoneAndPhoneNum(it.phone, viewModel?.getPhoneNum())
                popup.setPushSet(pushSet)
                // The popup cannot be dismissed by tapping outside; its confirm callback starts
                // the logout condition check.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false).asCustom(popup).show()
                uploadPoints(3000055103)
            }
        }
    }

    /**
     * 根据入口（手机号或邮箱）及当前绑定状态计算跳转页面的 pageType
     */
    private fun getJumpType(isPhone: Boolean, isBindPhone: Boolean, isBindEmail: Boolean): Int {
        // Phone entry: both bound gives 20, phone only gives 16, else 2. Email entry: both bound
        // gives 21, email only gives 17, else 3.
        return if (isPhone) {
            when {
                isBindPhone && isBindEmail -> AccountAndBindActivity.PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE
                isBindPhone -> AccountAndBindActivity.PHONE_IDENTIFY_VERIFY_BIND_PHONE
                else -> AccountAndBindActivity.PHONE_BIND
            }
        } else {
            when {
                isBindPhone && isBindEmail -> AccountAndBindActivity.PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_EMAIL
                isBindEmail -> AccountAndBindActivity.EMAIL_IDENTIFY_VERIFY_BIND_EMAIL
                else -> AccountAndBindActivity.EMAIL_BIND
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "设置"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        PageId.setCurrentPageId("/user/bindAccountPage")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A bind page that returns RESULT_OK triggers a reload so the bind states shown are
        // current.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            requestData()
        }
    }
}
