package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers groups "publish" and "publishactivity", so route paths must begin with one of these
 * segments.
 */
public class ARouter$$Root$$module_publish implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("publish", ARouter$$Group$$publish.class);
    routes.put("publishactivity", ARouter$$Group$$publishactivity.class);
  }
}
