package com.eltarix.module_me.ui.activity;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.module_me.weight.AboutUsPop;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.ActivityAboutOursBinding;

public class AboutOursActivity extends BaseActivity<ActivityAboutOursBinding> {
    private void onBusinessLicenseClick(View v) {
        // The fast-click guard runs before logging, so a double tap neither logs twice nor opens
        // two popups.
        if (ViewClickUtilsKt.isFastClick()) {
            return;
        }
        BuryingPointUtil.save(3000418202L, "");
        showPop(1);
    }

    private void initListener() {
        binding.tvBusinessLicense.setOnClickListener(v -> onBusinessLicenseClick(v));
        binding.tvIcp.setOnClickListener(v -> onIcpClick(v));

    }

    private void onIcpClick(View v) {
        if (ViewClickUtilsKt.isFastClick()) {
            return;
        }
        BuryingPointUtil.save(3000418203L, "");
        showPop(2);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_ours;
    }

    @Override
    public void initView() {
        binding.title.tvTittle.setText("关于我们");
        binding.title.vTitleLine.setVisibility(View.VISIBLE);
        initListener();
    }

    /**
     * Type 1 is the business license and 2 is the ICP entry. A new popup is built on every click
     * and destroyed on dismiss.
     */
    private void showPop(int type) {
        AboutUsPop aboutUsPop = new AboutUsPop(this, type);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(true).asCustom(aboutUsPop).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page id is reset on every resume, so returning from another page restores it before
        // the page-view event is logged.
        PageId.INSTANCE.setCurrentPageId("/aboutUserPage");
        BuryingPointUtil.save(3000051066L, "");
    }
}
