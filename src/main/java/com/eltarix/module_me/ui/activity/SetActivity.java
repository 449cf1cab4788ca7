package com.eltarix.module_me.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.PushSet;
import com.eltarix.common_base.base.base_kotlin.TransferPermission;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.ToastUtil;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.util.VersionUtil;
import com.eltarix.common_base.weight.CommonConfirmPopView;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NativeVersionBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.util.AdDownloadUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.ActivitySetBinding;
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Settings screen. All rows go through onClick. Rows that open screens, log out or toggle privacy
 * use isFast600Click to drop quick repeat taps. The update check and rights transfer rows have no
 * such guard.
 */
public class SetActivity extends BaseActivity<ActivitySetBinding> implements View.OnClickListener {
    private LoadingPopupView loadingPopupView;
    /**
     * Starts true and falls back to true whenever the status fetch fails, so the switch shows on
     * unless the server says otherwise.
     */
    private boolean privacyRevokeEnabled = true;//隐私撤销开关，默认:true
    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        binding.title.tvTittle.setText("设置");
        binding.tvAppVersion.setText("当前版本：V" + VersionUtil.getVersionName(this));
        binding.title.vTitleLine.setVisibility(View.VISIBLE);
        binding.aboutOursView.setOnClickListener(this);
        binding.accountBindView.setOnClickListener(this);
        binding.logoutTv.setOnClickListener(this);
        binding.secretPermission.setOnClickListener(this);
        binding.tvEnv.setOnClickListener(this);
        binding.useProtocol.setOnClickListener(this);
        binding.pushSet.setOnClickListener(this);
        binding.appUpdate.setOnClickListener(this);
        binding.rightsTransferView.setOnClickListener(this);
        binding.permissionIntroduction.setOnClickListener(this);
        binding.thirdPartySDK.setOnClickListener(this);
        binding.privacyRevoke.setOnClickListener(this);
        if (backText != null) {
            backText.setOnClickListener(this::onBackClick);
        }
        // The environment row is always hidden here. Its click handler also opens the picker only
        // when urls and envs are both set, equally long and non-empty.
        binding.tvEnv.setVisibility(View.GONE);

        // Silent check: it only sets the version label and the new-version badge, never the update
        // dialog or a toast.
        checkUpdate(false);

        /*
         * ifShowTransferVip == 0 隐藏权益转让，否则显示
         * */
        int ifShowTransferVip = UserInfoManager.getInstance().getUserInfo().ifShowTransferVip;
        // Read once at creation and not refreshed in onResume.
        if (ifShowTransferVip == 0) {
            binding.rightsTransferView.setVisibility(View.GONE);
        } else {
            binding.rightsTransferView.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View v) {
        BuryingPointUtil.save(3000418201L,
                "");
        this.onBackPressed();
    }

    @SuppressLint("CheckResult")
    private void checkUpdate(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance().getService().getVersionInfo()
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(response -> {
                    if (response.getStatus() == 200) {//成功
                        NativeVersionBean data = response.getData();
                        if (isShowLoading) {
                            if (data.latestVersion == 0) {//有版本更新
                                //显示更新弹窗
                                showUpdateDialog(data);
                            } else {
                                ToastUtil.Companion.getInstance().toast("当前已是最新版本");
                            }
                        } else {//主动显示出版本信息
                            if (data.latestVersion == 0) {
                                binding.ivNewVersion.setVisibility(View.VISIBLE);
                                binding.tvAppVersion.setText("当前版本：V" + VersionUtil.getVersionName(this));
                            } else {
                                binding.ivNewVersion.setVisibility(View.GONE);
                                binding.tvAppVersion.setText("已是最新版本：V" + VersionUtil.getVersionName(this));
                            }
                        }
                    } else {//不成功
                        // A non-200 status is shown the same way as up to date, and so is an
                        // error, the 10 s timeout included: badge hidden.
                        binding.ivNewVersion.setVisibility(View.GONE);
                        binding.tvAppVersion.setText("已是最新版本：V" + VersionUtil.getVersionName(this));
                    }
                    // The loader is shown only when isShowLoading is true, so it is hidden only
                    // then. Both the result and error paths must hide it, since it blocks back and
                    // outside taps.
                    if (isShowLoading) {
                        hideLoading();
                    }
                }, throwable -> {
                    binding.ivNewVersion.setVisibility(View.GONE);
                    binding.tvAppVersion.setText("已是最新版本：V" + VersionUtil.getVersionName(this));
                    if (isShowLoading) {
                        hideLoading();
                    }
                });
    }

    private void showUpdateDialog(NativeVersionBean data) {
        // The response arrives asynchronously, so no dialog is shown once the activity is closing.
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            UpdateAppBean update = new UpdateAppBean();
            // Forced only when forceUpgrade is exactly "1". Null or any other value gives an
            // optional update.
            update.setUpdate(data.whetherUpdate)
                    .setNewVersion(data.appVersion)
                    .setApkFileUrl(data.address)
                    .setUpdateLog(data.remarks)
                    .setTargetSize(data.size)
                    .setConstraint(TextUtils.equals(data.forceUpgrade, "1"))
                    .setFrom(1);
            bundle.putSerializable("update_dialog_values", update);
            UpdateDialogFragment.newInstance(bundle).show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.about_ours_view) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            BuryingPointUtil.save(3030049679L, "");
            startActivity(new Intent(this, AboutOursActivity.class));
        } else if (i == R.id.logout_tv) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            showLogoutDialog();
            BuryingPointUtil.save(3030050731L, "");
        } else if (i == R.id.secret_permission) {
            BuryingPointUtil.save(3000069000L,
                    "");
            BuryingPointUtil.save(3030050732L, "");
            ARouter.getInstance()
                    .build("/module_search/activity/WebsiteActivity")
                    .withString("jumpUrl", SPUtils.getInstance().getPrivacy())
                    .withBoolean("showPrivacy", true)
                    .navigation();
        } else if (i == R.id.account_bind_view) {
            BuryingPointUtil.save(3000051065L,
                    "");
            BuryingPointUtil.save(3030049678L, "");
            Intent intent = new Intent(this, AccountBindActivity.class);
            intent.putExtra("pushSet", pushSet);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_env) {
            // The list index picked in the dialog is used on urls, so the two arrays must line up
            // item for item.
            if (urls != null && envs != null && urls.length == envs.length && urls.length > 0) {
                showEnvList(urls, envs);
            }
        } else if (v.getId() == R.id.use_protocol) {
            ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                    .withString("jumpUrl", SPUtils.getInstance().getUseProtocol())
                    .withBoolean("showPrivacy", true)
                    .navigation();
        } else if (v.getId() == R.id.push_set) {
            BuryingPointUtil.save(3000053711L,
                    "");
            Intent intent = new Intent(this, PushSetActivity.class);
            intent.putExtra("pushSet", pushSet);
            startActivity(intent);
        } else if (v.getId() == R.id.app_update) {
            BuryingPointUtil.save(3000418204L, "");
            checkUpdate(true);
        } else if (v.getId() == R.id.rights_transfer_view) {//权益转让
            BuryingPointUtil.save(3000053419L,
                    "");
            checkTransferPermission();
        } else if (v.getId() == R.id.permission_introduction) {//权限说明
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                    .withString("jumpUrl", "https://app.example/nativeApp/privacy/explainPermissions.html")
                    .withBoolean("showPrivacy", true)
                    .navigation();
        } else if (v.getId() == R.id.third_party_SDK) {//第三方插件
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                    .withString("jumpUrl", "https://app.example/nativeApp/privacy/thirdParty.html")
                    .withBoolean("showPrivacy", true)
                    .navigation();
        } else if (v.getId() == R.id.privacy_revoke) {//隐私撤销修改
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            amendPrivacyRevokeSwitch();
        }
    }

    private PushSet pushSet;

    /**
     * pushSet is stored as returned, so it can be null when the call did not succeed. The push row
     * is hidden then, but the account bind row still passes the field along.
     */
    private void getPushSwitch() {
        RetrofitNocacheApi.Companion.getInstance().getService().systemPushSwitch()
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> {
                    boolean success = httpResult.getStatus() == 200 && httpResult.getData() != null;
                    binding.pushSet.setVisibility(success ? View.VISIBLE : View.GONE);
                    binding.lineView3.setVisibility(success ? View.VISIBLE : View.GONE);
                    pushSet = httpResult.getData();
                }, throwable -> {
                    binding.pushSet.setVisibility(View.GONE);
                    binding.lineView3.setVisibility(View.GONE);
                });
    }

    @Override
    protected void onResume() {
        // Push switch and privacy state reload on every resume, so both show changes made on
        // screens opened from here.
        super.onResume();
        PageId.INSTANCE.setCurrentPageId("/settingPage");

        getPushSwitch();
        getCollectPersonalInfoStatus();
    }

    private void showLogoutDialog() {
        CommonConfirmPopView commonConfirmPopView = new CommonConfirmPopView(activity, R.color.blue, R.color.blue);
        commonConfirmPopView.setParams("确认退出登录吗？", "取消", "确定");
        new XPopup.Builder(activity).asCustom(commonConfirmPopView).show();
        commonConfirmPopView.setClickCallback((v) -> onLogoutClick(v));
    }

    /**
     * 退出登录弹窗点击
     */
    private void onLogoutClick(View v) {
        // tv_right is the confirm button. A cancel tap does nothing here.
        if (v.getId() == R.id.tv_right) {//退出登录
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }

            // Session and caches are cleared before pre-login. The loader stays up until
            // onPreLoginResult, and pre-login is given 4000 ms.
            AdDownloadUtil.getAdLoadingUrl(this, () -> null);
            UserInfoManager.getInstance().logout();
            JVerificationInterface.clearPreLoginCache();//清空极光缓存

            showLoadingV();
            //清除h5页面缓存
            WebViewCacheDelegate.getInstance().clearCache();

            CommonConstants.isActivityStatus = false;
            JVerificationInterface.preLogin(this, 4000, (code, content, operator) -> onPreLoginResult(code, content, operator));
        }
    }

    /**
     * 一键登录预取号返回结果
     */
    private void onPreLoginResult(int code, String content, JSONObject operator) {
        // Only code 7000 sets preLogin to true; any other code still opens login, just without it.
        // This screen finishes first, then the rest of the stack is cleared.
        if (activity != null) {
            hideLoadingV();
            ARouter.getInstance().build("/module_appactivity/LoginActivity")
                    .withBoolean("preLogin", code == 7000)
                    .withTransition(0, 0)
                    .navigation(activity);
            finish();
            //关闭所有Activity,并不退出应用
            ActManager.Instance().popAllActivityNoExit();
        }
    }

    private String[] urls;
    private String[] envs;

    private void showEnvList(String[] urls, String[] envs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("小主，请选择网络环境");
        builder.setItems(envs, (dialog, which) -> onEnvSelected(urls, dialog, which));
        // 显示弹出框
        builder.create().show();
    }

    /**
     * Stores the chosen url, not the label. The app restarts only when that url differs from the
     * current one; picking the current one just closes the dialog.
     */
    private void onEnvSelected(String[] urls, DialogInterface dialog, int which) {
        String currentEnv = SPUtils.getInstance().getCurrentEnv();
        String env = urls[which];
        dialog.dismiss();
        if (!Objects.equals(currentEnv, env)) {
            SPUtils.getInstance().putString("current_env", env, true);
            restartApp();
        }
    }

    /**
     * Clears the activity stack and starts the launcher activity in a fresh task. It then kills
     * the process, so the next start is a new process that reads the stored env anew.
     */
    private void restartApp() {
        ActManager.Instance().popAllActivityNoExit();
        Intent mStartActivity = getPackageManager().
                getLaunchIntentForPackage(getPackageName());//获取启动Activity
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 校验权益转让权限
     */
    private void checkTransferPermission() {
        // The loader blocks back, and both result handlers hide it first.
        showLoading();
        RetrofitNocacheApi.Companion.getInstance().getService().checkTransferPermission()
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> onTransferPermissionResult(result), e -> onTransferPermissionError(e));
    }

    /**
     * transferType 0 opens the result page with phone and recordId. Any other value opens the
     * transfer form with the whole object.
     */
    private void disposeTransferPermission(TransferPermission result) {
        int transferType = result.getTransferType();
        if (transferType == 0) {
            ARouter.getInstance()
                    .build("/module_me/activity/TransferOfRightsResultActivity")
                    .withInt("pageType", 1)
                    .withString("transferPhone", result.getPhone())
                    .withString("recordId", result.getRecordId())
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/module_me/activity/TransferOfRightsActivity")
                    .withInt("pageType", 1)
                    .withParcelable("transferPermission", result)
                    .navigation();
        }
    }

    private void hideLoading() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
    }

    /**
     * A single popup is created lazily and then reused. It is shown again only when not already
     * showing, so repeated calls don't stack. Back and outside taps can't close it, so every
     * caller must reach hideLoading.
     */
    private void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new LoadingPopupView(this, 0);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(loadingPopupView)
                    .show();//不让返回和点外面
        } else {
            if (!loadingPopupView.isShow()) {
                loadingPopupView.show();
            }
        }
    }

    //校验权限 异常
    private void onTransferPermissionError(Throwable e) throws Exception {
        hideLoading();
        new CustomToast(this, "系统繁忙，请稍后重试~").show(0);
    }

    //校验权限
    private void onTransferPermissionResult(HttpResult<TransferPermission> result) throws Exception {
        hideLoading();
        if (result.getStatus() == 200 && result.getData() != null) {
            disposeTransferPermission(result.getData());
        } else {
            new CustomToast(this, "系统繁忙，请稍后重试~").show(0);
        }
    }


    //获取隐私撤销开关状态
    private void getCollectPersonalInfoStatus() {
        RetrofitNocacheApi.Companion.getInstance().getService().getCollectPersonalInfoStatus()
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> onPrivacyRevokeStatusResult(result), e -> onPrivacyRevokeStatusError(e));
    }

    private void onPrivacyRevokeStatusResult(HttpResult<Boolean> result) throws Exception {
        // A non-200 status or null data is treated as enabled.
        if (result.getStatus() == 200 && result.getData() != null) {
            updatePrivacyRevokeSwitchState(result.getData());
        } else {
            updatePrivacyRevokeSwitchState(true);
        }
    }

    private void onPrivacyRevokeStatusError(Throwable e) throws Exception {
        updatePrivacyRevokeSwitchState(true);
    }

    //修改隐私撤销开关
    private void amendPrivacyRevokeSwitch() {
        // Sends the opposite of the current state. Local state changes only after a 200 reply, so
        // a failed call leaves the switch as it was.
        boolean tempState = !privacyRevokeEnabled;
        RetrofitNocacheApi.Companion.getInstance().getService().setCollectPersonalInfo(tempState)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handlePrivacyRevokeResult(tempState, result), e -> onPrivacyRevokeError(e));
    }

    private void handlePrivacyRevokeResult(boolean tempState, HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            updatePrivacyRevokeSwitchState(tempState);
        } else {
            // Shows the server message when it is non-empty, otherwise a generic failure text.
            new CustomToast(this, TextUtils.isEmpty(result.getMsg()) ? "设置失败，请稍后重试" : result.getMsg()).show(0);
        }
    }

    private void onPrivacyRevokeError(Throwable e) throws Exception {
        new CustomToast(this, "设置失败，请稍后重试").show(0);
    }

    /**
     * The selected flag and the background both follow the same boolean, so they always change
     * together.
     */
    private void updatePrivacyRevokeSwitchState(boolean tempState) {
        privacyRevokeEnabled = tempState;
        binding.privacyRevokeSwitch.setSelected(privacyRevokeEnabled);
        binding.privacyRevokeSwitch.setBackground(ContextCompat.getDrawable(this, privacyRevokeEnabled ? R.drawable.attention_on : R.drawable.attention_off));
    }
}
