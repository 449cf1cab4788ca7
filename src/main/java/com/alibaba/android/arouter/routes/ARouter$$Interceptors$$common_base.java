package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.eltarix.common_base.interceptor.ZbInterceptorImpl;

import java.util.Map;

public class ARouter$$Interceptors$$common_base implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Key 1 is this interceptor's priority; a second interceptor with priority 1 makes
    // initialisation fail.
    interceptors.put(1, ZbInterceptorImpl.class);
  }
}
