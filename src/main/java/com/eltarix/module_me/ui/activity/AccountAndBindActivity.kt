package com.eltarix.module_me.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.AccountInfoResponse
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.ClearEditText
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.module_me.mvvm.viewmodel.AccountBindViewModel
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.weight.verifycodeview.OnInputListener
import com.eltarix.yfb.weight.verifycodeview.SplitEditTextView
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号与绑定设置页
 */
@Route(path = "/module_meactivity/AccountAndBindActivity")
class AccountAndBindActivity : BaseVMActivity<AccountBindViewModel, ViewDataBinding>(), View.OnClickListener {
    private var verifyCode: String? = null

    /**
     * ARouter leaves the default when no pageType extra is given, and 0 equals PHONE_VERIFY_CODE.
     */
    @JvmField
    @Autowired
    var pageType: Int? = PHONE_VERIFY_CODE

    private var verifyPhone = false

    /**
     * 当前账号信息，包含手机与邮箱的绑定状态
     */
    @JvmField
    @Autowired
    var data: AccountInfoResponse? = null

    /**
     * Request code for every next-step launch. onActivityResult reacts only to this code.
     */
    private val REQUEST_CODE = 0x1001

    /**
     * Lazy, so the view lookup happens only after the layout is set. The timer counts down 60 s,
     * ticking every second, on tv_sms_code.
     */
    private val sms: SmsCodeTimer by lazy {
        SmsCodeTimer(
            60 * 1000L,
            1000L,
            "后重新获取",
            "获取验证码",
            findViewById<TextView>(R.id.tv_sms_code),
            getActivityContext()
        )
    }

    /**
     * 根据当前页面类型，下一个页面是哪个
     */
    private fun getNextPageByPageType(): Int {
        // When both phone and email are bound, verifyPhone (the side the user picked) chooses the
        // step. Example: pageType 21 with phone picked gives 24 (PHONE_VERIFY_REBIND_EMAIL_CODE),
        // and a 204 there leads through inputVerifyCodeJumpByPage(24) to 23 (EMAIL_RESET_BIND).
        if (data != null && data!!.isBindEmail && data != null && data!!.isBindPhone) {
            return if (verifyPhone) {
                if (pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_EMAIL) PHONE_VERIFY_REBIND_EMAIL_CODE else PHONE_VERIFY_CODE
            } else {
                if (pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE) EMAIL_VERIFY_REBIND_PHONE_CODE else EMAIL_VERIFY_CODE
            }
        }
        if (pageType == PHONE_VERIFY_BIND_EMAIL) {
            return PHONE_VERIFY_BIND_EMAIL_INPUT_CODE
        } else if (pageType == EMAIL_VERIFY_BIND_PHONE) {
            return EMAIL_VERIFY_BIND_PHONE_INPUT_CODE
        } else if (pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE) {
            return PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE
        }
        // Every type not matched above falls through to email identity input, including 17 and
        // 20/21 when only one account is bound.
        return EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE
    }

    /**
     * 输入验证码的页面，点击下一步，跳转到新绑定邮箱/手机号的页面
     */
    private fun inputVerifyCodeJumpByPage(pager: Int?): Int {
        // Maps a code-input page to the page that collects the new value. Pages 0, 18 and 25 lead
        // to the phone reset form, and 1, 19 and 24 lead to the email reset form.
        if (pager == PHONE_VERIFY_CODE
            || pager == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE
            || pager == EMAIL_VERIFY_REBIND_PHONE_CODE
        ) {
            return PHONE_RESET_BIND
        } else if (pager == EMAIL_VERIFY_CODE
            || pager == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE
            || pager == PHONE_VERIFY_REBIND_EMAIL_CODE
        ) {
            return EMAIL_RESET_BIND
        } else if (pager == EMAIL_VERIFY_BIND_PHONE_INPUT_CODE) {
            return PHONE_BIND
        }
        // Page 6 (PHONE_VERIFY_BIND_EMAIL_INPUT_CODE) and any unmatched type land here.
        return EMAIL_BIND
    }

    override fun attachLayoutRes(): Int = R.layout.activity_account_and_bind

    /**
     * Both countdowns are stopped so their ticks stop updating views after the page closes.
     */
    override fun finish() {
        super.finish()
        if (sms != null) {
            sms!!.cancel()
        }
        if (resetSMS != null) {
            resetSMS!!.cancel()
        }
    }

    private fun getCode(pageType: Int?) {
        if (pageType == PHONE_VERIFY_CODE || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE) {
            // The codeType argument is 2 for codes sent to the account's stored phone or email, 1
            // for binding a new value, and 3 for resetting to a new one.
            getCodeByPhone(data?.realPhone, pageType!!, 2)
        } else if (pageType == EMAIL_VERIFY_CODE || pageType == EMAIL_VERIFY_BIND_PHONE_INPUT_CODE || pageType == EMAIL_VERIFY_REBIND_PHONE_CODE || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE) {
            getCodeByEmail(data?.realEmail, pageType!!, 2)
        } else if (pageType == PHONE_BIND) {
            val phone = findViewById<ClearEditText>(R.id.first_edit).text.toString()
            // Whitespace is removed before the format check, so a number typed in spaced groups is
            // validated and sent as its digits only.
            getCodeByPhone(phone.replace(Regex("\\s+"), ""), pageType!!, 1)
        } else if (pageType == PHONE_RESET_BIND) {
            val phone = findViewById<ClearEditText>(R.id.first_edit).text.toString()
            getCodeByPhone(phone.replace(Regex("\\s+"), ""), pageType!!, 3)
        } else if (pageType == EMAIL_BIND) {
            val email = findViewById<ClearEditText>(R.id.first_edit).text.toString()
            getCodeByEmail(
                email.replace(Regex("\\s+"), ""),
                pageType!!,
                1
            )
        } else if (pageType == EMAIL_RESET_BIND) {
            val email = findViewById<ClearEditText>(R.id.first_edit).text.toString()
            getCodeByEmail(
                email.replace(Regex("\\s+"), ""),
                pageType!!,
                3
            )
        }
    }

    /**
     * Set by getCodeByPhone and getCodeByEmail, and read once when resetSMS is created.
     */
    private var resetMsgText = "手机"
    private fun getCodeByEmail(email: String?, pageType: Int, codeType: Int?) {
        resetMsgText = "邮箱"
        // The email is sent with type "6" and an empty phone. The phone path mirrors this with
        // type "5".
        if (RegexUtil.checkEmail(email)) {
            viewModel?.getCode(
                "",
                email,
                "6",
                pageType,
                codeType
            )
        } else {
            if (TextUtils.isEmpty(email)) {
                CustomToast(this, "请输入邮箱").show()
            } else {
                CustomToast(this, "邮箱格式错误").show()
            }
        }
    }

    private fun getCodeByPhone(phone: String?, pageType: Int, codeType: Int?) {
        resetMsgText = "手机"
        if (RegexUtil.checkCellPhone(phone)) {
            viewModel?.getCode(
                phone,
                "",
                "5",
                pageType,
                codeType
            )
        } else {
            if (TextUtils.isEmpty(phone)) {
                CustomToast(this, "请输入手机号").show()
            } else {
                CustomToast(this, "手机号格式错误").show()
            }
        }
    }

    /**
     * The label text is built once, on first access of this lazy timer, from whatever resetMsgText
     * holds then. Callers must run getCode first so getCodeByPhone or getCodeByEmail has set the
     * word ("手机" or "邮箱") before the timer exists.
     */
    private val resetSMS: SmsCodeTimer by lazy {
        SmsCodeTimer(
            60 * 1000L,
            1000L,
            "后重新发送${resetMsgText}验证码",
            "重新发送${resetMsgText}验证码",
            findViewById<TextView>(R.id.verify_code_label),
            getActivityContext()
        )
    }

    private fun initDataByType(pageType: Int?) {
        if (pageType == PHONE_VERIFY_CODE || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE) {
            findViewById<TextView>(R.id.phone_bind_label)?.setText("手机验证")
            findViewById<TextView>(R.id.content_label)?.setText("正在用" + data?.phone + "进行" + "手机验证" + "\n验证码已发送至您的手机")
            findViewById<TextView>(R.id.content_label)?.maxLines = 2
            findViewById<SplitEditTextView>(R.id.split_view).requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else if (pageType == EMAIL_VERIFY_CODE || pageType == EMAIL_VERIFY_BIND_PHONE_INPUT_CODE || pageType == EMAIL_VERIFY_REBIND_PHONE_CODE || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE) {
            findViewById<TextView>(R.id.phone_bind_label)?.setText("邮箱验证")
            findViewById<TextView>(R.id.content_label)?.setText("正在用" + data?.email + "\n进行" + "邮箱验证，验证码已发送至您的邮箱")
            findViewById<TextView>(R.id.content_label)?.maxLines = 2
            findViewById<SplitEditTextView>(R.id.split_view).requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else if (pageType == PHONE_BIND || pageType == PHONE_RESET_BIND) {
            findViewById<TextView>(R.id.phone_bind_label)?.text = "手机绑定"
            findViewById<TextView>(R.id.content_label)?.text = "请输入您要绑定的手机号码，进行绑定"
            findViewById<TextView>(R.id.content_label)?.maxLines = 2
            // The limit counts raw characters, spaces included. Spaces are stripped only when the
            // value is read, so typed spaces use up room meant for digits.
            findViewById<ClearEditText>(R.id.first_edit)
                ?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            findViewById<ClearEditText>(R.id.first_edit)?.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            findViewById<ClearEditText>(R.id.first_edit)?.hint = "请输入要绑定的手机号码"
            findViewById<ClearEditText>(R.id.first_edit).inputType = InputType.TYPE_CLASS_PHONE
            findViewById<ClearEditText>(R.id.verify_code_edit)?.hint = "请输入验证码"
            val tv = findViewById<BLTextView>(R.id.bind_btn)
            tv.text = if (pageType == PHONE_RESET_BIND) "确定修改手机号" else "绑定手机号"
        } else if (pageType == EMAIL_BIND || pageType == EMAIL_RESET_BIND) {
            findViewById<TextView>(R.id.phone_bind_label)?.text = "邮箱绑定"
            findViewById<TextView>(R.id.content_label)?.text = "请输入您要绑定的邮箱，进行绑定"
            findViewById<TextView>(R.id.content_label)?.maxLines = 2
            findViewById<ClearEditText>(R.id.first_edit)
                ?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
            findViewById<ClearEditText>(R.id.first_edit)?.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            findViewById<ClearEditText>(R.id.first_edit)?.hint = "请输入要绑定的邮箱"
            findViewById<ClearEditText>(R.id.verify_code_edit)?.hint = "请输入验证码"
            val tv = findViewById<BLTextView>(R.id.bind_btn)
            tv.text = if (pageType == EMAIL_RESET_BIND) "确定修改邮箱" else "绑定邮箱"
        } else if (pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL || pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE ||
            pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_EMAIL || pageType == PHONE_VERIFY_BIND_EMAIL || pageType == EMAIL_VERIFY_BIND_PHONE
        ) {
            findViewById<TextView>(R.id.phone_bind_label)?.text = "身份验证"
            findViewById<TextView>(R.id.content_label)?.text = "为了保证您的账号安全，请验证身份。\n验证成功后进行下一步操作。"
            findViewById<TextView>(R.id.content_label)?.maxLines = 2
            val info = data
            if (info != null) {
                findViewById<TextView>(R.id.phone_text)
                    .text = if (TextUtils.isEmpty(info.phone)) "" else info.phone
                findViewById<TextView>(R.id.mail_text)
                    .text = if (TextUtils.isEmpty(info.email)) "" else info.email
                findViewById<ConstraintLayout>(R.id.phone_container).visibility =
                    if (info.isBindPhone) View.VISIBLE else View.GONE
                findViewById<ConstraintLayout>(R.id.mail_container).visibility =
                    if (info.isBindEmail) View.VISIBLE else View.GONE
                // The hint row shows only when at most one of phone and email is bound.
                findViewById<TextView>(R.id.other_container).visibility =
                    if (info.isBindEmail && info.isBindPhone) View.GONE else View.VISIBLE
                if (findViewById<TextView>(R.id.other_container) != null) {
                    findViewById<TextView>(R.id.other_container).viewTreeObserver?.let {
                        it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                findViewById<TextView>(R.id.other_container)?.viewTreeObserver?.let {
                                    it.removeOnGlobalLayoutListener(this)
                                }
                                // measuredHeight is 0 before the first layout pass, so the height
                                // is copied inside a global-layout callback. The listener removes
                                // itself first, so the resize runs once. other_container takes the
                                // height of the bound container it sits beside.
                                val height =
                                    if (info.isBindEmail) findViewById<ConstraintLayout>(R.id.mail_container).measuredHeight else findViewById<ConstraintLayout>(
                                        R.id.phone_container
                                    ).measuredHeight
                                findViewById<TextView>(R.id.other_container).layoutParams =
                                    findViewById<TextView>(R.id.other_container)?.layoutParams?.apply {
                                        this.height = height
                                    }
                            }
                        })
                    }
                }
            }
            uploadPoints(3000055104L)
        }
    }

    private fun initViewByType(pageType: Int?) {
        if (pageType == PHONE_VERIFY_CODE
            || pageType == EMAIL_VERIFY_CODE
            || pageType == EMAIL_VERIFY_BIND_PHONE_INPUT_CODE
            || pageType == EMAIL_VERIFY_REBIND_PHONE_CODE
            || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE
            || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE
            || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE
            || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE
        ) {
            verifyPhone = pageType == PHONE_VERIFY_BIND_EMAIL
            // inflate() replaces the stub in the hierarchy and can run only once per stub. Later
            // code must look up the views inside the inflated layout, not the stub id.
            findViewById<ViewStub>(R.id.verify_code_view)?.inflate()
            findViewById<ViewStub>(R.id.verify_code_view)?.visibility = View.VISIBLE
        } else if (pageType == EMAIL_BIND || pageType == PHONE_BIND || pageType == EMAIL_RESET_BIND || pageType == PHONE_RESET_BIND) {
            PageId.setCurrentPageId("/user/addBindAccountPage") //设置页面PageId = PID
            findViewById<ViewStub>(R.id.bind_layout)?.inflate()
            findViewById<ViewStub>(R.id.bind_layout)?.visibility = View.VISIBLE
        } else if (pageType == PHONE_VERIFY_BIND_EMAIL || pageType == EMAIL_VERIFY_BIND_PHONE || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE
            || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL
            || pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_EMAIL
            || pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE
        ) {
            verifyPhone =
                pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE || pageType == PHONE_VERIFY_BIND_EMAIL || pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE
            findViewById<ViewStub>(R.id.verify_identify_view)?.inflate()
            findViewById<ViewStub>(R.id.verify_identify_view)?.visibility = View.VISIBLE
            setVerifyTypeBackGroundResource(verifyPhone)
        }
        if (pageType == PHONE_VERIFY_CODE || pageType == PHONE_BIND || pageType == PHONE_VERIFY_BIND_EMAIL || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE || pageType == PHONE_RESET_BIND || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE) {
            findViewById<ImageView>(R.id.bind_phone_icon)
                .setImageResource(R.mipmap.icon_verify_phone)
        } else if (pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL
            || pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_EMAIL
            || pageType == PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE
        ) {
            // 身份验证：图标水平居中，标题和说明文字居中排在图标下方
            val layoutParam =
                findViewById<ImageView>(R.id.bind_phone_icon).layoutParams as ConstraintLayout.LayoutParams
            layoutParam.topToTop = ConstraintSet.PARENT_ID
            layoutParam.leftToLeft = ConstraintSet.PARENT_ID
            layoutParam.rightToRight = ConstraintSet.PARENT_ID
            findViewById<ImageView>(R.id.bind_phone_icon).layoutParams = layoutParam
            findViewById<ImageView>(R.id.bind_phone_icon)
                .setImageResource(R.mipmap.icon_verify_identity)
            val layoutParams2 =
                findViewById<TextView>(R.id.phone_bind_label).layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.topToBottom = findViewById<ImageView>(R.id.bind_phone_icon).id
            layoutParams2.leftToLeft = ConstraintSet.PARENT_ID
            layoutParams2.rightToRight = ConstraintSet.PARENT_ID
            layoutParams2.leftMargin = 0
            layoutParams2.topMargin = resources.getDimension(R.dimen.dp_19).toInt()
            findViewById<TextView>(R.id.phone_bind_label).layoutParams = layoutParams2
            val layoutParams3 =
                findViewById<TextView>(R.id.content_label).layoutParams as ConstraintLayout.LayoutParams
            // -1 is ConstraintLayout's UNSET value. It clears the existing right-to-left
            // constraint so that the parent left/right anchors below centre the label.
            layoutParams3.rightToLeft = -0x1
            layoutParams3.topToBottom = findViewById<TextView>(R.id.phone_bind_label).id
            layoutParams3.leftToLeft = ConstraintSet.PARENT_ID
            layoutParams3.rightToRight = ConstraintSet.PARENT_ID
            layoutParams3.leftMargin = 0
            layoutParams3.rightMargin = 0
            findViewById<TextView>(R.id.content_label).layoutParams = layoutParams3
            findViewById<TextView>(R.id.content_label).gravity = Gravity.CENTER
        } else {
            findViewById<ImageView>(R.id.bind_phone_icon)
                .setImageResource(R.mipmap.icon_verify_email)
        }
    }

    /**
     * 校验输入的手机号/邮箱及验证码
     */
    private fun verify(pageType: Int?, input: String?, code: String?): Boolean {
        // Only PHONE_BIND is checked as a phone number. Every other type is checked as an email.
        if (pageType == PHONE_BIND) {
            if (TextUtils.isEmpty(input)) {
                CustomToast(this, "请输入手机号").show()
                return false
            }
            if (!RegexUtil.checkCellPhone(input)) {
                CustomToast(this, "手机号格式错误").show()
                return false
            }
            // The code must be exactly 6 characters after whitespace removal.
            if (code.isNullOrEmpty() || code.length != 6) {
                CustomToast(this, "请输入正确验证码").show()
                return false
            }
        } else {
            if (TextUtils.isEmpty(input)) {
                CustomToast(this, "请输入邮箱").show()
                return false
            }
            if (!RegexUtil.checkEmail(input)) {
                CustomToast(this, "邮箱格式错误").show()
                return false
            }
            if (code.isNullOrEmpty() || code.length != 6) {
                CustomToast(this, "请输入正确验证码").show()
                return false
            }
        }
        return true
    }

    override fun initData() {
        initDataByType(pageType)
        if (pageType == PHONE_VERIFY_CODE
            || pageType == EMAIL_VERIFY_CODE
            || pageType == EMAIL_VERIFY_BIND_PHONE_INPUT_CODE
            || pageType == EMAIL_VERIFY_REBIND_PHONE_CODE
            || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE
            || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE
            || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE
            || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE
        ) {
            // getCode must run before the first resetSMS access, because that access fixes the
            // timer's label from resetMsgText. On the verify-code pages a code is requested as
            // soon as the page opens, and the 60 s resend countdown starts with it.
            getCode(pageType)
            resetSMS.start()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_sms_code)?.clickWithTrigger {
            // No countdown and no request when offline. The network toast is shown instead.
            if (!NetWorkUtil.hasNet(applicationContext)) {
                showNetWorkErrorMsg(0)
                return@clickWithTrigger
            }
            // 绑定手机页面和绑定邮箱页面，需要先验证格式是否错误
            if (pageType == PHONE_BIND || pageType == PHONE_RESET_BIND) {
                val phone = findViewById<ClearEditText>(R.id.first_edit).text.toString()
                if (RegexUtil.checkCellPhone(phone.replace(Regex("\\s+"), ""))) {
                    sms.start()
                }
            } else if (pageType == EMAIL_BIND || pageType == EMAIL_RESET_BIND) {
                val email = findViewById<ClearEditText>(R.id.first_edit).text.toString()
                if (RegexUtil.checkEmail(email.replace(Regex("\\s+"), ""))) {
                    sms.start()
                }
            } else {
                sms.start()
            }
            // getCode is called even when the format check above failed. It then shows the empty
            // or format-error toast instead of sending a request.
            getCode(pageType)
            if (pageType == PHONE_BIND || pageType == PHONE_RESET_BIND) {
                uploadPoints(3000055111L)
            } else if (pageType == EMAIL_BIND || pageType == EMAIL_RESET_BIND) {
                uploadPoints(3000055114L)
            }
        }
        findViewById<BLTextView>(R.id.bind_btn)?.clickWithTrigger {
            val input = findViewById<ClearEditText>(R.id.first_edit).text.toString()
            val num = input.replace(Regex("\\s+"), "")
            val verifyCode = findViewById<ClearEditText>(R.id.verify_code_edit)?.text.toString()
            val code = verifyCode.replace(Regex("\\s+"), "")
            if (pageType == PHONE_BIND || pageType == EMAIL_BIND) {
                bindPhoneOrEmail(pageType, num, code);
                if (pageType == PHONE_BIND) {
                    uploadPoints(3000055112L)
                } else {
                    uploadPoints(3000055115L)
                }
            } else if (pageType == PHONE_RESET_BIND || pageType == EMAIL_RESET_BIND) {
                resetPhoneOrEmail(pageType, num, code)
                if (pageType == PHONE_RESET_BIND) {
                    uploadPoints(3000055113L)
                } else {
                    uploadPoints(3000055116L)
                }
            }
        }
        // Opens this same page for the next step, chosen from pageType and the picked side, and
        // waits for its result under REQUEST_CODE.
        findViewById<BLTextView>(R.id.send_btn)?.clickWithTrigger {
            val aroute = ARouter.getInstance()
                .build("/module_meactivity/AccountAndBindActivity")
                .withInt("pageType", getNextPageByPageType())
            aroute.withParcelable("data", data)
            aroute.navigation(getActivityContext(), REQUEST_CODE)
            uploadPoints(3000055106L)
        }
        findViewById<TextView>(R.id.tv_back).clickWithTrigger {
            finish()
        }
        //验证手机
        findViewById<ConstraintLayout>(R.id.phone_container)?.clickWithTrigger {
            verifyPhone = true
            setVerifyTypeBackGroundResource(verifyPhone)
            uploadPoints(3000055105L, "手机验证")
        }
        //验证邮箱
        findViewById<ConstraintLayout>(R.id.mail_container)?.clickWithTrigger {
            verifyPhone = false
            setVerifyTypeBackGroundResource(verifyPhone)
            uploadPoints(3000055105L, "邮箱验证")
        }
        findViewById<BLTextView>(R.id.next_btn)?.clickWithTrigger {
            checkCode(pageType, verifyCode)
        }
        findViewById<SplitEditTextView>(R.id.split_view)?.setOnInputListener(object : OnInputListener {
            override fun onInputFinished(editable: String?) {
                // verifyCode holds a value only once the split view reports a complete entry. Any
                // later edit clears it to null, so next_btn then shows the "请输入正确验证码" toast until
                // entry finishes again.
                verifyCode = editable
            }

            override fun onInputChanged(editable: String?) {
                verifyCode = null
            }
        })
        //重新发送验证码
        findViewById<TextView>(R.id.verify_code_label)?.clickWithTrigger {
            if (pageType == PHONE_VERIFY_CODE
                || pageType == EMAIL_VERIFY_CODE
                || pageType == EMAIL_VERIFY_BIND_PHONE_INPUT_CODE
                || pageType == EMAIL_VERIFY_REBIND_PHONE_CODE
                || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE
                || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE
                || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE
                || pageType == EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE
            ) {
                // The resend link does nothing but show the toast while offline, and the countdown
                // is not restarted.
                if (!NetWorkUtil.hasNet(applicationContext)) {
                    showNetWorkErrorMsg(0)
                    return@clickWithTrigger
                }
                getCode(pageType)
                resetSMS.start()
            }
            // Events 3000055108 and 3000055110 split phone-led pages from the rest; this event is
            // not reached offline.
            uploadPoints(
                if (pageType == PHONE_VERIFY_CODE || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE) 3000055108L
                else 3000055110L
            )
        }
        //客服电话
        findViewById<TextView>(R.id.service_tv)?.clickWithTrigger {
            // Nothing is dialled when ACCOUNT_PHONE is empty.
            if (!TextUtils.isEmpty(ConstantApi.ACCOUNT_PHONE)) {
                PhoneUtils.callPhone(
                    this@AccountAndBindActivity,
                    ConstantApi.ACCOUNT_PHONE
                )
            }
        }
        // Bold text marks a non-empty field. The pressed colours switch from color_ADCAFF to
        // active only when both the input and the code field have text. Only the look changes; the
        // click handler still validates.
        findViewById<ClearEditText>(R.id.first_edit)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<ClearEditText?>(R.id.first_edit)?.setTypeface(
                    if (TextUtils.isEmpty(s.toString())) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                )
                findViewById<BLTextView>(R.id.bind_btn)
                    .setBackground(
                        DrawableCreator.Builder()
                            .setPressedSolidColor(
                                ContextCompat.getColor(
                                    this@AccountAndBindActivity,
                                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(
                                            findViewById<ClearEditText?>(R.id.verify_code_edit)?.text?.toString()
                                        )
                                    ) R.color.color_ADCAFF else R.color.color_2B6AD9
                                ),
                                ContextCompat.getColor(
                                    this@AccountAndBindActivity,
                                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(
                                            findViewById<ClearEditText?>(R.id.verify_code_edit)?.text?.toString()
                                        )
                                    ) R.color.color_ADCAFF else R.color.blue
                                )
                            )
                            .setCornersRadius(resources.getDimension(R.dimen.dp_6))
                            .build()
                    )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // This mirrors the first_edit watcher with the two fields swapped. Both must use the same
        // rule so the button looks the same whichever field changes last.
        findViewById<ClearEditText>(R.id.verify_code_edit)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<ClearEditText?>(R.id.verify_code_edit)?.setTypeface(
                    if (TextUtils.isEmpty(s.toString())) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                )
                findViewById<BLTextView>(R.id.bind_btn)
                    .setBackground(
                        DrawableCreator.Builder()
                            .setPressedSolidColor(
                                ContextCompat.getColor(
                                    this@AccountAndBindActivity,
                                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(
                                            findViewById<ClearEditText?>(R.id.first_edit)?.text?.toString()
                                        )
                                    ) R.color.color_ADCAFF else R.color.color_2B6AD9
                                ),
                                ContextCompat.getColor(
                                    this@AccountAndBindActivity,
                                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(
                                            findViewById<ClearEditText?>(R.id.first_edit)?.text?.toString()
                                        )
                                    ) R.color.color_ADCAFF else R.color.blue
                                )
                            ).setCornersRadius(resources.getDimension(R.dimen.dp_6))
                            .build()
                    )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The next button's colours follow only whether the split code view has any text.
        findViewById<SplitEditTextView>(R.id.split_view)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<BLTextView>(R.id.next_btn).setBackground(
                    DrawableCreator.Builder()
                        .setPressedSolidColor(
                            ContextCompat.getColor(
                                this@AccountAndBindActivity,
                                if (TextUtils.isEmpty(s.toString())) R.color.color_ADCAFF else R.color.color_2B6AD9
                            ),
                            ContextCompat.getColor(
                                this@AccountAndBindActivity,
                                if (TextUtils.isEmpty(s.toString())) R.color.color_ADCAFF else R.color.blue
                            )
                        ).setCornersRadius(resources.getDimension(R.dimen.dp_6))
                        .build()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onClick(v: View?) {
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.tv_tittle).let {
            (it as TextView).text = "账号与绑定"
        }
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        // This default page id is set before initViewByType, which overrides it with the bind-page
        // id for the four bind/reset types.
        PageId.setCurrentPageId("/user/verifyIdentityPage") //设置页面PageId = PID
        initViewByType(pageType)
    }

    /**
     * Each step is opened for a result with REQUEST_CODE. When a later step finishes with
     * RESULT_OK, this page passes the same intent up and closes, so the whole chain of pages
     * unwinds together.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Event tag 78 is what startObserve posts on a 200/201 response. Every instance of this page
     * still registered sets RESULT_OK and finishes, which closes the whole stack of steps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBack(eventBean: EventBusBean) {
        if (eventBean.eventTag == EventBusTag.CLOSE_ACCOUNT_BIND) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun startObserve() {
        viewModel?.let {
            // 200 or 201 ends the flow for all steps through the event bus. 204 opens the next
            // step, chosen by inputVerifyCodeJumpByPage, with the same account data, and replaces
            // this page. Any other code leaves the page open.
            it.responseSuccess?.observe(this) { code ->
                if (code == 200 || code == 201) {
                    EventBus.getDefault().post(EventBusBean(EventBusTag.CLOSE_ACCOUNT_BIND))
                    finish()
                } else if (code == 204) {
                    ARouter.getInstance().build("/module_meactivity/AccountAndBindActivity")
                        .withInt("pageType", inputVerifyCodeJumpByPage(pageType))
                        .withParcelable("data", data)
                        .navigation(getActivityContext(), REQUEST_CODE)
                    finish()
                }
            }
        }
    }

    private fun checkCode(pageType: Int?, code: String?) {
        // The second value is the same type string getCode sends, 5 for phone and 6 for email, so
        // the check must use the same channel the code was sent on.
        var info: Pair<String?, Int>? = null
        if (pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE || pageType == PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE
            || pageType == PHONE_VERIFY_BIND_EMAIL_INPUT_CODE || pageType == PHONE_VERIFY_REBIND_EMAIL_CODE
            || pageType == PHONE_VERIFY_CODE || pageType == PHONE_VERIFY_BIND_EMAIL
        ) {
            info = Pair(data?.realPhone, 5)
        } else {
            info = Pair(data?.realEmail, 6)
        }

        // The event is reported before the length check, so it is also counted for rejected input.
        if (info.second == 5) {
            uploadPoints(3000055107L)
        } else {
            uploadPoints(3000055109L)
        }
        // A null code fails the length test too. Only exactly 6 characters are sent for checking.
        if (TextUtils.isEmpty(code) || code?.length != 6) {
            CustomToast(this, "请输入正确验证码").show()
            return
        }
        viewModel?.checkCode(info.first, info.second, code)
    }

    private fun bindPhoneOrEmail(pageType: Int?, phoneOrMail: String?, code: String?) {
        if (verify(pageType, phoneOrMail, code)) {
            viewModel?.bind(
                phoneOrMail,
                code,
                pageType == PHONE_BIND
            )
        }
    }

    private fun resetPhoneOrEmail(pageType: Int?, phoneOrMail: String?, code: String?) {
        var valid = false
        // The new phone or email is checked before the code, so at most one toast appears per tap.
        if (pageType == PHONE_RESET_BIND) {
            if (TextUtils.isEmpty(phoneOrMail)) {
                CustomToast(this, "请输入手机号").show()
            } else if (!RegexUtil.checkCellPhone(phoneOrMail)) {
                CustomToast(this, "手机号格式错误").show()
            } else {
                valid = true
            }
        } else {
            if (TextUtils.isEmpty(phoneOrMail)) {
                CustomToast(this, "请输入邮箱").show()
            } else if (!RegexUtil.checkEmail(phoneOrMail)) {
                CustomToast(this, "邮箱格式错误").show()
            } else {
                valid = true
            }
        }

        if (!valid) {
            return
        }
        if (code.isNullOrEmpty() || code.length != 6) {
            CustomToast(this, "请输入正确验证码").show()
            return
        }
        if (phoneOrMail != null) {
            viewModel?.replaceBindPhone(phoneOrMail, code, pageType == PHONE_RESET_BIND)
        }
    }

    /**
     * The two sides are always drawn opposite: exactly one check mark and one highlighted border
     * match verifyPhone.
     */
    private fun setVerifyTypeBackGroundResource(verifyPhone: Boolean) {
        findViewById<TextView>(R.id.phone_check_text).setBackgroundResource(if (verifyPhone) R.drawable.city_checked else R.drawable.city_uncheck)
        findViewById<TextView>(R.id.mail_check_text).setBackgroundResource(if (verifyPhone) R.drawable.city_uncheck else R.drawable.city_checked)
        findViewById<ConstraintLayout>(R.id.phone_container)
            .setBackgroundResource(if (verifyPhone) R.drawable.colore_2684ff_radius_8_stroken else R.drawable.d3dbec_radius_8_stroken)
        findViewById<ConstraintLayout>(R.id.mail_container)
            .setBackgroundResource(if (verifyPhone) R.drawable.d3dbec_radius_8_stroken else R.drawable.colore_2684ff_radius_8_stroken)
    }

    /**
     * Type 0 means no network. Any other value shows the busy message.
     */
    private fun showNetWorkErrorMsg(type: Int) {
        //0：没有网络
        val msg = if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(this, msg).show()
    }

    /**
     * These values travel between instances of this page as the pageType extra, so each must stay
     * distinct.
     */
    companion object {
        /**
         * 页面类型
         */
        const val PHONE_VERIFY_CODE = 0
        const val EMAIL_VERIFY_CODE = 1
        const val PHONE_BIND = 2
        const val EMAIL_BIND = 3
        const val PHONE_VERIFY_BIND_EMAIL = 4
        const val EMAIL_VERIFY_BIND_PHONE = 5
        const val PHONE_VERIFY_BIND_EMAIL_INPUT_CODE = 6
        const val EMAIL_VERIFY_BIND_PHONE_INPUT_CODE = 7
        const val PHONE_IDENTIFY_VERIFY_BIND_PHONE = 16
        const val EMAIL_IDENTIFY_VERIFY_BIND_EMAIL = 17
        const val PHONE_IDENTIFY_VERIFY_BIND_PHONE_INPUT_CODE = 18
        const val EMAIL_IDENTIFY_VERIFY_BIND_EMAIL_INPUT_CODE = 19
        const val PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_PHONE = 20
        const val PHONE_AND_EMAIL_IDENTIFY_VERIFY_CLICK_EMAIL = 21
        const val PHONE_RESET_BIND = 22
        const val EMAIL_RESET_BIND = 23
        const val PHONE_VERIFY_REBIND_EMAIL_CODE = 24
        const val EMAIL_VERIFY_REBIND_PHONE_CODE = 25
    }
}
