// Stand-in for UpdateAppUtils (com.vector.update_app, not served by any registry reachable here): only the members this app calls.
package com.vector.update_app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

/** Runs the version check through the app's HttpManager and shows the update dialog when needed. */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final IUpdateDialogFragmentListener dialogListener;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        dialogListener = builder.dialogListener;
    }

    /** GETs the update URL with the openid and channel as parameters, then reports through the callback. */
    public void checkNewApp(UpdateCallback callback, String openid, String channel) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        if (openid != null) params.put("openid", openid);
        if (channel != null) params.put("channel", channel);
        httpManager.asyncGet(updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) callback.hasNewApp(bean, UpdateAppManager.this);
                else callback.noNewApp("没有新版本");
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /** Shows the update dialog on the main thread while the activity is alive. */
    public void showDialogFragment(UpdateAppBean updateApp) {
        if (!(activity instanceof FragmentActivity)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            FragmentActivity host = (FragmentActivity) activity;
            if (host.isFinishing() || host.isDestroyed()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(UpdateDialogFragment.KEY_VALUES, updateApp);
            UpdateDialogFragment.newInstance(bundle).setUpdateDialogFragmentListener(dialogListener)
                    .show(host.getSupportFragmentManager(), "dialog");
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new NullPointerException("activity, httpManager and updateUrl are required");
            }
            return new UpdateAppManager(this);
        }
    }
}
