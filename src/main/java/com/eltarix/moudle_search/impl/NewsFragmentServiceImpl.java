package com.eltarix.moudle_search.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.service.NewMsgsFragmentService;
import com.eltarix.moudle_search.ui.fragment.NewMsgFragment;

/**
 * Registered as the NewMsgsFragmentService route, and the one that supplies NewMsgFragment.
 */
@Route(path = "/module_search/service/NewMsgsFragmentService")
public class NewsFragmentServiceImpl implements NewMsgsFragmentService {
    public NewsFragmentServiceImpl() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void handleMessage() {
    }

    @Override
    public BaseFragment creatNewsFragment(int isMy) {
        NewMsgFragment fragment = new NewMsgFragment();
        // isMy is handed to the fragment as its source flag; it is the only argument this overload
        // uses.
        fragment.setFrom(isMy);
        return fragment;
    }

    @Override
    public BaseFragment creatNewsFragment(int isMy, String defaultTab, String currentSelectedTabTitle) {
        return null;
    }

    @Override
    public void onDestroy() {

    }

}
