package com.eltarix.yfb.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.ZRMPayBackBean;
import com.eltarix.common_base.base.base_kotlin.imageData;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.ChannelEnumUtil;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.PhoneUtils;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.util.VersionUtil;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.ImageUtils;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RomUtils;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.UpdateManger;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.base.BaseWebActivity;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.constants.Urls;
import com.eltarix.yfb.databinding.ActivityWebBinding;
import com.eltarix.yfb.push.jpush.PushManager;
import com.eltarix.yfb.ui.AndroidInterface;
import com.sytenia.business.dialog.NewShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.ycbjie.webviewlib.view.X5WebView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only Lollipop and later are supported; the file chooser relies on onShowFileChooser and the
 * Uri[] callback from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class WebActivity extends BaseWebActivity<ActivityWebBinding> {

  /**
   * Request codes must stay distinct: onActivityResult routes on them, 101 to the WebView chooser
   * callbacks and 1001 to the image upload path.
   */
  private static final int FILECHOOSER_RESULTCODE = 101;
  public static final int IMAGE_REQUEST_CODE = 1001;

  /**
   * Set in initView and cleared in onDestroy; the countdown and reLoad check it for null so they
   * stop once the activity is gone.
   */
  public static WebActivity webActivityInstance;

  /**
   * Set only after a 502 page; from then on the back key skips the JS handler and closes the
   * activity. It is cleared only in onDestroy.
   */
  private boolean httpError = false;

  private CountDownTimer countDownTimer;

  /**
   * Static, so it is shared by all instances and readable through getUrl. initView rebuilds it,
   * and onResume falls back to it when there is no push URL.
   */
  private static String Url = "";
  private String jumpUrl;

  private AndroidInterface androidInterface;

  /**
   * Only the callback that opened the chooser is pending. Each one is nulled after delivery so a
   * later result cannot reach it twice.
   */
  private ValueCallback<Uri[]> mUploadCallbackAboveL;
  private ValueCallback<Uri> mUploadMessage;

  /**
   * H5容器
   */
  private AgentWeb mAgentWeb;

  @Autowired(name = "/module_app/service/AppService")
  AppService appService;

  @SuppressLint("MissingPermission") @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void initView() {
    webActivityInstance = (WebActivity) activity;
    jumpUrl = getIntent().getStringExtra("jumpUrl");
    // For example, with openid "abc" and version "1.2.0" this ends
    // "jumpIndexPage?openid=abc&appVersion=1.2.0&memberType=3". A missing openid gives "openid=".
    Url = Urls.URL_API_HOST_HTTPS
        + "app/jumpIndexPage?openid="
        + SPUtils.getInstance().getString("openid", "")
        + "&appVersion="
        + VersionUtil.getVersionName(this)
        + "&memberType=3";
    LogUtils.e("base_url:" + Url);

    mAgentWeb = AgentWeb.with(this)
        .setAgentWebParent(binding.llWeb, new LinearLayout.LayoutParams(-1, -1))
        .closeIndicator()
        .setWebChromeClient(mChromeClient)
        .setWebViewClient(new WebViewClient() {
          @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // jumpUrl is followed once, after the subscription page finishes. It is cleared
            // whether it was loaded or ignored, so later page loads do not repeat it.
            if (url.contains(
                "subscriptionPage/zbSubscriptionPage")
                && !TextUtils.isEmpty(jumpUrl)) {
              // Only a jump to the same scheme and host as the API base is loaded.
              if (isAppHostUrl(jumpUrl)) {
                mAgentWeb.getUrlLoader().loadUrl(jumpUrl);
              } else {
                LogUtils.e("jumpUrl ignored:" + jumpUrl);
              }
              jumpUrl = null;
            }
            LogUtils.e("onPageFinished" + url);
          }

          @Override public void onReceivedError(WebView view, int errorCode, String description,
              String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("onReceivedError" + errorCode + description);
          }

          @Override
          public void onReceivedHttpError(WebView view, WebResourceRequest request,
              WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            if (errorResponse != null) {
              LogUtils.e("onReceivedHttpError" + errorResponse.getStatusCode());
              // Only status 502 flags the error; other HTTP errors are just logged.
              if (errorResponse.getStatusCode() == 502) {

                httpError = true;
              }
            }
          }
        }).createAgentWeb().ready().go(Url);

    // This has to come after createAgentWeb, because the interface needs the built mAgentWeb.
    androidInterface = new AndroidInterface(mAgentWeb, webActivityInstance, binding.title.tvBack,
        binding.title.tvTittle, binding.title.tvShare, binding.title.tvSwitch);
    mAgentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(Color.parseColor("#33333333"));
    // Page scripts reach this object as window.android.
    mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);

    binding.title.tvBack.setOnClickListener(this::onBackClicked);
    binding.title.tvShare.setOnClickListener(this::onShareClicked);
    binding.cancelLoadingTv.setOnClickListener(this::onSkipAdClicked);
    binding.loadingAdverIv.setOnClickListener(this::onLoadingAdverClicked);

    requestPermission(false);
    pushToServer();
    appService.deviceComparison(this, 0, null);
    appService.deviceComparison(this, 1, null);

    // The splash ad and its countdown are skipped when the page was opened from a push.
    if (!ConstantApi.isPushStatus) {
      showLoadingAdver();
    }
    checkUpdate();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  private void onBackClicked(View view) {
    AndroidBackFn();
  }

  private static boolean isAppHostUrl(String url) {
    Uri target = Uri.parse(url);
    Uri base = Uri.parse(Urls.URL_API_HOST_HTTPS);
    String targetScheme = target.getScheme();
    String targetHost = target.getHost();
    return targetScheme != null
        && targetHost != null
        && targetScheme.equalsIgnoreCase(base.getScheme())
        && targetHost.equalsIgnoreCase(base.getHost());
  }

  private void onLoadingAdverClicked(View view) {
    if (!TextUtils.isEmpty(ConstantApi.loadingAdverDetailUrl)) {
      LogUtils.e("loadingAdverIv 2");
      binding.webViewContainer.setVisibility(View.VISIBLE);
      binding.loadingAdverContainer.setVisibility(View.GONE);
      reLoadMain(ConstantApi.loadingAdverDetailUrl);
    }
  }

  /**
   * Calling onFinish directly shows the page at once. The timer is not cancelled, so onFinish runs
   * again at the end; it only sets visibility, so repeating it changes nothing.
   */
  private void onSkipAdClicked(View view) {
    if (countDownTimer != null) {
      countDownTimer.onFinish();
    }
  }

  private void onShareClicked(View view) {
    // 0, 1 and 2 select the JS function to call; any other value makes the button do nothing.
    if (CommonConstants.isShare == 0) {
      WXshareToJs();
    } else if (CommonConstants.isShare == 1) {
      CollectionBtn();
    } else if (CommonConstants.isShare == 2) {
      CheckMyMessage();
    }
  }

  private void showLoadingAdver() {
    // With no ad URL the views stay as they are, but the countdown still runs, and onFinish makes
    // the web view visible.
    if (!TextUtils.isEmpty(ConstantApi.loadingAdverUrl)) {
      binding.webViewContainer.setVisibility(View.GONE);
      binding.loadingAdverContainer.setVisibility(View.VISIBLE);
      Glide.with(this).asBitmap().load(ConstantApi.loadingAdverUrl).into(binding.loadingAdverIv);
    }

    // Runs 3000 ms and ticks every 1000 ms.
    countDownTimer = new CountDownTimer(3000, 1000) {
      @Override public void onTick(long millisUntilFinished) {

        if (webActivityInstance == null) {
          return;
        }
        // Rounds up to whole seconds. For example, 2999 ms gives 2 + 1 = 3, so the label reads 3,
        // 2, 1.
        long l = (millisUntilFinished / 1000) + 1;
        if (binding != null) {
          if (binding.cancelLoadingTv != null) {
            binding.cancelLoadingTv.setText("跳过 " + l);
          }
        }
      }

      @Override public void onFinish() {
        if (binding != null) {
          if (binding.loadingAdverContainer != null && binding.webViewContainer != null) {
            binding.webViewContainer.setVisibility(View.VISIBLE);
            binding.loadingAdverContainer.setVisibility(View.GONE);
          }
        }
      }
    };
    countDownTimer.start();
  }

  @SuppressLint("MissingPermission")
  private void pushToServer() {
    String pushId = SPUtils.getInstance().getString("pushId");
    // Both reports are sent only when the network is up, and their results and errors are ignored.
    if (NetUtil.hasNet()) {

      RetrofitNocacheApi.Companion.getInstance()
          .getService()
          .saveClientInfo((RomUtils.getRomName()), (PushManager.getInstance().getRegistrationId()),
              pushId, getNotificationStatus(), RomUtils.getRomInfo().toString(),
              PhoneUtils.getIMEI(), PhoneUtils.getMac(),
              SPUtils.getInstance().getString("oaid", ""),
              PhoneUtils.getAndroidId(WebActivity.this), PhoneUtils.getPhoneBrand(),
              PhoneUtils.getPhoneModel(), PhoneUtils.getPhoneSystemVersion(),
              PhoneUtils.getScreenResolution(WebActivity.this),
              SPUtils.getInstance().getString("bd_vid", ""))
          .compose(RxSchedulers.ob_io_main())
          .subscribe(httpResult -> {
          }, error -> {
          });

      // This request fails after 15 s rather than waiting on the default timeout.
      RetrofitNocacheApi.Companion.getInstance()
          .getService()
          .saveIpv6("https://api.tender.example/nativeApp/app/saveIpv6")
          .timeout(15000, TimeUnit.MILLISECONDS)
          .compose(RxSchedulers.ob_io_main())
          .subscribe(httpResult -> {
          }, error -> {
          });
    }
  }

  private void checkUpdate() {
    UpdateManger updateManger = new UpdateManger(activity);
    updateManger.DownLoadApp(Urls.GET_VERSION_INFO, SPUtils.getInstance().getString("openid"),
        ChannelEnumUtil.getChannel());
  }

  public void loadIntent(String url) {
    // new Handler() binds to the calling thread's Looper, so call this from a thread that has one.
    // The load runs 1 s later.
    new Handler().postDelayed(() -> loadUrlInWebView(url), 1000);
  }

  private void loadUrlInWebView(String url) {
    if (mAgentWeb != null) {
      try {
        mAgentWeb.getWebCreator().getWebView().loadUrl(url);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private WebChromeClient mChromeClient = new WebChromeClient() {
    // Returning true takes ownership of uploadCallback: it must get exactly one onReceiveValue,
    // even null, or the page cannot open another chooser.
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadCallback,
        FileChooserParams fileChooserParams) {
      //上传图片
      mUploadCallbackAboveL = uploadCallback;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
      return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
      LogUtils.e("openFileChoose(ValueCallback<Uri> uploadMsg)");
      mUploadMessage = valueCallback;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
      LogUtils.e("openFileChoose( ValueCallback uploadMsg, String acceptType )");
      mUploadMessage = valueCallback;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
      LogUtils.e("openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
      mUploadMessage = uploadMsg;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Image upload path: the picked content URI is resolved to a file path through MediaStore's
    // DATA column. Any failure, including a null cursor, is caught and nothing is sent to JS.
    if (IMAGE_REQUEST_CODE == requestCode) {
      if (resultCode == Activity.RESULT_OK) {

        if (data != null) {
          try {
            Uri uri = data.getData();
            String[] cloumn = { MediaStore.Images.Media.DATA };
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, cloumn, null, null, null);
            cursor.moveToFirst();
            String imagePath = cursor.getString(cursor.getColumnIndex(cloumn[0]));
            cursor.close();
            // "type" from the result intent becomes the saved file name and is passed to the
            // upload.
            String type = data.getStringExtra("type");
            pushImage(type, imagePath);
          } catch (Exception exception) {
            exception.printStackTrace();
          }
        }
      } else {
        LogUtils.e("result code is not ok");

        // On cancel the page still gets its callback, with an empty string.
        pushImageBytes2JS("");
      }
    } else {
      if (requestCode == FILECHOOSER_RESULTCODE) {
        // No chooser is waiting, so the result is dropped.
        if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        // The Uri[] callback takes precedence when both are set.
        if (mUploadCallbackAboveL != null) {
          onActivityResultAboveL(requestCode, resultCode, data);
        } else if (mUploadMessage != null) {
          mUploadMessage.onReceiveValue(result);
          mUploadMessage = null;
        }
      }
    }
  }

  /**
   * 将文件选择结果回传给 onShowFileChooser 的回调
   */
  private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
    // results stays null on cancel or on a missing intent; a null value tells the WebView that
    // nothing was chosen.
    if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
      return;
    }
    Uri[] results = null;
    if (resultCode == RESULT_OK && intent != null) {
      String dataString = intent.getDataString();
      ClipData clipData = intent.getClipData();
      if (clipData != null) {
        results = new Uri[clipData.getItemCount()];
        for (int i = 0; i < clipData.getItemCount(); i++) {
          results[i] = clipData.getItemAt(i).getUri();
        }
      }
      // This runs after the ClipData loop, so when both are present only the single data URI is
      // delivered.
      if (dataString != null) {
        results = new Uri[] { Uri.parse(dataString) };
      }
    }
    mUploadCallbackAboveL.onReceiveValue(results);
    mUploadCallbackAboveL = null;
  }

  @Override public void onBackPressed() {
    // Normally back is handed to the page's AndroidBackFn. After a 502 the page may not be able to
    // answer, so the system back is used instead.
    if (!httpError) {
      AndroidBackFn();
    } else {
      super.onBackPressed();
    }
  }

  private void pushImage(final String type, String imagePath) {
    Observable.create(new ObservableOnSubscribe<String>() {
      @RequiresApi(api = Build.VERSION_CODES.O)
      @Override public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        // Runs on the io scheduler: rotate, compress with limit 1024, then write to <external
        // storage>/tenderapp/pushImage/<type>.jpg, replacing any earlier file.
        Bitmap bitmap = ImageUtils.verImageRotate90(imagePath);
        byte[] bytes = ImageUtils.compressImage(bitmap, 1024);

        if (FileIOUtil.sdCardIsAvailable()) {
          String path = Environment.getExternalStorageDirectory().getAbsolutePath()
              + "/tenderapp/pushImage/"
              + type  + ".jpg";
          // If the write fails or storage is unavailable, nothing is emitted and the upload never
          // starts. onComplete is never signalled on any path.
          if (FileIOUtil.writeFileFromBytesByStream(new File(path), bytes, false)) {
            emitter.onNext(path);
          }
        } else {
          requestPermission(true);
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
      @Override public void onSubscribe(@NonNull Disposable d) {
        LogUtils.e("onsubscribe");
      }

      @Override public void onNext(@NonNull String s) {
        LogUtils.e("onnext");
        // Upload happens only with a network. A reply counts only when status is 200 and data is
        // non-null, and errors are dropped silently.
        if (NetUtil.hasNet()) {
          try {
            File file = new File(s);
            RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", URLEncoder.encode(file.getName(), "utf-8"),
                    requestFile);
            RequestBody model = RequestBody.create(MediaType.parse("text/plain"), "img");
            RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .pushPicture(model, body, type)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(response -> {
                  if (response.getStatus() == 200 && response.getData() != null) {
                    imageData data = response.getData();
                    pushImageBytes2JS(data.getUrl());
                  }
                }, err -> {
                });
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
      }

      @Override public void onError(@NonNull Throwable e) {
          LogUtils.e("onerror");
      }

      @Override public void onComplete() {
        LogUtils.e("onComplete");
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWxLogin(EventBusBean message) {
    // Tag 29 binds WeChat with the event's string. Tags 24 and 25 report the pay result with flag
    // 0 (success) or 1 (back).
    if (message.getEventTag() == 29) {
      if (NetUtil.hasNet()) {
        showLoadingV();
        RetrofitNocacheApi.Companion.getInstance()
            .getService()
            .wxBind(message.getMessageString())
            .compose(RxSchedulers.ob_io_main())
            .subscribe(this::onWeiChatBindResult, this::onWeiChatBindError);
      } else {
        Toast.makeText(BaseApplication.getInstance(), "网络连接不可用,请检查网络设置", Toast.LENGTH_SHORT)
            .show();
      }
    } else if(message.getEventTag() == EventBusTag.WX_PAY_SUCCESS_BACK){
      rmPaySuccessOrBack(androidInterface.rmOrderid,0);
    }else if(message.getEventTag() == EventBusTag.ACTIVE_BACK_TO_APP){
      rmPaySuccessOrBack(androidInterface.rmOrderid,1);
    }
  }

  /**
   * Status 200 means bound; any other status is reported to the page with its message and code.
   */
  private void onWeiChatBindResult(HttpResult<?> httpResult) throws Exception {
    hideLoadingV();
    if (httpResult.getStatus() == 200) {
      bindWeiChatSuccess();
    } else {
      if (httpResult.getMsg() != null) {
        bindWeiChatFail(httpResult.getMsg(), httpResult.getStatus() + "");
      } else {
        bindWeiChatFail(httpResult.getMsg(), "");
        String message = httpResult.getMsg();
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void onWeiChatBindError(Throwable throwable) throws Exception {
    hideLoadingV();
    // A failure without a message hides the loading view but tells neither the page nor the user.
    if (throwable.getMessage() != null) {
      bindWeiChatFail(throwable.getMessage(), "");
      String message = throwable.getMessage();
      Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override public boolean isUseDataBinding() {
    return true;
  }

  /**
   * This activity renders through mAgentWeb, so it provides no X5WebView.
   */
  @Override public X5WebView getWebView() {
    return null;
  }

  @Override protected void onPause() {
    super.onPause();
    // mAgentWeb is created in initView, and these lifecycle calls assume it has run.
    mAgentWeb.getWebLifeCycle().onPause(); //暂停应用内所有WebView
  }

  @Override protected void onResume() {
    super.onResume();
    mAgentWeb.getWebLifeCycle().onResume();//恢复
    // While push status is set, every resume reloads the push URL, or Url when it is empty.
    if (ConstantApi.isPushStatus) {
      reLoadMain(
          TextUtils.isEmpty(ConstantApi.pushUrl) ? this.Url : ConstantApi.pushUrl);
      if (appService != null) {
        appService.pushService(WebActivity.this.activity, null, true);
      }
    }
  }

  /**
   * 重新加载webview网页
   */
  public void reLoad() {
    // Ignored once the activity is destroyed.
    if (webActivityInstance == null) {
      return;
    }
    runOnUiThread(this::reloadWebPage);
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    //友盟添加页面
    MobclickAgent.onResume(this);
  }

  /**
   * 重新加载url
   *
   * @param url 要加载的地址
   */
  public void reLoadMain(final String url) {
    // Posted to the UI thread so callers on any thread can use it. The null check runs inside
    // because the load happens later.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        if (mAgentWeb == null) {
          return;
        }
        try {
          mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onStart() {
    super.onStart();
  }

  @Override protected void onDestroy() {
    // EventBus is unregistered first, so no event reaches the page while it is being destroyed.
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    webActivityInstance = null;
    mAgentWeb.getWebLifeCycle().onDestroy(); //销毁应用内所有WebView
    // Cancelling stops later ticks and onFinish from touching the views after destroy.
    if (null != countDownTimer) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    if (androidInterface != null) {
      androidInterface.onDestory();
      androidInterface = null;
    }
    httpError = false;
    super.onDestroy();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.e("WebActivity onnewintent:");
  }

  /**
   * 分享成功的回调
   */
  public void shareWxCallback() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace()
          .quickCallJs("WXshareCallBack", "success", String.valueOf(NewShareDialog.mWXAction));
    }
  }

  /**
   * 分享到微信好友
   * 调用JS
   */
  private void WXshareToJs() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("WXshareToJs");
    }
  }

  /**
   * 收藏按钮
   * 调用JS
   */
  private void CollectionBtn() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("CollectionBtn");
    }
  }

  /**
   * 查看我的消息
   * 调用JS
   */
  private void CheckMyMessage() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("CheckMyMessage");
    }
  }

  /**
   * 刷新
   * 调用JS
   */
  private void reloadWebPage() {
    if (mAgentWeb != null) {
      try {
        mAgentWeb.getJsAccessEntrace().quickCallJs("reloadPage");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 调用JS
   * 支付宝支付成功
   */
  public void payAliSuccess() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("ALIPayCallBack", "success");
    }
  }

  /**
   * 调用JS
   * 微信支付成功
   */
  public void payWxSuccess() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("WXPayCallBack", "success");
    }
  }

  /**
   * 调用JS
   * 绑定微信成功
   */
  public void bindWeiChatSuccess() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("BindWeiChatSuccess", "success");
    }
  }

  /**
   * 调用JS
   * 绑定微信失败
   */
  public void bindWeiChatFail(String s, String s1) {
    if (mAgentWeb != null) {
      LogUtils.e(s1);
      mAgentWeb.getJsAccessEntrace().quickCallJs("bindWeiChatFail", s, s1);
    }
  }

  /**
   * what is the order id; an empty value sends nothing. payBack is 0 for success and 1 for back,
   * serialised with the openid as JSON.
   */
  public void rmPaySuccessOrBack(String what,int payBack){
    //成功 0   返回1
    if (!TextUtils.isEmpty(what)) {
      ZRMPayBackBean remindBackBean = new ZRMPayBackBean(UserInfoManager.getInstance().getOpenid(),what,payBack);
      Gson gson = new GsonBuilder().create();
      String result = gson.toJson(remindBackBean);
      if (mAgentWeb != null) {
        mAgentWeb.getJsAccessEntrace().quickCallJs("onclickreturnrm", result);
      }
    }
  }
  public void pushImageBytes2JS(String data) {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("openPhotoAlbumCallbackByte", data);
    }
  }

  /**
   * 系统退出
   * 调用JS
   */
  public void AndroidBackFn() {
    if (mAgentWeb != null) {
      mAgentWeb.getJsAccessEntrace().quickCallJs("AndroidBackFn");
    }
  }

  public static String getUrl() {
    return Url;
  }

  public static void setUrl(String url) {
    Url = url;
  }
}
