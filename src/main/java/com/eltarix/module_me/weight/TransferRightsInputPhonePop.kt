package com.eltarix.module_me.weight

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import com.ralsafen.module_me.R

/**
 * Asks for the phone number the rights are transferred to and its SMS code. clickCode asks for a
 * code for a valid number; the host calls sendSmsCodeSuccess once it is sent, which starts the
 * 60 s resend countdown. commitClick gets the number and the code.
 */
class TransferRightsInputPhonePop(
    private val mActivity: Activity,
    private val commitClick: (phone: String, code: String) -> Unit,
    private val clickClose: () -> Unit = {},
    private val clickCode: (phone: String) -> Unit,
) : CenterPopupView(mActivity) {

    private var timer: SmsCodeTimer? = null

    override fun getImplLayoutId(): Int = R.layout.pop_transfer_rights_input_phone

    override fun getMaxWidth(): Int {
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val etCode = findViewById<EditText>(R.id.et_code)
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith { clickClose() }
        }
        findViewById<TextView>(R.id.tv_get_code).clickWithTrigger {
            val phone = etPhone.text.toString().trim()
            if (RegexUtil.checkCellPhone(phone)) {
                clickCode(phone)
            } else {
                CustomToast(mActivity, "请输入正确的手机号").show()
            }
        }
        findViewById<TextView>(R.id.tv_commit).clickWithTrigger {
            val phone = etPhone.text.toString().trim()
            val code = etCode.text.toString().trim()
            when {
                !RegexUtil.checkCellPhone(phone) -> CustomToast(mActivity, "请输入正确的手机号").show()
                code.isEmpty() -> CustomToast(mActivity, "请输入验证码").show()
                else -> commitClick(phone, code)
            }
        }
    }

    /** The code was sent: the get-code button counts down before it can be used again. */
    fun sendSmsCodeSuccess() {
        timer?.cancel()
        timer = SmsCodeTimer(60 * 1000L, 1000L, "重新发送", findViewById(R.id.tv_get_code), mActivity)
        timer?.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }
}
