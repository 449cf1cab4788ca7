package com.eltarix.common_base.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.eltarix.common_base.R;
import com.eltarix.yfb.Utils.StatisticsUtil;

/**
 * 供应商 + 采购商
 */
public class SupplierProcureSupPopup extends CenterPopupView implements View.OnClickListener {

    private TextView procureTv, supplierTv;
    /**
     * Kept so the follow-up popups are built with the same context passed in here.
     */
    private Context mContext;

    public SupplierProcureSupPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_procure_sup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    //初始化View
    private void initView() {
        procureTv = findViewById(R.id.procure_tv);
        supplierTv = findViewById(R.id.supplier_tv);
        procureTv.setOnClickListener(this);
        supplierTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.procure_tv) {
            // 点击采购商按钮埋点
            StatisticsUtil.statistics(221076);
            // Each choice opens its follow-up popup and then closes this one. Procure leads to
            // SupplierPerfectInfoPopup, supplier to SupBeSupplierPopup.
            new XPopup.Builder(mContext).asCustom(new SupplierPerfectInfoPopup(mContext)).show();
            dismiss();
        } else if (v.getId() == R.id.supplier_tv) {
            // 点击供应商按钮埋点
            StatisticsUtil.statistics(221077);
            new XPopup.Builder(mContext).asCustom(new SupBeSupplierPopup(mContext)).show();
            dismiss();
        }
    }
}
