package com.eltarix.common_base.service;

import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.base.BaseIProvider;

public interface NewMsgsFragmentService extends BaseIProvider {

    void handleMessage();

    BaseFragment creatNewsFragment(int index);

    /**
     * Overload that also takes subGroupId and subName alongside the index.
     */
    BaseFragment creatNewsFragment(int index, String subGroupId, String subName);

}
