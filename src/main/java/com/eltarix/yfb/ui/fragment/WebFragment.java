package com.eltarix.yfb.ui.fragment;

import android.view.View;

import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.yfb.R;

/**
 * Inflates fragment_web without data binding; initView and fetchData leave the inflated layout
 * unchanged.
 */
public class WebFragment extends BaseFragment {
    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void fetchData() {
    }
}
