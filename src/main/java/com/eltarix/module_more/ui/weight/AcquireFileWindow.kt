package com.eltarix.module_more.ui.weight

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.base.base_kotlin.KeyTaskContact
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.getValue
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import kotlinx.android.synthetic.main.module_more_acquire_file_window.view.*
import org.jetbrains.anko.setBackgroundResource

/**
 * 查看文档
 */

class AcquireFileWindow(
    context: Context,
    val data: KeyTaskContact?,
    val callback: ((phone: String, email: String) -> Unit),
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.module_more_acquire_file_window
    }

    /**
     * Use the full screen width when it is known; a non-positive value falls back to the popup's
     * default maximum.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        return if (screenWidth > 0) {
            screenWidth
        } else {
            super.getMaxWidth()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        data?.let {
            phone_edit.setText(it.phone)
            // A null phone places the cursor at 0, which is the end of the empty text.
            phone_edit.setSelection(
                it.phone?.length ?: 0
            ) // 设置光标为文本末尾

            email_edit.setText(it.email)
            email_edit.setSelection(
                it.email?.length ?: 0
            ) // 设置光标为文本末尾
        }

        // Remove the focus listeners before dismissing, so the focus loss during closing does not
        // show an invalid-phone or invalid-email toast.
        iv_close?.clickWithTrigger {
            email_edit.onFocusChangeListener = null
            phone_edit.onFocusChangeListener = null
            dismiss()
        }

        // Each edit only refreshes the button state and never submits, because it passes false.
        email_edit.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                setButtonStateByInput(false)
            }
        })

        phone_edit.addTextChangedListener(registerTextWatcher {
            afterTextChanged {
                setButtonStateByInput(false)
            }
        })

        // Email is checked only when the field loses focus, so no toast appears while the user is
        // still typing.
        email_edit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!RegexUtil.isEmail(email_edit.getValue())) {
                    context?.let {
                        it.showToast("您填写的邮箱有误")
                    }
                }
            }
        }

        phone_edit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!RegexUtil.checkCellPhone(phone_edit.getValue())) {
                    context?.let {
                        it.showToast("您填写的电话有误")
                    }
                }
            }
        }

        // Set the first state from any prefilled data. Invalid prefilled values leave submit
        // disabled.
        setButtonStateByInput(false)

        btn_submit.clickWithTrigger {
            setButtonStateByInput(true)
        }

    }

    /**
     * Only the submit click passes true. The callback runs only when both the email and the phone
     * pass validation.
     */
    private fun setButtonStateByInput(isCallBack: Boolean) {
        val phone = phone_edit?.getValue()
        val email = email_edit.getValue()
        val validateBool =
            RegexUtil.isEmail(email) && RegexUtil.checkCellPhone(phone)
        if (validateBool) {
            btn_submit.isClickable = true
            btn_submit.setBackgroundResource(R.drawable.radius_4_gradual_selector)
        } else {
            // While the button is unclickable, its click handler cannot run.
            btn_submit.isClickable = false
            btn_submit.setBackgroundResource(R.drawable.radius_4_gradual_disable)
        }
        if (isCallBack) {
            if (validateBool) {
                callback.invoke(phone!!, email!!)
            }
        }
    }

}
