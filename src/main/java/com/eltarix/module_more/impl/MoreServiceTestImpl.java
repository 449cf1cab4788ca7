package com.eltarix.module_more.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.service.MoreTestService;
import com.eltarix.module_more.ui.fragment.MoreFragmentTest;

/**
 * ARouter looks this service up by this path string, so the path must match the one callers
 * request.
 */
@Route(path = "/module_more/service/MoreTestService")
public class MoreServiceTestImpl implements MoreTestService {
    @Override
    public void init(Context context) {

    }

    /**
     * Returns a new fragment on every call, and no instance is cached.
     */
    @Override
    public Fragment createMoreFragment() {
        return new MoreFragmentTest();
    }

    @Override
    public void onDestroy() {

    }
}
