package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eltarix.module_more.impl.MoreServiceTestImpl;

import java.util.Map;

/**
 * Adds a single provider under group "module_more". A later put with the same key would replace
 * it.
 */
public class ARouter$$Providers$$module_more implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.eltarix.common_base.service.MoreTestService", RouteMeta.build(RouteType.PROVIDER, MoreServiceTestImpl.class, "/module_more/service/MoreTestService", "module_more", null, -1, -2147483648));
  }
}
