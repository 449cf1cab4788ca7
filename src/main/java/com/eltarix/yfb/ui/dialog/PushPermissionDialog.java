package com.eltarix.yfb.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;

/**
 * 消息推送开启
 */
public class PushPermissionDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView pushCancel;
    private TextView pushSure;

    public PushPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // Touching outside does not dismiss. Only the buttons or the back key close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 开启推送开关
     */
    private void openPushSwitch() {
        // First tries the app's own notification settings. The plain "app_package" and "app_uid"
        // extras are for settings screens that do not read the Settings constants.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, mContext.getApplicationInfo().uid);

            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            mContext.startActivity(intent);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.push_cancel://取消
                BuryingPointUtil.save(3190003002L, "");
                break;
            case R.id.push_sure://确定
                BuryingPointUtil.save(3190003001L, "");
                openPushSwitch();
                break;
        }
        // Runs for every click, so either button closes the dialog after its event is saved.
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push);
        // The views exist only after the first show triggers onCreate.
        pushCancel = findViewById(R.id.push_cancel);
        pushCancel.setOnClickListener(this);
        pushSure = findViewById(R.id.push_sure);
        pushSure.setOnClickListener(this);
    }


    public void show(int gravity) {
        // The gravity is set before show() so the first layout uses it.
        Window window = this.getWindow();
        window.setGravity(gravity);
        this.show();
    }

    public static class Builder {

        private PushPermissionDialog shareDialog;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * One Builder reuses a single dialog. Each call shows it again and returns it already
         * showing.
         */
        public Dialog create() {
            if (shareDialog == null) {
                shareDialog = new PushPermissionDialog(context, R.style.pushPermissionDialog);
            }
            shareDialog.show(Gravity.CENTER);
            return shareDialog;
        }
    }

}
