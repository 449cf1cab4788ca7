package com.eltarix.moudle_subscribe.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.service.SubscribeService;
import com.eltarix.moudle_subscribe.ui.fragment.NewSubcribeFragment;
import com.eltarix.yfb.bean.SubBeanParam;

import java.lang.ref.WeakReference;

/**
 * ARouter finds this service by this path string, so callers must use exactly the same path.
 */
@Route(path = "/module_subscribe/service/SubscribeService")
public class SubScribeServiceImpl implements SubscribeService {
    //订阅模块
    private WeakReference<NewSubcribeFragment> newSubcribeFragmentWeakReference;

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment creatSubscribeFragment() {
        // Only the first call, the first call after onDestroy, or a call after the fragment has been
        // collected creates a fragment; later calls hand back the same instance.
        NewSubcribeFragment fragment = newSubcribeFragmentWeakReference == null ? null : newSubcribeFragmentWeakReference.get();
        if (fragment == null) {
            fragment = new NewSubcribeFragment();
            newSubcribeFragmentWeakReference = new WeakReference<>(fragment);
        }
        return fragment;
    }

    @Override
    public void setCurrentIndex(int index) {
        // If no fragment has been created or it has been collected, the index is dropped without
        // notice.
        if (newSubcribeFragmentWeakReference != null && newSubcribeFragmentWeakReference.get() != null) {
            newSubcribeFragmentWeakReference.get().setCurrentItemIndex(index);
        }
    }

    @Override
    public void setContentIds(String contentIds) {
        if (newSubcribeFragmentWeakReference != null && newSubcribeFragmentWeakReference.get() != null) {
            newSubcribeFragmentWeakReference.get().setContentIds(contentIds);
        }
    }

    @Override
    public void handleMessage(Object object) {
        //消息处理(update订阅列表中数据)
        if (newSubcribeFragmentWeakReference != null && newSubcribeFragmentWeakReference.get() != null) {
            if (object != null) {
                // A non-null message must be a SubBeanParam, or this cast throws
                // ClassCastException.
                SubBeanParam subBeanParamList = (SubBeanParam) object;
                newSubcribeFragmentWeakReference.get().setParams(subBeanParamList);
            }
        }
    }

    @Override
    public int getCurIndex() {
        // This reads a static field on the fragment class, so it works even when no fragment
        // exists.
        return NewSubcribeFragment.INDEX;
    }

    @Override
    public void onDestroy() {
        if (newSubcribeFragmentWeakReference != null) {
            // After this, the next creatSubscribeFragment call builds a new fragment.
            newSubcribeFragmentWeakReference.clear();
            newSubcribeFragmentWeakReference = null;
        }
    }

    @Override
    public void setWxPageId(int topViewType, int nestScrollViewType) {
        if (newSubcribeFragmentWeakReference != null && newSubcribeFragmentWeakReference.get() != null) {
            newSubcribeFragmentWeakReference.get().setWxPageId(topViewType, nestScrollViewType);
        }
    }
}
