package com.eltarix.module_me.ui.activity

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.weight.ClearEditText
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.module_me.mvvm.viewmodel.TransferOfRightsViewModel
import com.eltarix.module_me.weight.TransferRightsHintPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlin.jvm.JvmField

@Route(path = "/module_me/activity/TransferOfRightsAuthenticationActivity")
class TransferOfRightsAuthenticationActivity : BaseVMActivity<TransferOfRightsViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var pageType = 0

    @JvmField
    @Autowired
    var pageEffect = 0

    @JvmField
    @Autowired
    var transferPhone: String? = null

    @JvmField
    @Autowired
    var receivePhone: String? = null

    @JvmField
    @Autowired
    var recordId: String? = null

    private val sms by lazy {
        // Counts down 60 s in 1 s ticks on the send-code button. It is lazy so the view lookup
        // runs only after the layout is attached.
        SmsCodeTimer(60 * 1000, 1 * 1000, "后重新获取", "重新发送", findViewById(R.id.tv_sms_code), getActivityContext())
    }

    override fun attachLayoutRes(): Int = R.layout.activity_transfer_of_rights_authentication

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "身份验证"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        if (!TextUtils.isEmpty(transferPhone) && pageType == 1) {
            findViewById<ClearEditText>(R.id.et_phone).setText(transferPhone)
            findViewById<ClearEditText>(R.id.et_phone).setDrawableVisible(false)
        }
        setCurrentPage()
    }

    override fun initListener() {
        findViewById<ClearEditText>(R.id.et_phone).setAfterTextChanged {
            findViewById<ClearEditText>(R.id.et_phone).setTypeface(if (TextUtils.isEmpty(it)) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
        }

        findViewById<ClearEditText>(R.id.et_code).setAfterTextChanged {
            findViewById<ClearEditText>(R.id.et_code).setTypeface(if (TextUtils.isEmpty(it)) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
        }
        findViewById<TextView>(R.id.tv_sms_code).clickWithTrigger {
            if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_phone).text.toString())) {
                CustomToast(this, "请输入正确手机号").show()
                return@clickWithTrigger
            }
            // The SMS type sent with the request follows pageType: 1 for pageType 0 and 2 for any
            // other value.
            if (pageType == 0) viewModel?.getTransferSmsCode(findViewById<ClearEditText>(R.id.et_phone).text.toString(), 1)
            else viewModel?.getTransferSmsCode(findViewById<ClearEditText>(R.id.et_phone).text.toString(), 2)
        }

        findViewById<BLTextView>(R.id.tv_submit).clickWithTrigger {
            if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_phone).text.toString()) && TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_code).text.toString())) {
                CustomToast(this, "请输入正确手机号").show()
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_code).text.toString())) {
                CustomToast(this, "请输入正确验证码").show()
                return@clickWithTrigger
            }
            if (pageType == 0) BuryingPointUtil.save(3000053425)
            else {
                // Only pageEffect 1 and 2 record this event, with state 1 and 0 respectively.
                // Other values record nothing.
                when (pageEffect) {
                    1 -> BuryingPointUtil.save(3000053426, "{\"state\":1}")
                    2 -> BuryingPointUtil.save(3000053426, "{\"state\":0}")
                }
            }
            viewModel?.checkTransferSmsCode(findViewById<ClearEditText>(R.id.et_phone).text.toString(), findViewById<ClearEditText>(R.id.et_code).text.toString())
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Cancel before super so no tick touches the view after teardown. Because sms is lazy,
        // this also creates the timer if it never started.
        sms.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so events are attributed to this page again when the user comes
        // back from a later screen.
        PageId.setCurrentPageId("/recipientAuthentication")
        BuryingPointUtil.save(3000053424)
    }

    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this) {
            // The countdown starts only after the 203 reply, not on tap. On 201 the next step
            // depends on pageEffect: 0 opens the confirm pop, 1 saves the record, 2 revokes, and
            // other values do nothing.
            when (it) {
                //发送验证码成功
                203 -> {
                    sms.start()
                    findViewById<ClearEditText>(R.id.et_code).requestFocus()
                }
                201 -> {
                    when (pageEffect) {
                        0 -> {
                            showHintPop()
                        }
                        1 -> viewModel?.saveTransferRecord(transferPhone, receivePhone)
                        2 -> viewModel?.revokeTransfer(recordId)
                    }
                }
            }
        }

//        存储转移记录

        viewModel?.transferRecordId?.observe(this) {
            // An empty id and "-1" are both treated as a failed save.
            if (TextUtils.isEmpty(it) or ("-1" == it)) {
                CustomToast(this, "系统繁忙，请稍后重试~").show()
            } else {
                // In the pageEffect 1 pass the phone field holds the prefilled transferPhone, so
                // that number is what goes to the result page.
                ARouter.getInstance().build("/module_me/activity/TransferOfRightsResultActivity").withInt("pageType", 0).withString("transferPhone", findViewById<ClearEditText>(R.id.et_phone).text.toString()).withString("recordId", it).navigation()
            }
        }

        viewModel?.revokeTransferState?.observe(this) {
            if (it) {
                ARouter.getInstance().build("/module_me/activity/TransferOfRightsResultActivity").withInt("pageType", 2).navigation()
            } else {
                CustomToast(this, "系统繁忙，请稍后重试~").show()
            }
        }
    }

    private fun setCurrentPage() {
        // Called after the prefill. For pageType 1 the phone field is locked, and only pageType 0
        // lets the user type a number.
        findViewById<LinearLayout>(R.id.ll_receiver_hint).visibility = if (pageType == 0) {
            View.VISIBLE
        } else View.GONE
        findViewById<TextView>(R.id.tv_code_hint).visibility = if (pageType == 1) {
            View.VISIBLE
        } else View.GONE
        findViewById<ClearEditText>(R.id.et_phone).isEnabled = pageType == 0
        findViewById<BLTextView>(R.id.tv_submit).text = if (pageType == 0) "立即转移" else "完成验证"
    }

    /**
     * On confirm, this page opens again as pageType 1 and pageEffect 1. The entered number becomes
     * receivePhone and transferPhone is passed on, so that pass verifies and then saves the
     * record.
     */
    private fun showHintPop() {
        val pop = TransferRightsHintPop(
            this,
            1,
            findViewById<ClearEditText>(R.id.et_phone).text.toString(),
            {
                ARouter.getInstance().build("/module_me/activity/TransferOfRightsAuthenticationActivity")
                    .withInt("pageType", 1)
                    .withInt("pageEffect", 1)
                    .withString("receivePhone", findViewById<ClearEditText>(R.id.et_phone).text.toString())
                    .withString("transferPhone", transferPhone)
                    .navigation()
            },
            {
            })
        // The pop is destroyed on dismiss, so each call builds a new one.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(pop)
            .show()
    }
}
