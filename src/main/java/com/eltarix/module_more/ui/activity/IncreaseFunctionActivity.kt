package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.callback.BaseErrorHttpCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView
import kotlinx.android.synthetic.main.activity_increase_function.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_more/activity/IncreaseFunctionActivity")
class IncreaseFunctionActivity : com.eltarix.common_base.base.base_kotlin.BaseActivity() {
    @Autowired(name = "/business/service/SubService")
    @JvmField var subService: BusinessSubService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField var appService: AppService? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_increase_function
    }

    @Autowired @JvmField var url: String? = null

    @Autowired @JvmField var isComputeLook: Boolean = false

    @Autowired @JvmField var title: String? = null

    public override fun initData() {
        resetBottomButton()
    }

    private var webView: X5WebView? = null

    // 增值功能购买点击
    public override fun initListener() {
        button.clickWithTrigger {
            if (isComputeLook) {
                requestPcLookPopup()
                // The popup always opens, but the point is recorded only when pcShowType is 0.
                if (UserInfoManager.getInstance().userInfo.pcShowType == 0) {
                    BuryingPointUtil.save(3020031003L)
                }
            } else {
                dealPurchaseAttachLogic()
            }
        }

        increase_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initView() {
        title_view.findViewById<TextView>(R.id.tv_tittle).text = title

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this) // 实现订阅者只需要注册就可接收到发布者的消息
        // 电脑端查看
        if (isComputeLook){
            initImageView()
        }
        // 附件购买
        else{
            initWebView()
        }
        // Runs in both modes. In image mode webView is null, so no handlers are registered.
        registerHandler()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    fun getPayState(eventBusBean: EventBusBean) {
        // Tags 9 and 19 redraw the button from cached user info. Tag 49 first refreshes user info
        // from the server.
        if (eventBusBean.eventTag == EventBusTag.PAY_STATE || eventBusBean.eventTag == EventBusTag.PACK_PC_PAY_SUCC_BACK) {
            resetBottomButton()
        } else if (eventBusBean.eventTag == EventBusTag.PAY_FAIL) {
            updatePayState()
        }
    }

    private fun initImageView() {
        // Clears the container so the scrolling image is its only child.
        container.removeAllViews()
        val scrollView = ScrollView(this)
        scrollView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.mipmap.pc_look_bg)
        scrollView.addView(imageView)
        container.addView(scrollView)
    }

    private fun initWebView(){
        webView = X5WebView(this)
        val client = YcX5CacheWebViewClient(webView, getInstance())
        webView?.setWebViewClient(client)
        webView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        container.addView(webView)
        webView?.x5WebChromeClient?.setWebListener(interWebListener)
        webView?.x5WebViewClient?.setWebListener(interWebListener)
        // Listeners are attached before the first load so its progress drives the loading view.
        requestData()
    }

    private val interWebListener = object : InterWebListener{
        override fun hindProgressBar() {
            hideLoadingV()
        }

        override fun showTitle(title: String) {
        }

        // Called repeatedly during a load. The loading view is shown on each call and hidden only
        // at 100, on hindProgressBar, or on an error.
        override fun startProgress(newProgress: Int) {
            showLoadingV()
            if (newProgress == 100) {
                hideLoadingV()
            }
        }

        override fun showErrorView(type: Int) {
            hideLoadingV()
        }
    }

    override fun onDestroy() {
        // Handlers are unregistered before destroy. Any exception here is swallowed so that
        // super.onDestroy and the EventBus unregister below still run. In image mode webView is
        // null and every call is a no-op.
        try {
            webView?.unregisterHandler("hideOperateButton");
            webView?.unregisterHandler("showOperateButton");
            webView?.destroy();
            webView?.stopLoading();
            container?.removeView(webView);
        } catch (e : Exception) {
        }

        webView = null
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this) // 注销，必须写哦！
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the page id is correct again after returning from another page.
        PageId.currentPageId = if (isComputeLook) "/PCCheckPage" else "/attachmentDownloadPage"

    }

    private fun intentOpenVip(isIntent: Boolean, name: String?, isContractor: String, buyOrUpForPC: Int?) {
        // Only these two names start payment. Attachment purchase always passes 1; PC purchase
        // passes the value from the popup callback.
        if ("isBuyPackage" == name) {
            appService?.goToPay(
                null, isContractor, PayEquityType.ATT.name, null,
                null, null, null, null, 1
            )
        } else if ("isBuyWeb" == name) {
            appService?.goToPay(
                null, isContractor, PayEquityType.PC.name, null,
                null, null, null, null, buyOrUpForPC
            )
        }
    }

    private fun requestData(){
        // Without a network the url is never loaded; the retry button calls this again.
        if (NetWorkUtil.hasNet(applicationContext)){
            updatePageNetWork(1)
            webView?.loadUrl(url)
        } else {
            updatePageNetWork(0)
        }
    }

    private fun dealPurchaseAttachLogic() {
        // An attShowType other than 0 or 1 opens nothing, but the point below is still recorded
        // when dengji is 0.
        when (UserInfoManager.getInstance().userInfo.attShowType) {
            0 -> {
                ARouter.getInstance().build(
                    "/module_appactivity/WebActiveActivity")
                    .withInt("from", 3).navigation()
            }
            1 -> {
                intentOpenVip(true, "isBuyPackage", "123", null)
            }
        }
        if (UserInfoManager.getInstance().userInfo.dengji == 0) {
            BuryingPointUtil.save(3020032001L)
        }
    }

    private fun requestPcLookPopup() {
        appService?.requestPcLookPopup(
            this, true,
            {
                // The popup's result is forwarded as buyOrUpForPC.
                intentOpenVip(true, "isBuyWeb", "121", it)
                BuryingPointUtil.save(3020031001L)
            },
            { },
            false, false, null, "更多-电脑端查看",
            { configSTs: Boolean? -> }, "", "",
            { status: DetailExportRecordStatus? -> null }
        )
    }

    private val hideViewForBrowseImage = arrayOfNulls<View>(2)

    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler() {
        // Stores the button only if it was visible, so "showOperateButton" restores only what this
        // handler hid. Entries are never cleared, so each later "showOperateButton" makes them
        // visible again.
        webView?.registerHandler("hideOperateButton") { s, function ->
            if (button.visibility == View.VISIBLE) {
                hideViewForBrowseImage[0] = button
                button.visibility = View.GONE
            }
        }
        // Restores every recorded view; empty slots are null and skipped by the safe call.
        webView?.registerHandler("showOperateButton") { s, function ->
            for (view in hideViewForBrowseImage) {
                view?.visibility = View.VISIBLE
            }
        }
    }

    private fun resetBottomButton(){
        if (isComputeLook){
            setPcPurchaseBottomButton()
        }
        else{
            setAttachPurchaseBottomButton()
        }
    }

    private fun setAttachPurchaseBottomButton() {
        button.visibility = View.VISIBLE
        // Any other attShowType keeps the button's previous text.
        when (UserInfoManager.getInstance().userInfo.attShowType) {
            0 -> {
                button.text = "查看会员权益"
            }
            1 -> {
                button.text = "开通会员"
            }
        }
    }

    private fun setPcPurchaseBottomButton() {
        button.visibility = View.VISIBLE
        if (UserInfoManager.getInstance().userInfo.pcShowType == 0) {
            button.text = "登录电脑端"
        } else {
            button.text = "购买电脑端查看权限"
        }
    }

    /**
     * 0-表示无网络
     * 1-页面正常加载
     * 2-加载中
     * 3.加载超时
     */
    private fun updatePageNetWork(state: Int) {
        // Example: state 3 records a refresh point, shows the retry layout, hides content and
        // loading, and shows the "system busy" toast. Only state 1 shows content and only state 2
        // shows loading.
        try {
            if (0 == state || 3 == state) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            increase_not_network.visibility = if (0 == state || 3 == state) View.VISIBLE else View.GONE
            if (0 == state) showNetWorkErrorMsg(0)
            if (3 == state) showNetWorkErrorMsg(1)
            ll_content.visibility = if (1 == state) View.VISIBLE else View.GONE
            if (2 == state) loadImage(increase_loading.findViewById(R.id.loading), com.eltarix.module_more.R.drawable.loading, true)
            increase_loading.visibility = if (2 == state) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param errorType 0-表示无网络 1-加载失败
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        val text = if (0 == errorType) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(this, text).show()
    }

    private fun updatePayState() {
        UserInfoManager.getInstance().updateUserInfo(-1, object : BaseErrorHttpCallBack {
            override fun onError() {
                // No toast is shown on an activity that is already finishing.
                if (isFinishing) {
                    return
                }
                this@IncreaseFunctionActivity.showToast("支付信息查询失败")
            }
            override fun onSuccess(data: Any?) {
                // Null data leaves the button as it was.
                if (data != null) {
                    resetBottomButton()
                }
            }
        })
    }
}
