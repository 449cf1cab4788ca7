package com.eltarix.moudle_search.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.service.SearchService;
import com.eltarix.moudle_search.ui.fragment.SearchFragment;

import java.lang.ref.WeakReference;

/**
 * The route path says SubscribeService, but this class implements SearchService and hands out
 * SearchFragment.
 */
@Route(path = "/module_search/service/SubscribeService")
public class SearchServiceImpl implements SearchService {
    /**
     * Only a weak reference is held, so this service does not keep the fragment alive by itself.
     */
    private WeakReference<Fragment> mViewRef;

    public SearchServiceImpl() {
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment creatSearchFragment() {
        Fragment fragment = mViewRef == null ? null : mViewRef.get();
        if (fragment == null) {
            fragment = new SearchFragment();
            mViewRef = new WeakReference<>(fragment);
        }
        return fragment;
    }

    @Override
    public void handleMessage() {
    }



    @Override
    public void onDestroy() {
        // Clearing the reference lets the next creatSearchFragment create a new SearchFragment.
        mViewRef = null;
    }

}
