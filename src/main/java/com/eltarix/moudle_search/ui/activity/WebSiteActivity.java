/*
 * Hosts a WebView that loads the URL passed in the launch Intent and lets page scripts call native
 * features: WeChat and Alipay payment, a share dialog, saving an image to the gallery, showing the
 * share button and taking over the back button. Link handling keeps same-host pages inside the
 * WebView and sends other hosts to external apps. When the start page is the third-party SDK
 * privacy page, its scroll position is saved on leaving and restored when history returns to it.
 * Payment success arrives either through the Alipay result handler or an EventBus event, and both
 * end by running androidPaySuccess('1') in the page. Closing goes through goBack or toFinish.
 * onDestroy detaches and destroys the WebView and disposes any pending image save.
 */
package com.eltarix.moudle_search.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.CameraPermissionHintPopup;
import com.eltarix.common_base.weight.FilePermissionPopup;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivityWebSiteBinding;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.ImgUtils;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.AliOrderBean;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.PayResult;
import com.eltarix.yfb.bean.WxOrderBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.sytenia.business.dialog.NewShareDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/module_search/activity/WebsiteActivity")
public class WebSiteActivity extends BaseActivity<ActivityWebSiteBinding> implements View.OnClickListener {
    /**
     * Only created when the stored first_install flag reads false; while it is null,
     * callWXPayToAndroid returns at once.
     */
    public IWXAPI api;
    /**
     * Holds the subscription of the most recent image save so onDestroy can dispose it; each new
     * save overwrites it.
     */
    private Disposable disposable;
    /**
     * Start URL, also used as the reference host for isSameHostAsJumpUrl and compared in onResume
     * to pick a page id.
     */
    @Autowired
    public String jumpUrl;
    /**
     * intentData re-reads this with a default of -1, so a missing extra ends up as -1 rather than
     * 0; the values 16 and 9 trigger extra steps in toFinish and goToApp.
     */
    @Autowired
    public int type;
    /**
     * Created in initView and set to null in onDestroy, so code that runs later must check it
     * first, as scrollToThirdPartySdkY does.
     */
    private WebView webView;
    private TextView tv_share;
    /**
     * 是否显示隐私协议界面
     */
    @Autowired
    public boolean showPrivacy;
    /**
     * 界面的title
     */
    @Autowired
    public String webTitle;
    /**
     * 使用本地toast 默认false
     */
    @Autowired
    public boolean useNativeToast;
    /**
     * 是否显示标题栏底部的线 默认false
     */
    @Autowired
    public boolean isShowTitleBottomLine = false;
    private String from = null;//判断是否从支付页面过来的
    /**
     * Set by the page through setWebControlBack; only the title-bar back button honours it, while
     * the system back key always uses goBack.
     */
    public boolean isWebControlBack = false;
    private boolean isMsgDetail = false;//判断是否是系统通知详情页面
    /***进入“个人隐私保护指引”点击“第三方SDK”时保存滚动位置 + 返回时恢复*/
    private int thirdPartySdkScrollY = 0;
    /**
     * Set by goBack only when the history entry being returned to is the SDK page, and cleared by
     * the first onPageFinished that restores the scroll.
     */
    private boolean shouldRestoreThirdPartySdkScroll = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_site;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The layout's own title stays unless a non-empty webTitle was passed.
        if (!TextUtils.isEmpty(webTitle))
            binding.title.tvTittle.setText(webTitle);
        binding.title.vTitleLine.setVisibility(isShowTitleBottomLine ? View.VISIBLE : View.GONE);
        binding.title.tvBack.setOnClickListener(this);

        tv_share = findViewById(R.id.tv_share);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeat call
        // from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // With no stored value the default true applies, which leaves api null.
        if (!SPUtils.getInstance().getBoolean("first_install", true))
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Built with the application context and added to the container in code, which is why
        // onDestroy removes and destroys it by hand.
        webView = new WebView(getApplication());
        // This static switch turns on remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(true);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.webContainer.addView(webView);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Exposes the @JavascriptInterface methods of JavaInterface to page scripts as the global
        // object JavaInterfaceDialog.
        webView.addJavascriptInterface(new JavaInterface(), "JavaInterfaceDialog");
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        // 设置此属性，适应网页加载大小
        settings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 不使用内置缩放控件
        settings.setBuiltInZoomControls(false);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置在WebView内部是否允许访问文件
        settings.setAllowFileAccess(true);
        // 支持自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        // 打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);

        // Lets an https page load http subresources; the version check is needed because
        // setMixedContentMode only exists from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns network images back on after every finished page.
                settings.setBlockNetworkImage(false);
                if (settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
                // In privacy mode the title follows the page's own title, but only while the
                // activity is resumed; the update is posted 50 ms later on the current looper.
                if (showPrivacy && Lifecycle.State.RESUMED == getLifecycle().getCurrentState()) {
                    new Handler(Looper.myLooper()).postDelayed(() -> updateTitle(view), 50);
                }
                // Called after every load; restoreThirdPartySdkScroll itself ignores pages other
                // than the SDK page and cases where no restore is pending.
                restoreThirdPartySdkScroll(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding with the page.
                handler.cancel();//证书校验失败时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pre-N callback; both overloads funnel into handleUrlLoading so the same rules
                // apply on all versions.
                return handleUrlLoading(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Subframe navigations such as iframes load normally; only main-frame loads are
                // routed.
                if (!request.isForMainFrame()) return false;
                return handleUrlLoading(view, request.getUrl().toString());
            }

            private boolean handleUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) return true;
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                /***个人隐私保护指引****加载"第三方sdk"--记住位置*以便返回界面时定位*/
                if (isThirdPartySdkPage(jumpUrl)) {
                    // The scroll is recorded only when leaving from the SDK page itself, so moving
                    // between other pages keeps the saved value.
                    if (isThirdPartySdkPage(view.getUrl()))
                        thirdPartySdkScrollY = view.getScrollY();
                    return false;
                }
                if (!isSameHostAsJumpUrl(url)) {
                    try {
                        // A missing handler app is ignored, and returning true keeps the WebView
                        // on the current page either way.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            private void updateTitle(WebView view) {
                binding.title.tvTittle.setText(view.getTitle());
            }
        });

        /*分享回调监听*/
        binding.title.tvShare.setOnClickListener(v -> callWxShareJs(v));
        intentData();
    }

    /**
     * Reads the extras straight from the Intent, overwriting the injected jumpUrl and type, and
     * must run after webView exists because it starts the load. A from value of pay_activity
     * replaces any title set from webTitle.
     */
    private void intentData() {
        Intent intent = getIntent();
        LogUtils.e(jumpUrl = intent.getStringExtra("jumpUrl"));
        type = intent.getIntExtra("type", -1);
        from = intent.getStringExtra("from");
        isMsgDetail = intent.getBooleanExtra("isMsgDetail", false);
        if (TextUtils.equals(from, "pay_activity"))
            binding.title.tvTittle.setText("中奖通知");
        webView.loadUrl(jumpUrl);
    }

    /**
     * Returns false when jumpUrl is empty or has no host, and also when the link has no host, so
     * in those cases every link opens externally.
     */
    private boolean isSameHostAsJumpUrl(String url) {
        if (TextUtils.isEmpty(jumpUrl)) return false;
        String startHost = Uri.parse(jumpUrl).getHost();
        return startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Exact string match, so a different query string or fragment on that page does not count as
     * the SDK page.
     */
    private boolean isThirdPartySdkPage(String url) {
        return TextUtils.equals("https://app.example/nativeApp/privacy/thirdParty.html", url);
    }

    /**
     * The flag is cleared before posting so later loads of the same page do not scroll again; the
     * saved value is captured now and applied from the view's message queue.
     */
    private void restoreThirdPartySdkScroll(WebView view, String url) {
        if (!shouldRestoreThirdPartySdkScroll || !isThirdPartySdkPage(url)) return;
        shouldRestoreThirdPartySdkScroll = false;
        final int savedY = thirdPartySdkScrollY;
        view.post(() -> scrollToThirdPartySdkY(savedY));
    }

    private void scrollToThirdPartySdkY(int targetY) {
        // Rechecked when the posted task runs, since the activity may be destroyed or the page
        // changed by then.
        if (webView == null || !isThirdPartySdkPage(webView.getUrl())) return;
        webView.scrollTo(0, targetY);
    }

    /**
     * Steps back in WebView history if possible, otherwise closes through toFinish. In SDK-page
     * mode it first peeks at the previous entry. Example: history [sdk, detail] at index 1 gives
     * prevIndex 0, which is the SDK page, so the flag is set and onPageFinished scrolls back to
     * the saved Y.
     */
    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            if (isThirdPartySdkPage(jumpUrl)) {
                WebBackForwardList list = webView.copyBackForwardList();
                int prevIndex = list.getCurrentIndex() - 1;
                shouldRestoreThirdPartySdkScroll = prevIndex >= 0
                        && isThirdPartySdkPage(list.getItemAtIndex(prevIndex).getUrl());
            }
            webView.goBack();
        } else {
            toFinish();
        }
    }

    /**
     * Page scripts call these methods on a WebView background thread, so anything touching views
     * is posted or run on the UI thread.
     */
    class JavaInterface {
        /**
         * Storage hint popup shown on pre-Android-11 devices; both permission outcomes dismiss it.
         */
        private BasePopupView xPopup = null;

        @JavascriptInterface
        public void callWXPayToAndroid(String orderInfo) {
            if (api == null)
                return;
            // Empty input is ignored; malformed JSON ends in the catch without any message.
            if (TextUtils.isEmpty(orderInfo)) return;
            try {
                Gson gson = new GsonBuilder().create();
                WxOrderBean wxOrderBean = gson.fromJson(orderInfo, WxOrderBean.class);
                // The order number is stored before the payment app is opened.
                SPUtils.getInstance().saveOutTradeNo(wxOrderBean.out_trade_no);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(WebSiteActivity.this, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show();
                }
                PayReq request = new PayReq();
                request.appId = wxOrderBean.appId;
                //微信支付商户号
                request.partnerId = wxOrderBean.partnerId;
                request.prepayId = wxOrderBean.prepayId;
                request.nonceStr = wxOrderBean.nonceStr;
                request.timeStamp = wxOrderBean.timeStamp;
                request.packageValue = wxOrderBean.packageValue;
                request.sign = wxOrderBean.sign;
                String dataStrz = "appId:" + wxOrderBean.appId + "===partnerId:" + wxOrderBean.partnerId + "===nonceStr" + wxOrderBean.nonceStr + "===timeStamp" + wxOrderBean.timeStamp + "===packageValue" + wxOrderBean.packageValue + "===sign" + wxOrderBean.sign + "===prepayId" + wxOrderBean.prepayId;
                //调起微信支付界面
                api.sendReq(request);
                Toast.makeText(WebSiteActivity.this, "正在调起支付", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }

        //调起支付宝支付
        @JavascriptInterface
        public void callAliPayToAndroid(String aliOrder) {
            if (!TextUtils.isEmpty(aliOrder)) {
                Gson gson = new GsonBuilder().create();
                AliOrderBean aliOrderBean = gson.fromJson(aliOrder, AliOrderBean.class);
                // Gson returns null for a literal null JSON document, which stops the flow here.
                if (aliOrderBean == null) return;
                //先保存支付订单的id
                SPUtils.getInstance().saveOutTradeNo(aliOrderBean.out_trade_no);
                Toast.makeText(WebSiteActivity.this, "正在调起支付", Toast.LENGTH_SHORT).show();
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands
                // the result map to alipayResultHandler as an SDK_PAY_FLAG message.
                Thread payThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            PayTask alipay = new PayTask(WebSiteActivity.this);
                            Map<String, String> result = alipay.payV2(aliOrderBean.orderInfo, true);
                            result.toString();
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            alipayResultHandler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // 在子线程中调起支付
                payThread.start();
            }
        }

        //直接退出webView界面
        @JavascriptInterface
        public void goToApp() {
            // Same branches as toFinish, except that type 16 only opens the main tab route and
            // leaves this activity open.
            if (type == 16) {
                ARouter.getInstance()
                        .build("/module_app/activity/MainTabActivity")
                        .navigation();
            } else if (type == 9) {
                EventBus.getDefault().post(new EventBusBean(EventBusTag.PAY_SUCC_BACK));
                setResult(1);
                finish();
            } else {
                finish();
            }

        }

        @JavascriptInterface
        public void WXshareFromJs(String url, String title, String des) {
            // The share icon is always the launcher icon; the URL, title and description come
            // straight from the page.
            new NewShareDialog.Builder(WebSiteActivity.this)
                    .load(1)
                    .shareTitle(title)
                    .shareIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .shareDescription(des)
                    .shareUrl(url)
                    .create();
        }

        /**
         * 保存图片到本地相册
         */
        @JavascriptInterface
        public void androidSaveToPhotoAlbum(String url) {
            //11开始动态权限拆分
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android 11 on, saving requires all-files access; without it the popup's
                // confirm action opens the system settings page and checks again when the user
                // returns.
                if (Environment.isExternalStorageManager()) {  //安卓11及以上，判断是否有所有文件的访问权限
                    saveImage(url);
                } else {
                    FilePermissionPopup filePermissionPopup = new FilePermissionPopup(WebSiteActivity.this, 2, view -> {
                        AndPermission.with(WebSiteActivity.this)
                                .runtime()
                                .customerSetting()
                                .onComeback(() -> {
                                    if (Environment.isExternalStorageManager()) {
                                        saveImage(url);
                                    } else {
                                        //如果没有所有文件的权限
                                        runOnUiThread(() -> {
                                            Toast.makeText(WebSiteActivity.this, "请打开存储权限",
                                                    Toast.LENGTH_SHORT).show();
                                        });
                                    }
                                })
                                .start(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        return null;
                    });
                    new XPopup.Builder(WebSiteActivity.this).asCustom(filePermissionPopup).show();
                }
            } else {  //安卓11以下


                // A stored true means an earlier request was denied; the explanation popup is then
                // skipped, but the permission request below still runs.
                boolean storagePermission = SPUtils.getInstance().getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                //1校验保存文件权限
                if (ContextCompat.checkSelfPermission(WebSiteActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED && !storagePermission) {
                    //动态申请存储权限 开启弹窗，说明为什么需要存储权限提供用户
                    xPopup = new XPopup.Builder(WebSiteActivity.this)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .isCenterHorizontal(true)
                            .asCustom(new CameraPermissionHintPopup(WebSiteActivity.this, 2))
                            .show();

                }
                // Runs whether or not the popup was shown; a grant saves the image and clears the
                // denial flag, while a denial shows a toast and sets it.
                AndPermission.with(WebSiteActivity.this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            saveImage(url);
                            SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
                            if (xPopup != null)
                                xPopup.dismiss();
                        })
                        .onDenied(permissions -> {
                            Toast.makeText(WebSiteActivity.this, "请打开存储权限",
                                    Toast.LENGTH_SHORT).show();
                            SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                            if (xPopup != null)
                                xPopup.dismiss();
                        })
                        .start();
            }
        }

        @JavascriptInterface
        public void androidShareBtn(String show) {
            if (tv_share == null) return;
            // Posted to the main thread because bridge calls arrive off the UI thread.
            binding.webContainer.post(() -> {
                if (WebSiteActivity.this == null) return;
                if (WebSiteActivity.this.tv_share == null) return;
                if (!TextUtils.isEmpty(show)) {
                    // Only "1" shows the button (and resets the shared CommonConstants.isShare to
                    // 0) and only "0" hides it; any other value leaves it as it is.
                    if ("1".equals(show)) {
                        CommonConstants.isShare = 0;
                        tv_share.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.share, 0);
                        tv_share.setCompoundDrawablePadding(7);
                        tv_share.setVisibility(View.VISIBLE);
                        tv_share.setTextColor(Color.parseColor("#337DFF"));
                    } else if ("0".equals(show)) {
                        tv_share.setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setWebControlBack(String data) {
            // Any value other than exactly "1" hands back control to native navigation.
            isWebControlBack = "1".equals(data);
        }
    }

    @Override
    public void onBackPressed() {
        // Ignores isWebControlBack and showPrivacy: the system back key always walks WebView
        // history first.
        goBack();
    }

    private void callWxShareJs(View view) {
        // The title-bar share button only invokes the page's WXshareToJs function; nothing native
        // happens here.
        webView.loadUrl("javascript:WXshareToJs()");
    }

    @Override
    public void onClick(View v) {
        // Page-controlled back takes priority; otherwise only privacy mode walks history, and
        // every other case closes the screen at once.
        if (v.getId() == R.id.tv_back) {
            if (isWebControlBack)
                webView.loadUrl("javascript:androidClickPageBack()");
            else {
                if (showPrivacy) {
                    goBack();
                } else {
                    toFinish();
                }
            }
        }
    }

    private void saveImage(String url) {
        // downloadAndSaveImage runs inside the Observable; a true or false result arrives in
        // onNext, and an exception arrives in onError.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> downloadAndSaveImage(url, e))
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable = d;
                    }

                    //用来接收 onSuccess 回调
                    @Override
                    public void onNext(@NotNull Boolean success) {
                        if (success) {
                            // On success the page is told through
                            // androidSaveToPhotoAlbumSuccess('1'), and a native toast appears only
                            // when useNativeToast is set.
                            webView.post(() -> loadSaveSuccessJs());
                            if (useNativeToast) {
                                Toast.makeText(WebSiteActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(WebSiteActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                    }

                    //用来接收 onError 回调
                    @Override
                    public void onError(@NotNull Throwable e) {
                        Toast.makeText(WebSiteActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                    }

                    //用来接收 onCompleted 回调
                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.isDisposed();
                        }
                    }

                    private void loadSaveSuccessJs() {
                        webView.loadUrl("javascript:androidSaveToPhotoAlbumSuccess('1')");
                    }
                });
    }

    /**
     * Decodes the whole stream into a Bitmap for ImgUtils. IOExceptions are passed to onError
     * explicitly, and any other exception thrown here also reaches onError through
     * Observable.create.
     */
    private void downloadAndSaveImage(String url, ObservableEmitter<Boolean> e) throws Exception {
        try {
            URL myFileUrl = new URL(url);
            Bitmap bitmap = BitmapFactory.decodeStream(myFileUrl.openStream());
            boolean saved = ImgUtils.saveImageToGallery(this, bitmap);
            e.onNext(saved);
            e.onComplete();
        } catch (IOException ex) {
            e.onError(ex);
        }
    }

    /**
     * Every type finishes. Type 16 first opens the main tab route, and type 9 first posts
     * PAY_SUCC_BACK and sets result code 1.
     */
    private void toFinish() {
        if (type == 16) {
            ARouter.getInstance()
                    .build("/module_app/activity/MainTabActivity")
                    .navigation();
        } else if (type == 9) {
            EventBus.getDefault().post(new EventBusBean(EventBusTag.PAY_SUCC_BACK));
            setResult(1);
        }
        finish();

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, then detaches the WebView from its container before stopping
        // and destroying it, and disposes a pending save so its callbacks do not reach the nulled
        // webView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding.webContainer.removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks the page id by comparing jumpUrl with the stored privacy and agreement URLs; a
        // message detail page then overrides whichever id was set.
        if (SPUtils.getInstance().getPrivacy().equals(jumpUrl)) {
            //如果加载链接是隐私政策
            PageId.INSTANCE.setCurrentPageId("/userPrivacyPage");
            BuryingPointUtil.save(3000300016L, "");
        } else if (SPUtils.getInstance().getUseProtocol().equals(jumpUrl))
            PageId.INSTANCE.setCurrentPageId("/UserAgreementPage");
        if (isMsgDetail) {
            PageId.INSTANCE.setCurrentPageId("/systemNotificationPage/Info");
            BuryingPointUtil.save(3000300014L, "");
        }
    }

    /**
     * The message code that links the Alipay pay thread to the matching branch in
     * alipayResultHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler alipayResultHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息（可以忽略）
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WebSiteActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        UserInfoManager.getInstance().updateUserInfo(1,null);
                        payAliSuccess();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The WeChat and Alipay success paths both post the same androidPaySuccess('1') script, so the
     * page cannot tell which one paid.
     */
    private void onWxPaySuccessUi() {
        webView.post(() -> {
            loadWxPaySuccessJs();
        });
    }

    private void loadWxPaySuccessJs() {
        webView.loadUrl("javascript:androidPaySuccess('1')");
    }

    private void onAliPaySuccessUi() {
        webView.post(() -> {
            loadAliPaySuccessJs();
        });
    }

    private void loadAliPaySuccessJs() {
        webView.loadUrl("javascript:androidPaySuccess('1')");
    }
    /**
     * 支付宝支付成功之后热更方法
     */
    public void payAliSuccess() {
        //支付成功
        runOnUiThread(this::onAliPaySuccessUi);
    }


    /**
     * 微信支付成功之后热更方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payBack(EventBusBean bean) {
        // WeChat results arrive as EventBus events on the main thread; only WX_PAY_SUCCESS_BACK
        // acts, and other tags are ignored.
        if (bean.getEventTag() == EventBusTag.WX_PAY_SUCCESS_BACK) {
            payWxSuccess();
        }
    }

    /**
     * 微信支付成功之后热更方法
     */
    public void payWxSuccess() {
        //支付成功
        runOnUiThread(this::onWxPaySuccessUi);
    }
}
