package com.eltarix.yfb.weight;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.CenterPopupView;
import com.eltarix.common_base.R;
import com.eltarix.yfb.Utils.SPUtils;

public class PermissionWindow extends CenterPopupView {
    public PermissionWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popwindow_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Html.fromHtml turns the font tags into colour spans that highlight the permission names.
        final String permission = "示例应用需要获取<font color=\"#337DFF\">存储空间、设备信息、相机,通讯录</font>和<font color=\"#337DFF\">拨打电话</font>权限,以保证应用程序的正常运行与使用";
        ((TextView)findViewById(R.id.tv_per_content)).setText(Html.fromHtml(permission));
        // Confirm only closes the popup; no permission is requested here.
        findViewById(R.id.tv_confirm).setOnClickListener(view ->
                onConfirmClick(view));
        final String secret_preivate = "查看<font color=\"#337DFF\"><u>《隐私协议》</u></font>";
        ((TextView)findViewById(R.id.secret_private)).setText(Html.fromHtml(secret_preivate));
        // The privacy URL is read from SPUtils at click time, so the value stored at that moment
        // is opened.
        findViewById(R.id.secret_private).setOnClickListener(view ->
                ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString("jumpUrl", SPUtils.getInstance().getPrivacy())
                        .withBoolean("showPrivacy", true)
                        .navigation()
                );
    }

    private void onConfirmClick(View view) {
        dismiss();
    }
}
