package com.eltarix.yfb.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Process
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.BaseErrorHttpCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.ClearEditText
import com.eltarix.common_base.weight.SmsCodeTimer
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.UMUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.SplashAdverBean
import com.eltarix.yfb.bean.UserInfoBean
import com.eltarix.yfb.bean.WxLogin
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.databinding.ActivityLoginBinding
import com.eltarix.yfb.mvvm.viewmodel.LoginViewModel
import com.eltarix.yfb.util.AdDownloadUtil
import com.eltarix.yfb.weight.BaseLoadingPopupView
import com.eltarix.yfb.weight.CancelLogoutPopup
import com.eltarix.yfb.weight.ConstraintKeyDownPopupView
import com.sytenia.business.R.id as BusinessIds
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.SoftReference
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 * 功能描述： 手机登录界面
 */

@Route(path = "/module_appactivity/LoginActivity")
class LoginActivity : BaseVMActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * The last valid number that moved focus to the code field. null makes the next valid number
     * do so again.
     */
    private var lastPhone: String? = null
    var loginLoading: LoadingPopupView? = null
    private lateinit var envs: Array<String>
    private lateinit var urls: Array<String>

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    //跳转的页面id 默认-1(不需要跳转)
    @Autowired
    @JvmField
    var destinationPageId: Int = -1
    //跳转的内容id
    @Autowired
    @JvmField
    var contentId = ""
    //采购需求id
    @Autowired
    @JvmField
    var purchaseId = ""
    //地区id
    @Autowired
    @JvmField
    var areaId = ""
    //是否预登录
    @Autowired
    @JvmField
    var preLogin = false
    //微信扫码进入判断标志
    @Autowired
    @JvmField
    var wxPageId = -1
    @Autowired
    @JvmField
    var uuid = ""
    //app分享记录id
    @Autowired
    @JvmField
    var appShareLogId = ""
    //app分享跳转页面id
    @Autowired
    @JvmField
    var appSharePageId = -1
    //app分享跳转内容id
    @Autowired
    @JvmField
    var appShareContentId = ""

    //是否承包商
    @Autowired
    @JvmField
    var isContractor = ""

    //权益类型
    @Autowired
    @JvmField
    var rightsType: String? = null

    @Autowired
    @JvmField
    var tradeNum: String? = null

    //剪贴板内容
    @Autowired
    @JvmField
    var clipboardContent: String? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * Starts at 0 so the first back press never exits.
     */
    private var exitTime: Long = 0

    private val tags: ArraySet<String> = ArraySet()

    /**
     * Adding and deleting share this set and sequence 0.
     */
    private fun addNoLoginTags() {
        tags.add("nologin") // 游客
        JPushInterface.addTags(this, 0, tags)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeLoginBtn() {
        // Acts only while RESUMED. Text changes delivered in any other state leave the button as
        // it was.
        if (Lifecycle.State.RESUMED == lifecycle.currentState) {
            // Enabled exactly when both fields are non-empty. The phone format is not checked
            // here.
            if (!TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_code)?.text.toString()) && !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_phone)?.text.toString())) {
                findViewById<BLTextView>(R.id.btn_phone_login).isEnabled = true
            } else {
                findViewById<BLTextView>(R.id.btn_phone_login).isEnabled = false
            }
        }
    }

    private fun changeCodeEnableStatus() {
        // Strips all whitespace, so a spaced 13-character entry like "xxx xxxx xxxx" is checked as
        // 11 digits.
        val pattern: Pattern = Pattern.compile("\\s+")
        var realPhone = findViewById<ClearEditText>(R.id.et_phone).text.toString()
        val matcher: Matcher = pattern.matcher(realPhone)
        if (matcher.find()) {
            realPhone = matcher.replaceAll("")
        }
        // Any 11-character number resets lastPhone. As a result, the focus move below repeats for
        // every valid 11-digit entry.
        if (!TextUtils.isEmpty(lastPhone) && !TextUtils.isEmpty(realPhone) && realPhone.length == 11) lastPhone =
            null
        if (RegexUtil.checkCellPhone(realPhone)) {
            if (lastPhone != realPhone) {
                lastPhone = realPhone
                findViewById<ClearEditText>(R.id.et_code)?.requestFocus()
                findViewById<ClearEditText>(R.id.et_code)?.isFocusable = true
                findViewById<ClearEditText>(R.id.et_code)?.isEnabled = true
                findViewById<TextView>(R.id.tv_sms_code).textColorResource = R.color.color_337DFF
            }
        } else {
            findViewById<TextView>(R.id.tv_sms_code).textColorResource = R.color.text_999999
            // The warning appears only at 11 characters, so partial input never triggers a toast.
            if (!TextUtils.isEmpty(realPhone) && realPhone.length == 11) showToast("请输入正确的手机号")
        }
    }


    @SuppressLint("MissingPermission")
    private fun checkIMEI(): Boolean {
        LogUtils.e("oaid" + SPUtils.getInstance().getString("oaid") + "imei" + PhoneUtils.getIMEI())
        // True when either the stored oaid or the IMEI is non-empty. canOnKeyLogin requires this,
        // so getIMEIOrOAID has something to send.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("oaid")) || !TextUtils.isEmpty(
            PhoneUtils.getIMEI()
        )
    }

    private fun createToast(isNative: Boolean): Toast {
        val location = IntArray(2)
        findViewById<CheckBox>(R.id.privacy_checkbox)?.getLocationInWindow(location)
        // isNative anchors the toast to the in-page checkbox: 8 dp left of its window x, and 40 dp
        // above the top of ll_privacy. Otherwise it uses a fixed 8 dp / 497 dp for the auth-page
        // hint.
        val x = if (isNative) location[0] - DensityUtil.dp2px(8f) else DensityUtil.dp2px(8f)
        val y =
            if (isNative) findViewById<LinearLayout>(R.id.ll_privacy).top - DensityUtil.dp2px(40f) else DensityUtil.dp2px(
                497f
            )
        return Toast(this).apply {
            setView(FrameLayout(this@LoginActivity).apply {
                addView(TextView(this@LoginActivity).apply {
                    text = "请先勾选同意后再进行登录"
                    textColor = 0xFFFFFFFF.toInt()
                    textSize = 14f
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = DensityUtil.dp2px(6f)
                        leftMargin = DensityUtil.dp2px(10f)
                        rightMargin = DensityUtil.dp2px(10f)
                    }
                })
                setBackgroundResource(R.mipmap.login_toast_bg)
            })
            // The x and y offsets are measured from the top-start corner.
            setGravity(Gravity.START or Gravity.TOP, x, y)
        }
    }

    fun errorCallBack() {
        if (getActivityContext() == null) return
        if (loginLoading?.isShow == true) loginLoading?.dismiss()
        Toast.makeText(this, "服务器出错", Toast.LENGTH_SHORT).show()
    }

    private fun getCenterScreenLandscape(): JVerifyUIConfig.Builder {
        return JVerifyUIConfig.Builder().setStatusBarHidden(true)
            .setSloganTextColor(0xffd0d0d9.toInt())
            .setSloganOffsetY(145).setLogoOffsetY(20).setNumFieldOffsetY(110).setPrivacyState(false)
            .setNavTransparent(true)//导航栏透明
            .setNumberColor(0xff222328.toInt()).setLogBtnTextColor(0xffffffff.toInt())
            .setLogBtnOffsetY(175).setLogBtnWidth(300).setLogBtnHeight(45).setLogBtnTextSize(16)
    }

    /**
     * 竖屏一键登录/绑定页的基础配置
     */
    private fun getCenterScreenPortraitConfig(isBind: Boolean): JVerifyUIConfig.Builder {
        val config = JVerifyUIConfig.Builder()
            .setStatusBarTransparent(true) //状态栏透明
            .setStatusBarDarkMode(true)  //状态栏暗色模式
            //页面背景图
            .setAuthBGImgPath("one_key_login_bg")  //背景图
            .setNavReturnBtnHidden(true)
            //导航栏
            .setNavTextColor(Color.parseColor("#00000000")).setNavTransparent(true)
            .setCheckedImgPath(null)

            .setNumberColor(Color.parseColor("#191919")) //手机号颜色
            .setNumFieldOffsetY(363)   //设置手机号码栏 y 坐标
            .setNumberTextBold(true)  //号码加粗
            .setNumberSize(24)
            //logo
            .setLogoOffsetY(42)
            .setLogoImgPath("login_logo")
            .setLogoWidth(95)
            .setLogoHeight(90)
            //登录按钮
            .setLogBtnImgPath("common_blue6_bg_selector")
            .setLogBtnTextColor(Color.WHITE).setLogBtnOffsetY(425)
            .setLogBtnWidth(335)
            .setLogBtnHeight(50)
            //登录按钮字体
            .setLogBtnTextBold(true)
            .setSloganHidden(true)

            .setPrivacyCheckboxHidden(true)   //隐藏隐私协议选择框
        // The slogan image sits 132 dp from the top, centred; bind pages use bind_slogan_bg.
        val slogan = ImageView(this@LoginActivity)
        val ll = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        ll.topMargin = DensityUtil.dp2px(132f)
        ll.gravity = Gravity.CENTER_HORIZONTAL
        slogan.layoutParams = ll
        slogan.setImageResource(if (!isBind) R.mipmap.slogan_bg else R.mipmap.bind_slogan_bg)
        return config.addCustomView(slogan, false, null).setPrivacyState(false)
            .setLogBtnTextSize(16)
    }

    /**
     * 绑定页面横屏
     */
    private fun getFullScreenLandscapeBindConfig(): JVerifyUIConfig {
        return getCenterScreenLandscape().setLogBtnText("本机号码一键绑定").setPrivacyTextWidth(0)
            .setAppPrivacyColor(0xff999999.toInt(), 0xff87ADDE.toInt()).apply {
                val login = LayoutInflater.from(applicationContext)
                    .inflate(R.layout.dialog_login_title, null, false)
                addNavControlView(login, null)
                login.findViewById<TextView>(BusinessIds.tv_title).apply {
                    text = "关闭"
                    clickWithTrigger {
                        getUserInfoByJumpPage()
                    }
                }
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                params.setMargins(0, DensityUtil.dp2px(366f), 0, 0)
                val otherPhoneBind = TextView(this@LoginActivity)
                otherPhoneBind.text = "其他手机号码绑定"
                otherPhoneBind.gravity = Gravity.CENTER
                otherPhoneBind.setTextColor(otherPhoneBind.resources.getColor(R.color.text_999999))
                otherPhoneBind.layoutParams = params
                otherPhoneBind.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                addCustomView(otherPhoneBind, false) { _, _ ->
                    goPhoneBind()
                }
            }.build()
    }

    /**
     * 登录页面横屏
     */
    private fun getFullScreenLandscapeConfig(): JVerifyUIConfig {
        val nameList = ArrayList<PrivacyBean>()
        nameList.add(
            PrivacyBean(
                "隐私协议",
                SPUtils.getInstance().privacy,
                ""
            )
        )
        nameList.add(
            PrivacyBean(
                "已阅读并同意《",
                "》和",
                ""
            )
        )
        return getCenterScreenLandscape().setLogBtnText("一键登录")
            .setLogBtnOffsetY(175)
            .setLogBtnWidth(300)
            .setLogBtnHeight(45)
            .setPrivacyNameAndUrlBeanList(nameList)
            .setPrivacyCheckboxHidden(true)
            .setPrivacyTextCenterGravity(true).setPrivacyWithBookTitleMark(true)//隐私运营商登录协议设置书名号
            .setPrivacyTextSize(12)
            .setPrivacyOffsetY(18).apply {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // 235 is used as raw pixels, without dp2px.
                params.setMargins(0, 235, 0, 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                val wxLoginView = TextView(this@LoginActivity)
                //通过setCompoundDrawablesRelative(start, top, end, bottom)设置四个方向的图片。
                wxLoginView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.line_view_bg,
                    0,
                    R.drawable.line_view_bg,
                    R.drawable.weichat_login_go_bg_selector
                )
                // 20 is in pixels.
                wxLoginView.compoundDrawablePadding = 20
                wxLoginView.text = "其他登录方式"
                wxLoginView.gravity = Gravity.CENTER
                wxLoginView.layoutParams = params
                addCustomView(wxLoginView, false) { cxt, view ->
                    BuryingPointUtil.save(3000001002)
                    BuryingPointUtil.loginSavePoint("6")
                    requestWXLogin(ActManager.Instance().currentActivity())
                }

                val login = LayoutInflater.from(applicationContext)
                    .inflate(R.layout.dialog_login_title, null, false)
                addNavControlView(login) { cxt, view ->
                    if (cxt != null) {
                        BuryingPointUtil.save(3000001003)
                        goSmsUI(false, true)
                    }
                }
            }.build()
    }

    /**
     * 绑定页面
     */
    @SuppressLint("UseCompatLoadingForDrawables", "WrongConstant")
    private fun getFullScreenPortraitBindConfig(): JVerifyUIConfig {
        return getCenterScreenPortraitConfig(true)
            .setLogBtnText("本机号码一键绑定")
            .setPrivacyTextWidth(0)
            .setPrivacyTextCenterGravity(true)
            .setAppPrivacyColor(0xffA6A6A6.toInt(), 0xff337DFF.toInt())
            .setPrivacyCheckboxHidden(false)   //显示隐私协议勾选框
            .setUncheckedImgPath("icon_privacy_unckeck")   //勾选框图片
            .setCheckedImgPath("icon_privacy_checked")   //勾选框图片
            .setPrivacyCheckboxSize(14)       // 设置隐私协议出勾选框的尺寸，单位：dp
            .setPrivacyCheckboxInCenter(false)
            .enableHintToast(true, createToast(false)).apply {
                val login = LayoutInflater.from(applicationContext)
                    .inflate(R.layout.dialog_login_title, null, false)
                val nameList = ArrayList<PrivacyBean>()
                nameList.add(
                    PrivacyBean(
                        "隐私协议",
                        SPUtils.getInstance().privacy,
                        "和"
                    )
                )
                nameList.add(
                    PrivacyBean(
                        "用户协议",
                        SPUtils.getInstance().useProtocol,
                        "和"
                    )
                )
               this.addNavControlView(login,null).setPrivacyText("我已阅读并同意","").setPrivacyTextCenterGravity(false)
                    .setPrivacyNameAndUrlBeanList(nameList)
                    .setAppPrivacyColor(0xffA6A6A6.toInt(), 0xff337DFF.toInt())
                    .setPrivacyTopOffsetY(491).setPrivacyMarginL(12)
                    .setPrivacyMarginR(12).setPrivacyNavTitleTextSize(18)
                    .setPrivacyTextSize(12)
                    .setPrivacyWithBookTitleMark(true)//隐私运营商登录协议设置书名号
                    .setPrivacyNavColor(0xfff2f2f2.toInt()).setPrivacyNavTitleTextColor(0xff000000.toInt())
                val title = login.findViewById<TextView>(BusinessIds.tv_title)
                title.text = "关闭"
                title.clickWithTrigger {
                    BuryingPointUtil.loginSavePoint("7")
                    getUserInfoByJumpPage()
                }

                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                params.setMargins(0, DensityUtil.dp2px(390f), 0, 0)
                val otherPhoneBind = TextView(this@LoginActivity)
                otherPhoneBind.text = "其他手机号码绑定"
                otherPhoneBind.gravity = Gravity.CENTER
                otherPhoneBind.setTextColor(otherPhoneBind.resources.getColor(R.color.text_999999))
                otherPhoneBind.layoutParams = params
                otherPhoneBind.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                addCustomView(otherPhoneBind, false) { _, _ ->
                    goPhoneBind()
                }
            }.build()
    }

    /**
     * 登录页面
     */
    @SuppressLint("UseCompatLoadingForDrawables", "WrongConstant")
    private fun getFullScreenPortraitConfig(): JVerifyUIConfig {
        return getCenterScreenPortraitConfig(false).setPrivacyCheckboxHidden(false)   //显示隐私协议勾选框
            .setUncheckedImgPath("icon_privacy_unckeck")   //勾选框图片
            .setCheckedImgPath("icon_privacy_checked")   //勾选框图片
            .setPrivacyCheckboxSize(14)       // 设置隐私协议出勾选框的尺寸，单位：dp
            .setPrivacyCheckboxInCenter(false)
            .enableHintToast(true, createToast(false)).apply {
                //返回按钮
                val title = Button(this@LoginActivity)
                title.background = null
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // -1 equals RelativeLayout.TRUE.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
                title.layoutParams = params
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.toorbar_back, 0, 0, 0)
                val nameList = ArrayList<PrivacyBean>()
                nameList.add(
                    PrivacyBean(
                        "隐私协议",
                        SPUtils.getInstance().privacy,
                        "和"
                    )
                )
                nameList.add(
                    PrivacyBean(
                        "用户协议",
                        SPUtils.getInstance().useProtocol,
                        "和"
                    )
                )
                this.setLogBtnText("本机号码一键登录").setPrivacyText("我已阅读并同意", "")
                    .setPrivacyTextCenterGravity(false)
                    .setPrivacyNameAndUrlBeanList(nameList)
                    .setAppPrivacyColor(0xffA6A6A6.toInt(), 0xff337DFF.toInt())
                    .setPrivacyTopOffsetY(491).setPrivacyMarginL(12)
                    .setPrivacyMarginR(12).setPrivacyNavTitleTextSize(18)
                    .setPrivacyTextSize(12)
                    .setPrivacyNavReturnBtn(title).setPrivacyWithBookTitleMark(true)//隐私运营商登录协议设置书名号
                    .setPrivacyNavColor(0xfff2f2f2.toInt()).setPrivacyNavTitleTextColor(0xff000000.toInt())
                val login = LayoutInflater.from(applicationContext)
                    .inflate(R.layout.dialog_login_title, null, false)
                addNavControlView(login, null)
                login.findViewById<TextView>(BusinessIds.tv_title).apply {
                    text = "其他手机/微信登录"
                    clickWithTrigger {
                        goSmsUI(true, true)
                        BuryingPointUtil.save(3000001003)
                        BuryingPointUtil.loginSavePoint("21")
                    }
                }
            }.build()
    }

    @SuppressLint("MissingPermission")
    private fun getIMEIOrOAID(): String {
       // The IMEI is preferred, and the stored oaid is used only when the IMEI is empty.
       return if (TextUtils.isEmpty(PhoneUtils.getIMEI())) {
            SPUtils.getInstance().getString("oaid")
        } else {
            PhoneUtils.getIMEI()
        }
    }

    /*******验证码登录倒计时timer */
    private val sms: SmsCodeTimer by lazy {
        // 60 000 ms in 1 000 ms steps, which gives 60 ticks. Being lazy, it is first created at
        // whichever comes first: sms.start() or the sms.cancel() in onDestroy.
        SmsCodeTimer(60 * 1000L, 1000L, "重新发送", findViewById<TextView>(R.id.tv_sms_code), getActivityContext())
    }

    private fun getUserInfoByJumpPage() {
        // A refresh is started, but the branch below reads the user info already held. If none is
        // held, nothing navigates.
        updateUserInformation(-1, null)
        UserInfoManager.getInstance().userInfo?.let {
            if (it.pickCity.isNullOrEmpty()) {
                subService?.goGuidance(
                    { o -> goToMainAfterGuidance(o) },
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
     * o is ignored, and the call always goes to main.
     */
    private fun goToMainAfterGuidance(o: Any?) {
        appService?.goToMain(
            getActivityContext(), destinationPageId, contentId, purchaseId, areaId,
            appSharePageId, appShareContentId, tradeNum, rightsType
        )
    }

    /**
     * Checked on first use only. Later changes during this activity's life are not seen.
     */
    private val verifyEnable: Boolean by lazy {
        JVerificationInterface.checkVerifyEnable(this)
    }

    @SuppressLint("MissingPermission")
    private fun goOneKeyBind() {
        // Any auth page still showing is closed before the bind UI is configured and opened.
        JVerificationInterface.dismissLoginAuthActivity()
        if (getActivityContext() == null) return
        JVerificationInterface.setCustomUIWithConfig(
            getFullScreenPortraitBindConfig(),
            getFullScreenLandscapeBindConfig()
        )
        // Code 6000 is the only result that continues: content goes to getOneKeyBind. Code 6002
        // does nothing, and every other code falls back to the phone-bind page. The pre-login
        // cache is cleared after every result.
        JVerificationInterface.loginAuth(
            this,
            false,
            { code, content, operator, operationId ->
                //在主线程里更新
                if (this.isFinishing || this.isDestroyed) return@loginAuth
                loginLoading?.dismiss()
                runOnUiThread {
                    if (getActivityContext() == null) return@runOnUiThread
                    when (code) {
                        6000 -> {
                            // The loading popup is attached to the auth page when that page is on
                            // top, since it covers this activity. It is skipped if that page is
                            // already finishing.
                            ActManager.Instance().currentActivity()?.let {
                                if (it.localClassName.contains("LoginAuthActivity") || it.localClassName.contains(
                                        "CtLoginActivity"
                                    )
                                ) {
                                    if (!it.isFinishing && !it.isDestroyed) showLoading(it)
                                }
                            }
                            viewModel?.getOneKeyBind(content, getIMEIOrOAID())
                        }

                        6002 -> {}
                        else -> {
                            goPhoneBind()
                        }
                    }
                    JVerificationInterface.clearPreLoginCache()

                }

            },
            object : AuthPageEventListener() {
                override fun onEvent(eventCode: Int, event: String?) {
                    when (eventCode) {
                        2 -> {
                            showConstraintActivityBackPressed()

                        }
                        8 -> {
                            BuryingPointUtil.loginSavePoint("20")
                        }

                    }
                }
            }
        )
    }

    //登录页
    @SuppressLint("MissingPermission")
    private fun goOneKeyLogin(isBack: Boolean) {
        // isBack is true when this is reopened from btn_back on the SMS page, and false on the
        // first display. It decides how a failed result is handled.
        if (getActivityContext() == null) return
        JVerificationInterface.setCustomUIWithConfig(
            getFullScreenPortraitConfig(),
            getFullScreenLandscapeConfig()
        )
        JVerificationInterface.loginAuth(
            this,
            false,
            { code, content, operator, operationId ->
                runOnUiThread {
                    if (getActivityContext() == null) return@runOnUiThread
                    when (code) {
                        6000 -> {
                            ActManager.Instance().currentActivity()?.let {
                                if (it.localClassName.contains("LoginAuthActivity") || it.localClassName.contains(
                                        "CtLoginActivity"
                                    )
                                ) {
                                    if (!it.isFinishing && !it.isDestroyed) showLoading(it)
                                }
                            }
                            viewModel?.getOneKeyLogin(content, getIMEIOrOAID(),this@LoginActivity)
                        }
                        6002 -> {

                        }
                        else -> {
                            // First display: any failure except 6002 drops to SMS login and
                            // reports client info with the keyboard shown. The code!=6002 test
                            // repeats what the 6002 branch above already excludes.
                            if (!isBack&&code!=6002) {
                                goSmsUI(false, false)
                                setClientParam(true)
                            }
                            // Reopened from the SMS page: failures other than 6002 and 6004 show a
                            // toast, hide btn_back and close the auth page. 6004 leaves everything
                            // as it is.
                            if (isBack&&code!=6002&&code!=6004) {
                                showToast("获取手机号失败，请输入手机号进行登录")
                                BuryingPointUtil.loginSavePoint("23")
                                findViewById<ImageView>(R.id.btn_back)?.visibility =
                                    View.GONE
                                JVerificationInterface.dismissLoginAuthActivity()

                            }
                        }
                    }
                    // Runs for every result code, including 6000 and 6002.
                    JVerificationInterface.clearPreLoginCache()
                    BuryingPointUtil.save(3000001001)
                }
            },
            object : AuthPageEventListener() {
                override fun onEvent(eventCode: Int, event: String?) {
                    when (eventCode) {
                        2 -> {
                            BuryingPointUtil.loginSavePoint("1")
                            showConstraintActivityBackPressed()
                            // iv_bg is hidden 500 ms later rather than immediately.
                            findViewById<ImageView>(R.id.iv_bg)?.postDelayed(
                                {
                                    findViewById<ImageView>(R.id.iv_bg)?.visibility = View.GONE
                                }, 500
                            )
                            setClientParam(false)

                        }
                        8 -> {
                            BuryingPointUtil.loginSavePoint("2")
                        }
                    }
                }
            }
        )
    }

    private fun goPhoneBind() {
        ARouter.getInstance()
            .build("/module_appactivity/BindPhoneActivity")
            .withBoolean("login", true)
            .withInt("destinationPageId", destinationPageId)
            .withString("contentId", contentId)
            .withString("purchaseId", purchaseId)
            .withString("areaId", areaId)
            .withString("tradeNum", tradeNum)
            .withString("rightsType", rightsType)
            .withInt("appSharePageId",appSharePageId)
            .withString("appShareContentId",appShareContentId)
            .navigation()
        // This activity finishes first, then the auth page is closed.
        finish()
        JVerificationInterface.dismissLoginAuthActivity()

    }

    private fun goSmsUI(isBack: Boolean, showKeyBoard: Boolean) {
        if (getActivityContext() == null) return
        // Cleared so the next valid number entered moves focus to the code field again.
        lastPhone = null
        BuryingPointUtil.loginSavePoint("13")
        BuryingPointUtil.loginSavePoint("14")
        setStatusBarColor()
        // btn_back is shown only after the auth page has closed, and only when isBack is true.
        JVerificationInterface.dismissLoginAuthActivity(false) { _, _ ->
            if (isBack) findViewById<ImageView>(R.id.btn_back)?.visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_bg)?.visibility = View.GONE
        // After 500 ms, focus goes to the code field if the phone is already valid, otherwise to
        // the phone field.
        findViewById<ClearEditText>(R.id.et_phone).postDelayed({
            if (showKeyBoard) KeyboardUtils.showSoftInput(
                this@LoginActivity,
                findViewById<ClearEditText>(R.id.et_phone)
            )
            val pattern: Pattern = Pattern.compile("\\s+")
            var realPhone = findViewById<ClearEditText>(R.id.et_phone).text.toString()
            val matcher: Matcher = pattern.matcher(realPhone)
            if (matcher.find()) {
                realPhone = matcher.replaceAll("")
            }
            if (RegexUtil.checkCellPhone(realPhone)) {
                findViewById<ClearEditText>(R.id.et_code)?.requestFocus()
                findViewById<ClearEditText>(R.id.et_code)?.isEnabled = true
                findViewById<ClearEditText>(R.id.et_code)?.isFocusable = true
            } else {
                findViewById<ClearEditText>(R.id.et_phone)?.requestFocus()
                findViewById<ClearEditText>(R.id.et_phone)?.isEnabled = true
                findViewById<ClearEditText>(R.id.et_phone)?.isFocusable = true
            }
        }, 500)

    }

    private fun goToMain(showAd: Boolean) {

        // True only when the top activity is the one-key auth page, i.e. its class name contains
        // LoginAuthActivity or CtLoginActivity. In that case this activity finishes 20 ms later
        // instead of at once.
        val needFish =
                ActManager.Instance().currentActivity()?.let {
                    it.localClassName.contains("LoginAuthActivity") || it.localClassName.contains(
                        "CtLoginActivity"
                    )
                }?:false

        val adverBean: SplashAdverBean? = ConstantApi.adverBean
        // The ad path needs all four: a cached adverBean, its isHaveAd flag, showAd, and the
        // "AdverActivity" preference.
        if (adverBean != null && adverBean.isHaveAd() && showAd && SPUtils.getInstance()
                .getBoolean("AdverActivity")
        ) {
            JVerificationInterface.dismissLoginAuthActivity()
            startActivity(
                Intent(getActivityContext(), AdverActivity::class.java).putExtra(
                    "destinationPageId",
                    destinationPageId
                )
                    .putExtra("contentId", contentId)
                    .putExtra("purchaseId", purchaseId)
                    .putExtra("areaId", areaId)
                    .putExtra("tradeNum", tradeNum)
                    .putExtra("rightsType", rightsType)
                    .putExtra("appShareLogId", appShareLogId)
                    .putExtra("appShareContentId", appShareContentId)
            )
            overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out)
            if(needFish){
                GlobalScope.launch {
                    delay(20)
                    finish()
                }
            }else{
                finish()
            }

        } else {
            // Without the ad, navigation is handed to appService. Only the auth page is dismissed
            // here; this activity is not finished in this branch.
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
            JVerificationInterface.dismissLoginAuthActivity()
        }


    }

    /**
     * Resolves clipboardContent into a jump target. The result is reported as (pageId, contentId,
     * purchaseId, areaId, tradeNum), and a pageId of -1 means there is nothing to jump to.
     */
    private fun isToRecallByClipboardContent(callback: ((Int?, String?, String?, String?, String?) -> Unit)? = null) {
        var hasInvokeCallback = false
        clipboardContent?.also {
            val index = it.lastIndexOf("/")
            if (index != -1) {
                // The substring starts at the slash itself, so the id keeps it: "a/b/xyz" yields
                // "/xyz". That value replaces clipboardContent and is what getRecallType receives.
                val recallId = it.substring(index, it.length)
                clipboardContent = recallId
                appService?.let { service ->
                    service.getRecallType(recallId) { pageId, _, recallContentId, recallPurchaseId, recallAreaId, recallTradeNum ->
                        callback?.invoke(pageId, recallContentId, recallPurchaseId, recallAreaId, recallTradeNum)
                    }
                    hasInvokeCallback = true
                }
            } else if (callback != null) {
                callback.invoke(-1, null, null, null, null)
                hasInvokeCallback = true
            }
        }
        // This fallback fires when no lookup was started, meaning clipboardContent is null or
        // appService is null. The caller then still gets a single call with pageId -1.
        if (!hasInvokeCallback) {
            callback?.invoke(-1, null, null, null, null)
        }
    }

    private fun requestWXLogin(context: Context?) {
        if (context != null) {
            val IWXAPI =
                WXAPIFactory.createWXAPI(
                    context, "YOUR_WX_APP_ID", false
                )
            // The auth request is sent only when WeChat is installed; otherwise a toast is shown.
            if (IWXAPI.isWXAppInstalled) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                IWXAPI.sendReq(req)
                UMUtils.onEventObject(context, "login_logining", "wx_login", "click");
            } else {
                Toast.makeText(context, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show()
                UMUtils.onEventObject(context, "uninstall_wx", "wx_login", "click");
            }
        }
    }

    private fun restartApp() {
        // All activities are closed, the launcher intent is started in a new cleared task, and
        // then the process is killed. The next launch therefore starts from a fresh process with
        // the stored current_env.
        ActManager.Instance().popAllActivityNoExit()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun saveUser(wxLogin: WxLogin?) {
        // On a null response only the loading popup is closed. Nothing navigates, so the user
        // stays on this page.
        if (wxLogin == null) {
            if (loginLoading?.isShow == true) loginLoading?.dismiss()
            LogUtils.e("登录接口数据为空")
            return
        }
        appService?.saveShare(uuid, appShareLogId)
        appService?.isNativeVersion(wxLogin.openid,null)
        appService?.getActivityDetailInfo(null)
        subService?.getSubConfigure(wxLogin.openid, "1", null,null)
        // Removes the same "nologin" tag set that addNoLoginTags added, using the same sequence 0.
        JPushInterface.deleteTags(this, 0, tags) // 取消游客标签
        SPUtils.getInstance().putString("openid", wxLogin.openid)
        appService?.pushClientInfoToServer(this)
        // Precedence: a destinationPageId other than -1 wins over wxPageId, which wins over
        // clipboardContent. The plain user-info update runs only when none of them applies.
        if (destinationPageId != -1) {//有跳转内容
            startToMain(destinationPageId, contentId, purchaseId, areaId)
            return
        }
        if (wxPageId != -1) {//微信扫码进来的登录成功
            startToMain(wxPageId = wxPageId,pageId = -1, contentId = contentId, purchaseId = purchaseId, areaId = areaId)
            return
        }
        if (!TextUtils.isEmpty(clipboardContent)) {//扫码进入
            isToRecallByClipboardContent { pageId, recallContentId, recallPurchaseId, recallAreaId, recallTradeNum ->
                if (pageId==-1){
                    updateUserInfo(wxLogin)
                    BuryingPointUtil.loginSavePoint("4")
                } else {
                    // This must be assigned before the startToMain call below. That call leaves
                    // out rightsType, and the default argument reads this.rightsType at the moment
                    // of the call. tradeNum is passed explicitly instead.
                    rightsType =
                        if (!recallTradeNum.isNullOrEmpty()) PayEquityType.UNPAID_PUSH.name
                        else null
                    startToMain(
                        pageId?:0, recallContentId, recallPurchaseId, recallAreaId, tradeNum = recallTradeNum
                    )
                }
            }
            // This is cleared right after the lookup starts, not when its callback runs. A later
            // saveUser on this instance therefore skips the clipboard branch.
            clipboardContent = null
        } else {
            updateUserInfo(wxLogin)
            BuryingPointUtil.loginSavePoint("4")
        }
    }

    /**
     * 设置终端信息
     */

    private fun setClientParam(showKeyBoard: Boolean) {
        appService?.pushClientInfoToServer(getActivityContext())

        appService?.deviceComparison(ActManager.Instance().currentActivity(), 0, null)

        if (showKeyBoard)
            findViewById<ClearEditText>(R.id.et_phone)?.postDelayed(
                {
                    KeyboardUtils.showSoftInput(
                        this@LoginActivity,
                        findViewById<ClearEditText>(R.id.et_phone)
                    )
                }, 300
            )
    }


    private fun setHtml(content: String, privacyStr: String?, usePolicy: String?) {
        // Precondition: privacyStr and usePolicy must occur in content, otherwise lastIndexOf
        // gives -1 and setSpan throws. In "已阅读并同意《隐私协议》和《用户协议》", "《隐私协议》" covers 6..12 and
        // "《用户协议》" covers 13..19.
        val spannableString = SpannableString(content)
        privacyStr?.apply {
            val softReference: SoftReference<Any?> = SoftReference(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A transparent highlight means tapping the link leaves no coloured
                    // background.
                    if (widget is TextView) widget.highlightColor =
                        resources.getColor(android.R.color.transparent)
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString(
                            "jumpUrl",
                            SPUtils.getInstance()
                                .getPrivacy()
                        ).withBoolean("showPrivacy",true).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            val lastIndexOf = spannableString.lastIndexOf(this)
            // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Colour and click use the same range.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#337DFF")),
                lastIndexOf,
                this.length + lastIndexOf,
                33
            )
            spannableString.setSpan(
                softReference.get(),
                lastIndexOf,
                this.length + lastIndexOf,
                33
            )

        }
        usePolicy?.apply {
            val softReference: SoftReference<Any?> = SoftReference(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) widget.highlightColor =
                        resources.getColor(android.R.color.transparent)
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString(
                            "jumpUrl",
                            SPUtils.getInstance()
                                .getUseProtocol()
                        ).withBoolean("showPrivacy",true).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            val lastIndexOf = spannableString.lastIndexOf(this)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#337DFF")),
                lastIndexOf,
                this.length + lastIndexOf,
                33
            )
            spannableString.setSpan(
                softReference.get(),
                lastIndexOf,
                this.length + lastIndexOf,
                33
            )
        }
        findViewById<TextView>(R.id.tv_content_agreement).text = spannableString
        findViewById<TextView>(R.id.tv_content_agreement).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showCancelLogoutPopup(openId: String) {
        val popup = CancelLogoutPopup(this) {
            viewModel?.cancelAccountCancellation(openId)
        }
        // Can be closed only through the popup's own actions: back and outside touch are disabled.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
            .show()
    }

    private fun showConstraintActivityBackPressed() {
       val currentActivity =  ActManager.Instance().currentActivity()
        val callback = {
            this@LoginActivity.onBackPressed()
        }
        // Built on the current top activity, which may be the auth page, so the popup shows above
        // it. Its callback runs this activity's double-press onBackPressed.
        val view = ConstraintKeyDownPopupView(currentActivity, callback )
        XPopup.Builder(currentActivity)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(view)
            .show()
    }

    private fun showEnvList(urls: Array<String>, envs: Array<String>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("小主，请选择网络环境")
        builder.setItems(envs) { dialog, which ->
            dialog.dismiss()
            val tempEnv = SPUtils.getInstance().getCurrentEnv()
            // envs and urls are parallel arrays: which indexes into both. A restart happens only
            // when the chosen URL differs from the current one.
            if (urls[which] != tempEnv) {
                SPUtils.getInstance().putString("current_env", urls[which], true)
                restartApp()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showLoading(context: Context?) {
        context?.apply {
            // Each call creates a new popup and replaces the reference, so only the newest one can
            // be dismissed through loginLoading.
            loginLoading = BaseLoadingPopupView(this, R.layout.loading_center_impl_loading)
            XPopup.Builder(this).popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(loginLoading)
                .show()
        }
    }
    /*********显示登录页 */
    private fun showLoginPage() {
        if (canOnKeyLogin()) goOneKeyLogin(false) else {
            goSmsUI(false, false)
            setClientParam(true)
        }
    }

    private fun startToMain(
        pageId: Int,
        contentId: String?,
        purchaseId: String?,
        areaId: String?,
        wxPageId: Int = -1,
        tradeNum: String? = this.tradeNum,
        rightsType: String? = this.rightsType,
    ) {
        startActivity(Intent(this, MainTabActivity::class.java).apply {
            putExtra("destinationPageId", pageId)
            putExtra("contentId", contentId)
            putExtra("purchaseId", purchaseId)
            putExtra("areaId", areaId)
            putExtra("tradeNum", tradeNum)
            putExtra("rightsType", rightsType)
            putExtra("isContractor",isContractor)
            putExtra("wxPageId", wxPageId)
            putExtra("appSharePageId", appSharePageId)
            putExtra("appShareContentId", appShareContentId)
        })
        overridePendingTransition(0, 0)
        finish()
    }

    private fun startToPageByLoginType(it: WxLogin) {
        val postcard: Postcard? = when (it.loginType) {
            1 -> {
                // One-key binding needs both one-key availability and the caller's preLogin flag.
                // goOneKeyBind runs whatever the pre-login result is, and the postcard stays null
                // so nothing below navigates.
                if (canOnKeyLogin() && preLogin) {
                    JVerificationInterface.preLogin(
                        this,
                        4000
                    ) { _, _, _ ->
                        goOneKeyBind()
                    }
                    null
                } else {
                    ARouter.getInstance().build("/module_appactivity/BindPhoneActivity")
                        .withBoolean("login", true)
                }
            }
            2 -> {
                ARouter.getInstance().build("/module_appactivity/BindWeixinActivity")
                    .withBoolean("login", true).withInt("from", 1)
            }
            3 -> {
                ARouter.getInstance().build("/module_appactivity/BindWeixinActivity")
                    .withBoolean("login", true).withInt("from", 1)
            }
            else -> {
                // Any other loginType yields no postcard, so nothing navigates and this activity
                // stays open.
                null
            }
        }
        // The same jump parameters plus skippedBind are added to whichever postcard was chosen.
        postcard?.withInt("destinationPageId", destinationPageId)
            ?.withString("contentId", contentId)
            ?.withString("purchaseId", purchaseId)
            ?.withString("areaId", areaId)
            ?.withString("tradeNum", tradeNum)
            ?.withString("rightsType", rightsType)
            ?.withBoolean("loginSkippedBind", it.skippedBind)
            ?.withInt("appSharePageId", appSharePageId)
            ?.withString("appShareContentId", appShareContentId)
            ?.navigation(getActivityContext() , object :
                NavCallback() {
                // Finishes only once the route has arrived, so a failed route leaves the login
                // page in place.
                override fun onArrival(postcard: Postcard) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    finish()
                }
            })
    }

    private fun canOnKeyLogin(): Boolean {
        LogUtils.e("verifyEnable" + verifyEnable + "isInitSuccess" + JVerificationInterface.isInitSuccess())
        // All three must hold. verifyEnable is evaluated only once per instance, through lazy.
        return verifyEnable && JVerificationInterface.isInitSuccess() && checkIMEI()
    }

    fun successCallBack(data: Any?) {
        if (getActivityContext() == null) return

        if (loginLoading?.isShow == true) loginLoading?.dismiss()
        // Precondition: data is a UserInfoBean, otherwise the cast throws. A null or empty
        // pickCity sends the user through guidance first.
        if ((data as UserInfoBean).pickCity.isNullOrEmpty()) {
            // goToMain shows the splash ad only when guidance hands back a Boolean, whatever its
            // value.
            subService?.goGuidance(
                { o -> goToMain(o is Boolean) },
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
        } else {
            goToMain(true)
        }

    }

    private fun updateUserInfo(it: WxLogin?) {
        if (getActivityContext() == null) return
        // Need-bind path: the ad URL fetch is started without waiting and the page switches at
        // once. The it!! below cannot be null, because this check already required it?.isNeedBind
        // == true.
        if (it?.isNeedBind == true) {
            if (loginLoading?.isShow == true) loginLoading?.dismiss()
            AdDownloadUtil.getAdLoadingUrl(this) {}
            // 获取用户信息
            updateUserInformation(2, null)
            startToPageByLoginType(it!!)
        } else {
            // Otherwise user info is requested only inside the ad URL callback. The outcome goes
            // to successCallBack or errorCallBack.
            AdDownloadUtil.getAdLoadingUrl(this) {
                // 获取用户信息
                updateUserInformation(2, UserInfoCallBack(this))
            }
        }

    }

    /**
     * 更新用户信息
     */
    private fun updateUserInformation(action: Int, callBack: BaseErrorHttpCallBack?) {
        UserInfoManager.getInstance().updateUserInfo(action, callBack)
    }

    override fun initListener() {
        findViewById<ClearEditText>(R.id.et_code)?.setAfterTextChanged { editable ->
            if (editable.isNullOrEmpty()) {
                findViewById<ClearEditText>(R.id.et_code).setTypeface(null, Typeface.NORMAL);
            } else {
                findViewById<ClearEditText>(R.id.et_code).setTypeface(null, Typeface.BOLD);
            }
            changeLoginBtn()
        }
        // Clearing either field fires no text-change callback here, so the button state is
        // refreshed explicitly.
        findViewById<ClearEditText>(R.id.et_code).setClearClick {
            changeLoginBtn()
        }
        findViewById<ClearEditText>(R.id.et_code).setClearClick {
            changeLoginBtn()
        }
        findViewById<ClearEditText>(R.id.et_phone)?.setAfterTextChanged { editable ->
            if (editable.isNullOrEmpty()) {
                findViewById<ClearEditText>(R.id.et_phone).setTypeface(null, Typeface.NORMAL);
            } else {
                findViewById<ClearEditText>(R.id.et_phone).setTypeface(null, Typeface.BOLD);
            }
            changeLoginBtn()

            changeCodeEnableStatus()
        }
        findViewById<ClearEditText>(R.id.et_phone)?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!TextUtils.isEmpty(
                        findViewById<ClearEditText>(R.id.et_phone)?.text
                    )
                ) {
                    // The phone text is recorded when the field loses focus while holding text.
                    BuryingPointUtil.save(3000001004, findViewById<ClearEditText>(R.id.et_phone)?.text?.toString())
                }
            }
            // Point 14 is recorded on focus only after iv_bg has been hidden.
            if (hasFocus&&findViewById<ImageView>(R.id.iv_bg).visibility== View.GONE){
                BuryingPointUtil.loginSavePoint("14")

            }
        }
        findViewById<ClearEditText>(R.id.et_code)?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                BuryingPointUtil.loginSavePoint("17")
            }
        }
        findViewById<ClearEditText>(R.id.et_phone).setPhoneStyle(true)
        findViewById<ImageView>(R.id.btn_login)?.clickWithTrigger {
           // != true also blocks login when the checkbox cannot be found.
           if (findViewById<CheckBox>(R.id.privacy_checkbox)?.isChecked != true) {
                createToast(true).show()
                return@clickWithTrigger
            }
            BuryingPointUtil.loginSavePoint("19")
            requestWXLogin(getActivityContext())
        }
        findViewById<BLTextView>(R.id.btn_phone_login)?.clickWithTrigger {
            if (findViewById<CheckBox>(R.id.privacy_checkbox)?.isChecked != true) {
                createToast(true).show()
                return@clickWithTrigger
            }
            BuryingPointUtil.loginSavePoint("18")
            // Only the phone number is stripped of whitespace; the code field text is passed as it
            // is.
            val pattern: Pattern = Pattern.compile("\\s+")
            var realPhone = findViewById<ClearEditText>(R.id.et_phone).text.toString()
            val matcher: Matcher = pattern.matcher(realPhone)
            if (matcher.find()) {
                realPhone = matcher.replaceAll("")
            }
            viewModel?.phoneLogin(realPhone, findViewById<ClearEditText>(R.id.et_code)?.text.toString(), this)
            KeyboardUtils.hideSoftInput(this@LoginActivity)
        }
        findViewById<TextView>(R.id.tv_sms_code)?.clickWithTrigger {
            val pattern: Pattern = Pattern.compile("\\s+")
            var realPhone = findViewById<ClearEditText>(R.id.et_phone).text.toString()
            val matcher: Matcher = pattern.matcher(realPhone)
            if (matcher.find()) {
                realPhone = matcher.replaceAll("")
            }
            BuryingPointUtil.save(3000001005)
            if (RegexUtil.checkCellPhone(realPhone)) {
                viewModel?.getPhoneCode(realPhone)
                BuryingPointUtil.loginSavePoint("15",realPhone)
            } else {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            }
            // The keyboard opens on the code field 1 s after the tap, even if the phone was
            // rejected.
            findViewById<TextView>(R.id.tv_sms_code).postDelayed(
                {
                    KeyboardUtils.showSoftInput(this, findViewById<ClearEditText>(R.id.et_code))
                }, 1000
            )
        }
        // Starts disabled, and changeLoginBtn enables it once both fields have text.
        findViewById<BLTextView>(R.id.btn_phone_login).isEnabled = false
        findViewById<ImageView>(R.id.btn_back)?.clickWithTrigger {
            goOneKeyLogin(true)
            BuryingPointUtil.loginSavePoint("22")

        }
        findViewById<TextView>(R.id.tv_env)?.clickWithTrigger {
            showEnvList(urls, envs)

        }
    }


    @SuppressLint("MissingPermission")
    override fun initView() {
        // Reset every time this page is created.
        ConstantApi.IS_GET_USER_INFO = false
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                val decorView: View = window.decorView
                // Content is laid out behind a white status bar, after which
                // setStatusBarColor() applies its own styling.
                val option: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                window.statusBarColor = Color.WHITE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setStatusBarColor()
        findViewById<CheckBox>(R.id.privacy_checkbox)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_bg)?.visibility = View.VISIBLE
        // Both substrings occur in the text, which meets setHtml's precondition.
        setHtml(
            "已阅读并同意《隐私协议》和《用户协议》",
            "《隐私协议》",
            "《用户协议》"
        )
        // May open the one-key auth page over this activity.
        showLoginPage()
        // Marks the device as a guest until saveUser removes the tag.
        addNoLoginTags()
        findViewById<TextView>(R.id.tv_env)?.visibility = View.GONE

    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms exits; at 2500 ms it toasts again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis();
        } else {
            try {
                // Any exception from this finish, dismiss and super sequence is printed and
                // swallowed.
                finish()
                JVerificationInterface.dismissLoginAuthActivity()
                super.onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    override fun onDestroy() {
        if (loginLoading?.isShow == true) loginLoading?.dismiss()

        // If the timer was never used, this call creates it just to cancel it.
        sms.cancel()
        findViewById<ClearEditText>(R.id.et_phone)?.onFocusChangeListener = null
        findViewById<ClearEditText>(R.id.et_phone)?.addTextChangedListener(null)
        findViewById<ClearEditText>(R.id.et_code)?.onFocusChangeListener = null
        findViewById<ClearEditText>(R.id.et_code)?.addTextChangedListener(null)
        // With these nulled, any callback arriving later skips its appService or subService call
        // through ?.
        appService = null
        subService = null
        JVerificationInterface.dismissLoginAuthActivity()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop. An event posted while this activity is
        // stopped is not delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLogin(eventBusBean: EventBusBean) {
        // Only eventTag 29 is handled, and every other tag is ignored.
        if (eventBusBean.eventTag == 29) {
            if (NetUtil.hasNet()) {
                // A messageString equal to the last one processed is ignored, so a repeated event
                // does not log in twice. lastCode lives only as long as this instance.
                if (eventBusBean.messageString == lastCode) return
                lastCode = eventBusBean.messageString
                viewModel?.onWxLogin(eventBusBean.messageString, this@LoginActivity)
            } else {
                CustomToast(this, "网络不可用，请检查网络设置").show()
            }
        }
    }

    private var lastCode: String? = null

    override fun startObserve() {
        viewModel?.wxLogin?.observe(this) {
            appService?.initBDConvert(this@LoginActivity)
            // During the cancellation period a popup is shown instead. Once cancelLogout arrives,
            // saveUser runs with the same wxLogin value.
            if (it.accountCancellationPeriod) {
                showCancelLogoutPopup(it.openid)
            } else {
                saveUser(it)
            }
            UMUtils.onEventObject(this, "login_succ", "wx_login", "event");
        }
        viewModel?.errorLogin?.observe(this) {
            // Any login error falls back to the SMS page with the keyboard shown.
            goSmsUI(false, true)
            UMUtils.onEventObject(this, "login_fail", "wx_login", "event");

        }
        viewModel?.responseSuccess?.observe(this) {
            // The countdown starts only after the code request succeeds, not when the user taps.
            sms.start()
        }
        viewModel?.wxBind?.observe(this) {
            if (loginLoading?.isShow == true) loginLoading?.dismiss()
            // first == true continues as signed in; false or null goes to phone binding.
            if (it?.first == true) {
                getUserInfoByJumpPage()
            } else {
                goPhoneBind()
            }
        }
        viewModel?.cancelLogout?.observe(this){
            saveUser(viewModel?.wxLogin?.value)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_login
}
