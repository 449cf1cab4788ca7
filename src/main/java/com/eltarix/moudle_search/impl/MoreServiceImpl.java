package com.eltarix.moudle_search.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.service.MoreService;
import com.eltarix.moudle_search.ui.fragment.MoreFragment;

@Route(path = "/module_search/service/moreService")
public class MoreServiceImpl implements MoreService {

    /**
     * Cached so that repeated createMoreFragment calls return the same instance until onDestroy
     * clears it.
     */
    MoreFragment moreFragment;

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment createMoreFragment() {
        if (moreFragment == null) {
            moreFragment = new MoreFragment();
        }
        return moreFragment;
    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes the next createMoreFragment build a new MoreFragment.
        moreFragment = null;
    }
}
