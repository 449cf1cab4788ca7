package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.LogoutCause
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_me.mvvm.viewmodel.LogoutCauseViewModel
import com.eltarix.module_me.ui.adapter.LogoutCauseAdapter
import com.eltarix.module_me.weight.AffirmLogoutPopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlin.jvm.JvmField

/**
 * Callers reach this screen through this route. The extra keys they pass must match the field
 * names below, because the generated injector reads extras by those names.
 */
@Route(path = "/module_meactivity/LogoutCauseActivity")
class LogoutCauseActivity : BaseVMActivity<LogoutCauseViewModel, ViewDataBinding>() {
    /**
     * Null when the extra "phone" is missing. It is passed on unchanged to the rebind and
     * verify-phone screens.
     */
    @Autowired
    @JvmField
    var phone: String? = null

    /**
     * Read with getParcelableExtra and handed back to PushSetActivity as is, so it may be null
     * there too.
     */
    @Autowired
    @JvmField
    var pushSet: PushSet? = null //推送设置

    @Autowired
    @JvmField
    var phoneNum: String? = null
    private val causeAdapter : LogoutCauseAdapter by lazy { LogoutCauseAdapter() }

    override fun attachLayoutRes(): Int = R.layout.activity_logout_cause

    override fun initData() {
        // The safe call leaves causeData unread if the view model is null.
        causeAdapter.setNewData(viewModel?.getCauseData())
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "权益转移风险"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        findViewById<RecyclerView>(R.id.rv_cause).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_cause).adapter = causeAdapter
    }

    override fun initListener() {
        // The continue button is only enabled once a reason is tapped, and selectPosition tells
        // the adapter which reason is chosen.
        causeAdapter.setOnItemClickListener { adapter, view, position ->
            causeAdapter.setSelectPosition(position)
            findViewById<BLTextView>(R.id.tv_continue).isEnabled = true
            BuryingPointUtil.save(3000070012)
        }

        causeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_solve -> {
                    (adapter.data[position] as LogoutCause).apply {
                        when (solve) {
                            "去关闭" -> {
                                BuryingPointUtil.save(3000070013,"去关闭")
                                startActivity(
                                    Intent(
                                        this@LogoutCauseActivity,
                                        PushSetActivity::class.java
                                    ).apply {
                                        putExtra("pushSet", pushSet)
                                        putExtra("isBackSet", true)
                                    })
                                // Finishing drops this screen from the back stack, so leaving the
                                // target screen does not return here.
                                finish()
                            }
                            "去修改" -> {
                                BuryingPointUtil.save(3000070013,"去修改")
                                startActivity(
                                    Intent(
                                        this@LogoutCauseActivity,
                                        ModifyPersonalActivity::class.java
                                    ).apply {
                                        putExtra("isBackMine", true)
                                    })
                                finish()
                            }
                            "去换绑" -> {
                                BuryingPointUtil.save(3000070013,"去换绑")
                                startActivity(
                                    Intent(
                                        this@LogoutCauseActivity,
                                        ModifyBindPhoneActivity::class.java
                                    ).apply {
                                        putExtra("phone", phone)
                                        putExtra("phoneNum", phoneNum)
                                    })
                                finish()
                            }
                            "联系客服" -> {
                                BuryingPointUtil.save(3000070013,"联系客服")
                                JumpWXAppletUtil.jumpWXApple(
                                    this@LogoutCauseActivity,
                                    "pages/appShowCode/appShowCode?openid=${UserInfoManager.getInstance().openid}&entryType=ACCOUNT_CANCELLATION_REASON&valueName={\"entryType\":\"账号注销原因\"}",
                                    "ACCOUNT_CANCELLATION_REASON_APP"
                                )
                                // Unlike the other branches, this one opens the main tab without
                                // calling finish(), so this screen stays in the back stack.
                                ARouter.getInstance().build("/module_app/activity/MainTabActivity")
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }

        findViewById<BLTextView>(R.id.tv_continue).clickWithTrigger {
            BuryingPointUtil.save(3000070014,causeAdapter.getSelectCause())
            // The lambda runs only when the popup confirms. Cancelling keeps the user on this
            // screen.
            val affirmLogoutPopup = AffirmLogoutPopup(this@LogoutCauseActivity) {
                ARouter.getInstance()
                    .build("/module_meactivity/LogoutVerifyPhoneActivity")
                    .withString("phone", phone)
                    .withString("phoneNum", phoneNum)
                    .navigation()
                finish()
            }
            affirmLogoutPopup.setPhoneAndPhoneNum(phone, phoneNum)

            // Tapping outside does not dismiss the popup, so one of its own actions must close it.
            // It is destroyed on dismiss, so each click builds a new one.
            XPopup.Builder(this@LogoutCauseActivity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(affirmLogoutPopup)
                .show()
        }
    }

    override fun startObserve() {}

    override fun onResume() {
        super.onResume()
        // Placed in onResume so the event is recorded every time the screen comes back to the
        // front, not just on creation.
        BuryingPointUtil.save(3000070011)
    }
}
