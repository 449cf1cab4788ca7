package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The three keys are distinct, so three groups are registered, each under its own name.
 */
public class ARouter$$Root$$module_more implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_more", ARouter$$Group$$module_more.class);
    routes.put("module_moreacrivity", ARouter$$Group$$module_moreacrivity.class);
    routes.put("module_moreactivity", ARouter$$Group$$module_moreactivity.class);
  }
}
