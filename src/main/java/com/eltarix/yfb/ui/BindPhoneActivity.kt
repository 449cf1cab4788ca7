package com.eltarix.yfb.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.module_me.mvvm.viewmodel.SetAccountBindViewModel
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.constants.ConstantApi

import kotlinx.android.synthetic.main.activity_bind_phone.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

@Route(path = "/module_appactivity/BindPhoneActivity")
class BindPhoneActivity : BaseVMActivity<SetAccountBindViewModel, ViewDataBinding>() {
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @Autowired
    @JvmField
    var isLogin: Boolean = false

    @Autowired
    @JvmField
    var isSetting: Boolean = false
    private var exitTime = 0L
    var loginLoading: LoadingPopupView? = null
    private var phone: String? = null


    @Autowired
    @JvmField
    var rightsType: String? = null


    @Autowired
    @JvmField
    var tradeNum: String? = null

    @Autowired
    @JvmField
    var destinationPageId = -1


    @Autowired
    @JvmField
    var contentId = ""

    @Autowired
    @JvmField
    var purchaseId = ""

    @Autowired
    @JvmField
    var areaId = ""

    @Autowired
    @JvmField
    var appSharePageId = -1

    @Autowired
    @JvmField
    var appShareContentId = ""


    /**
     * This is lazy because tv_sms_code exists only after the layout is set. The timer runs 60000
     * ms in 1000 ms ticks, 60 in all.
     */
    private val sms: SmsCodeTimer by lazy {
        SmsCodeTimer(60000, 1000, "重新发送", tv_sms_code, getActivityContext())
    }

    override fun attachLayoutRes(): Int = R.layout.activity_bind_phone

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeLoginBtn() {
        // The button is enabled only while both fields hold text, with no check of format.
        btn_phone_login.isEnabled =
            !TextUtils.isEmpty(et_code?.text.toString()) && !TextUtils.isEmpty(
                et_phone?.text.toString()
            )
    }

    /**
     * 创建toast
     */
    private fun createToast(isNative: Boolean): Toast {
        val location = IntArray(2)
        // The checkbox may be absent, and then location stays {0, 0}. The native offsets then come
        // out negative, at -24dp and -62dp.
        privacy_checkbox?.getLocationOnScreen(location)
        val topMargin: Int
        val magin: Int
        if (isNative) {
            topMargin = location[0] - DensityUtil.dp2px(24f)
            magin = location[1] - DensityUtil.dp2px(62f)
        } else {
            topMargin = DensityUtil.dp2px(4f)
            magin = DensityUtil.dp2px(347f)
        }
        return Toast(this).apply {
            val mFrameLayout = FrameLayout(this@BindPhoneActivity)
            val mTextView = TextView(this@BindPhoneActivity)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DensityUtil.dp2px(8f)
            params.leftMargin = DensityUtil.dp2px(11f)
            params.rightMargin = DensityUtil.dp2px(11f)
            mTextView.apply {
                text = "请阅读并同意协议"
                textColor = 0xFFFFFFFF.toInt()
                textSize = 13f
                layoutParams = params
            }
            mFrameLayout.apply {
                backgroundResource = R.mipmap.login_toast_bg
                addView(mTextView)
            }
            view = mFrameLayout
            // The first offset of setGravity is horizontal and the second vertical. So topMargin,
            // taken from location[0] in the native case, moves the toast sideways, and magin, from
            // location[1], moves it down.
            setGravity(
                Gravity.LEFT or Gravity.TOP, topMargin,
                magin
            )
        }
    }

    /**
     * 根据输入地获取用户信息
     */
    private fun getUserInfoByJump() {
        //获取用户状态信息，根据状态条状
        val userInfoBean =
            UserInfoManager.getInstance()?.userInfo
        // With no cached user info, nothing is opened and the page stays as it is.
        if (userInfoBean != null) {
            // Without a pickCity, guidance is shown first. Its callback then goes to main with the
            // same routing values.
            if (userInfoBean.pickCity.isNullOrEmpty()) {
                businessSubService?.goGuidance({ _ ->
                    appService?.goToMain(
                        getActivityContext(),
                        destinationPageId,
                        contentId,
                        purchaseId,
                        areaId,
                        appSharePageId,
                        appShareContentId,
                        tradeNum,
                        rightsType
                    )
                }, getActivityContext(), destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, tradeNum, rightsType)
            } else {
                appService?.goToMain(
                    getActivityContext(),
                    destinationPageId,
                    contentId,
                    purchaseId,
                    areaId,
                    appSharePageId,
                    appShareContentId,
                    tradeNum,
                    rightsType
                )

            }
        }
    }

    /**
     * 跳转下一页
     */
    private fun goToNext() {
        UserInfoManager.getInstance().updateUserInfo(-1, null)
        loginLoading?.dismiss()
        // The login flow routes onward. Otherwise the page was opened for a result, and RESULT_OK
        // tells the caller the bind succeeded.
        if (isLogin) {
            getUserInfoByJump()
        } else {
            setResult(RESULT_OK)//设置页面成功
            finish()
        }
    }

    /**
     * 设置协议内容
     */
    private fun setHtml(content: String, privacyStr: String?, usePolicy: String?) {
        val spanStr = SpannableString(content)
        privacyStr?.let {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) {
                        // A transparent highlight stops the link text from showing a coloured
                        // background while pressed.
                        widget.setHighlightColor(resources.getColor(android.R.color.transparent))
                    }
                    ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                        .withString("jumpUrl", SPUtils.getInstance().getPrivacy())
                        .withBoolean("showPrivacy", true).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the underline is turned off. The blue comes from the
                    // ForegroundColorSpan set over the same range.
                    ds.isUnderlineText = false
                }
            }
            // The label must occur in content, or lastIndexOf returns -1 and setSpan throws. For
            // "已阅读并同意《隐私协议》和《用户协议》", "《隐私协议》" spans 6 until 12.
            val lastIndexOf = spanStr.lastIndexOf(it)
            spanStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#337DFF")),
                lastIndexOf,
                lastIndexOf + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                clickableSpan,
                lastIndexOf,
                lastIndexOf + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        usePolicy?.let {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) {
                        widget.setHighlightColor(resources.getColor(android.R.color.transparent))
                    }
                    ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                        .withString("jumpUrl", SPUtils.getInstance().getUseProtocol())
                        .withBoolean("showPrivacy", true).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // Same rule as the privacy label. Here "《用户协议》" spans 13 until 19. Both spans are
            // exclusive at each end, so text typed at their edges is not coloured.
            val lastIndexOf = spanStr.lastIndexOf(it)
            spanStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#337DFF")),
                lastIndexOf,
                lastIndexOf + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                clickableSpan,
                lastIndexOf,
                lastIndexOf + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // ClickableSpan gets taps only through LinkMovementMethod, so both spans stay inert
        // without this.
        tv_content_agreement?.movementMethod = LinkMovementMethod.getInstance()
        tv_content_agreement.text = spanStr
    }

    /**
     * 显示绑定页面
     */
    private fun showPhoneBind() {
        if (getActivityContext() == null) return
        setStatusBarColor()
        loginLoading?.dismiss()
        et_phone.postDelayed({
            KeyboardUtils.showSoftInput(this, et_phone)
        }, 500)
    }


    /**
     * super.onBackPressed() also calls finish(), so on back this body can run twice. The service
     * call and sms.cancel() must tolerate a repeat call. Cancelling stops the countdown from
     * updating tv_sms_code after the page closes.
     */
    override fun finish() {
        if (!isLogin && !isSetting)
            appService?.getPhoneOrWechatBindInfo()
        sms.cancel()
        super.finish()
    }

    override fun initData() {
        setHtml(
            "已阅读并同意《隐私协议》和《用户协议》",
            "《隐私协议》",
            "《用户协议》"
        )
    }

    override fun initListener() {
        et_code?.setAfterTextChanged {
            changeLoginBtn()
        }
        et_code.setClearClick {
            changeLoginBtn()
        }
        et_phone.setClearClick {
            changeLoginBtn()
        }
        et_phone?.setAfterTextChanged {
            changeLoginBtn()
        }
        et_phone?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !TextUtils.isEmpty(
                    et_phone.text
                )
            ) {
                val trim = et_phone?.text?.toString()
                BuryingPointUtil.save(3130032100L, trim)
            }
            if (hasFocus) {
                BuryingPointUtil.loginSavePoint("8")
            }
        }
        et_code?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                BuryingPointUtil.loginSavePoint("11")
                BuryingPointUtil.save(3130032102L)
            }
        }

        et_phone.setPhoneStyle(true)

        tv_jump?.clickWithTrigger {
            if (isLogin) {
                BuryingPointUtil.loginSavePoint("7")
                getUserInfoByJump()
            } else {
                finish()
            }
        }
        tv_sms_code?.clickWithTrigger {
            //验证手机号
            val replace = et_phone.text.toString().replace(Regex("\\s+"), "")
            BuryingPointUtil.save(3130032101L)
            BuryingPointUtil.loginSavePoint("9")
            var focus: EditText = et_code
            if (RegexUtil.checkCellPhone(replace)) {
                focus = et_code
                viewModel?.getPhoneCode(replace)
            } else {
                focus = et_phone
                if (TextUtils.isEmpty(replace)) {
                    showToast("请输入正确的手机号")
                } else {
                    showToast("请输入正确的手机号")
                }
            }
            // The keyboard reopens after 1000 ms on the field that still needs input. That is the
            // code field when the number passes the check, and the phone field otherwise.
            tv_sms_code.postDelayed({ KeyboardUtils.showSoftInput(this, focus)
            }, 1000)
        }

        btn_phone_login?.clickWithTrigger { view ->
            // 判断是否勾选隐私协议的勾选框
            if (privacy_checkbox == null || !privacy_checkbox.isChecked) {
                createToast(true).show()
                return@clickWithTrigger
            }
            viewModel?.phoneBind(
                et_phone.text.toString()
                    .replace(Regex("\\s+"), ""), et_code.text.toString(), isSetting
            )
            BuryingPointUtil.save(3130032103L)
            BuryingPointUtil.loginSavePoint("12")
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun initView() {
        showPhoneBind()
        if (isSetting) {
            // INVISIBLE hides the skip button but keeps its layout space.
            tv_jump?.visibility = View.INVISIBLE //设置页不显示跳过
            title_phone?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tittle).text = "手机号绑定"
        }
        phone = SPUtils.getInstance().getString(CommonConstants.BIND_PHONEN)

        if (!TextUtils.isEmpty(phone)) {
            try {
                //电话
                et_phone?.setText(phone.toString())
                et_phone?.setSelection(phone.toString().length)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        // GlobalScope is not tied to this activity. The point is still saved after 2000 ms even if
        // the page has closed by then.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                delay(2000)
                BuryingPointUtil.save(3130032000L)
            } catch (e: Exception) {
                // 埋点失败不影响页面
            }
        }
    }

    override fun onBackPressed() {
        // The double-press exit applies only in the login flow. exitTime starts at 0, so the first
        // press always shows the toast. A second press within 2000 ms closes the page.
        if (isLogin && System.currentTimeMillis() - exitTime > 2000L) {
            Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed only if it is still showing.
        if (loginLoading != null && loginLoading!!.isShow) loginLoading!!.dismiss()
    }

    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this, { value ->
            if (value == 203) {//验证码已发送，倒计时60秒
                BuryingPointUtil.loginSavePoint("10")
                sms.start()
            } else {
                BuryingPointUtil.save(3130032104L)
                //登陆接入
                goToNext()
            }
        })
        viewModel?.responseError?.observe(this, { value ->
            if (value.code == 100000 && isSetting) {
                CommonConfirmPopView(this,R.color.blue).apply {
                    setParams(
                        "您输入的手机号已被绑定，请更换手机号，或联系客服", "联系客服", "更换手机号"
                    )
                    XPopup.Builder(this@BindPhoneActivity)
                        .dismissOnTouchOutside(true)
                        .asCustom(this)
                        .show()
                    doClickResponse {
                        if (it.id ==  R.id.tv_left) {
                            PhoneUtils.callPhone(this@BindPhoneActivity, ConstantApi.ACCOUNT_PHONE)
                        } else if (it.id ==  R.id.tv_right) {
                            et_code?.setText("")
                            et_phone?.setText("")
                        }
                    }
                }
            }
        })
    }
}
