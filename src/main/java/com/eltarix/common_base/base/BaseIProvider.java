package com.eltarix.common_base.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 对外暴露的ARouter服务接口
 **/
public interface BaseIProvider extends IProvider {
    /**
     * Adds a release hook to IProvider, whose only method is init.
     */
    void onDestroy();
}
