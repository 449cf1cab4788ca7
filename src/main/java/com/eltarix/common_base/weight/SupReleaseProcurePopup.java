package com.eltarix.common_base.weight;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.CenterPopupView;
import com.eltarix.common_base.R;
import com.eltarix.yfb.Utils.StatisticsUtil;

/**
 * Shows the direct-procurement prompt. The submit button logs an event and opens the supplier info
 * page; the other button only closes the popup.
 */
public class SupReleaseProcurePopup extends CenterPopupView implements View.OnClickListener {

    private TextView perfectMsgTv, backSupplierTv, contentTv;

    public SupReleaseProcurePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sup_release_procure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    //初始化View
    private void initView() {
        contentTv = findViewById(R.id.zhijie_caigou_tv);
        String lookResult = "更有大量<font color=\"#f93c3c\">独家直接采购项目</font>根据您的<br/>主营业务为您匹配与推荐，无须投标<br/>拓展更多商机";
        // fromHtml turns the font tag into red text and br into line breaks.
        contentTv.setText(Html.fromHtml(lookResult));
        perfectMsgTv = findViewById(R.id.sup_perfect_info_submit_tv);
        perfectMsgTv.setOnClickListener(this);
        backSupplierTv = findViewById(R.id.go_back_supplier_tv);
        backSupplierTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sup_perfect_info_submit_tv) {
            // 点击完善按钮埋点
            StatisticsUtil.statistics(221079);
            // The path must match the route registered by the target activity. The popup closes
            // after navigation is requested.
            ARouter.getInstance().build("/module_search/activity/SupInfoPerfectionOneActivity").navigation();
            dismiss();
        } else if (v.getId() == R.id.go_back_supplier_tv) {
            dismiss();
        }
    }
}
