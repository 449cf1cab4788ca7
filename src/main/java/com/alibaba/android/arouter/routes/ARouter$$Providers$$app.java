package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eltarix.impl.AppServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the service interface's full name so lookup by type finds AppServiceImpl;
    // -2147483648 equals Integer.MIN_VALUE.
    providers.put("com.eltarix.common_base.service.AppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/module_app/service/AppService", "module_app", null, -1, -2147483648));
  }
}
