package com.eltarix.moudle_search.ui.activity;

import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.moudle_search.R;

/**
 * Uses the find-company layout without data binding and sets nothing up.
 */
public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_company;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }
}
