package com.eltarix.yfb.Utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eltarix.yfb.bean.VersionInfoBean;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

public class UpdateManger {
    private Activity activity;
    private IUpdateDialogFragmentListener updateDialogFragmentListener;
    public String channel;


    /**
     * Without a listener, noNewApp has no effect.
     */
    public UpdateManger(Activity activity) {
        this.activity = activity;
    }


    public UpdateManger(Activity activity, IUpdateDialogFragmentListener updateDialogFragmentListener) {
        this.activity = activity;
        this.updateDialogFragmentListener = updateDialogFragmentListener;
    }

    public UpdateManger() {

    }

    /**
     * channel is kept in the public field and is also passed, with paramsJson, to checkNewApp.
     */
    public void DownLoadApp(String url, String paramsJson, String channel) {
        this.channel = channel;
        UpdateAppManager updateAppManager = new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(url)
                .setUpdateDialogFragmentListener(updateDialogFragmentListener)
                .build();

        updateAppManager.checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                Gson gson = new GsonBuilder().create();
                // Gson returns null for empty input, and then the default UpdateAppBean is
                // returned unchanged.
                VersionInfoBean versionInfoBean = gson.fromJson(json, VersionInfoBean.class);
                if (versionInfoBean != null) {
                    // Only the exact string "1" in forceUpgrade makes the update mandatory; any
                    // other value, including null, makes it optional.
                    updateAppBean
                            .setUpdate(versionInfoBean.data.whetherUpdate)
                            .setNewVersion(versionInfoBean.data.appVersion)
                            .setApkFileUrl(versionInfoBean.data.address)
                            .setUpdateLog(versionInfoBean.data.remarks)
                            .setTargetSize(versionInfoBean.data.size)
                            .setConstraint("1".equals(versionInfoBean.data.forceUpgrade));
                }
                return updateAppBean;
            }

            @Override
            public void noNewApp(String error) {
                // When there is no new version, the listener gets the same cancel callback as a
                // closed dialog. The argument is null, so implementations must accept that.
                if (updateDialogFragmentListener != null) {
                    updateDialogFragmentListener.onUpdateNotifyDialogCancel(null);
                }
            }

            @Override
            public void onAfter() {

            }
        }, paramsJson, channel);
    }
}
