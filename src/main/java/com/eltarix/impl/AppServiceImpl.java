package com.eltarix.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo;
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus;
import com.eltarix.common_base.base.base_kotlin.FloatWindow;
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst;
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.MyNoteVO;
import com.eltarix.common_base.base.base_kotlin.PayEquityType;
import com.eltarix.common_base.base.base_kotlin.PhoneAndWechatBindInfo;
import com.eltarix.common_base.base.base_kotlin.RedPoint;
import com.eltarix.common_base.base.base_kotlin.SingleExportCheckDetail;
import com.eltarix.common_base.base.base_kotlin.SpecialTargetCompany;
import com.eltarix.common_base.base.base_kotlin.VipExpiredData;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.common_base.callback.CommonPopCallBack;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.ChannelEnumUtil;
import com.eltarix.common_base.util.HuaWei;
import com.eltarix.common_base.util.PhoneUtils;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.CommonPopView;
import com.eltarix.common_base.weight.CommonVipUpgradePopView;
import com.eltarix.common_base.weight.CountDownView;
import com.eltarix.common_base.weight.PayBottomDialog;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.DialogUtils;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RomUtils;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.UpdateManger;
import com.eltarix.yfb.Utils.Util;
import com.eltarix.yfb.Utils.VipExpiredCopyWriterAndBackgroundKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.JpushBean;
import com.eltarix.yfb.bean.JpushMsgBean;
import com.eltarix.yfb.bean.MoreIsNewBean;
import com.eltarix.yfb.bean.NativeVersionBean;
import com.eltarix.yfb.bean.NewZbPcBean;
import com.eltarix.yfb.bean.SubBeanParam;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.constants.Urls;
import com.eltarix.yfb.push.jpush.PushManager;
import com.eltarix.yfb.share.EnterpriseSharePopupCoordinator;
import com.eltarix.yfb.ui.MainTabActivity;
import com.eltarix.yfb.ui.dialog.PushPermissionDialog;
import com.eltarix.yfb.ui.search.TenderDetailActivity;
import com.eltarix.yfb.util.Lock;
import com.eltarix.yfb.weight.DetailFeedbackPop;
import com.eltarix.yfb.weight.NotifyPopup;
import com.sytenia.business.dialog.NewShareDialog;
import com.sytenia.business.weight.ActivePopup;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Implementation of AppService that ARouter looks up by the path below. Most methods start a
 * fire-and-forget request and drop failures.
 */
@Route(path = "/module_app/service/AppService")
public class AppServiceImpl implements AppService {

    /**
     * Set once a version bean has been delivered and never reset. From then on, the version
     * handlers stop sending the fallback true.
     */
    private boolean hasExecute = false;
    /**
     * Message reported by PayBottomDialog, held until the pay window is dismissed.
     */
    String pendingMessage = null;

    /**
     * o must be an ActivityDetailInfo; any other type throws ClassCastException, and null does
     * nothing.
     */
    private void startPayIfActive(String isContractor, String tradeNum, String rightsType, Object o) {
        ActivityDetailInfo activityDetailInfo = (ActivityDetailInfo) o;
        if (activityDetailInfo != null) {
            startToPayByStatus(activityDetailInfo.getActivityStatus(), isContractor, tradeNum, rightsType);
        }
    }

    private void handlePhoneButtonLimit(Function0<kotlin.Unit> dismissDialog, Activity activity, @NotNull String tel, @org.jetbrains.annotations.Nullable String fromPosition, HttpResult result) throws Exception {
        // The loading dialog is dismissed before anything else, so it closes on every outcome. A
        // null result shows nothing at all, not even a toast.
        dismissDialog.invoke();
        if (result != null) {
            if (result.getStatus() == 200 && result.getData() != null) {
                // A non-numeric body makes parseInt throw. RxJava then routes the exception to the
                // error handler in supplierCallPhone, which dismisses the loading dialog again and
                // shows the network toast.
                final int value = Integer.parseInt((String) result.getData());  // -1发布采购弹窗 0 直接拨号 1隐藏电话开通会员 2隐藏电话开通商机
                // Any value other than -1, 0, 1 or 2 falls through without a dialog or a call.
                switch (value) {
                    //0直接拨号
                    case 0:
                        savePhoneButtonlog(activity, tel, fromPosition);
                        break;
                    //隐藏电话开通会员
                    case 1:
                        Dialog openVipDialog = DialogUtils.Companion.showCenterDialog(activity, R.layout.popup_activity, false, R.color.transparent);
                        openVipDialog.findViewById(com.vector.update_app.R.id.close_iv).setOnClickListener(v -> openVipDialog.dismiss());
                        ImageView img = (ImageView) openVipDialog.findViewById(R.id.activity_img_iv);
                        img.setImageResource(R.drawable.sup_call_phone_open__business_member);
                        img.setOnClickListener(view -> {
                            openVipDialog.dismiss();
                            //跳转到开通会员的界面
                            ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 3).withInt("pageIndex", 1).navigation();
                        });
                        break;
                    //隐藏电话开通商机
                    case 2:
                        Dialog pop_call_phone_sc_dialog = DialogUtils.Companion.showCenterDialog(activity, R.layout.pop_sup_call_phone_release_purchase_two, true, R.color.transparent);
                        pop_call_phone_sc_dialog.findViewById(com.vector.update_app.R.id.close_iv).setOnClickListener(v -> pop_call_phone_sc_dialog.dismiss());
                        pop_call_phone_sc_dialog.findViewById(R.id.submit_tv).setOnClickListener(v -> {
                            pop_call_phone_sc_dialog.dismiss();
                            ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity").navigation();
                        });
                        break;
                    //展示快速发布采购弹窗
                    case -1:
                        Dialog dialog = DialogUtils.Companion.showCenterDialog(activity, R.layout.pop_release_purchase_view, true, R.color.transparent, R.style.NormalDialogStyle, 0.8f);
                        dialog.findViewById(com.eltarix.module_publish.R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
                        if (dialog.isShowing()) BuryingPointUtil.save(3000302300L, "");
                        ImageView imgView = (ImageView) dialog.findViewById(R.id.activity_img_iv);
                        imgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BuryingPointUtil.save(3000257456L, "");
                                dialog.dismiss();
                                ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity").navigation();
                            }
                        });
                        break;
                }
            } else {
                new CustomToast(activity, "系统繁忙，请稍后重试~").show(Toast.LENGTH_SHORT);
            }
        }
    }

    private void handleOpenNotifyResult(Context ctx, HttpResult httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            // If notifications are already enabled, nothing happens even when the server returns
            // 1.
            if (httpResult.getData() != null && (int) httpResult.getData() == 1 && !getNotifyStatus(ctx)) {
                startToPush(ctx);
            }
        }

    }


    /**
     * Called from the PayBottomDialog callback. It returns null because the Kotlin function type
     * expects Unit. The message waits for onDismiss in openPayWindow.
     */
    private Unit setPendingMessage(String s) {
        pendingMessage = s;
        return null;
    }


    private void handleSingleExportCheck(Function1<? super Boolean, Unit> solveLoading, Function1<? super DetailExportRecordStatus, Unit> solveRecord, boolean isVip, Function1<? super Integer, Unit> callback, boolean isVipForFreeTrial, String contentId, String purchaseId, Context context, HttpResult<SingleExportCheckDetail> httpResult) throws Exception {
        // The loading callback is cleared first, whatever the result.
        if (solveLoading != null) {
            solveLoading.invoke(false);
        }

        // Only a 200 with data updates the record and picks a popup. The record carries the
        // server's export status, file size, id and preview URL; the constant 1L and the empty
        // strings fill the other fields.
        if (httpResult != null && httpResult.getStatus() == 200 && httpResult.getData() != null) {
            SingleExportCheckDetail data = httpResult.getData();
            int showType = data.getShowType();

            if (solveRecord != null) {
                solveRecord.invoke(new DetailExportRecordStatus(
                        1L,
                        data.getExportStatus(),
                        "",
                        data.getFileSize(),
                        "",
                        data.getId(),
                        data.getPreviewFileUrl()
                ));
            }


            // 99 shows the expiry popup, 2 the upgrade popup and 1 the buy popup. Any other
            // showType only updates the record.
            switch (showType) {
                case 99: // 会员已过期
                    // 显示会员过期弹窗
                    showPCVipExpiredPop(context, data, true, callback);
                    break;
                case 2: // 金牌升白金
                    showPCForUpgrade(context, callback, purchaseId);
                    break;
                case 1: // 开通会员
                    notCanLookPCForBuy(isVip, callback, isVipForFreeTrial, true, contentId, purchaseId);
                    break;
            }
        }
    }

    /**
     * With expiry data, the expiry popup is shown. Without it, a free-trial caller with a callback
     * gets 1 at once and sees no popup. Otherwise the buy popup is built on ActManager's current
     * activity.
     */
    private Unit handleVipExpiredForPc(Context context, boolean z, Function1<? super Integer, Unit> function1, boolean isVipForFreeTrial, boolean b1, String b2, VipExpiredData vipExpiredData) {
        if (vipExpiredData != null) {
            showPCVipExpiredPop(context, vipExpiredData, z, function1);
        } else {
            if (isVipForFreeTrial && function1 != null) {
                function1.invoke(1);
                return null;
            }
            Activity activity = ActManager.Instance().currentActivity();

            CommonPopView customView = new CommonPopView(activity,
                    z ? R.mipmap.open_vip_look_pc_detail_input : R.mipmap.open_vip_look_pc,
                    Integer.valueOf(R.dimen.dp_310),
                    1,
                    R.dimen.dp_25,
                    R.dimen.dp_200,
                    "", "", "进入会员专场开通权限",
                    R.dimen.dp_25,
                    null,
                    0,
                    R.color.color_d8c38c,
                    R.color.color_f0d99c,
                    Integer.valueOf(R.color.color_774900),
                    null,
                    null,
                    null, null, null, null, null, null);

            boolean isShowing = new XPopup.Builder(activity)
                    .isDestroyOnDismiss(true)
                    .asCustom(customView)
                    .show()
                    .isShow();
            // Tracking fires only when the popup is actually showing after show().
            if (isShowing) {
                if (b1) BuryingPointUtil.save(3191013004L, "");
                if (activity instanceof TenderDetailActivity) {
                    if (activity instanceof TenderDetailActivity && !TextUtils.isEmpty(((TenderDetailActivity) activity).purchaseId)) {
                        BuryingPointUtil.save(3190080000L, "");
                    } else {
                        BuryingPointUtil.save(3191013003L, b2);
                    }
                }
            }

            // Of the three click handlers, the first does nothing. The second records and passes 1
            // to function1. The third only records.
            customView.setClickListener((view -> null), view -> {
                if (activity instanceof TenderDetailActivity) {
                    if (activity instanceof TenderDetailActivity && !TextUtils.isEmpty(((TenderDetailActivity) activity).purchaseId)) {
                        BuryingPointUtil.save(3190080001L, "");
                    } else {
                        BuryingPointUtil.save(3191013002L, b2);
                    }
                }

                if (b1) BuryingPointUtil.save(3191013005L, "");
                if (function1 != null) {
                    function1.invoke(1);
                }
                return null;
            }, (view) -> {
                if (activity instanceof TenderDetailActivity) BuryingPointUtil.save(3191013001L, "");
                return null;
            });
        }
        return null;
    }

    /**
     * 校验设备信息
     */
    @SuppressLint({"MissingPermission", "CheckResult"})
    private void checkDeviceComparison(int from, String behavior, String channel, boolean hasReadPhonePermission) {

        LogUtils.e("behavior" + behavior + channel);
        RetrofitNocacheApi.Companion.getInstance().getService().channeltransformCallBack(
                "https://mis.app.example/channeltransform/callback",
                2,
                hasReadPhonePermission ? PhoneUtils.getIMEI() : "",
                SPUtils.getInstance().getString("oaid"),
                from,
                behavior,
                hasReadPhonePermission ? PhoneUtils.getMac() : "",
                channel
        ).timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {

                        // Success for this endpoint is status 0, not the 200 that huawei and the
                        // other calls check. Only then is the flag for this from value stored, and
                        // deviceComparison stops sending it. A failure leaves the flag false, so
                        // the next call sends again.
                        if (httpResult.getStatus() == 0) {
                            // Only from values 0, 1 and 2 have a flag. Any other value is sent on
                            // every call.
                            if (from == 0) {
                                SPUtils.getInstance().putBoolean(CommonConstants.CHANNEL_DEVICE_COMPARISON, true);
                            } else if (from == 1) {
                                SPUtils.getInstance().putBoolean(CommonConstants.CHANNEL_DEVICE_COMPARISON_REGISTER, true);
                            } else if (from == 2) {
                                SPUtils.getInstance().putBoolean(CommonConstants.CHANNEL_DEVICE_COMPARISON_PAY, true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * A new listener for each share dialog. Only an accepted request is marked; a refusal records
     * nothing.
     */
    private NewShareDialog.OnWechatShareListener createWechatShareListener() {
        return new NewShareDialog.OnWechatShareListener() {
            @Override
            public void onChannelClick() {
                EnterpriseSharePopupCoordinator.recordWechatChannelClick();
            }

            @Override
            public void onRequestResult(boolean accepted) {
                if (accepted) {
                    EnterpriseSharePopupCoordinator.markWechatRequestAccepted();
                }
            }
        };
    }


    /**
     * @param source 1-消息中心 2-我的日程 3-企业监控 4-跟进的项目
     */
    private void handleNotifyCountResult(Context ctx, int source, Function0<Unit> pop, Function0<Unit> giveUp, HttpResult httpResult) throws Exception {
        // Data 1 shows the popup and records it under the same source. Data 0 calls giveUp. Any
        // other value, or a non-200 status, calls neither.
        if (httpResult.getStatus() == 200 && httpResult.getData() != null) {
            if ((int) httpResult.getData() == 1) {
                showNotifyWindow(ctx, source, pop);
                saveNotifyRecord(source);
            } else {
                if (giveUp != null && (int) httpResult.getData() == 0) {
                    giveUp.invoke();
                }
            }
        }
    }

    /**
     * Same answer as hasPushPermission, as a boolean.
     */
    private boolean getNotifyStatus(Context ctx) {
        boolean notify = false;
        NotificationManagerCompat manager = NotificationManagerCompat.from(ctx);
        boolean isOpenedPush = manager.areNotificationsEnabled();
        if (isOpenedPush) {
            notify = true;
        }
        return notify;
    }


    /**
     * Huawei report with its own per-from flags, kept apart from the general ones. memberId is
     * sent as -1 when getUserInfo returns null, and success here is status 200.
     */
    private void huawei(int from) {
        if (from == 0) {
            if (SPUtils.getInstance().getBoolean(CommonConstants.HUAWEI_CHANNEL_DEVICE_COMPARISON, false)) {
                return;
            }
        } else if (from == 1) {
            if (SPUtils.getInstance().getBoolean(CommonConstants.HUAWEI_CHANNEL_DEVICE_COMPARISON_REGISTER, false)) {
                return;
            }
        } else if (from == 2) {
            if (SPUtils.getInstance().getBoolean(CommonConstants.HUAWEI_CHANNEL_DEVICE_COMPARISON_PAY, false)) {
                return;
            }
        }
        RetrofitNocacheApi.Companion.getInstance().getService().saveHuaweiData("https://mis.app.example/huawei/saveHuaweiData",
                SPUtils.getInstance().getString("oaid"),
                from,
                UserInfoManager.getInstance().getUserInfo() == null ? -1 : UserInfoManager.getInstance().getUserInfo().memberId,
                HuaWei.getTrackId()).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult>() {
            @Override
            public void accept(HttpResult httpResult) throws Exception {
                if (httpResult.getStatus() == 200) {
                    if (from == 0) {
                        SPUtils.getInstance().putBoolean(CommonConstants.HUAWEI_CHANNEL_DEVICE_COMPARISON, true);
                    } else if (from == 1) {
                        SPUtils.getInstance().putBoolean(CommonConstants.HUAWEI_CHANNEL_DEVICE_COMPARISON_REGISTER, true);
                    } else if (from == 2) {
                        SPUtils.getInstance().putBoolean(CommonConstants.HUAWEI_CHANNEL_DEVICE_COMPARISON_PAY, true);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    private void notCanLookPCForBuy(boolean z, @NonNull Function1<? super Integer, Unit> function1, boolean isVipForFreeTrial, boolean b1, @Nullable String b2, @Nullable String b3) {
        // z with a callback skips the popup and passes 1 straight away. z with a null callback
        // still shows the popup.
        if (z && function1 != null) {
            function1.invoke(1);
            return;
        }

        Activity activity = ActManager.Instance().currentActivity();
        CommonPopView customView = new CommonPopView(activity,
                b1 ? R.mipmap.open_vip_look_pc_detail_input : R.mipmap.open_vip_look_pc,
                Integer.valueOf(R.dimen.dp_310),
                1,
                R.dimen.dp_25,
                R.dimen.dp_200,
                "", "", "进入会员专场开通权限",
                R.dimen.dp_25,
                null,
                0,
                R.color.color_d8c38c,
                R.color.color_f0d99c,
                Integer.valueOf(R.color.color_774900),
                null,
                null,
                null, null, null, null, null, null);

        boolean isShowing = new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(customView)
                .show()
                .isShow();
        if (isShowing) {
            if (isVipForFreeTrial) BuryingPointUtil.save(3191013004L, "");
            if (activity instanceof TenderDetailActivity) {
                if (activity instanceof TenderDetailActivity && !TextUtils.isEmpty(((TenderDetailActivity) activity).purchaseId)) {
                    BuryingPointUtil.save(3190080000L, "");
                } else {
                    BuryingPointUtil.save(3191013003L, b3);
                }
            }
        }

        customView.setClickListener((view -> null), view -> {
            if (activity instanceof TenderDetailActivity) {
                if (activity instanceof TenderDetailActivity && !TextUtils.isEmpty(((TenderDetailActivity) activity).purchaseId)) {
                    BuryingPointUtil.save(3190080001L, "");
                } else {
                    BuryingPointUtil.save(3191013002L, b3);
                }
            }
            if (isVipForFreeTrial) BuryingPointUtil.save(3191013005L, "");
            if (function1 != null) {
                function1.invoke(1);
            }
            return null;
        }, (view) -> {
            if (activity instanceof TenderDetailActivity) BuryingPointUtil.save(3191013001L, "");
            return null;
        });
    }

    private void saveNotifyRecord(int sourceType) {
        // Offline, the record is not sent. The reply is ignored either way.
        if (NetUtil.hasNet()) {
            RetrofitNocacheApi.Companion.getInstance().getService().saveNotifyRecord(sourceType).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                    .subscribe(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult httpResult) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    private void showPCForUpgrade(Context context, @NonNull Function1<? super Integer, Unit> function1, @Nullable String b1) {

        CommonVipUpgradePopView upgradePopView = new CommonVipUpgradePopView(context, 1, Integer.valueOf(R.drawable.gold_upgrade_platinum_pc), R.dimen.dp_276, R.dimen.dp_25, R.dimen.dp_230, "进入会员专场 开通权限", R.dimen.dp_25);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(upgradePopView).show();
        if (upgradePopView.isShow()) BuryingPointUtil.save(3191050021L, "");
        upgradePopView.setClickListener(new Function1<View, Unit>() {
                                            @Override
                                            public Unit invoke(View view) {
                                                BuryingPointUtil.save(3191050022L, "");
                                                // The upgrade popup passes 2, while the buy and
                                                // expiry popups pass 1, which lets the caller tell
                                                // them apart. function1 must be non-null here.
                                                function1.invoke(2);
                                                return null;
                                            }
                                        }, new Function1<View, Unit>() {
                                            @Override
                                            public Unit invoke(View view) {
                                                BuryingPointUtil.save(3191050023L, "");
                                                return null;
                                            }
                                        }
        );
    }

    private void showPCVipExpiredPop(Context context, VipExpiredData vipExpiredData, boolean z, @NonNull Function1<? super Integer, Unit> function1) {
        // The text comes from expired days and level, the background from level and z.
        String daysMessage = VipExpiredCopyWriterAndBackgroundKt.getVipExpiredCopyWriter(vipExpiredData.getExpiredDays(), vipExpiredData.getExpiredVipLevel());
        int bg = VipExpiredCopyWriterAndBackgroundKt.getVipExpiredBgForLookPC(vipExpiredData.getExpiredVipLevel(), z);
        CommonPopView popView = new CommonPopView(context,
                Integer.valueOf(bg),
                null,
                1,
                R.dimen.dp_20,
                R.dimen.dp_200, "", "", "进入会员专场 开通权限",
                R.dimen.dp_25, daysMessage,
                R.dimen.dp_116,
                R.color.color_d8c38c,
                R.color.color_f0d99c,
                Integer.valueOf(R.color.color_774900), null, Integer.valueOf(16),
                Float.valueOf(1.0f), null, null, null, null, null);

        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(popView).show();

        if (popView.isShow()) BuryingPointUtil.save(3191013003L, "");
        popView.setClickListener(
                (view -> null),
                (view -> {
                    // Without a callback, the confirm click records nothing and passes nothing on.
                    if (function1 != null) {
                        BuryingPointUtil.save(3191013002L, "");
                        function1.invoke(1);
                    }
                    return null;
                }),
                (view -> {
                    BuryingPointUtil.save(3191013001L, "");
                    return null;
                })
        );

    }

    private void startMainActivity(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId, @Nullable Integer activityInfoSource, @Nullable String tradeNum, @Nullable String rightsType) {
        // A null activity makes every goToMain variant a no-op.
        if (activity == null) return;
        LogUtils.e("goToMain" + activity.getClass().getSimpleName());
        // Null Integer arguments resolve to putExtra(String, Serializable) and are stored as null
        // extras, not left out. Only activityInfoSource is left out entirely when null.
        Intent intent = new Intent(activity, MainTabActivity.class)
                .putExtra("ifInitRongIM", true)
                .putExtra("destinationPageId", destinationPageId)
                .putExtra("contentId", contentId)
                .putExtra("purchaseId", purchaseId)
                .putExtra("appSharePageId", appSharePageId)
                .putExtra("appShareContentId", appShareContentId)
                .putExtra("tradeNum", tradeNum)
                .putExtra("rightsType", rightsType)
                .putExtra("areaId", areaId);
        if (activityInfoSource != null) {
            intent.putExtra("activityInfoSource", activityInfoSource);
        }
        activity.startActivity(intent);
        // Zero resources turn off the transition animation. The caller is finished unless it is
        // already finishing.
        activity.overridePendingTransition(0, 0);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private void startToPayByStatus(boolean z, String isContractor, String tradeNum, String rightsType) {
        Postcard build = ARouter.getInstance().build("/module_appactivity/WebActiveActivity");
        build.withBoolean("isRecall", true);
        build.withString("isContractor", isContractor);
        build.withString("tradeNum", tradeNum);
        build.withString("rightsType", rightsType);
        build.withInt("from", 1);
        build.navigation();
    }


    private void startToPush(Context context) {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE is the standard extra; "app_package" and "app_uid" are added
            // beside it. If starting this screen throws, the catch opens the app details page
            // instead.
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        }
    }

    private void handleShareUrlResult(Context context, int type, String descrip, HttpResult<String> httpResult) throws Exception {
        // Only a non-empty URL opens the share dialog. Title, icon and description match the local
        // branch of shareClick.
        if (httpResult.getStatus() == 200 && !TextUtils.isEmpty(httpResult.getData())) {
            NewShareDialog.Builder shareDialog = new NewShareDialog.Builder(context)
                    .load(2)
                    .shareTitle(Util.getShareTitle(type))
                    .shareIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .shareDescription(descrip);
            shareDialog.shareUrl(httpResult.getData())
                    .setWechatShareListener(createWechatShareListener()).create();
        }
    }

    private void handleNativeVersionResult(BaseHttpCallBack backResult, HttpResult<NativeVersionBean> httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            // A 200 without data throws on the next line, and the error handler then delivers the
            // fallback true.
            NativeVersionBean nativeVersionBean = httpResult.getData();
            SPUtils.getInstance().putBoolean("isUploadPhoneBook", nativeVersionBean.isUploadPhoneBook, false);
            SPUtils.getInstance().putString("privacy", nativeVersionBean.privacyProtocolPage, true);
            SPUtils.getInstance().putString("use_protocol", nativeVersionBean.useProtocolPage, true);
            if (backResult != null) {
                // Because hasExecute is set first, a throw from onSuccess that RxJava passes on to
                // handleNativeVersionError does not add the fallback as well.
                hasExecute = true;
                backResult.onSuccess(nativeVersionBean);
            }
        } else {
            // The fallback is the Boolean true, not a NativeVersionBean. It is sent only while
            // this instance has never delivered a bean; once hasExecute is set, later failures
            // stay silent.
            if (backResult != null && !hasExecute) {
                backResult.onSuccess(true);
            }
        }
    }

    private void handleNativeVersionError(BaseHttpCallBack backResult, Throwable throwable) throws Exception {
        if (backResult != null && !hasExecute) {
            backResult.onSuccess(true);
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    @JvmOverloads
    public void goToPay(@org.jetbrains.annotations.Nullable String areaId,
                        @org.jetbrains.annotations.Nullable String isContractor,
                        @org.jetbrains.annotations.Nullable String rightsType,
                        @org.jetbrains.annotations.Nullable String searchWord,
                        @org.jetbrains.annotations.Nullable String contentId,
                        @org.jetbrains.annotations.Nullable Integer searchType,
                        @org.jetbrains.annotations.Nullable Integer position,
                        @org.jetbrains.annotations.Nullable Integer payType,
                        @org.jetbrains.annotations.Nullable Integer buyOrUp,
                        @org.jetbrains.annotations.Nullable Integer vipLevel,
                        @org.jetbrains.annotations.Nullable String anchor,
                        @org.jetbrains.annotations.Nullable String appreciation) {
        Postcard build = ARouter.getInstance().build("/module_appactivity/WebActiveActivity");
        // Optional string extras are added only when non-empty, so WebActiveActivity sees absent
        // keys rather than empty strings.
        if (!TextUtils.isEmpty(areaId)) build.withString("areaId", areaId);
        if (!TextUtils.isEmpty(isContractor)) build.withString("isContractor", isContractor);
        if (buyOrUp != null) build.withString("buyOrUp", String.valueOf(buyOrUp));
        if (!TextUtils.isEmpty(rightsType)) build.withString("rightsType", rightsType);
        if (vipLevel != null) {
            build.withString("vipLevel", String.valueOf(vipLevel));
        }
        if (!TextUtils.isEmpty(anchor)) build.withString("anchor", anchor);
        if (!TextUtils.isEmpty(appreciation)) build.withString("appreciation", appreciation);
        // The search extras go together and only with a search word. contentId may be null, but
        // withInt unboxes searchType, position and payType, so they must be non-null then or a
        // NullPointerException is thrown.
        if (!TextUtils.isEmpty(searchWord)) {
            build.withString("searchWord", searchWord);
            build.withString("contentId", contentId);
            build.withInt("searchType", searchType);
            build.withInt("position", position);
            build.withInt("payType", payType);
        }
        build.withInt("from", 1)
                .navigation();
    }

    @Override
    public int hasPushPermission(Activity context) {
        // 1 when notifications are enabled, else 0. The value is sent as is to saveClientInfo.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        boolean isOpened = manager.areNotificationsEnabled();
        if (isOpened) {
            return 1;
        }
        return 0;
    }


    @SuppressLint("MissingPermission")
    @Override
    public void pushClientInfoToServer(Activity context) {
        SPUtils.getInstance().getOpenid();
        String regId = SPUtils.getInstance().getString("pushId");
        // Offline, neither report is sent. Both replies are ignored.
        if (NetUtil.hasNet()) {
            RetrofitNocacheApi.Companion.getInstance().getService().saveClientInfo(RomUtils.getRomName(), PushManager.getInstance().getRegistrationId(),
                    regId,
                    hasPushPermission(context),
                    RomUtils.getRomInfo().toString(),
                    PhoneUtils.getIMEI(),
                    PhoneUtils.getMac(),
                    SPUtils.getInstance().getString("oaid", ""),
                    PhoneUtils.getAndroidId(context),
                    PhoneUtils.getPhoneBrand(),
                    PhoneUtils.getPhoneModel(),
                    PhoneUtils.getPhoneSystemVersion(),
                    PhoneUtils.getScreenResolution(context),
                    SPUtils.getInstance().getString("bd_vid", "")).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                    .subscribe(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult result) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            RetrofitNocacheApi.Companion.getInstance().getService().saveIpv6("https://api.app.example/nativeApp/app/saveIpv6").timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                    .subscribe(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult result) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }

    }


    @Override
    public void handleMessage() {

    }

    @Override
    public boolean hasReadPhonePermission(Context context) {
        // From API 30 the check is READ_PHONE_NUMBERS, below it READ_PHONE_STATE. The result
        // decides whether checkDeviceComparison sends IMEI and MAC.
        PackageManager pm = context.getPackageManager();
        if (Build.VERSION.SDK_INT < 30) {
            return pm.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } else {
            return pm.checkPermission("android.permission.READ_PHONE_NUMBERS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public boolean isHasPush() {
        // True while a push payload is stored; pushService overwrites it once handled.
        String extras = SPUtils.getInstance().getString("JMessageExtra");
        return !TextUtils.isEmpty(extras);
    }

    @Override
    public void pushService(Activity mContext, BaseHttpCallBack backResult, boolean isLauncherPage) {
        // Nothing to do when no payload is stored.
        String notificationString = SPUtils.getInstance().getString("JMessageExtra");
        if (TextUtils.isEmpty(notificationString)) {
            return;
        }
        Gson gson = new GsonBuilder().create();
        JpushBean jpushBean = gson.fromJson(notificationString, JpushBean.class);
        // A payload without n_extras or pushInfo is left stored and ignored.
        if (jpushBean != null && jpushBean.n_extras != null && !TextUtils.isEmpty(jpushBean.n_extras.pushInfo)) {
            // The stored payload is overwritten with null before routing. This also happens on the
            // launcher page, where no routing runs.
            SPUtils.getInstance().putString("JMessageExtra", null);
            JpushMsgBean.PushInfo pushInfo = gson.fromJson(jpushBean.n_extras.pushInfo, JpushMsgBean.PushInfo.class);
            // Push types 3000 and 3001 are counted here even on the launcher page.
            switch (pushInfo.pushType) {
                case 3001:
                    StatisticsUtil.statistics(232060, pushInfo.purchaseOrderId);
                    break;
                case 3000:
                    StatisticsUtil.statistics(232047, pushInfo.purchaseOrderId);
                    break;
                default:
                    break;
            }
            // Routing runs only off the launcher page; there the payload is consumed without
            // navigation.
            if (!isLauncherPage) {
                boolean activityStatus = CommonConstants.isActivityStatus;
                switch (pushInfo.pushType) {
                    case 10000:
                        ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 0).navigation(mContext);
                        break;
                    case 18://中标详情
                        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity").withString("contentid", pushInfo.contentids).withString("purchaseId", pushInfo.purchaseId).navigation(mContext);
                        break;
                    case 0:
                    case 9001:
                        if (!pushInfo.pageUrl.isEmpty()) {
                            ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                                    .withString("jumpUrl", pushInfo.pageUrl)
                                    .navigation();
                        }
                        break;

                    // This and the other SubBeanParam cases leave navigation to backResult.
                    case 1:
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam("", "2", pushInfo.informationPushId, pushInfo.contentids, pushInfo.batchno, true));
                        break;

                    case 8:
                        ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                                .withInt("from", 1).withString("rightsType", PayEquityType.UNPAID_PUSH.name()).navigation();
                        break;
                    case 9:
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam(pushInfo.mobanid, "20000", "", pushInfo.contentids, pushInfo.batchno, true));
                        break;
                    case 2:
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam(pushInfo.mobanid, "1", "", pushInfo.contentids, pushInfo.batchno, true));
                        break;
                    case 17:
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam("", "17", pushInfo.informationPushId, pushInfo.contentids, pushInfo.batchno, true));
                        break;
                    case 14://日程
                        ARouter.getInstance().build("/module_me/activity/MyScheduleActivity").navigation(mContext);
                        break;

                    case 3000:
                    case 3001:
                        ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                .withInt("orderId", pushInfo.purchaseOrderId)
                                .withString("sourceFlag", "")
                                .withInt("channelType", 5)
                                .withBoolean("isFromAggregatePage", true)
                                .navigation();
                        break;
                    case 3002:
                        ARouter.getInstance().build("/module_me/activity/MyPublishActivity").withInt("curPage", 1).navigation();
                        break;
                    // 1502 opens the article only when appCmsActiclePushPO exists, and reports to
                    // backResult either way.
                    case 1502:
                        if (pushInfo.appCmsActiclePushPO != null)
                            ARouter.getInstance().build("/module_more/activity/HotNewsActivity")
                                    .withInt("from", 2)
                                    .withString("contentId", pushInfo.appCmsActiclePushPO.contentId)
                                    .withString("tabId", pushInfo.appCmsActiclePushPO.tabId)
                                    .navigation();
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam(pushInfo.mobanid, "1502", "", "", pushInfo.batchno, true));
                        break;
                    case 20006:
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam(pushInfo.mobanid, "20006", "", "", pushInfo.batchno, true, pushInfo.ids));
                        break;
                    case 13:
                        backResult.onSuccess(new SubBeanParam("", "3", "", "", pushInfo.batchno, true));
                        BuryingPointUtil.monitorSavePoint(100002, "4", "");
                        break;
                    case 19:
                        if (backResult != null)
                            backResult.onSuccess(new SubBeanParam(pushInfo.companyName, "4", pushInfo.companyType));
                        break;
                    case 20:
                        ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                                .withInt("from", 1).withString("rightsType", PayEquityType.UNPAID_PUSH.name()).withString("tradeNum", pushInfo.tradeNum).navigation();
                        break;
                    case 40007: // 非会员跳转购买，其余打开会员权益界面
                        if (UserInfoManager.getInstance().dengji() == 0) {
                            // A non-member goes to the pay page. The three zeros are never added
                            // as extras, because searchWord is null.
                            goToPay(null, null, null, null, null, 0, 0, 0, null, null, null, null);
                        } else {
                            ARouter.getInstance().build("/module_meactivity/MemberLegalRightActivity")
                                    .withInt("vipLevel", pushInfo.vipLevel).navigation();
                        }
                        break;
                    case 400071: // 意见反馈
                        ARouter.getInstance().build("/module_me/activity/HelpAndFeedbackActivity").withInt("point", 1).navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/module_me/activity/MineCollectActivity").navigation(mContext);
                        break;
                    // backResult receives the Integer 2 here, not a SubBeanParam.
                    case 55000:
                        if (backResult != null)
                            backResult.onSuccess(2);
                        break;
                    default:
                        break;
                }
            }
            // The global push flags are reset after any payload that carried pushInfo.
            ConstantApi.isPushStatus = false;
            ConstantApi.pushUrl = null;
        }
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void showFloatWindow(int position, Context mContext, BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance().getService().getFloatWindow(position).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult<List<FloatWindow>>>() {
            @Override
            public void accept(HttpResult<List<FloatWindow>> listHttpResult) throws Exception {
                if (listHttpResult.getStatus() == 200) {
                    List<FloatWindow> data = listHttpResult.getData();
                    // An empty or null list is neither cached nor delivered, so the previous
                    // "activity_count_down" cache stays.
                    if (data != null && !data.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        String s = gson.toJson(data);
                        SPUtils.getInstance().putString("activity_count_down", s);
                        // The cache is written even when the context is null; only the callback
                        // needs it.
                        if (baseHttpCallBack != null && mContext != null) {
                            baseHttpCallBack.onSuccess(data);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void showCountDownView(CountDownTimer countDownTimer, CountDownView countDownView, boolean isFirstLogin) {
    }

    /**
     * 从缓存读取倒计时浮窗数据
     */
    @Override
    public void activityCountDownCache(BaseHttpCallBack baseHttpCallBack) {
        // Reads what showFloatWindow stored.
        String s = SPUtils.getInstance().getString("activity_count_down");
        List<FloatWindow> data = null;
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new GsonBuilder().create();
            data = gson.fromJson(s, new TypeToken<List<FloatWindow>>() {
            }.getType());
        }
        // The callback receives null when nothing is cached. getActivityDetailInfoCache skips its
        // callback in that case.
        if (baseHttpCallBack != null) {
            baseHttpCallBack.onSuccess(data);
        }
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void getPhoneOrWechatBindInfo(@org.jetbrains.annotations.Nullable BaseHttpCallBack baseHttpCallBack) {
        try {
            int bindType = SPUtils.getInstance().getInt(CommonConstants.BIND_PHONEN_OR_WEIXIN, 0);
            // While a non-zero bind type is stored, no request is made. getPhoneOrWechatBind
            // resets the stored value to zero.
            if (bindType != 0) {
                LogUtils.e(SPUtils.getInstance().getInt(CommonConstants.BIND_PHONEN_OR_WEIXIN, 0) + "getPhoneOrWechatBindInfo");
                return;
            }
            RetrofitNocacheApi.Companion.getInstance().getService().getPhoneOrWechatBindInfo()
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(new Consumer<HttpResult<PhoneAndWechatBindInfo>>() {
                        @Override
                        public void accept(HttpResult<PhoneAndWechatBindInfo> phoneAndWechatBindInfoHttpResult) throws Exception {
                            if (phoneAndWechatBindInfoHttpResult != null) {
                                if (phoneAndWechatBindInfoHttpResult.getStatus() == 200 && phoneAndWechatBindInfoHttpResult.getData() != null) {
                                    // The server's bind type is stored as is; getPhoneOrWechatBind
                                    // consumes it.
                                    SPUtils.getInstance().putInt(CommonConstants.BIND_PHONEN_OR_WEIXIN, phoneAndWechatBindInfoHttpResult.getData().getBindType());
                                    if (!TextUtils.isEmpty(phoneAndWechatBindInfoHttpResult.getData().getPhone())) {
                                        SPUtils.getInstance().putString(CommonConstants.BIND_PHONEN, phoneAndWechatBindInfoHttpResult.getData().getPhone());
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定微信或者手机号
     *
     * @return 是否跳转了绑定页面
     */
    @Override
    public boolean getPhoneOrWechatBind() {
        int bindType = SPUtils.getInstance().getInt(CommonConstants.BIND_PHONEN_OR_WEIXIN, 0);
        if (bindType != 0) {
            //重置绑定状态
            SPUtils.getInstance().putInt(CommonConstants.BIND_PHONEN_OR_WEIXIN, 0);
            // The value is reset before navigating, so each stored type opens a page once. 1 opens
            // the phone page; any other non-zero value opens the WeChat page.
            if (bindType == 1) {
                ARouter.getInstance().build("/module_appactivity/BindPhoneActivity").navigation();
            } else {
                ARouter.getInstance().build("/module_appactivity/BindWeixinActivity").navigation();
            }
            return true;
        }
        return false;
    }


    /**
     * 获取版本信息
     */
    @Override
    public void isNativeVersion(String disposes, @org.jetbrains.annotations.Nullable BaseHttpCallBack baseHttpCallBack) {

        RetrofitNocacheApi.Companion.getInstance().getService().getVersionInfo().timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(httpResult -> {
                    handleNativeVersionResult(baseHttpCallBack, httpResult);
                }, throwable -> {
                    handleNativeVersionError(baseHttpCallBack, throwable);
                });
    }


    @Override
    public void wecomRecord(String source) {
        RetrofitNocacheApi.Companion.getInstance().getService().wecomRecord(source).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult>() {
            @Override
            public void accept(HttpResult httpResult) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void initBDConvert(Activity mContext) {
        BDConvertConfig config = new BDConvertConfig();
        // BDConvert gets both the base context and the activity itself.
        BDConvert.INSTANCE.init(mContext.getBaseContext(), config, mContext);

    }

    @Override
    public void goToMain(Activity context) {
        if (context == null) return;
        LogUtils.e("goToMain" + context.getClass().getSimpleName());
        // This variant sets only ifInitRongIM and carries no destination extras.
        context.startActivity(new Intent(context, MainTabActivity.class).putExtra("ifInitRongIM", true));
        context.overridePendingTransition(0, 0);
        if (!context.isFinishing()) {
            context.finish();
        }
    }

    @Override
    public void goToMain(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId) {
        // The plain variants pass no activityInfoSource, so that extra is absent.
        startMainActivity(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, null, null, null);
    }

    @Override
    public void goToMain(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId, @Nullable String tradeNum) {
        startMainActivity(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, null, tradeNum, null);
    }

    @Override
    public void goToMain(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId, @Nullable String tradeNum, @Nullable String rightsType) {
        startMainActivity(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, null, tradeNum, rightsType);
    }

    @Override
    public void goToMainAfterGuide(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId) {
        // The AfterGuide variants differ only in passing activityInfoSource 1.
        startMainActivity(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, 1, null, null);
    }

    @Override
    public void goToMainAfterGuide(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId, @Nullable String tradeNum) {
        startMainActivity(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, 1, tradeNum, null);
    }

    @Override
    public void goToMainAfterGuide(@Nullable Activity activity, @Nullable Integer destinationPageId, @Nullable String contentId, @Nullable String purchaseId, @Nullable String areaId, @Nullable Integer appSharePageId, @Nullable String appShareContentId, @Nullable String tradeNum, @Nullable String rightsType) {
        startMainActivity(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, 1, tradeNum, rightsType);
    }

    @Override
    @SuppressLint("CheckResult")
    @JvmOverloads
    public void supplierCallPhone(@NotNull Activity activity, @NotNull String tel, @org.jetbrains.annotations.Nullable String fromPosition, @NonNull Function0<Unit> showDialog, @NotNull Function0<Unit> dismissDialog) {

        try {
            // Offline, only a toast appears. showDialog is not called, so no dismiss is needed.
            if (!NetWorkUtil.hasNet(activity.getApplicationContext())) {
                new CustomToast(activity, "网络不可用，请检查网络设置").show(0);
            } else {
                showDialog.invoke();
                RetrofitNocacheApi.Companion.getInstance()
                        .getService().getPhoneButtonLimit()
                        .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                        .compose(RxSchedulers.ob_io_main()).subscribe(httpResult -> {
                            handlePhoneButtonLimit(dismissDialog, activity, tel, fromPosition, httpResult);
                        }, throwable -> {
                            // A failed request dismisses the loading dialog and shows the network
                            // toast.
                            dismissDialog.invoke();
                            new CustomToast(activity, "网络不可用，请检查网络设置").show(0);
                        });
            }

        } catch (Exception e) {
            showDialog.invoke();
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void savePhoneButtonlog(@NotNull Activity activity, @NotNull String phoneNumStr, @org.jetbrains.annotations.Nullable String fromPosition) {
        // An empty number does nothing, not even a permission request.
        if (TextUtils.isEmpty(phoneNumStr)) return;
        AndPermission.with(activity).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Whitespace is removed and a leading "86" dropped: "86 138 0000 0000" becomes
                // "tel:13800000000".
                String num = phoneNumStr.replaceAll("\\s", "");
                if (num.startsWith("86")) {
                    Uri data2 = Uri.parse("tel:" + num.substring(2).trim());
                    intent.setData(data2);
                } else {
                    Uri data2 = Uri.parse("tel:" + num);
                    intent.setData(data2);
                }
                activity.startActivity(intent);
                try {
                    // The log sends the number as given, not the normalized one. It runs only
                    // after the dialer starts, and its errors are ignored.
                    RetrofitNocacheApi.Companion.getInstance().getService().savePhoneButtonlog(phoneNumStr, fromPosition)
                            .compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult>() {
                                @Override
                                public void accept(HttpResult httpResult) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                } catch (Exception e) {
                }
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Toast.makeText(activity, "请打开打电话权限", Toast.LENGTH_SHORT).show();
            }
        }).start();
    }

    @Override
    public void showFeedbackPop(@Nullable Context activity, String projectId, int buttonStatus) {
        // The event is recorded before the popup is built, whether or not it shows.
        BuryingPointUtil.save(3000051003l, "");
        DetailFeedbackPop detailFeedbackPop = new DetailFeedbackPop(activity, projectId, buttonStatus);
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(detailFeedbackPop)
                .show();
    }


    /**
     * 请求是否需要弹出通知开启弹窗
     *
     * @param sourceType 1-消息中心 2-我的日程 3-企业监控 4-跟进的项目 6-直接弹窗
     */
    @SuppressLint("CheckResult")
    @Override
    public void requireNotifyCount(Context context, int sourceType, Function0<Unit> giveUp, Function0<Unit> pop) {
        // Offline, nothing runs, not even giveUp.
        if (NetUtil.hasNet()) {
            // sourceType 6 shows the popup at once, with no server check and no saveNotifyRecord.
            if (sourceType == 6) {
                showNotifyWindow(context, sourceType, pop);
                return;
            }
            RetrofitNocacheApi.Companion.getInstance().getService().requireNotifyCount(sourceType).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                    .subscribe(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult httpResint) throws Exception {
                            handleNotifyCountResult(context, sourceType, pop, giveUp, httpResint);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    public void showNotifyWindow(Context context, int sourceType, Function0<Unit> pop) {
        // Outside touches do not close this popup; the back key does.
        new XPopup.Builder(context).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.TRUE)
                .asCustom(new NotifyPopup(context, sourceType, pop)).show();
    }

    @Override
    public void openNotify(Context context, int type, int sourceType) {
        // The reply decides whether notification settings open: only data 1 while notifications
        // are off.
        RetrofitNocacheApi.Companion.getInstance().getService().open(type).compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResint) throws Exception {
                        handleOpenNotifyResult(context, httpResint);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        String[] point = {"消息中心", "我的日程", "企业监控", "跟进的项目"};
        // type indexes a four-entry array: 1 gives "消息中心" and 4 gives "跟进的项目". A type outside 1..4
        // throws ArrayIndexOutOfBoundsException after the request has already been sent. The event
        // is recorded before the server answers.
        BuryingPointUtil.save(3000070025L, point[type - 1]);
    }

    @Override
    public void getIndustryExhibitionCode() {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getIndustryExhibitionCode()
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpArrayResult<ExhibitionScreenFirst>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(HttpArrayResult<ExhibitionScreenFirst> industryExhibitionPermissionCodeHttpResult) throws Exception {
                        // Stored as JSON only on a 200 with data; otherwise the previous value
                        // stays.
                        if (industryExhibitionPermissionCodeHttpResult.getStatus() == 200 && industryExhibitionPermissionCodeHttpResult.getData() != null)
                            SPUtils.getInstance().saveIndustryExhibitionCode(new Gson().toJson(industryExhibitionPermissionCodeHttpResult.getData()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void getMessageRedNumber(BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance().getService().getMessageNotice().timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(HttpResult msgNoticeCountHttpResult) throws Exception {
                if (msgNoticeCountHttpResult.getStatus() == 200 && msgNoticeCountHttpResult.getData() != null && baseHttpCallBack != null) {
                    baseHttpCallBack.onSuccess(msgNoticeCountHttpResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void getMoreIsNew(BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance().getService().getMoreIsNew().timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult>() {
            @Override
            public void accept(HttpResult moreIsNewHttpResult) throws Exception {
                // Delivers on every 200, including null data. The callback is used without a null
                // check.
                if (moreIsNewHttpResult.getStatus() == 200) {
                    baseHttpCallBack.onSuccess((MoreIsNewBean) moreIsNewHttpResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void getMeMessageCount(Integer tenderId, @org.jetbrains.annotations.Nullable BaseHttpCallBack baseHttpCallBack) {
        // Offline, the callback is never called.
        if (!NetUtil.hasNet()) return;
        RetrofitNocacheApi.Companion.getInstance().getService().getMeMessageCount(tenderId).timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(HttpResult msgNoticeCountHttpResult) throws Exception {
                if (msgNoticeCountHttpResult.getStatus() == 200 && msgNoticeCountHttpResult.getData() != null && baseHttpCallBack != null) {
                    baseHttpCallBack.onSuccess(msgNoticeCountHttpResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void showActivePopup(@Nullable Context context, @Nullable String iconPosition, @Nullable String iconUrl, @Nullable String moveEnd, int type, @Nullable String retentionPopupLocation, @Nullable String rgb, @Nullable Integer base, @Nullable Integer hours, @Nullable Integer miniutes, @Nullable Integer seconds, @Nullable Integer millesconds, @NonNull Function0<Unit> impl, @org.jetbrains.annotations.Nullable String id, @org.jetbrains.annotations.Nullable String position, @org.jetbrains.annotations.Nullable String from) {
        BasePopupView button = new ActivePopup(context, iconPosition, iconUrl, moveEnd, type, retentionPopupLocation, rgb, base, hours, miniutes, seconds, millesconds, id, position, from);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(button).show();
        if (button.isShow()) {
            // impl runs only if the popup is visible right after show().
            impl.invoke();
        }
    }

    @Override
    public void uploadPurchasePurposePoint(int from) {
        // from is shifted by one for the key: 0 gives "PURCHASE_INTENTION_NEW_1".
        RetrofitNocacheApi.Companion.getInstance().getService().getClientCache("PURCHASE_INTENTION_NEW_" + (from + 1))
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void hasPurchasePurposeReadPoint(Function0<Unit> showAction) {
        if (NetUtil.hasNet()) {
            RetrofitNocacheApi.Companion.getInstance().getService().redDotTip()
                    .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(new Consumer<HttpResult<RedPoint>>() {
                        @Override
                        public void accept(HttpResult<RedPoint> redPointHttpResult) throws Exception {
                            if (redPointHttpResult.getStatus() == 200 && redPointHttpResult.getData() != null) {
                                Boolean is = redPointHttpResult.getData().getPurchaseIntentionSub();
                                // showAction runs only when the server flag is true.
                                if (showAction != null && is) {
                                    showAction.invoke();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void savePurchasePurposeRedPoint() {
        RetrofitNocacheApi.Companion.getInstance().getService().getClientCache("PURCHASE_INTENTION_RED_DOT")
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void getActivityDetailInfoCache(BaseHttpCallBack baseHttpCallBack) {
        ActivityDetailInfo activityDetailInfo = null;
        String s = SPUtils.getInstance().getString("activityDetailInfo");
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new GsonBuilder().create();
            activityDetailInfo = gson.fromJson(s, ActivityDetailInfo.class);
        }
        // Delivered only when a cached value exists.
        if (baseHttpCallBack != null && activityDetailInfo != null) {
            baseHttpCallBack.onSuccess(activityDetailInfo);
        }
    }

    @Override
    public void getActivityDetailInfo(BaseHttpCallBack baseHttpCallBack) {
        RetrofitNocacheApi.Companion.getInstance().getService().getActivityDetailInfo().timeout(15 * 1000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main()).subscribe(new Consumer<HttpResult<ActivityDetailInfo>>() {
            @Override
            public void accept(HttpResult<ActivityDetailInfo> activityDetailInfoHttpResult) throws Exception {
                if (activityDetailInfoHttpResult.getStatus() == 200) {
                    ActivityDetailInfo activityDetailInfo = activityDetailInfoHttpResult.getData();
                    // The first response is compared against whatever
                    // CommonConstants.isActivityStatus held before. Events are posted only when
                    // the status differs from that value.
                    if (activityDetailInfo.getActivityStatus() != CommonConstants.isActivityStatus) {
                        if (activityDetailInfo.getActivityStatus()) {
                            // Switching on posts event 28 both sticky and normal, so subscribers
                            // that register later still get it from the sticky copy. Switching off
                            // posts 27 with no sticky copy, and the sticky 28 is not removed here.
                            EventBus.getDefault().postSticky(new EventBusBean(EventBusTag.ACTIVE_START));
                            EventBus.getDefault().post(new EventBusBean(EventBusTag.ACTIVE_START));
                        } else {
                            EventBus.getDefault().post(new EventBusBean(EventBusTag.ACTIVE_CLOSE));
                        }
                    }
                    // The flag is updated after the events, so subscribers called synchronously by
                    // post still read the old value.
                    CommonConstants.isActivityStatus = activityDetailInfo.getActivityStatus();
                    Gson gson = new GsonBuilder().create();
                    String s = gson.toJson(activityDetailInfo);
                    // getActivityDetailInfoCache reads this key.
                    SPUtils.getInstance().putString("activityDetailInfo", s);
                    if (baseHttpCallBack != null) {
                        baseHttpCallBack.onSuccess(activityDetailInfo);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void getRecallType(@Nullable String areaName, @Nullable Function6<? super Integer, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback) {
        RetrofitNocacheApi.Companion.getInstance().getService().recall(areaName)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult<HashMap<String, String>>>() {
                    @Override
                    public void accept(HttpResult<HashMap<String, String>> recallHttpResult) throws Exception {
                        if (recallHttpResult.getStatus() == 200 && !recallHttpResult.getData().isEmpty()) {
                            String pageId = recallHttpResult.getData().get("pageId");
                            String noticeContent = recallHttpResult.getData().get("smsInfo");
                            String contentId = recallHttpResult.getData().get("contentId");
                            String purchaseId = recallHttpResult.getData().get("purchaseId");
                            String areaId = recallHttpResult.getData().get("areaId");
                            String tradeNum = recallHttpResult.getData().get("tradeNum");
                            // parseInt(null) throws when the map has no "pageId". The exception
                            // reaches the error handler below, so the callback then gets -1 and
                            // nulls, exactly as on a network failure. A null data map fails the
                            // same way.
                            callback.invoke(Integer.parseInt(pageId), noticeContent, contentId, purchaseId, areaId, tradeNum);
                        } else {
                            callback.invoke(-1, null, null, null, null, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.invoke(-1, null, null, null, null, null);
                    }
                });
    }

    @Override
    public void getVipExpiredMessage(@NonNull Function1<? super VipExpiredData, Unit> showVipExpiredPop) {
        RetrofitNocacheApi.Companion.getInstance().getService().getVipExpiredMessage()
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult<VipExpiredData>>() {
                    @Override
                    public void accept(HttpResult<VipExpiredData> result) throws Exception {
                        if (result.getStatus() == 200 && result.getData() != null && result.getData().getExpiredVipLevel() != null && result.getData().getExpiredVipLevel() > 0) {
                            // Only an expiry with a level above 0 is passed on. Any other reply,
                            // or an error, gives the callback null.
                            showVipExpiredPop.invoke(result.getData());
                        } else {
                            showVipExpiredPop.invoke(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showVipExpiredPop.invoke(null);
                    }
                });
    }


    @Override
    @SuppressLint("CheckResult")
    public void shareClick(Context mContext, String contentId, int type, String detailContent, @org.jetbrains.annotations.Nullable String shareImg) {
        // Type 9 fetches the share address from the server and shows nothing if it is empty or the
        // request fails. Every other type uses shareImg as the address and does nothing when it is
        // empty.
        if (type == 9) {
            RetrofitNocacheApi.Companion.getInstance().getService().getShareBSUrl(contentId)
                    .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(stringHttpResult -> {
                        handleShareUrlResult(mContext, type, detailContent, stringHttpResult);
                    }, throwable -> {
                    });
        } else {
            if (TextUtils.isEmpty(shareImg)) return;
            NewShareDialog.Builder shareDialog = new NewShareDialog.Builder(mContext)
                    .load(2)
                    .shareTitle(Util.getShareTitle(type))
                    .shareIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .shareDescription(detailContent);
            shareDialog.shareUrl(shareImg).setWechatShareListener(createWechatShareListener()).create();
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void saveShare(@NonNull String moduleName, @NonNull String linkAddress) {
        RetrofitNocacheApi.Companion.getInstance().getService().saveShare(moduleName, linkAddress)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResint) throws Exception {
                        httpResint.getStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveSearchDetailLog(@NotNull String contentId, String keyword, int index, int type) {
        // index arrives zero-based and is sent one-based: 0 is sent as 1.
        RetrofitNocacheApi.Companion.getInstance().getService().saveSearchDetailLog(contentId, keyword, index + 1, type)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveSearchLogFufei(@NotNull String contentId, String keyword, int index, int type, @NotNull String payInfo, int payType) {
        // Same one-based shift as saveSearchDetailLog.
        RetrofitNocacheApi.Companion.getInstance().getService().saveSearchLogFufei(contentId, keyword, index + 1, type, payInfo, payType)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void getNoteDetail(@Nullable String contentId, @Nullable String projectId, @NonNull Function1<? super List<MyNoteVO>, Unit> flowUpProjectDetail) {
        RetrofitNocacheApi.Companion.getInstance().getService().getNoteByContentId(contentId, projectId)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpArrayResult<MyNoteVO>>() {
                    @Override
                    public void accept(HttpArrayResult<MyNoteVO> result) throws Exception {
                        if (result.getStatus() == 200) {
                            // Only a 200 reaches the callback, and its data may be null.
                            flowUpProjectDetail.invoke(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    @Override
    public void checkPushSwitchStatus(Activity activity) {
        if (activity != null) {
            // A destroyed activity gets no dialog. The dialog appears only while notifications are
            // off.
            if (!activity.isDestroyed()) {
                boolean isPush = getNotifyStatus(activity);
                if (!isPush) {
                    new PushPermissionDialog.Builder(activity).create();
                }
            }
        }
    }

    @Override
    public void checkUpdate(Activity activity) {
        // activity must implement IUpdateDialogFragmentListener, or the cast throws
        // ClassCastException.
        UpdateManger manager = new UpdateManger(activity, (IUpdateDialogFragmentListener) activity);
        manager.DownLoadApp(Urls.GET_VERSION_INFO, SPUtils.getInstance().getString("openid"), ChannelEnumUtil.getChannel());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void deviceComparison(Context context, int from, String behavior) {
        // The Huawei report runs before the general flags are checked and keeps its own flags. It
        // can still be sent after the general comparison is done for that from value, and the
        // other way round.
        if (HuaWei.getTrackId() != null && ("hicloudpps".equals(ChannelEnumUtil.getChannel()) || "hicloud".equals(ChannelEnumUtil.getChannel()))) {
            huawei(from);
        }
        // Per-from dedupe: 0, 1 and 2 each have a flag that checkDeviceComparison sets on success.
        // Other values always pass.
        if (from == 0) {
            if (SPUtils.getInstance().getBoolean(CommonConstants.CHANNEL_DEVICE_COMPARISON, false)) {
                return;
            }
        } else if (from == 1) {
            if (SPUtils.getInstance().getBoolean(CommonConstants.CHANNEL_DEVICE_COMPARISON_REGISTER, false)) {
                return;
            }
        } else if (from == 2) {
            if (SPUtils.getInstance().getBoolean(CommonConstants.CHANNEL_DEVICE_COMPARISON_PAY, false)) {
                return;
            }
        }

        LogUtils.e("checkDeviceComparison");
        // The permission result decides whether IMEI and MAC are included or sent as empty
        // strings.
        checkDeviceComparison(from, behavior, ChannelEnumUtil.getChannel(), hasReadPhonePermission(context));
    }

    @Override
    public void keyWordAIRecognizeCompany(@Nullable String searchType, @Nullable String searchWord, @Nullable Function1<? super SpecialTargetCompany, Unit> specialTargetCompany) {
        RetrofitNocacheApi.Companion.getInstance().getService().keyWordAIRecognizeCompany(searchType, searchWord)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult<SpecialTargetCompany>>() {
                    @Override
                    public void accept(HttpResult<SpecialTargetCompany> httpResult) throws Exception {
                        // Any failure, including a network error, gives the callback null.
                        if (httpResult.getStatus() == 200 && httpResult.getData() != null) {
                            specialTargetCompany.invoke(httpResult.getData());
                        } else {
                            specialTargetCompany.invoke(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        specialTargetCompany.invoke(null);
                    }
                });
    }


    @Override
    public void openPayWindow(@Nullable Context mContext, @Nullable String contentId, @Nullable String detailContent, @Nullable String shareImg, @Nullable String shareDescription, @Nullable String url, @Nullable Integer type, @Nullable Integer position, @Nullable Integer step, @Nullable Integer key, @Nullable Integer forceShowBtn, @Nullable String categoryId, @Nullable String domain) {
        BasePopupView button = new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .setPopupCallback(new CommonPopCallBack() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // pendingMessage is filled by PayBottomDialog through setPendingMessage.
                        // It is shown only after the sheet closes, then cleared so a later window
                        // does not repeat it.
                        if (!TextUtils.isEmpty(pendingMessage)) {
                            new CustomToast(mContext, pendingMessage).show(Toast.LENGTH_LONG);
                            pendingMessage = null;
                        }
                    }
                })
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new PayBottomDialog(mContext, contentId, key, shareImg, forceShowBtn, 1, message -> setPendingMessage(message)));
        button.show();
        // The domain text is shown only if the popup is visible right after show().
        if (button.isShow()) {
            if (!TextUtils.isEmpty(domain))
                new CustomToast(button.getContext(), domain).show(Toast.LENGTH_LONG);

        }
    }

    @Override
    public void messageGoToPay(final String isContractor, final String tradeNum, final String rightsType) {
        getActivityDetailInfo(new BaseHttpCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // The pay page is considered only after a 200 from getActivityDetailInfo; a
                // failure opens nothing.
                if (bean != null) {
                    startPayIfActive(isContractor, tradeNum, rightsType, bean);
                }
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestDurationData(@Nullable Context act, String id, @NonNull Function0<Unit> loadFail, @NotNull Function0<Unit> destroyLoadFail, @NotNull Function1<? super NewZbPcBean, Unit> sleepOperation, @NotNull Function1<? super Integer, Unit> result) {
        if (loadFail != null) loadFail.invoke();  // 显示加载弹窗
        RetrofitNocacheApi.Companion.getInstance().getService().pcPayDataNew(String.valueOf(3), id)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(new Consumer<HttpResult<NewZbPcBean>>() {
                    @Override
                    public void accept(HttpResult<NewZbPcBean> httpResult) throws Exception {
                        // The loading dialog is hidden first on every path, including a null
                        // response.
                        if (destroyLoadFail != null) destroyLoadFail.invoke(); // 隐藏加载弹窗
                        if (httpResult == null) return;
                        if (httpResult.getStatus() == 200 && httpResult.getData() != null) {
                            sleepOperation.invoke(httpResult.getData());
                        } else {
                            // result tells the two failures apart: 1 for a response without usable
                            // data, 0 for a request error.
                            if (result != null) result.invoke(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (destroyLoadFail != null) destroyLoadFail.invoke();
                        if (result != null) result.invoke(0);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestPcLookPopup(@Nullable Context act, boolean isVipForPc, @NonNull Function1<? super Integer, Unit> openVipDto, @NonNull Function0<Unit> deleteDefaultBox, boolean isDynamicDetail, boolean isDetailPageForRQ, @Nullable String typeName, @Nullable String platform, @NonNull Function1<? super Boolean, Unit> loadDialog, String contentId, String purchaseId, @NonNull Function1<? super DetailExportRecordStatus, Unit> solveRecordStatus) {
        // Lock.lock() is checked before anything else. When it returns true, no loading dialog
        // appears and no request is sent.
        if (Lock.lock()) return;
        // On the detail page the server picks the popup. loadDialog(true) is matched by
        // loadDialog(false), either in handleSingleExportCheck or in the error handler.
        if (isDetailPageForRQ) {
            if (loadDialog != null) loadDialog.invoke(true);
            RetrofitNocacheApi.Companion.getInstance()
                    .getService().singleExportCheckDetail(contentId, purchaseId)
                    .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(httpResult -> handleSingleExportCheck(loadDialog, solveRecordStatus, isVipForPc, openVipDto, isDynamicDetail, typeName, platform, act, httpResult), throwable -> {
                        if (loadDialog != null) loadDialog.invoke(false);
                    });
        } else {
            // getUserInfo() must not be null here.
            int showType = UserInfoManager.getInstance().getUserInfo().pcShowType;
            if (!isDetailPageForRQ) showType = 0;

            switch (showType) {
                case 0: {
                    Dialog wisdomDialog = DialogUtils.Companion.showCenterDialog(act, R.layout.dialog_computer_copy_url, true, R.drawable.no_style_shape);
                    ((TextView) wisdomDialog.findViewById(R.id.isvip_you)).setText(isDetailPageForRQ ? "您可以登录电脑端导出信息" : "您已开通PC端会员");
                    boolean isFromPurChahaseDetail = isDetailPageForRQ && !TextUtils.isEmpty(typeName);
                    if (isFromPurChahaseDetail) {
                        BuryingPointUtil.save(3190056020L, "");
                    }

                    if (!isDetailPageForRQ) BuryingPointUtil.save(3000312300L, "");
                    boolean finalIsFromPurChahaseDetail = isFromPurChahaseDetail;
                    wisdomDialog.findViewById(R.id.close_dialog_view).setOnClickListener(view -> {
                        wisdomDialog.dismiss();
                        if (finalIsFromPurChahaseDetail) {
                            BuryingPointUtil.save(3190056022L, "");
                        }
                        if (!isDetailPageForRQ) {
                            BuryingPointUtil.save(3000312200L, "");
                        }
                    });
                    wisdomDialog.findViewById(R.id.copy_url_web).setOnClickListener(view -> {
                        ClipboardManager cmd = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
                        // A non-empty typeName is copied as the address; otherwise
                        // ConstantApi.COPY_PC_URL is used. act must be non-null for the clipboard
                        // lookup.
                        cmd.setText(TextUtils.isEmpty(typeName) ? ConstantApi.COPY_PC_URL : typeName);
                        wisdomDialog.dismiss();
                        new CustomToast(act, "您已成功复制网址，快去粘贴到电脑打开吧").show(0);
                        if (finalIsFromPurChahaseDetail) BuryingPointUtil.save(3190056021L, "");
                        if (!isDetailPageForRQ) BuryingPointUtil.save(3000312201L, "");
                    });
                }
                break;
                case 1:
                    getVipExpiredMessage(vipExpiredData -> handleVipExpiredForPc(act, isDetailPageForRQ, openVipDto, isVipForPc, isDynamicDetail, platform, vipExpiredData));
                    break;
                case 2: {
                    CommonVipUpgradePopView upgradePopView = new CommonVipUpgradePopView(act, 1, Integer.valueOf(R.drawable.gold_upgrade_platinum_pc), R.dimen.dp_276, R.dimen.dp_25, R.dimen.dp_230, "进入会员专场 开通权限", R.dimen.dp_25);
                    new XPopup.Builder(act)
                            .isDestroyOnDismiss(true)
                            .asCustom(upgradePopView).show();
                    HashMap params = new HashMap<>();
                    params.put("typename", platform);
                    if (upgradePopView.isShow()) BuryingPointUtil.save(3191050021L, params);
                    upgradePopView.setClickListener(new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            BuryingPointUtil.save(3191050022L, params);
                            openVipDto.invoke(null);
                            return null;
                        }
                    }, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            BuryingPointUtil.save(3191050023L, params);
                            return null;
                        }
                    });
                }
                break;
            }
        }
    }
}
