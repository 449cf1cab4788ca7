package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the module_search group, whose route table stands in ARouter$$Group$$module_search.
 */
public class ARouter$$Root$$module_search implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_search", ARouter$$Group$$module_search.class);
  }
}
