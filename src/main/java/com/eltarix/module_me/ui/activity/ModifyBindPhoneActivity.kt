package com.eltarix.module_me.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.module_me.mvvm.viewmodel.SetAccountBindViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.ConstantApi
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_set_bind_phone.*

class ModifyBindPhoneActivity :
    BaseVMActivity<SetAccountBindViewModel, ViewDataBinding>() {
    /**
     * 验证码
     */
    private val sms: SmsCodeTimer by lazy {
        // A total of 60000 ms with a 1000 ms tick gives 60 one-second steps on tv_sms_code.
        SmsCodeTimer(
            60000, 1000,
            "后重新获取", "重新发送", tv_sms_code, getActivityContext()
        )
    }

    /**
     * 旧的手机号
     */
    private var phone: String? = null
    private var phoneNum: String? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeLoginBtn() {
        LogUtils.e("${et_code?.text}et_phone${et_phone?.text}")
        if (!TextUtils.isEmpty(et_code?.text.toString())
            && !TextUtils.isEmpty(et_phone?.text.toString())
        ) {
            btn_modfiy_next.isEnabled = true
        } else {
            btn_modfiy_next.isEnabled = false
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_set_bind_phone

    override fun initData() {
    }

    override fun initListener() {
        et_code?.setAfterTextChanged {
            LogUtils.e("afterTextChanged")
            changeLoginBtn()
            et_code?.setTypeface(
                if (TextUtils.isEmpty(it)) {
                    Typeface.DEFAULT
                } else {
                    Typeface.DEFAULT_BOLD
                }
            )
        }

        et_code.setClearClick {
            changeLoginBtn()
        }

        et_phone.setClearClick {
            changeLoginBtn()
        }

        et_phone?.setAfterTextChanged {
            changeLoginBtn()
            et_phone?.setTypeface(
                if (TextUtils.isEmpty(it)) {
                    Typeface.DEFAULT
                } else {
                    Typeface.DEFAULT_BOLD
                }
            )
        }

        tv_call_phone?.clickWithTrigger {
            BuryingPointUtil.save(3030049682L)
            PhoneUtils.callPhone(this, ConstantApi.ACCOUNT_PHONE)
        }

        tv_sms_code?.clickWithTrigger {
            if (!NetWorkUtil.hasNet(applicationContext)) {
                showNetWorkErrorMsg(0)
                return@clickWithTrigger
            } else {
                // The recorded event depends on which mode the screen is in.
                if (TextUtils.isEmpty(phone)) {
                    BuryingPointUtil.save(3030049684L)
                } else {
                    BuryingPointUtil.save(3030049680L)
                }

                // The "phoneNum" extra takes precedence as the code target. Otherwise whitespace
                // is stripped from the typed number before the regex check, so "138 0013 8000" is
                // checked as "13800138000".
                val phone = if (TextUtils.isEmpty(phoneNum)) {
                    et_phone.text.toString().replace("\\s+".toRegex(), "")
                } else {
                    phoneNum
                }

                if (RegexUtil.checkCellPhone(phone)) {
                    viewModel?.getPhoneCode(phone)
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                }
            }
        }

        btn_modfiy_next?.clickWithTrigger {
            if (!NetWorkUtil.hasNet(applicationContext)) {
                showNetWorkErrorMsg(0)
                return@clickWithTrigger
            } else {
                // A non-empty old "phone" means this screen only verifies the current number with
                // the code; otherwise it submits the new number and code together.
                if (TextUtils.isEmpty(phone)) {
                    BuryingPointUtil.save(3030049685L)

                    viewModel?.replaceBindPhone(
                        et_phone.text.toString().replace("\\s+".toRegex(), ""),
                        et_code.text.toString()
                    )

                } else {
                    BuryingPointUtil.save(3030049681L)

                    viewModel?.checkCurrentBindPhone(
                        et_code.text.toString()
                    )
                }
            }
        }

        // The button stays disabled until both the code and phone fields are non-empty (see
        // changeLoginBtn).
        btn_modfiy_next.isEnabled = false
    }


    override fun initView() {
        intent?.let {
            this.phone = it.getStringExtra("phone")
            phoneNum = it.getStringExtra("phoneNum")
        }

        findViewById<TextView>(R.id.tv_tittle).text = "修改手机号"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        // An empty "phone" means the user types a new number, so the field is made editable and
        // the call link is hidden.
        if (TextUtils.isEmpty(phone)) {
            et_phone?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                setPhoneStyle(true)
            }
            tv_logo?.text = "请输入新的手机号"
            tv_call_phone?.visibility = View.GONE
            btn_modfiy_next?.text = "确定修改手机号"
            // Records the typed number when the field loses focus, but only if it is non-empty.
            et_phone?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus
                    && !et_phone.text.isNullOrEmpty()
                ) {
                    BuryingPointUtil.save(
                        3030049683L,
                        et_phone.text.toString()
                    )
                }
            }
        } else {
            //显示老的手机号并且让其失去交点并不可编辑
            et_phone?.apply {
                // In verify mode the old number is shown bold and cannot take focus. Only et_code
                // is read on submit.
                setText(phone)
                typeface = Typeface.DEFAULT_BOLD
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling before teardown stops the countdown from updating tv_sms_code after the
        // activity is destroyed.
        sms.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/modifyPhonePage")
    }


    override fun startObserve() {
        // Codes other than 200, 203 and 201 are ignored here.
        viewModel?.responseSuccess?.observe(this, androidx.lifecycle.Observer<Int> {
            when (it) {
                200 -> {
                    UserInfoManager.getInstance().updateUserInfo(-1, null)
                    // Relaunching without extras leaves the new instance's "phone" empty, so it
                    // opens in the enter-a-new-number mode.
                    startActivity(Intent(this, ModifyBindPhoneActivity::class.java))
                    finish()
                }
                203 -> {
                    // The countdown starts only on this result, not on tap, so taps that fail the
                    // network or number check never start it.
                    sms.start()
                }
                201 -> {
                    finish()
                }
            }
        })

        viewModel?.responseError?.observe(this, androidx.lifecycle.Observer<ResponseThrowable> {
            when (it.code) {
                // 100000 offers two choices: the left button calls the service line, and the right
                // button clears both fields so another number can be entered.
                100000 -> {
                    val commonConfirmPopView = CommonConfirmPopView(
                        this, R.color.blue
                    )
                    commonConfirmPopView.setParams(
                        "您输入的手机号已被绑定，请更换手机号，或联系客服", "联系客服", "更换手机号"
                    )
                    XPopup.Builder(this).dismissOnTouchOutside(true)
                        .asCustom(commonConfirmPopView).show()


                    commonConfirmPopView.doClickResponse {
                        if (it.id == R.id.tv_left) {
                            PhoneUtils.callPhone(this, ConstantApi.ACCOUNT_PHONE)
                        } else if (it.id == R.id.tv_right) {
                            //清空当前数据
                            et_code?.setText("")
                            et_phone?.setText("")
                        }
                    }
                }
            }
        })

        viewModel?.requestFail?.observe(this, androidx.lifecycle.Observer<Int> {
            showNetWorkErrorMsg(it)
        })

    }

    /**
     * 显示网络错误的提示信息
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        // Only 0 gives the no-network text. Any other value, including codes from requestFail,
        // gives the busy text.
        val errorMsg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }

        CustomToast(this, errorMsg).show()
    }

}
