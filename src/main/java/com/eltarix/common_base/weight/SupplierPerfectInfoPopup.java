package com.eltarix.common_base.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.CenterPopupView;
import com.eltarix.common_base.R;
import com.eltarix.yfb.Utils.StatisticsUtil;

/**
 * Single-button popup. Tapping submit logs an event, opens the purchase release page and closes
 * itself.
 */
public class SupplierPerfectInfoPopup extends CenterPopupView implements View.OnClickListener {

    private TextView sendProcureTv;

    public SupplierPerfectInfoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_send_procure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    //初始化View
    private void initView() {
        sendProcureTv = findViewById(R.id.sup_perfect_info_submit_tv);
        sendProcureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sup_perfect_info_submit_tv) {
            // 点击提交按钮埋点
            StatisticsUtil.statistics(221099);
            // The path must match the route registered for the target activity, including its
            // case.
            ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity").navigation();
            dismiss();
        }
    }
}
