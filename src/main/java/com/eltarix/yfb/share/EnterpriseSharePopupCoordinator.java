package com.eltarix.yfb.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.wxapi.WXEntryActivity;
import com.sytenia.business.weight.EnterpriseShareMemberPopup;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 企业版微信分享回调统一协调器。
 *
 * <p>微信启动结果只作为用户曾离开当前页面的线索，不直接决定是否弹窗。
 * 后端接口结果仍是最终判断；同一个 SharedPreferences 负责跨 Activity、
 * 进程重建和微信快速回前台时的状态恢复。</p>
 */
public final class EnterpriseSharePopupCoordinator {
    private static final String PREFERENCES_NAME = "enterprise_share_popup";
    private static final long REQUEST_TIMEOUT_SECONDS = 15L;
    /**
     * Both the pending return check and the ready popup expire 30 minutes (1,800,000 ms) after
     * they were written.
     */
    private static final long RETURN_STATE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(30);

    private static final String KEY_PENDING_TOKEN = "pending_token";
    private static final String KEY_PENDING_TIME = "pending_time";
    private static final String KEY_ENTERED_BACKGROUND = "entered_background";

    private static final String KEY_POPUP_READY = "popup_ready";
    private static final String KEY_POPUP_READY_TIME = "popup_ready_time";

    /**
     * Allows at most one decision request at a time. Both the success path and the error path
     * release it.
     */
    private static final AtomicBoolean DECISION_REQUEST_IN_FLIGHT = new AtomicBoolean(false);
    private static final AtomicBoolean POPUP_WAITING_TO_SHOW = new AtomicBoolean(false);
    /**
     * Held weakly so this static field does not keep a paused or finished Activity alive.
     */
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private EnterpriseSharePopupCoordinator() {
    }

    /** 记录本次微信启动请求已经被系统接受；这里同时清理上一轮未完成的旧状态。 */
    public static void markWechatRequestAccepted() {
        // A new token per launch lets a late answer from an earlier round be told apart and
        // ignored. commit writes synchronously before the app leaves for WeChat.
        getPreferences().edit()
                .putString(KEY_PENDING_TOKEN, UUID.randomUUID().toString())
                .putLong(KEY_PENDING_TIME, System.currentTimeMillis())
                .putBoolean(KEY_ENTERED_BACKGROUND, false)
                .commit();
    }

    /** 保存分享成功率的渠道点击记录，该接口结果不影响弹窗判断。 */
    @SuppressLint("CheckResult")
    public static void recordWechatChannelClick() {
        String shareId = UUID.randomUUID().toString();
        RetrofitNocacheApi.Companion.getInstance().getService()
                .saveEnterpriseShareSuccess(shareId)
                .timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> { }, throwable -> { });
    }

    /** 只记录进入后台事实；Activity 已暂停但 App 尚未进入后台时不需要等待用户。 */
    public static void onAppEnteredBackground() {
        SharedPreferences preferences = getPreferences();
        // Only a fresh pending round is marked. A stale round is cleared inside the check.
        if (!hasFreshPendingReturnCheck(preferences)) {
            return;
        }
        preferences.edit().putBoolean(KEY_ENTERED_BACKGROUND, true).commit();
    }

    /** 监听前台 Activity，避免把弹窗绑定到已经销毁或正在销毁的宿主页面。 */
    public static void onActivityResumed(@NonNull Activity activity) {
        // Stored before the checks, so a resumed WXEntryActivity still replaces the previous page
        // but cannot host the popup.
        resumedActivity = new WeakReference<>(activity);
        if (!isActivityValid(activity) || activity instanceof WXEntryActivity) {
            return;
        }
        // An already approved popup is shown before any new decision is requested.
        showPendingPopupIfPossible();
        requestPopupDecisionIfNeeded();
    }

    /** 仅清掉当前前台引用，不擦除准备继续等待的业务状态。 */
    public static void onActivityPaused(@NonNull Activity activity) {
        // Clears only if the paused Activity is still the current one, so a newer resumed page
        // keeps its reference.
        if (resumedActivity.get() == activity) {
            resumedActivity.clear();
        }
    }

    private static void requestPopupDecisionIfNeeded() {
        Activity activity = resumedActivity.get();
        if (!isActivityValid(activity) || activity instanceof WXEntryActivity) {
            return;
        }
        SharedPreferences preferences = getPreferences();
        // The in-flight flag is taken last, so it is held only when a request will actually be
        // sent.
        if (!hasFreshPendingReturnCheck(preferences)
                || !preferences.getBoolean(KEY_ENTERED_BACKGROUND, false)
                || !DECISION_REQUEST_IN_FLIGHT.compareAndSet(false, true)) {
            return;
        }
        String pendingToken = preferences.getString(KEY_PENDING_TOKEN, null);
        // An empty token can never match later, so the flag is released and the round is dropped.
        if (pendingToken == null || pendingToken.isEmpty()) {
            DECISION_REQUEST_IN_FLIGHT.set(false);
            clearPendingReturnState();
            return;
        }
        requestPopupDecision(pendingToken);
    }

    @SuppressLint("CheckResult")
    private static void requestPopupDecision(@NonNull String pendingToken) {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .shouldShowEnterpriseSharePopup()
                .timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    DECISION_REQUEST_IN_FLIGHT.set(false);
                    // The token changed while the request ran, meaning a newer share started. This
                    // result is discarded and the newer round is evaluated instead.
                    if (!isCurrentPendingToken(pendingToken)) {
                        requestPopupDecisionIfNeeded();
                        return;
                    }
                    // One answer ends the round whatever it says, so a later resume does not ask
                    // again.
                    clearPendingReturnState();
                    // Only status 200 with data true leads to the popup. Any other answer just
                    // ends the round.
                    if (result.getStatus() == 200 && Boolean.TRUE.equals(result.getData())) {
                        markPopupReady();
                        showPendingPopupIfPossible();
                    }
                }, throwable -> {
                    DECISION_REQUEST_IN_FLIGHT.set(false);
                    // 网络失败时本轮等待作废。
                    if (isCurrentPendingToken(pendingToken)) {
                        clearPendingReturnState();
                    } else {
                        requestPopupDecisionIfNeeded();
                    }
                });
    }

    private static void markPopupReady() {
        POPUP_WAITING_TO_SHOW.set(true);
        getPreferences().edit()
                .putBoolean(KEY_POPUP_READY, true)
                .putLong(KEY_POPUP_READY_TIME, System.currentTimeMillis())
                .commit();
    }

    private static void showPendingPopupIfPossible() {
        SharedPreferences preferences = getPreferences();
        if (!hasFreshPopupReady(preferences)) {
            POPUP_WAITING_TO_SHOW.set(false);
            return;
        }
        POPUP_WAITING_TO_SHOW.set(true);
        Activity activity = resumedActivity.get();
        // Compare-and-set lets only one caller clear the flag and show the popup. With no valid
        // Activity, the ready state stays stored for the next resume.
        if (!isActivityValid(activity) || activity instanceof WXEntryActivity
                || !POPUP_WAITING_TO_SHOW.compareAndSet(true, false)) {
            return;
        }
        // Cleared before showing so the same popup is not shown again on the next resume.
        clearPopupReadyState();
        showPopup(activity);
    }

    private static void showPopup(@NonNull Activity activity) {
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(true)
                .asCustom(new EnterpriseShareMemberPopup(activity))
                .show();
    }

    private static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static boolean hasFreshPendingReturnCheck(@NonNull SharedPreferences preferences) {
        if (!preferences.contains(KEY_PENDING_TOKEN)) {
            return false;
        }
        // A missing time reads as 0 and counts as stale, so the round is cleared.
        if (!isTimestampFresh(preferences.getLong(KEY_PENDING_TIME, 0L))) {
            clearPendingReturnState();
            return false;
        }
        return true;
    }

    private static boolean hasFreshPopupReady(@NonNull SharedPreferences preferences) {
        if (!preferences.getBoolean(KEY_POPUP_READY, false)) {
            return false;
        }
        if (!isTimestampFresh(preferences.getLong(KEY_POPUP_READY_TIME, 0L))) {
            clearPopupReadyState();
            return false;
        }
        return true;
    }

    private static boolean isTimestampFresh(long timestamp) {
        long elapsed = System.currentTimeMillis() - timestamp;
        // Zero means unset, and a negative elapsed time (clock moved back) counts as stale. For
        // example, a value written 10 minutes ago gives 600,000 ms and is fresh.
        return timestamp > 0L && elapsed >= 0L && elapsed <= RETURN_STATE_TTL_MILLIS;
    }

    private static boolean isCurrentPendingToken(@NonNull String token) {
        // When no token is stored the comparison is unequal, so a cleared round never matches.
        return token.equals(getPreferences().getString(KEY_PENDING_TOKEN, null));
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.getAppContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static void clearPendingReturnState() {
        getPreferences().edit()
                .remove(KEY_PENDING_TOKEN)
                .remove(KEY_PENDING_TIME)
                .remove(KEY_ENTERED_BACKGROUND)
                .commit();
    }

    private static void clearPopupReadyState() {
        getPreferences().edit()
                .remove(KEY_POPUP_READY)
                .remove(KEY_POPUP_READY_TIME)
                .commit();
    }
}
