package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eltarix.module_me.impl.MeServiceImpl;

import java.util.Map;

/**
 * Adds one provider. The key must equal the interface's fully qualified name, or lookup by type
 * finds nothing.
 */
public class ARouter$$Providers$$module_me implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.eltarix.common_base.service.MeService", RouteMeta.build(RouteType.PROVIDER, MeServiceImpl.class, "/module_me/service/SubscribeService", "module_me", null, -1, -2147483648));
  }
}
