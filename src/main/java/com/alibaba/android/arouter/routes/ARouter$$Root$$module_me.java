package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group names must match the first path segment, and "module_meactivity" is a group of its own.
 */
public class ARouter$$Root$$module_me implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_me", ARouter$$Group$$module_me.class);
    routes.put("module_meactivity", ARouter$$Group$$module_meactivity.class);
  }
}
