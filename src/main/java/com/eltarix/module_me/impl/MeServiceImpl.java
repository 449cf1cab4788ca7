package com.eltarix.module_me.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.service.MeService;
import com.eltarix.module_me.ui.fragment.MeFragment;

@Route(path = "/module_me/service/SubscribeService")
public class MeServiceImpl implements MeService {

    MeFragment fragment;

    @Override
    public void init(Context context) {

    }

    /**
     * Keeps a single MeFragment, so repeated calls return the same instance until onDestroy runs.
     */
    @Override
    public BaseFragment creatMeFragment() {
        if (fragment == null) {
            fragment = new MeFragment();
        }
        return fragment;
    }

    @Override
    public void handleMessage() {

    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes the next creatMeFragment build a new fragment.
        fragment = null;
    }
}
