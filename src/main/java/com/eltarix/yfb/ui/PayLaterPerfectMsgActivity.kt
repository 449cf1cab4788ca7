package com.eltarix.yfb.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.mvvm.viewmodel.PayLaterPerfectMsgViewModel
import kotlinx.android.synthetic.main.activity_pay_later_perfect_msg.*

import kotlin.jvm.JvmField

/**
 * Callers must navigate with this exact path for the Autowired extras to be injected.
 */
@Route(path = "/module_appactivity/PayLaterPerfectMsgActivity")
class PayLaterPerfectMsgActivity : BaseVMActivity<PayLaterPerfectMsgViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var company: String? = null

    @Autowired
    @JvmField
    var name: String? = null

    @Autowired
    @JvmField
    var phone: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_pay_later_perfect_msg
    }

    override fun initData() {
        // Only extras that were actually passed prefill a field; a null leaves the field empty.
        company?.let {
            et_company.setText(it)
        }
        name?.let {
            et_name.setText(it)
        }
        phone?.let {
            et_phone.setText(it)
        }
    }

    override fun initListener() {
        // Error texts are updated only when a field loses focus; the Save button's state is
        // recomputed on every edit by the watchers below.
        et_name.setOnFocusChangeListener { v, hasFocus -> if (!hasFocus) checkName() }
        et_phone.setOnFocusChangeListener { v, hasFocus -> if (!hasFocus) checkPhone() }
        et_company.setOnFocusChangeListener { v, hasFocus -> if (!hasFocus) checkCompany() }
        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeSaveBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeSaveBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        et_company.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeSaveBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Sends the text exactly as typed. Validation here relies on tv_save's enabled state,
        // which changeSaveBtn keeps in sync.
        tv_save.clickWithTrigger {
            BuryingPointUtil.save(3030031730)
            viewModel?.saveBaseInformation(
                et_name.text.toString(),
                et_phone.text.toString(),
                et_company.text.toString()
            )
        }
    }

    override fun initView() {
        title_view.findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "会员信息"
        BuryingPointUtil.save(3030031104)
    }

    override fun startObserve() {
        viewModel?.apply {
            isSaveSuccess?.observe(this@PayLaterPerfectMsgActivity, Observer {
                // Only 1 counts as success; any other value shows the failure toast and keeps the
                // screen open so the user can edit and retry.
                if (it == 1) {
                    Toast.makeText(this@PayLaterPerfectMsgActivity, "保存成功", Toast.LENGTH_SHORT)
                        .apply { show() }
                    finish()
                } else
                    Toast.makeText(this@PayLaterPerfectMsgActivity, "保存失败", Toast.LENGTH_SHORT)
                        .apply { show() }

            })


        }
    }

    private fun checkName() {
        if (TextUtils.isEmpty(et_name.text.toString())) {
            tv_name_error.text = "请输入姓名"
            tv_name_error.visibility = View.VISIBLE
        } else {
            tv_name_error.visibility = View.GONE
        }
    }

    private fun checkPhone() {
        if (TextUtils.isEmpty(et_phone.text.toString())) {
            tv_phone_error.text = "请输入手机号码"
            tv_phone_error.visibility = View.VISIBLE
        } else if (!RegexUtil.checkCellPhone(et_phone.text.toString())) {
            tv_phone_error.text = "手机号码有误"
            tv_phone_error.visibility = View.VISIBLE
        } else {
            tv_phone_error.visibility = View.GONE
        }
    }

    private fun checkCompany() {
        if (TextUtils.isEmpty(et_company.text.toString())) {
            tv_company_error.text = "请输入公司名称"
            tv_company_error.visibility = View.VISIBLE
        } else if (et_company.text.toString().length < 2) {
            tv_company_error.text = "公司名称至少输入2个汉字"
            tv_company_error.visibility = View.VISIBLE
        } else {
            tv_company_error.visibility = View.GONE
        }
    }

    private fun changeSaveBtn() {
        // Mirrors the blur checks so Save is enabled only when no error would show: name
        // non-empty, phone passes RegexUtil.checkCellPhone, company at least 2 characters ("length
        // > 1" is the same threshold as checkCompany's "< 2").
        val canSave =
            !TextUtils.isEmpty(et_name.text.toString()) && !TextUtils.isEmpty(et_phone.text.toString()) && RegexUtil.checkCellPhone(
                et_phone.text.toString()
            ) && !TextUtils.isEmpty(et_company.text.toString()) && et_company.text.toString().length > 1
        tv_save.isEnabled = canSave
    }
}
