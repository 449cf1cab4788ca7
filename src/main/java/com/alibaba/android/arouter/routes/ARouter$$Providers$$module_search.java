package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eltarix.moudle_search.impl.MoreNewsFragmentServiceImpl;
import com.eltarix.moudle_search.impl.MoreServiceImpl;
import com.eltarix.moudle_search.impl.NewsFragmentServiceImpl;
import com.eltarix.moudle_search.impl.SearchServiceImpl;

import java.util.Map;

/**
 * Four entries are put, but two share a key, so only three interface names resolve after loading.
 */
public class ARouter$$Providers$$module_search implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.eltarix.common_base.service.NewMsgsFragmentService", RouteMeta.build(RouteType.PROVIDER, NewsFragmentServiceImpl.class, "/module_search/service/NewMsgsFragmentService", "module_search", null, -1, -2147483648));
    // Same key as the line above. Map.put replaces that entry, so this interface name maps to
    // MoreNewsFragmentServiceImpl.
    providers.put("com.eltarix.common_base.service.NewMsgsFragmentService", RouteMeta.build(RouteType.PROVIDER, MoreNewsFragmentServiceImpl.class, "/module_search/service/NewSFragmentService", "module_search", null, -1, -2147483648));
    providers.put("com.eltarix.common_base.service.SearchService", RouteMeta.build(RouteType.PROVIDER, SearchServiceImpl.class, "/module_search/service/SubscribeService", "module_search", null, -1, -2147483648));
    providers.put("com.eltarix.common_base.service.MoreService", RouteMeta.build(RouteType.PROVIDER, MoreServiceImpl.class, "/module_search/service/moreService", "module_search", null, -1, -2147483648));
  }
}
