package com.eltarix.yfb.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.BaseErrorHttpCallBack
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_me.mvvm.viewmodel.SetAccountBindViewModel
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.UserInfoBean
import com.eltarix.yfb.constants.ConstantApi
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Callers navigate by this path, so it must match theirs exactly.
 */
@Route(path = "/module_appactivity/BindWeixinActivity")
class BindWeixinActivity : BaseVMActivity<SetAccountBindViewModel, ViewDataBinding>() {

    /**
     * Injected by route path and may stay null, so every call goes through ?.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    override fun attachLayoutRes(): Int = R.layout.activity_bind_weixin

    @JvmField
    @Autowired(name = "login")
    var login: Boolean = false

    @JvmField
    @Autowired(name = "isSkipBindWechat")
    var isSkipBindWechat: Boolean = false

    @JvmField
    @Autowired(name = "loginSkippedBind")
    var loginSkippedBind: Boolean = false

    /**
     * -1 means the caller passed no destination page.
     */
    @JvmField
    @Autowired(name = "destinationPageId")
    var destinationPageId: Int = -1

    //对应的详情Id
    @JvmField
    @Autowired
    var contentId: String = ""

    //采购单位Id
    @JvmField
    @Autowired
    var purchaseId: String = ""

    //所在地区
    @JvmField
    @Autowired
    var areaId: String = ""

    /**
     * Unlike contentId, injection sets this to null when the extra is absent.
     */
    @JvmField
    @Autowired
    var tradeNum: String? = null

    @JvmField
    @Autowired
    var rightsType: String? = null

    @JvmField
    @Autowired
    var from: Int = -1

    @JvmField
    @Autowired
    var appSharePageId: Int = -1

    @JvmField
    @Autowired
    var appShareContentId: String = ""

    override fun initData() {
    }

    override fun initView() {
        // The guard stops a second initView from registering this page twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //是否显示跳过
        findViewById<TextView>(R.id.tv_jump).visibility = if ((from == 0 || from == 1) && (isSkipBindWechat || loginSkippedBind)) View.VISIBLE else View.GONE
        // Only from 0 and 1 record a point, each with its own id. Skip is likewise shown only for
        // those two, and only when a skip flag is set.
        if (from == 0) BuryingPointUtil.save(3000200102, "") else if (from == 1) BuryingPointUtil.save(
            3000200101,
            ""
        )
    }

    override fun startObserve() {
        // Bind success and bind failure both refresh user info and leave the page.
        viewModel?.responseSuccess?.observe(this) { goToNext() }
        viewModel?.responseError?.observe(this) { goToNext() }
    }

    //从login页进来，拉取个人信息后跳到首页； 其他页拉取个人信息后关闭该页面
    private fun goToNext() {
        // onError is empty, so if the refresh fails the page stays open.
        UserInfoManager.getInstance().updateUserInfo(-1, object : BaseErrorHttpCallBack {
            override fun onSuccess(data: Any) {
                data as UserInfoBean
                // Coming from login, users without pickCity go through guidance before main.
                // Others go straight to main.
                if (login) {
                    if (data.pickCity.isNullOrEmpty()) {
                        businessSubService?.goGuidance(BaseHttpCallBack {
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
                } else {
                    // Non-login callers get RESULT_OK even when binding failed, because the error
                    // path ends here too.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onError() {

            }

        })
    }

    /**
     * super is never called. With from 0, back does nothing; otherwise it leaves through goToNext.
     */
    override fun onBackPressed() {
        if (from != 0) goToNext()
    }

    /**
     * Every exit for non-login callers refreshes phone/WeChat bind info before closing.
     */
    override fun finish() {
        if (!login) appService?.getPhoneOrWechatBindInfo()
        super.finish()
    }

    override fun initListener() {
        // 获取IWXAPI实例
        val api: IWXAPI = WXAPIFactory.createWXAPI(getActivityContext(), "YOUR_WX_APP_ID", true)
        api.let { wxApi ->
            findViewById<BLTextView>(R.id.btn_weixin_login)?.clickWithTrigger {
                BuryingPointUtil.save(3000200227, "")
                BuryingPointUtil.loginSavePoint("5")
                // The auth result comes back as the EventBus event handled in onWxLogin.
                if (wxApi.isWXAppInstalled()) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    wxApi.sendReq(req)
                } else {
                    Toast.makeText(getActivityContext(), "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show()
                }
            }
        }

        //跳过按钮
        findViewById<TextView>(R.id.tv_jump).clickWithTrigger {
            // Uses cached user info; if none is cached, the tap does nothing.
            if (login) {//从登陆页进来的
                BuryingPointUtil.loginSavePoint("3")
                UserInfoManager.getInstance().getUserInfo()?.let { userInfo ->
                    if (userInfo.pickCity.isNullOrEmpty()) {
                        businessSubService?.goGuidance(BaseHttpCallBack {
                            appService?.goToMain(getActivityContext(), destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, tradeNum, rightsType)
                        }, getActivityContext(), destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, tradeNum, rightsType)
                    } else {
                        appService?.goToMain(getActivityContext(), destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, tradeNum, rightsType)
                    }
                }
            } else {
                finish()
            }
        }

        //客服热线
        findViewById<TextView>(R.id.tv_call_number)?.clickWithTrigger {
            BuryingPointUtil.save(3000200228, "")
            PhoneUtils.callPhone(getActivityContext(), ConstantApi.ACCOUNT_PHONE)
        }
    }

    /**
     * Only tag 29 is handled. Its messageString goes to weixinBind when a network is available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLogin(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            29 -> if (NetUtil.hasNet()) {
                viewModel?.weixinBind(eventBusBean.messageString)
            } else {
                CustomToast(this, "网络不可用，请检查网络设置").show()
            }
        }
    }

    /**
     * Unregisters before teardown so no events reach a destroyed page.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
