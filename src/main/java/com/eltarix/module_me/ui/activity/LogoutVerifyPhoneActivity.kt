package com.eltarix.module_me.ui.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.weight.ClearEditText
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.module_me.mvvm.viewmodel.LogoutVerifyPhoneViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

@Route(path = "/module_meactivity/LogoutVerifyPhoneActivity")
class LogoutVerifyPhoneActivity :
    BaseVMActivity<LogoutVerifyPhoneViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var phoneNum: String? = null

    @Autowired
    @JvmField
    var phone: String? = null

    /**
     * 按钮状态（是否可点击）
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeLoginBtn() {
        LogUtils.e(
            findViewById<ClearEditText>(R.id.et_code)?.text.toString() + "et_phone" +
                    findViewById<ClearEditText>(R.id.et_phone)?.text.toString()
        )
        if (!TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_code)?.text.toString()) &&
            !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_phone)?.text.toString())
        ) {
            findViewById<BLTextView>(R.id.btn_modfiy_next).setClickable(true)
        } else {
            findViewById<BLTextView>(R.id.btn_modfiy_next).setClickable(false)
        }
    }
    
    /**
     * Zero gives the no-network message and any other value gives the busy message. Here it is
     * only ever called with 0.
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        var msg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        val customToast = CustomToast(this@LogoutVerifyPhoneActivity, msg)
        customToast.show()
    }

    override fun attachLayoutRes() = R.layout.activity_logout_verify_phone

    override fun initListener() {
        findViewById<ClearEditText>(R.id.et_code)?.setAfterTextChanged {
            LogUtils.e("afterTextChanged")
            findViewById<ClearEditText>(R.id.et_code)?.typeface = if (TextUtils.isEmpty(it)) {
                Typeface.DEFAULT
            } else {
                Typeface.DEFAULT_BOLD
            }
            // The selected state tracks only whether a code is entered, while clickability also
            // needs et_phone to be non-empty.
            findViewById<BLTextView>(R.id.btn_modfiy_next).isSelected = !TextUtils.isEmpty(it)
            changeLoginBtn()
        }

        findViewById<ClearEditText>(R.id.et_code).setClearClick {
            changeLoginBtn()
        }

        findViewById<TextView>(R.id.tv_sms_code)?.clickWithTrigger {
            if (!NetWorkUtil.hasNet(this.applicationContext)) {
                showNetWorkErrorMsg(0)
                return@clickWithTrigger
            }
            // This local shadows the phone property. The autowired phoneNum wins when it is
            // non-empty; otherwise the field text is used with all whitespace removed, so "138
            // 0000 0000" becomes "13800000000".
            val phone = if (TextUtils.isEmpty(phoneNum)) {
                findViewById<ClearEditText>(R.id.et_phone).text.toString().replace(Regex("\\s+"), "")
            } else phoneNum
            if (RegexUtil.checkCellPhone(phone)) {
                //请求验证码
                phone?.let { viewModel?.getPhoneCode(it) }
            } else {
                Toast.makeText(
                    this@LogoutVerifyPhoneActivity, "请输入正确的手机号",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        findViewById<BLTextView>(R.id.btn_modfiy_next)?.clickWithTrigger {
            if (!NetWorkUtil.hasNet(this.applicationContext)) {
                showNetWorkErrorMsg(0)
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000070019L)
            if (findViewById<ClearEditText>(R.id.et_code).text.toString().isNotEmpty()) {
                viewModel?.accountCancellationApplication(
                    findViewById<ClearEditText>(R.id.et_code).text.toString()
                )
            } else {
                Toast.makeText(this@LogoutVerifyPhoneActivity, "请输入验证码", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // The button starts non-clickable and only becomes clickable through changeLoginBtn once
        // both fields hold text.
        findViewById<BLTextView>(R.id.btn_modfiy_next).setClickable(false)

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "注销账户"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        findViewById<ClearEditText>(R.id.et_phone)?.setText(phone)
        // et_phone shows the autowired phone and cannot be focused, so the user cannot edit it.
        findViewById<ClearEditText>(R.id.et_phone)?.isFocusable = false
        findViewById<ClearEditText>(R.id.et_phone)?.isFocusableInTouchMode = false
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The countdown is cancelled before super so it stops updating tv_sms_code once the screen
        // is going away.
        sms.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        BuryingPointUtil.save(3000070018L)
    }

    /**
     * Only codes 200, 201 and 203 are handled; any other value is ignored. Code 203 starts the
     * countdown, while 200 also clears the stored openid before moving on.
     */
    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this, Observer {
            when (it) {
                200 -> {
                    SPUtils.getInstance().putString("openid", "")
                    ARouter.getInstance().build("/module_meactivity/AccountLogoutCheckActivity").navigation()
                    finish()
                }
                201 -> {
                    finish()
                }
                203 -> {
                    sms.start()
                }
            }
        })
    }

    /**
     * 自定义一分钟Timer
     */
    private val sms: SmsCodeTimer by lazy {
        // Lazy, so the timer is built on first use, after the layout exists and tv_sms_code can be
        // found. It runs 60 * 1000L = 60 000 ms in 1000 ms steps, which is 60 ticks.
        SmsCodeTimer(
            60 * 1000L,
            1000L,
            "重新发送",
            findViewById<TextView>(R.id.tv_sms_code),
            this
        )
    }
}
