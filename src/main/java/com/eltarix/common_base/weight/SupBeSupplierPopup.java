package com.eltarix.common_base.weight;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.CenterPopupView;
import com.eltarix.common_base.R;

public class SupBeSupplierPopup extends CenterPopupView implements View.OnClickListener {
    private TextView submitTv, contentTv;

    public SupBeSupplierPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_be_supplier;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    //初始化View
    private void initView() {
        submitTv = findViewById(R.id.sup_perfect_info_submit_tv);
        contentTv = findViewById(R.id.zhijie_caigou_tv);
        // Html.fromHtml turns the font tag into coloured text and br into line breaks. Plain
        // setText would show the tags literally.
        String lookResult = "更有大量<font color=\"#f93c3c\">独家直接采购项目</font>根据您的<br/>主营业务为您匹配与推荐，无须投标<br/>拓展更多商机";
        contentTv.setText(Html.fromHtml(lookResult));

        submitTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sup_perfect_info_submit_tv) {
            // The route string must match the path registered for the target activity. The popup
            // closes after navigation is requested.
            ARouter.getInstance().build("/module_search/activity/SupInfoPerfectionOneActivity").navigation();
            dismiss();
        }
    }
}
