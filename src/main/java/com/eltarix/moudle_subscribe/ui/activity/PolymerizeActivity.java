package com.eltarix.moudle_subscribe.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.databinding.ActivityPolymerizeBinding;
import com.eltarix.moudle_subscribe.ui.fragment.SubscribeFragment;
import com.eltarix.yfb.Utils.PageId;

@Route(path = "/module_subscribe/activity/PolymerizeActivity")
public class PolymerizeActivity extends BaseActivity<ActivityPolymerizeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_polymerize;
    }

    @Override
    public void initView() {
        // commitAllowingStateLoss lets the commit go through even after state is saved, but that
        // commit may be lost on restore.
        if (getSupportFragmentManager().findFragmentById(R.id.my_sub) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.my_sub, new SubscribeFragment()).commitAllowingStateLoss();
        }
        binding.title.tvTittle.setText(R.string.message_center_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so returning to this screen makes it the current page id again.
        PageId.INSTANCE.setCurrentPageId("/myMessagePage");

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
