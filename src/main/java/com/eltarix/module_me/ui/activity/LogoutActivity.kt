package com.eltarix.module_me.ui.activity

import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.getValue
import com.eltarix.module_me.mvvm.viewmodel.LogoutViewModel
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.ralsafen.module_me.R

/**
 * ARouter opens this screen by this path, so callers must use the same string.
 */
@Route(path = "/module_meactivity/LogoutActivity")
class LogoutActivity : BaseVMActivity<LogoutViewModel, ViewDataBinding>() {
    override fun attachLayoutRes(): Int = R.layout.activity_logout

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "设置"
    }

    override fun initListener() {
        findViewById<EditText>(R.id.edit_phone)?.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                findViewById<Button>(R.id.btn_send)?.apply {
                    // The button is enabled for any non-blank input, but it only turns blue for a
                    // valid cell number.
                    this.isEnabled = it?.getValue().isNullOrBlank().not()
                }
                if (it?.getValue().isNullOrBlank().not() && RegexUtil.checkCellPhone(it?.getValue())) {
                    findViewById<Button>(R.id.btn_send)?.setBackgroundResource(R.drawable.common_blue5_selector)
                } else {
                    findViewById<Button>(R.id.btn_send)?.setBackgroundResource(R.drawable.radius_5_ffcccccc_bg)
                }
            }
        })
        findViewById<Button>(R.id.btn_send)?.clickWithTrigger {
            val phoneNumber = findViewById<EditText>(R.id.edit_phone).getValue()
            // Enabled does not mean valid, so the number is checked again before it is submitted.
            if (RegexUtil.checkCellPhone(phoneNumber).not()) {
                this@LogoutActivity.showToast("请您填写正确的手机号")
                return@clickWithTrigger
            }
            viewModel?.logout(phoneNumber)
        }
    }

    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this) {
            if (it != null) {
                // Only 200 counts as success. Any other non-null code asks the user to resubmit,
                // and null is ignored.
                if (it == 200) {
                    this@LogoutActivity.showToast("已收到您的注销申请,请保持电话畅通!")
                    finish()
                } else {
                    this@LogoutActivity.showToast("提交失败，请重新提交")
                }
            }
        }
    }

    override fun initData() {
    }
}
