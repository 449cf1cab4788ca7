package com.eltarix.module_publish.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.getValue
import com.eltarix.module_publish.R
import com.eltarix.module_publish.mvvm.viewmodel.TenderEmailModel
import com.eltarix.module_publish.ui.adapter.EmailAndProNameAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast

/**
 * @desc : 邮箱上传页面
 */
class SendEmailActivity : BaseVMActivity<TenderEmailModel, ViewDataBinding>() {

    /**
     * Each entry is appended unchanged to the text before '@', giving one suggestion per entry.
     */
    private val mailTypeList by lazy {
        resources.getStringArray(R.array.mail_tail).toMutableList()
    }

    /**
     * 输入框文字监听
     */
    private var textWatcher: TextWatcher? = null

    private val adapter by lazy {
        EmailAndProNameAdapter()
    }

    /**
     * 联系人姓名
     */
    private var contactName: String? = null

    /**
     * 电话
     */
    private var contactPhone: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_send_email
    }

    override fun initData() {
        viewModel?.getEmail()

        // Kept in a field so removeAndResetTextWatcher can detach and reattach this same instance.
        textWatcher = registerTextWatcher {
            afterTextChanged {
                val afterText = it?.getValue() //输入框的值
                // Blank input hides the suggestions and disables sending.
                if (afterText.isNullOrBlank()) {
                    findViewById<MaterialCardView>(R.id.cv_recommend).visibility = View.GONE
                    restoreInitState()
                } else {

                    //1、截取@之前的内容，
                    val index = afterText.indexOf("@")
                    val emailNumber = if (index != -1) {
                        // The range stops just before the first '@'. For "ab@q", index is 2,
                        // giving "ab". A leading '@' gives the empty range and an empty prefix.
                        afterText.substring(0..index - 1)
                    } else {
                        afterText
                    }
                    //2、拼接上邮箱后缀
                    val completeEmailList = mailTypeList.map { item ->
                        emailNumber + item
                    }
                    showSpinnerPopupView(completeEmailList)
                    // Runs after showSpinnerPopupView, so the card is already visible when its
                    // visibility is checked.
                    setButtonStatusByInputValue(afterText)
                }
            }
        }
    }

    override fun initListener() {
        findViewById<EditText>(R.id.edit_email)?.apply {
            addTextChangedListener(textWatcher)
        }

        findViewById<BLTextView>(R.id.btn_send)?.run {
            this.clickWithTrigger {
                val inputText = this@SendEmailActivity.findViewById<EditText>(R.id.edit_email)?.getValue()
                if (RegexUtil.isEmail(inputText)) {
                    // Requires the starting intent to carry both the "name" and "phone" extras.
                    viewModel?.sendEmail(inputText!!, contactName!!, contactPhone!!)
                } else {
                    this@SendEmailActivity.findViewById<TextView>(R.id.tv_error_tip).visibility = View.VISIBLE
                }
                // Recorded on every tap, whether or not the address passed the check.
                BuryingPointUtil.save(3000420212L)
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "邮箱快速上传"
        PageId.currentPageId = "/emailSend"
        contactName = intent?.getStringExtra("name")
        contactPhone = intent?.getStringExtra("phone")

        BuryingPointUtil.save(3000420303L)

        findViewById<RecyclerView>(R.id.rv_recommend).apply {
            layoutManager = LinearLayoutManager(this@SendEmailActivity)
            adapter = this@SendEmailActivity.adapter
        }
    }

    override fun startObserve() {
        //获取到邮箱地址后填充
        viewModel?.getEmailAddressLiveData?.observe(this@SendEmailActivity, Observer {
            // A blank value from the server leaves the input untouched.
            if (!it.isNullOrBlank()) { //将邮箱填充到输入框中
                removeAndResetTextWatcher(it)
            }
        })

        //发送邮件回调
        viewModel?.sendEmailAddressLiveData?.observe(this@SendEmailActivity, Observer {
            if (it != null) {
                // first is the success flag. second is a status code on success, or an error
                // message on failure.
                if (it.first) {
                    when (it.second) {
                        "1" -> {
                            // Passes the field's current text, not the submitted value, as the
                            // address for the next page.
                            findViewById<EditText>(R.id.edit_email)?.getValue()?.run {
                                startToSendEmailSuccessActivity(this)
                            }
                        }
                        "-1" -> {
                            // Codes other than "1", "-1" and "-2" produce no feedback.
                            this@SendEmailActivity.showToast("操作频繁，请明日再试")
                        }
                        "-2" -> {
                            this@SendEmailActivity.showToast("操作频繁，请1分钟之后再试")
                        }
                    }
                } else {
                    this@SendEmailActivity.showToast(it.second ?: "发送邮件失败")
                }
            }
        })
    }

    /**
     * 恢复初始状态
     */
    private fun restoreInitState() {
        findViewById<TextView>(R.id.tv_error_tip).visibility = View.GONE
        findViewById<BLTextView>(R.id.btn_send).isEnabled = false
    }

    /**
     * 根据输入框的值更改按钮状态
     */
    private fun setButtonStatusByInputValue(afterText: String?) {
        val isEmail = RegexUtil.isEmail(afterText)
        val isVisible = findViewById<MaterialCardView>(R.id.cv_recommend).visibility == View.VISIBLE
        if (isVisible && adapter.data.isNotEmpty()) { // 智能推荐列表有数据
            findViewById<TextView>(R.id.tv_error_tip).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_error_tip).visibility = if (!isEmail) View.VISIBLE else View.GONE
        // Enabled for any non-empty input, even an invalid address. The tap handler checks again
        // with isEmail.
        findViewById<BLTextView>(R.id.btn_send).isEnabled = !TextUtils.isEmpty(afterText) // 按钮是否亮起
    }

    /**
     * 弹出自动推荐邮箱的列表
     */
    private fun showSpinnerPopupView(completeEmailList: List<String>) {
        findViewById<MaterialCardView>(R.id.cv_recommend).visibility = View.VISIBLE
        adapter.setNewData(completeEmailList)

        // Replaced on every keystroke, so only the latest listener is active.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            if (RegexUtil.isEmail(item)) {
                // Valid suggestions are written with the watcher detached, so the list is not
                // rebuilt and reopened.
                removeAndResetTextWatcher(item)
            } else {
                setButtonStatusByInputValue(item)
            }
            findViewById<MaterialCardView>(R.id.cv_recommend).visibility = View.GONE
            //根据输入框当前的值刷新按钮状态
            val view = findViewById<EditText>(R.id.edit_email)
            val text = view.getValue()
            setButtonStatusByInputValue(text)
        }
    }

    /**
     * 暂时关闭EditText文本改变监听，将拼接好的邮箱填入到EditText中然后重新恢复文本改变监听
     */
    private fun removeAndResetTextWatcher(item: String?) {
        textWatcher?.apply {
            val editText = findViewById<EditText>(R.id.edit_email)
            // Detaching first stops setText from firing afterTextChanged, which would show the
            // suggestion card again.
            editText.removeTextChangedListener(this)
            editText.setText(item ?: "")
            setButtonStatusByInputValue(item)
            editText.setSelection(editText.text.length) // 光标移到输入框末尾
            editText.addTextChangedListener(textWatcher)
        }
    }

    private fun startToSendEmailSuccessActivity(email: String) {
        startActivity(
                Intent(this@SendEmailActivity, SendEmailSuccessActivity::class.java)
                        .putExtra("email", email)
        )
        // Closed so going back from the success page skips this form.
        finish()
    }
}
