package com.eltarix.common_base.service;

import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.base.BaseIProvider;

/**
 * Provider that creates the Me fragment and handles messages for it.
 */
public interface MeService extends BaseIProvider {

    void handleMessage();

    BaseFragment creatMeFragment();
}
