package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eltarix.moudle_subscribe.impl.SubScribeServiceImpl;

import java.util.Map;

/**
 * Adds the provider for the subscribe interface name. Its group "module_subscribe" matches the
 * path's first segment.
 */
public class ARouter$$Providers$$module_subscribe implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.eltarix.common_base.service.SubscribeService", RouteMeta.build(RouteType.PROVIDER, SubScribeServiceImpl.class, "/module_subscribe/service/SubscribeService", "module_subscribe", null, -1, -2147483648));
  }
}
