package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Only one group is registered, so a path starting with another segment needs its own entry.
 */
public class ARouter$$Root$$module_subscribe implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_subscribe", ARouter$$Group$$module_subscribe.class);
  }
}
