// Stand-in for UpdateAppUtils (com.vector.update_app, not served by any registry reachable here): only the members this app calls.
package com.vector.update_app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

/**
 * Update prompt: new version, size and notes, an update button that hands the APK URL to the
 * system (which downloads it), and a close button unless the update is forced.
 */
public class UpdateDialogFragment extends DialogFragment {
    public static final String KEY_VALUES = "update_dialog_values";
    private IUpdateDialogFragmentListener listener;
    private UpdateAppBean updateApp;

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateDialogFragment setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        updateApp = getArguments() == null ? null : (UpdateAppBean) getArguments().getSerializable(KEY_VALUES);
        if (updateApp == null) updateApp = new UpdateAppBean();
        setCancelable(!updateApp.isConstraint());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        root.addView(text(root, "是否升级到" + (updateApp.getNewVersion() == null ? "" : updateApp.getNewVersion()) + "版本？", 18));
        if (!TextUtils.isEmpty(updateApp.getTargetSize())) root.addView(text(root, "新版本大小：" + updateApp.getTargetSize(), 14));
        if (!TextUtils.isEmpty(updateApp.getUpdateLog())) root.addView(text(root, updateApp.getUpdateLog(), 14));
        TextView update = text(root, "立即升级", 16);
        update.setGravity(Gravity.CENTER);
        update.setTextColor(Color.parseColor("#337DFF"));
        update.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(updateApp.getApkFileUrl())) {
                // This stub only passes the APK URL to whatever activity views it; the library's
                // dialog instead downloads the APK itself through the app's HttpManager.download,
                // shows the progress and then starts the install.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateApp.getApkFileUrl())));
            }
            if (!updateApp.isConstraint()) dismiss();
        });
        root.addView(update);
        if (!updateApp.isConstraint()) {
            TextView close = text(root, "以后再说", 14);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onUpdateNotifyDialogCancel(updateApp);
            });
            root.addView(close);
        }
        return root;
    }

    private static TextView text(ViewGroup parent, String text, int sizeSp) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        int padding = (int) (6 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onUpdateNotifyDialogCancel(updateApp);
    }
}
