package com.eltarix.common_base.service;

import androidx.fragment.app.Fragment;

import com.eltarix.common_base.base.BaseIProvider;

/**
 * Provider that creates the search fragment and handles messages for it.
 */
public interface SearchService extends BaseIProvider {
    void handleMessage();

    Fragment creatSearchFragment();
}
