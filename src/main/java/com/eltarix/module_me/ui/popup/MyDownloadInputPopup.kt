package com.eltarix.module_me.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import com.eltarix.common_base.R as CommonR

/**
 * Purpose: 下载中心统一输入弹窗
 */
@SuppressLint("ViewConstructor")
class MyDownloadInputPopup(
    private val activity: Activity,
    private val title: String,
    private val hint: String,
    private val defaultValue: String = "",
    private val confirmText: String = "确定",
    private val checkEmail: Boolean = false,
    private val errorText: String = "",
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: (String) -> Unit,
) : CenterPopupView(activity) {
    private var titleView: TextView? = null
    private var editText: EditText? = null
    private var errorView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_my_download_input

    override fun getMaxWidth(): Int = activity.resources.getDimension(CommonR.dimen.dp_272).toInt()

    override fun onCreate() {
        super.onCreate()
        initView()
        initContent()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        // Focus and the soft keyboard are requested in a posted runnable, so they run after onShow()
        // returns rather than during it.
        editText?.post {
            editText?.requestFocus()
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun initView() {
        titleView = findViewById(R.id.tv_title)
        editText = findViewById(R.id.et_content)
        errorView = findViewById(R.id.tv_error)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
    }

    private fun initContent() {
        titleView?.text = title
        editText?.hint = hint
        editText?.setText(defaultValue)
        // Puts the cursor after the default text, or at 0 when the view is missing.
        editText?.setSelection(editText?.text?.length ?: 0)
        confirmView?.text = confirmText
        updateConfirmState()
    }

    private fun initListener() {
        cancelView?.clickWithTrigger {
            onCancel?.invoke()
            dismiss()
        }
        confirmView?.clickWithTrigger {
            // Trimmed, so surrounding spaces never reach onConfirm and whitespace-only input is
            // rejected.
            val input = editText?.text?.toString()?.trim().orEmpty()
            if (!canSubmit(input)) {
                showError()
                return@clickWithTrigger
            }
            onConfirm(input)
            dismiss()
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides a shown error and recomputes the confirm colour.
                errorView?.visibility = View.GONE
                updateConfirmState()
            }
        })
    }

    private fun showError() {
        errorView?.text = errorText
        // With the default empty errorText, a rejected tap shows nothing and the popup stays open.
        errorView?.visibility = if (errorText.isBlank()) View.GONE else View.VISIBLE
    }

    private fun updateConfirmState() {
        val input = editText?.text?.toString()?.trim().orEmpty()
        // The colour checks only that input is non-blank and skips the email regex, so confirm can
        // look enabled for an invalid address; the tap then runs the full check.
        val enabled = canSubmit(input, false)
        confirmView?.setTextColor(
            ContextCompat.getColor(
                context,
                if (enabled) CommonR.color.blue else CommonR.color.color_A2C4FF
            )
        )
    }

    /**
     * Blank input always fails. The email regex applies only when checkEmail and needValidateEmail
     * are both true.
     */
    private fun canSubmit(input: String, needValidateEmail: Boolean = true): Boolean {
        if (input.isBlank()) return false
        return !checkEmail || !needValidateEmail || RegexUtil.checkEmail(input)
    }
}
