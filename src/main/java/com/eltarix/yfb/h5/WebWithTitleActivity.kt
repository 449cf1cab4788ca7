/*
 * Shows a routed web page in an X5 web view with a title bar, back button and progress bar, and
 * can optionally share the page link or email the file. The router fills the annotated fields, and
 * initView uses them to set the title, attach the chrome and view clients, load jumpUrl and wire
 * the share button. The web page's title can overwrite fileTitle, which the share dialog later
 * uses. fileStyle chooses the share icon, tab name, page id and tracking events in every place it
 * is read.
 */
package com.eltarix.yfb.h5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_me.ui.popup.MyDownloadInputPopup
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.base.BaseWebActivity
import com.sytenia.business.dialog.NewShareDialog
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.base.X5WebChromeClient
import com.ycbjie.webviewlib.client.JsX5WebViewClient
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.BridgeWebView
import com.ycbjie.webviewlib.view.X5WebView
import com.ycbjie.webviewlib.widget.WebProgress

import java.util.concurrent.TimeUnit

@Route(path = "/module_appactivity/WebWithTitleActivity")
class WebWithTitleActivity : BaseWebActivity<ViewDataBinding>() {

    /**
     * Fixed title for the bar. If it is null or blank, the loaded page's own title is shown
     * instead.
     */
    @JvmField
    @Autowired
    var pageTitle: String? = null

    @JvmField
    @Autowired
    var jumpUrl: String? = null

    /**
     * The share button is shown only when this is exactly true, so both null and false hide it.
     */
    @JvmField
    @Autowired
    var isShare: Boolean? = false

    @JvmField
    @Autowired
    var fileSize: String? = ""   // 文件大小

    /**
     * Only the values 1 and 2 get their own tab names, page ids and tracking events. Any other
     * value, including null, falls to the default branches.
     */
    @JvmField
    @Autowired
    var fileStyle: Int? = 0   // 文件Style（0表格、1文档、2批量导出列表）

    @JvmField
    @Autowired
    var fileId: String? = ""   // 文件Id

    @JvmField
    @Autowired
    var from: Int? = 0   // 来源页

    /**
     * Used as the share title and in email tracking. Only onReceivedTitle replaces it, and only
     * with a non-blank page title.
     */
    var fileTitle: String? = "文件预览"

    override fun getWebView(): X5WebView {
        return findViewById(R.id.web_view) as X5WebView
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_with_title
    }


    /**
     * The back button walks the web history first and closes the screen only when there is no page
     * left to go back to.
     */
    fun initListener() {

        (findViewById<TextView>(R.id.tv_back)).clickWithTrigger {
            (findViewById<X5WebView>(R.id.web_view))?.let {
                if (it.pageCanGoBack()) {
                    it.pageGoBack()
                } else {
                    // A tracking event is recorded only when the screen was opened with this exact
                    // title.
                    if ("企业图谱".equals(pageTitle)){
                        //添加埋点
                        BuryingPointUtil.save(3000125221L)
                    }
                    finish()
                }
            }
        }
    }

    override fun initView() {

        // Fills the title bar from the router value. If pageTitle is null, the text is left for
        // onReceivedTitle to fill.
        pageTitle?.let { (findViewById<TextView>(com.vector.update_app.R.id.tv_tittle)).text = pageTitle }
        initListener()
        //设置WebChromeClient
        val ycX5WebChromeClient = YcX5WebChromeClient(findViewById(R.id.web_view), this)
        // Both clients are attached before the URL is loaded so that title, progress and link
        // handling apply to the first page.
        findViewById<X5WebView>(R.id.web_view)?.webChromeClient = ycX5WebChromeClient

        //设置WebViewClient
        val ycX5WebViewClient = YcX5WebViewClient(findViewById(R.id.web_view), this)
        findViewById<X5WebView>(R.id.web_view).webViewClient = ycX5WebViewClient

        //设置进度条回调
        findViewById<X5WebView>(R.id.web_view)?.x5WebChromeClient?.setWebListener(interWebListener)
        //设置网络错误回调
        findViewById<X5WebView>(R.id.web_view)?.x5WebViewClient?.setWebListener(interWebListener)

        // 允许HTTPS页面加载HTTP资源（MIXED_CONTENT_ALWAYS_ALLOW）
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            findViewById<X5WebView>(R.id.web_view)?.settings?.mixedContentMode = 0
        }

        // The URL loads only after the clients and listeners are in place. A null jumpUrl is
        // passed to the web view unchanged.
        findViewById<BridgeWebView>(R.id.web_view)?.loadUrl(jumpUrl)

        //注册JS调用的打开小程序handler
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("openMiniProgram") { data, function ->
            val userName = "pages/appShowCode/appShowCode?openid=${UserInfoManager.getInstance().openid}&" +
                    "entryType=${data}&${"valueName={\"entryType\":\"标书代谢\"}"}"
            // The mini-program path carries the user's openid and the raw data sent from JS as
            // entryType.
            JumpWXAppletUtil.jumpWXApple(
                this,
                userName, "BIAOSHU_WRITE_APP"
            )
        }

        //分享的点击事件
        findViewById<ImageView>(R.id.iv_share)?.apply {
            // Because apply is inline, the return below exits initView itself. When sharing is
            // off, no click handler is attached.
            if (isShare == true){
                visibility = View.VISIBLE
            }else {
                visibility = View.GONE
                return
            }

            // clickWithTrigger wraps the click so rapid repeated taps are not each handled.
            clickWithTrigger {
                //添加埋点
                BuryingPointUtil.save(3000601215L,"{\"tab\":\"${getTabName()}\"}")

                // Builds the share dialog from the file fields. Any fileStyle other than 1 (for
                // example 0, 2 or null) gets the spreadsheet icon.
                NewShareDialog.Builder(context)
                    .load(2)
                    .shareTitle(fileTitle)
                    .shareIcon(BitmapFactory.decodeResource(resources, if (fileStyle != 1) R.drawable.icon_export_share_xls else R.drawable.icon_export_share_doc))
                    .shareDescription(fileSize)
                    .shareUrl(jumpUrl)
                    .hideCircle(true)
                    .showEmail(true)
                    .setClickListener { _, position, _ ->
                        when(position) {
                            // Positions 1 and 2 come from the dialog's item order. Position 2 is
                            // the email entry shown by showEmail.
                            1 -> {
                                //添加埋点
                                BuryingPointUtil.save(3000601220L,"{\"tab\":\"${getTabName()}\"}")
                            }
                            2 -> {          // 发送至邮箱
                                // The popup checks the address with its own prompt text, calls
                                // onRightInVisible as a callback, and runs the block below with
                                // the entered address.
                                val mailDialog = MyDownloadInputPopup(
                                    activity, "发送至邮箱",
                                    "请输入接收邮箱地址", "", "发送", true,
                                    "请输入正确邮箱", ::onRightInVisible
                                ) {
                                    //添加埋点
                                    BuryingPointUtil.save(3000601225L,"{\"title\":\"$fileTitle\", \"email_address\":\"$it\"}")
                                    // A null fileId is sent as an empty string. The request times
                                    // out after 15000 ms and its result is delivered on the main
                                    // thread. Any error, including the timeout, shows the network
                                    // message.
                                    RetrofitNocacheApi.instance.service.exportSendEmailNormal(fileId ?: "",it)
                                        .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                                        .compose(RxSchedulers.ob_io_main())
                                        .subscribe({ // 成功
                                            CustomToast(context, "发送邮件成功").show()
                                        }, { // 失败、错误
                                            CustomToast(context, "网络不可用，请检查网络设置").show()
                                        })
                                }
                                // The popup is destroyed when dismissed, so a new one is built on
                                // every tap.
                                XPopup.Builder(activity).dismissOnBackPressed(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(mailDialog).show()
                                // The event is recorded only if the popup reports itself as
                                // showing right after show() is called.
                                if (mailDialog.isShow) {
                                    //添加埋点
                                    BuryingPointUtil.save(3000601312L,"{\"title\":\"$fileTitle\"}")
                                }
                            }
                        }
                    }
                    .create()
                //添加埋点
                BuryingPointUtil.save(3000601310L,"{\"tab\":\"${getTabName()}\"}")
            }
        }
    }

    // 判断当前页面
    private fun getTabName(): String {
        // Style 1 and the default branch give the same name, so only style 2 is told apart. For
        // example, style 0 or null gives "文件详情".
        return when (fileStyle) {
            1 -> "文件详情"
            2 -> "数据批量导出列表"
            else -> "文件详情"
        }
    }

    // 邮箱弹窗埋点
    private fun onRightInVisible() {
        //添加埋点
        BuryingPointUtil.save(3000601224L, "")
    }

    /**
     * The web view is destroyed before the activity's own teardown runs.
     */
    override fun onDestroy() {
        findViewById<X5WebView>(R.id.web_view)?.destroy()
        super.onDestroy()
    }

    /**
     * Sets the page id and records a view event on every resume, not only on the first open.
     */
    override fun onResume() {
        super.onResume()
        //设置页面ID
        PageId.setCurrentPageId(when (fileStyle) {
            // Styles other than 1 and 2 set an empty page id.
            1 -> "/exportinformationfilepage"
            2 -> "/exportlistpage"
            else -> ""
        })

        // The default fileId is "", not null, so the event still fires for the default value. Only
        // an explicitly null id skips it.
        if (fileId != null) {// 文件Id不为空
            when (fileStyle) {
                1 -> BuryingPointUtil.save(3000601100L)
                2 -> BuryingPointUtil.save(3000601101L)
            }
        }

    }


    //添加网络链接监听
    private val interWebListener = object : InterWebListener {
        // Titles are handled in YcX5WebChromeClient, so this callback does nothing.
        override fun showTitle(title: String) {
        }

        // Passes the load percentage from the chrome client straight to the progress bar.
        override fun startProgress(newProgress: Int) {
            findViewById<WebProgress>(R.id.progress)?.setWebProgress(newProgress)

        }

        override fun showErrorView(type: Int) {
        }

        // Called through the listener to hide the bar, for example once loading ends.
        override fun hindProgressBar() {
            findViewById<WebProgress>(R.id.progress)?.hide()
        }
    }


    /**
     * An inner class, so it can read pageTitle and write fileTitle and the title bar of this
     * activity.
     */
    private inner class YcX5WebChromeClient(webView: X5WebView?, context: Context?) :
        X5WebChromeClient(webView, context) {

        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
            // A page title is shown only when no fixed pageTitle was given.
            if (pageTitle.isNullOrBlank()) {
                // When the page title is blank, fileTitle keeps its previous value (by default
                // "文件预览") even though the bar shows "附件预览".
                if (title.isBlank()) {
                    findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "附件预览"
                } else {
                    fileTitle = title
                    findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = title
                }
            }
        }
    }


    private inner class YcX5WebViewClient(webView: X5WebView?, context: Context?) :
        JsX5WebViewClient(webView, context) {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            // Only a URL exactly equal to jumpUrl stays in this web view. Every other URL is
            // handed to the system as an ACTION_VIEW intent.
            if (jumpUrl == url) {
                view?.loadUrl(url)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can open the URL, the choice falls back to the base client's
                    // handling.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            // true tells the web view that this code has already handled the navigation.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Load-finished events are skipped only for a null fileId. With the default "" they
            // are still recorded.
            if (fileId == null) return
            when (fileStyle) {
                1 -> BuryingPointUtil.save(3000601308L)
                2 -> BuryingPointUtil.save(3000601311L)
            }

        }

    }

}
