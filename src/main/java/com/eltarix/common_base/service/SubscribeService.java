package com.eltarix.common_base.service;

import androidx.fragment.app.Fragment;

import com.eltarix.common_base.base.BaseIProvider;

public interface SubscribeService extends BaseIProvider {
    /**
     * Messages arrive as Object, so implementations must check the type themselves.
     */
    void handleMessage(Object msg);

    void setContentIds(String contentIds);

    void setWxPageId(int wxPageId, int from);

    Fragment creatSubscribeFragment();

    int getCurIndex();

    void setCurrentIndex(int index);
}
