package com.eltarix.yfb.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.common.internal.Objects;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.PayEquityType;
import com.eltarix.common_base.callback.BaseErrorHttpCallBack;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.HuaWei;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.GdtActionManager;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.OkGoUpdateHttpUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.Util;
import com.eltarix.yfb.YfbApplication;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.appwalle.ChannelReader;
import com.eltarix.yfb.base.BaseWebActivity;
import com.eltarix.yfb.bean.CheckOpenidBean;
import com.eltarix.yfb.bean.JpushBean;
import com.eltarix.yfb.bean.JpushMsgBean;
import com.eltarix.yfb.bean.NativeVersionBean;
import com.eltarix.yfb.bean.UserInfoBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.push.jpush.PushManager;
import com.eltarix.yfb.ui.dialog.LastTipPopup;
import com.eltarix.yfb.ui.dialog.PrivacyPolicyPopup;
import com.eltarix.yfb.util.AdDownloadUtil;
import com.vector.update_app.HttpManager;
import com.yanzhenjie.permission.AndPermission;
import com.ycbjie.webviewlib.view.X5WebView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash entry point. It reads launch extras and deep links, shows the privacy consent on first
 * install, requests notification permission, and then checks the stored openid. It ends by
 * finishing itself after handing off to main, guidance, WeChat binding or login.
 */
@Route(path = "/module_appactivity/AppStartActivity")
public class AppStartActivity extends BaseWebActivity {

	@Autowired(name = "/business/service/SubService")
	BusinessSubService businessSubService;

	@Autowired(name = "/module_app/service/AppService")
	AppService appService;

	@Autowired(name = "/business/service/BusinessService")
	BusinessService businessService;

	/**
	 * -1 means no page was supplied. initView copies it into wxPageId when sourceId is 3, leaves
	 * it unused when sourceId is 4, and otherwise copies it into destinationPageId.
	 */
	@Autowired
	int pageId = -1;

	@Autowired(name = "appWecomRecordId")
	String wecomRecordId = "";

	@Autowired
	int destinationPageId = -1;
  @Autowired
	String isContractor;

	@Autowired
	int sourceId = 0;

	@Autowired
	int wxPageId = -1;
	@Autowired
	int appSharePageId = -1;
	@Autowired
	String appShareContentId = "";
	@Autowired(name = "appShareLandPageLogId")
	String appShareLogId = "";

	@Autowired
	String uuid = "";

	private String contentId;
	private String purchaseId;
	private String areaId;
	private String tradeNum;
	private String rightsType;

	/**
	 * Both permission request codes are matched in onRequestPermissionsResult to choose the next
	 * step.
	 */
	private static int REQUEST_PERMISSION_CODE = 0x1011;
  private static int REQUEST_GDT_PERMISSION_CODE = 0x1012;
	private String clipboardContent = null;
	private boolean sureAgreement = false;
	private boolean firstInstall = false;
	private LastTipPopup lastTipPopup;

	private PrivacyPolicyPopup privacyPolicyPopup;

	/**
	 * Set by the initThirdTools callback. errorLogin and navigateToLogin read it, together with
	 * JVerificationInterface.isInitSuccess(), to decide whether one-key login can be offered.
	 */
	private boolean sdkInitializedState = false;
	/**
	 * Stays null until errorLogin schedules the 5 s fallback. The null check there keeps that
	 * fallback from being scheduled twice.
	 */
	private Handler handler;

	private String openid;
	private NativeVersionBean nativeVersionBean;

	@Override
	public int getLayoutId() {
		return R.layout.activity_app_start;
	}

	@Override
	public boolean isUseDataBinding() {
		return false;
	}

	@Override
	public X5WebView getWebView() {
		return null;
	}

	@Override
	public void initView() {
		// Stores bd_vid from the channel metadata before any later step reads preferences.
		getBdVid();
		XPopup.setShadowBgColor(Color.parseColor("#CC000000"));
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Clears any smsInfo left from an earlier launch. Only onRecallInfoReceived writes a new
		// value.
		SPUtils.getInstance().putString("smsInfo", null);

		try {
			if (Build.VERSION.SDK_INT >= 21) {
				View decorView = getWindow().getDecorView();
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageView ivLoading = findViewById(R.id.iv_loading);
		ImageLoader.Companion.loadImage(ivLoading, R.drawable.white_loading, true);
		Intent intent = getIntent();
		// 热启动，直接finish
		if (!this.isTaskRoot()) {
			if (intent != null) {
				// Only a plain launcher MAIN intent is dropped. Notification and deep-link intents
				// into a running task still go through the full flow.
				if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
					String action = intent.getAction();
					if (action != null && action.equals(Intent.ACTION_MAIN)) {
						LogUtils.e("热启动");
						finish();
						return;
					}
				}
			}
		}

		if (!TextUtils.isEmpty(wecomRecordId)) {
			appService.wecomRecord(wecomRecordId);
		}
		if (pageId != -1) {
			if (sourceId == 3) {
				wxPageId = pageId;
				contentId = intent != null ? intent.getStringExtra("contentId") : "";
			} else if (sourceId != 4) {
				destinationPageId = pageId;
			}
		}

		// The deep-link path doubles as clipboardContent. A non-empty value also stops
		// readClipboard from overwriting it.
		Uri data = getIntent().getData();
		if (data != null) {
			String host = data.getHost();
			clipboardContent = data.getPath();
			if (Objects.equal("a.deeplink.example", host) || Objects.equal("app.deeplink.example", host)) {
				// The flow continues from the recall callback, which calls nextByIsFirstInstall.
				// Until that callback runs, nothing else happens.
				appService.getRecallType(clipboardContent, (integer, smsInfo, contentId, purchaseId, areaId, tradeNum) -> onRecallInfoReceived(integer, smsInfo, contentId, purchaseId, areaId, tradeNum));
			} else {
				nextByIsFirstInstall();
			}
		} else {
			nextByIsFirstInstall();
		}
	}

	/**
	 * 根据用户是否首次安装执行后续操作
	 */
	private void nextByIsFirstInstall() {
		SPUtils sp = SPUtils.getInstance();
		// A missing key counts as a first install. The key is set to false only when the user
		// agrees in either popup.
		firstInstall = sp.getBoolean("first_install", true);
		if (firstInstall) {
			//显示隐私协议窗口
			showPrivacyPolicyPopup();
		} else {
			requestGdtPermission();
		}
	}

	/**
	 * 读取剪切板
	 */
	private void readClipboard() {
		if (firstInstall) {
			// A deep-link path or an earlier read takes precedence, so the clipboard is read at
			// most once.
			if (TextUtils.isEmpty(clipboardContent)) {
				clipboardContent = Util.getClipboardContent(this);
				//读取后要清空剪切板，不要影响业务的其它地方
				Util.clearClipboard(this);
			}
		}
	}

	/**
	 * 展示最后弹窗
	 */
	private void showLastTipPopup() {
		// Declining again here finishes the activity. The app cannot be used without consent.
		lastTipPopup = new LastTipPopup(this, () -> {
			finish();
			return null;
		}, (String value) -> {
			return onAgreeLastTip(value);
		}, () -> {
			return openPrivacyFromLastTip();
		}, () -> {
			return openAgreementFromLastTip();
		});
		// Back and outside taps are disabled, so the user has to choose one of the buttons.
		new XPopup.Builder(this)
				.dismissOnBackPressed(false)
				.dismissOnTouchOutside(false)
				.isRequestFocus(true)
				.asCustom(lastTipPopup)
				.show();
	}

	/**
	 * The popups take Kotlin callbacks typed to return Unit, so these Java handlers return null.
	 */
	private Unit openAgreementFromLastTip() {
		gotoPrivacyPolicy(SPUtils.getInstance().getUseProtocol());
		return null;
	}

	private Unit openPrivacyFromLastTip() {
		gotoPrivacyPolicy(SPUtils.getInstance().getPrivacy());
		return null;
	}

	private Unit onAgreeLastTip(String value) {
		sureAgreement = true;
		// Persisted before SDK initialisation, so the consent popup is not shown again on later
		// launches.
		SPUtils.getInstance().putBoolean("first_install", false);

		getClipboardData();
		YfbApplication instance = YfbApplication.instance();
		// Initialisation completes asynchronously. Its callback flips sdkInitializedState, which
		// errorLogin checks later.
		instance.initThirdTools(this::onSdkInitialized);
		requestNotifyPermission();
		return null;
	}

	private void onSdkInitialized() {
		sdkInitializedState = true;
	}

	/**
	 * 第一次显示隐私协议框
	 */
	private void showPrivacyPolicyPopup() {
		privacyPolicyPopup = new PrivacyPolicyPopup(this, () -> {
			return onPrivacyDeclined();
		}, (String value) -> {
			return onAgreePrivacy(value);
		}, () -> {
			return openPrivacyFromPopup();
		}, () -> {
			return openAgreementFromPopup();
		});
		new XPopup.Builder(this)
				.dismissOnBackPressed(false)
				.dismissOnTouchOutside(false)
				.isRequestFocus(true)
				.asCustom(privacyPolicyPopup)
				.show();
	}

	private Unit openAgreementFromPopup() {
		gotoPrivacyPolicy(SPUtils.getInstance().getUseProtocol());
		return null;
	}

	private Unit openPrivacyFromPopup() {
		gotoPrivacyPolicy(SPUtils.getInstance().getPrivacy());
		return null;
	}

	/**
	 * 隐私协议同意处理
	 */
	private Unit onAgreePrivacy(String value) {
		sureAgreement = true;
		SPUtils.getInstance().putBoolean("first_install", false);

		YfbApplication instance = YfbApplication.instance();
		instance.initThirdTools(this::onSdkInitializedAfterAgree);
		//点击同意后才读取剪切板
		getClipboardData();
		requestNotifyPermission();
		return null;
	}

	private void onSdkInitializedAfterAgree() {
		sdkInitializedState = true;
	}

	/**
	 * 隐私协议拒绝处理
	 */
	private Unit onPrivacyDeclined() {
		//拒绝后的弹出框
		showLastTipPopup();
		return null;
	}

	private void getClipboardData() {
		// Posted so the read runs after the current frame. Android 10 and later return clipboard
		// data only to the app holding input focus, and onWindowFocusChanged repeats the read for
		// that reason.
		getWindow().getDecorView().post(() -> {
			readClipboard();
		});
	}

	private void gotoPrivacyPolicy(String url) {
		ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
				.withString("jumpUrl", url).withBoolean("showPrivacy", true).navigation();
	}

	private void requestNotifyPermission() {
		// POST_NOTIFICATIONS exists only from API 33. Earlier versions skip straight to the next
		// step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			int ret = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
			if (ret != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_PERMISSION_CODE);
			} else {
				requestGdtPermission();
			}
		} else {
			requestGdtPermission();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The flow continues whether or not the permission was granted.
		if (requestCode == REQUEST_PERMISSION_CODE) {
      requestGdtPermission();
    } else {
      if (requestCode == REQUEST_GDT_PERMISSION_CODE) {
        startGdtAction();
      }
      requestNetwork();
    }
	}

	private void requestGdtPermission() {
    startGdtAction();
    requestNetwork();
  }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Retried on every focus change after consent until some clipboard text is captured.
		if (sureAgreement && firstInstall) {
			if (TextUtils.isEmpty(clipboardContent)) {
				clipboardContent = Util.getClipboardContent(this);
				//读取后要清空剪切板，不要影响业务的其它地方
				Util.clearClipboard(this);
			}
		}
	}

	private void getUserInfo() {
		UserInfoManager.getInstance().updateUserInfo(2, new BaseErrorHttpCallBack() {

			@Override
			public void onError() {
				errorLogin();
			}

			@Override
			public void onSuccess(Object dataBeans) {
				UserInfoBean data = (UserInfoBean) dataBeans;
				if (businessSubService != null && data != null) {
					List<Map<String, String>> pickCity = data.pickCity;
					// Users without a picked city go through guidance first. goToLogin runs from
					// its callback.
					if (pickCity == null || pickCity.isEmpty()) {
						businessSubService.goGuidance(o -> {
							goToLogin();
						}, activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, tradeNum, rightsType);
						return;
					}
					goToLogin();
				} else {
					errorLogin();
				}
			}
		});
	}

	private void getBdVid() {
		String metaData = ChannelReader.get(this);
		if (!TextUtils.isEmpty(metaData)) {
			try {
				JSONObject jsonObject = new JSONObject(metaData);
				// A missing bd_vid key throws here, which leaves any previously stored value
				// unchanged.
				String bdVid = jsonObject.getString("bd_vid");
				SPUtils.getInstance().putString("bd_vid", bdVid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 点击jpush的时候跳转走的方法
	 */
	private void jpushOpenClick() {
		// Priority 10 lowers this background thread below default so startup UI work is not
		// slowed.
		android.os.Process.setThreadPriority(10);
		LogUtils.e("用户点击打开了通知");
		// Push payloads are read from one of three places: the intent data string, the
		// JMessageExtra extra, or, failing both, the separate Huawei extras.
		if (getIntent().getData() != null) {
			String url = getIntent().getDataString();
			LogUtils.e("push data1 is:" + url);
			if (TextUtils.isEmpty(url)) {
				return;
			}
			try {
				Gson gson = new GsonBuilder().create();
				JpushBean msgBean = gson.fromJson(url, JpushBean.class);
				SPUtils.getInstance().putString("JMessageExtra", url);
				ConstantApi.isPushStatus = true;
				// A payload without n_extras throws here. The catch skips the open report and the
				// click callback.
				ConstantApi.pushUrl = msgBean.n_extras.url;
				JPushInterface.reportNotificationOpened(this, msgBean.msg_id, msgBean.rom_type);
				PushManager.getInstance().pushClickMsgCallback(PushManager.getInstance().getPushLogId());
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e(e.getMessage());
			}
		} else if (getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			String url = extras.getString("JMessageExtra");
			if (!TextUtils.isEmpty(url)) {//极光的key
				try {
					Gson gson = new GsonBuilder().create();
					JpushBean msgBean = gson.fromJson(url, JpushBean.class);
					SPUtils.getInstance().putString("JMessageExtra", url);
					ConstantApi.isPushStatus = true;
					ConstantApi.pushUrl = msgBean.n_extras.url;
					LogUtils.e("push type:" + msgBean.rom_type);
					JPushInterface.reportNotificationOpened(this, msgBean.msg_id, msgBean.rom_type);
					PushManager.getInstance().pushClickMsgCallback(PushManager.getInstance().getPushLogId());
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.e(e.getMessage());
				}
			} else {//华为
				Bundle bundle = getIntent().getExtras();
				if (bundle != null) {
					Set<String> keys = bundle.keySet();
					StringBuffer sb = new StringBuffer();
					JpushMsgBean huaweiMsgBean = new JpushMsgBean();
					try {
						for (String key : keys) {
							String value = bundle.getString(key);
							LogUtils.e("huawei push key:" + key + "; vlaue:" + value);
							// Every key containing "type", except _push_cmd_type, has its value
							// appended in key iteration order to build the push URL.
							if (!TextUtils.equals(key, "_push_cmd_type") && key.contains("type")) {
								sb.append(value);
							} else if (key.contains("pushInfo")) {
								huaweiMsgBean.pushInfo = value;
							} else if (key.contains("pushLogId")) {
								huaweiMsgBean.pushLogId = value;
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					String resultPushUrl = sb.toString();
					// Each '@' in the joined value becomes '#'.
					resultPushUrl = resultPushUrl.replace("@", "#");
					// Both a URL and a pushLogId are needed. Otherwise no push state is recorded.
					if (!TextUtils.isEmpty(resultPushUrl) && !TextUtils.isEmpty(huaweiMsgBean.pushLogId)) {
						ConstantApi.isPushStatus = true;
						ConstantApi.pushUrl = resultPushUrl;
						url = combinePushData(huaweiMsgBean, url);
						SPUtils.getInstance().putString("JMessageExtra", url);
						PushManager.getInstance().pushClickMsgCallback(PushManager.getInstance().getPushLogId());
					}
				}
			}

		}
	}

	/**
	 * Wraps the Huawei fields as n_extras in a new JpushBean. The url argument is not used, only
	 * replaced by the JSON.
	 */
	private String combinePushData(JpushMsgBean msgBean, String url) {
		Gson gson = new GsonBuilder().create();
		JpushBean jpushBean = new JpushBean();
		jpushBean.n_extras = msgBean;
		url = gson.toJson(jpushBean);
		return url;
	}

	private void requestNetwork() {
		HuaWei.getTrackId(getPackageName(), this);
		// The push parsing thread stores JMessageExtra, which goToLogin reads later to decide
		// whether to skip the ad page.
		new Thread(() -> {
			jpushOpenClick();
		}).start();

		if (businessService != null) {
			businessService.getCompanyPhone();
		}
		openid = SPUtils.getInstance().getOpenid();
		// Ad URLs are preloaded only for a user who already has an openid.
		if (!TextUtils.isEmpty(openid)) {
			//获取存储的广告地址，用来预加载
			AdDownloadUtil.getAdLoadingUrl(this, () -> null);
		}
		isNativeVersion();
	}

	/**
	 * 是否是上架原生版本接口
	 */
	private void isNativeVersion() {
		appService.isNativeVersion(openid, (Object result) -> {
			onNativeVersionLoaded(result);
		});
	}

	private void onNativeVersionLoaded(Object result) {
		if (result != null && result instanceof NativeVersionBean) {
			NativeVersionBean versionBean = (NativeVersionBean) result;
			nativeVersionBean = versionBean;
			SPUtils sp = SPUtils.getInstance();
			String certificateVersion = sp.getString("certificate_version", "");
			//如果不可写就直接检查登录
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				checkOpenId();
				return;
			}
			//获取APP专属沙盒私有目录
			String absolutePath = getExternalFilesDir("").getAbsolutePath();
			String pemPath = absolutePath + File.separator + "com.eltarix.yfb.cert.pem";
			File file = new File(pemPath);


			//本地证书版本一致且文件存在则不再下载
			if (!TextUtils.isEmpty(certificateVersion) && Objects.equal(certificateVersion, versionBean.deviceCertificateVersion) && file.exists()) {
				checkOpenId();
				return;
			}
			if (TextUtils.isEmpty(versionBean.deviceCertificateUrl)) {
				checkOpenId();
				return;
			}
			//删除文件
			if (file.exists()) {
				file.delete();
			}
			// From Android 11, the download also requires all-files access. Every branch here
			// still ends in checkOpenId.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				if (Environment.isExternalStorageManager()) {//判断是否有访问所有文件的权限
					downloadPem(versionBean, o -> {
						onPemDownloadedScoped(o);
					});
				} else {
					checkOpenId();
				}
			} else if (AndPermission.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {//如果有读写权限
				downloadPem(versionBean, o -> {
					onPemDownloadedLegacy(o);
				});
			} else {
				checkOpenId();
			}
		} else {
			checkOpenId();
		}
	}

	private void onPemDownloadedLegacy(Object o) {
		checkOpenId();
	}

	private void onPemDownloadedScoped(Object o) {
		checkOpenId();
	}

	/**
	 * 下载设备证书，保存到本地
	 */
	private void downloadPem(NativeVersionBean versionBean, BaseHttpCallBack callBack) {
		// Returns without calling callBack. The only caller has already checked the same mounted
		// state.
		if (!android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return;
		}
		String absolutePath = getExternalFilesDir("").getAbsolutePath();
		OkGoUpdateHttpUtil okGoUpdateHttpUtil = new OkGoUpdateHttpUtil();
		okGoUpdateHttpUtil.download(versionBean.deviceCertificateUrl, absolutePath,
				"com.eltarix.yfb.cert.pem", new HttpManager.FileCallback() {
					@Override
					public void onBefore() {

					}

					@Override
					public void onError(String error) {
						// A failed download still reports success, so the startup flow always
						// continues to checkOpenId.
						if (callBack != null) {
							callBack.onSuccess(true);
						}
					}

					@Override
					public void onResponse(File file) {
						if (file != null && file.exists()) {
							//文件设置为只读
							file.setReadOnly();
							// The version is saved only once the file exists, so a failed download
							// is retried on the next launch.
							SPUtils.getInstance().putString("certificate_version", versionBean.deviceCertificateVersion, true);
						}
						if (callBack != null) {
							callBack.onSuccess(true);
						}
					}

					@Override
					public void onProgress(float progress, long total) {

					}
				});
	}

	/**
	 * 检查登录状态
	 */
	private void checkOpenId() {
		// The session check is limited to 10 s. A timeout goes to onCheckOpenIdError, which logs
		// the user out.
		if (NetUtil.hasNet()) {
			RetrofitNocacheApi.Companion.getInstance().getService()
					.checkEffective()
					.timeout(10000L, TimeUnit.MILLISECONDS)
					.compose(RxSchedulers.ob_io_main())
					.subscribe(result -> onCheckOpenIdSuccess(result),
							e -> onCheckOpenIdError(e));
		} else {
			//无网络时按登录失效处理
			errorLogin();
			new CustomToast(BaseApplication.getInstance(), "网络不可用，请检查网络设置").show(Toast.LENGTH_SHORT);
		}
	}

	private void onCheckOpenIdError(Throwable e) throws Exception {
		errorLogin();
	}

	private void onCheckOpenIdSuccess(HttpResult<CheckOpenidBean> httpResult) throws Exception {
		if (httpResult.getStatus() == 200) {
			CheckOpenidBean data = httpResult.getData();
			// A 200 response with no data triggers no navigation from this method.
			if (data != null) {
				// 登录失效 跳登录页
				boolean cheezie = data.whetherReLogin;
				if (cheezie) {
					errorLogin();
				} else {
					NativeVersionBean versionBean = nativeVersionBean;
					// WeChat binding takes priority over loading user info. This screen finishes
					// once the binding page arrives.
					if (versionBean != null && versionBean.isNeedBindWechat) {
						ARouter.getInstance().build("/module_appactivity/BindWeixinActivity")
								.withBoolean("login", true)
								.withInt("from", 0)
								.withBoolean("isSkipBindWechat", versionBean.isSkipBindWechat)
								.withInt("destinationPageId", destinationPageId)
								.withString("contentId", contentId)
								.withString("purchaseId", purchaseId)
								.withString("areaId", areaId)
								.withString("tradeNum", tradeNum)
								.withString("rightsType", rightsType)
								.navigation(activity, new NavCallback() {
									@Override
									public void onArrival(Postcard postcard) {
										finish();
									}
								});
					} else {
						getUserInfo();
					}
				}
			}
		} else {
			//有异常信息 跳登录页
			errorLogin();
		}
	}


	/**
	 * 转到一键登录界面
	 */
	private void gotoOneKeyLogin() {
		// Pre-login waits up to 4000 ms. Its result only sets the preLogin flag passed to
		// LoginActivity.
		JVerificationInterface.preLogin(this, 4000, (code, message, object) -> {
			onOneKeyLoginResult(code, message, object);
		});
	}

	private void onOneKeyLoginResult(int code, String message, JSONObject object) {
		LogUtils.e("preLogin" + code + message);
		if (activity != null) {
			ARouter.getInstance().build("/module_appactivity/LoginActivity").
					withBoolean("preLogin", code == 7000)
					.withInt("destinationPageId", destinationPageId)
					.withString("contentId", contentId)
					.withString("purchaseId", purchaseId)
			    .withString("isContractor", isContractor)
					.withString("clipboardContent", clipboardContent)
					.withString("areaId", areaId)
					.withString("tradeNum", tradeNum)
					.withString("rightsType", rightsType)
					.withInt("wxPageId", wxPageId)
					.withInt("appSharePageId", appSharePageId)
					.withString("appShareContentId", appShareContentId)
					.withString("appShareLogId", appShareLogId)
					.withString("uuid", uuid)
					.navigation(activity, new NavCallback() {
						@Override
						public void onArrival(Postcard postcard) {
							finish();
						}
					});
		}
	}

	@SuppressLint("NewApi")
	private void errorLogin() {
		SPUtils.getInstance().putString("openid", "", true);
		SPUtils.getInstance().putString(CommonConstants.RONG_IM_TOKEN, null);
		CommonConstants.RC_IS_REGISTER = false;
		CommonConstants.RC_IS_CONNECT_SUCCESS = false;
		boolean initSuccess = JVerificationInterface.isInitSuccess();
		// Any pending delayed fallback is cancelled so login is opened only once.
		if (initSuccess || sdkInitializedState) {
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
			gotoOneKeyLogin();
		} else {
			if (handler == null) {
				//等待5s再判断初始化是否完成，未完成则直接跳转登录页
				delayLogin(5000);
			}
		}
	}

	private void delayLogin(long time) {
		handler = new Handler();
		handler.postDelayed(() -> {
			navigateToLogin();
		}, time);
	}

	/**
	 * 处理登陆跳转逻辑
	 */
	private void goToLogin() {
		// Async callbacks can arrive after the user has left or the screen has been finished.
		if (isDestroyed() || isFinishing()) {
			return;
		}
		appService.initBDConvert(this);
		// The share is saved only when both uuid and the log id are non-blank. Either may be null
		// when the extra was absent.
		if (uuid != null && !uuid.isBlank() && appShareLogId != null && !appShareLogId.isBlank()) {
			appService.saveShare(uuid, appShareLogId);
		}
		// Precedence for navigation is destinationPageId, then wxPageId, then appSharePageId, then
		// the default main or ad route.
		if (destinationPageId != -1) {
			Intent intent = new Intent(this, MainTabActivity.class);
			intent.putExtra("destinationPageId", destinationPageId);
			intent.putExtra("contentId", contentId);
			intent.putExtra("purchaseId", purchaseId);
			intent.putExtra("areaId", areaId);
			intent.putExtra("isContractor", isContractor);
			intent.putExtra("tradeNum", tradeNum);
			intent.putExtra("rightsType", rightsType);
			startActivity(intent);
			overridePendingTransition(0, 0);
			if (!isFinishing()) {
				finish();
			}
		} else if (wxPageId != -1) {
			Intent intent = new Intent(this, MainTabActivity.class);
			intent.putExtra("wxPageId", wxPageId);
			intent.putExtra("contentId", contentId);
			startActivity(intent);
			overridePendingTransition(0, 0);
			if (!isFinishing()) {
				finish();
			}
		} else if (appSharePageId != -1) {
			Intent intent = new Intent(this, MainTabActivity.class);
			intent.putExtra("appSharePageId", appSharePageId);
			intent.putExtra("appShareContentId", appShareContentId);
			startActivity(intent);
			overridePendingTransition(0, 0);
			if (!isFinishing()) {
				finish();
			}
		} else {
			// The ad page is shown only when no push payload is stored, an openid exists, an ad is
			// loaded, and the AdverActivity flag is on.
			if (TextUtils.isEmpty(SPUtils.getInstance().getString("JMessageExtra"))) {
				if (!TextUtils.isEmpty(openid) && ConstantApi.adverBean != null && ConstantApi.adverBean.isHaveAd() &&
						SPUtils.getInstance().getBoolean("AdverActivity")) {
					Intent intent = new Intent(this, AdverActivity.class);
					this.startActivity(intent);
					overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_no_anim);
					finish();
				} else {
					appService.goToMain(this);
				}
			} else {
				appService.goToMain(this);
			}
		}
	}

	private Unit onRecallInfoReceived(Integer type, String smsInfo, String contentId, String purchaseId, String areaId, String tradeNum) {
		// smsInfo is kept only for recall types 2, 3, 4, 5 and 10. Every other type clears it.
		if (type != 2 &&
				type != 3 &&
				type != 4 &&
				type != 5 &&
				type != 10) {
			SPUtils.getInstance().putString("smsInfo", null);
		} else {
			//记录短信检查类型
			SPUtils.getInstance().putString("smsInfo", smsInfo);
		}
		// Type 0 leaves any destinationPageId taken from the intent unchanged.
		if (type != 0) {
			destinationPageId = type;
		}
		this.contentId = contentId;
		this.purchaseId = purchaseId;
		this.areaId = areaId;
		this.tradeNum = tradeNum;
		// A non-empty tradeNum marks the rights type as UNPAID_PUSH.
		if (!TextUtils.isEmpty(tradeNum)) {
			rightsType = PayEquityType.UNPAID_PUSH.name();
		}
		nextByIsFirstInstall();
		return null;
	}

	private void navigateToLogin() {
		handler.removeCallbacksAndMessages(null);
		boolean initSuccess = JVerificationInterface.isInitSuccess();
		// After the 5 s wait, a still-uninitialised SDK means plain login without one-key
		// pre-login.
		if (initSuccess || sdkInitializedState) {
			gotoOneKeyLogin();
		} else {
			ARouter.getInstance().build("/module_appactivity/LoginActivity").withInt("destinationPageId", destinationPageId)
			    .withString("isContractor", isContractor)
					.withString("contentId", contentId)
					.withString("purchaseId", purchaseId)
					.withString("areaId", areaId)
					.withString("tradeNum", tradeNum)
					.withString("rightsType", rightsType)
					.withString("clipboardContent", clipboardContent)
					.withInt("wxPageId", wxPageId)
					.withInt("appSharePageId", appSharePageId)
					.withString("appShareContentId", appShareContentId)
					.withString("appShareLogId", appShareLogId)
					.withString("uuid", uuid)
					.navigation(activity, new NavCallback() {
						@Override
						public void onArrival(Postcard postcard) {
							finish();
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (privacyPolicyPopup != null) {
			privacyPolicyPopup.dismiss();
		}
		if (lastTipPopup != null) {
			lastTipPopup.dismiss();
		}
		if (this.appService != null) {
			appService.onDestroy();
		}

		if (this.businessService != null) {
			businessService.onDestroy();
		}

	if (this.businessSubService != null) {
			businessSubService.onDestroy();
		}
		// Cancels a pending delayed login so it cannot navigate after destroy.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

  private void startGdtAction() {
    GdtActionManager.init(getApplicationContext());
    GdtActionManager.start();
  }
}
