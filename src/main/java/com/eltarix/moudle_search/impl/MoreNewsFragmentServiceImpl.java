package com.eltarix.moudle_search.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.service.NewMsgsFragmentService;
import com.eltarix.moudle_search.ui.fragment.NewsFragment;

/**
 * Registered as the NewSFragmentService route. It implements the same interface as
 * NewsFragmentServiceImpl but supplies NewsFragment instead of NewMsgFragment.
 */
@Route(path = "/module_search/service/NewSFragmentService")
public class MoreNewsFragmentServiceImpl implements NewMsgsFragmentService {
    public MoreNewsFragmentServiceImpl() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void handleMessage() {
    }

    @Override
    public BaseFragment creatNewsFragment(int isMy) {
        // isMy is not used here; the fragment is built with its no-argument constructor.
        NewsFragment newsFragment = new NewsFragment();
        return newsFragment;
    }

    @Override
    public BaseFragment creatNewsFragment(int isMy, String defaultTab, String currentSelectedTabTitle) {
        return new NewsFragment(defaultTab, currentSelectedTabTitle);
    }

    @Override
    public void onDestroy() {

    }
}
