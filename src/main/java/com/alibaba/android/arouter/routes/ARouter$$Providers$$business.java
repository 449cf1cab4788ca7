package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sytenia.business.exercise.ExeriseImp;
import com.sytenia.business.exercise.PurChasePayServiceImpl;
import com.sytenia.business.exercise.VirtualPhoneServiceImpl;
import com.sytenia.business.subscribeset.SubServiceImp;

import java.util.Map;

/**
 * Registers this module's service implementations into the shared provider index. Each entry is
 * keyed by the fully qualified name of the interface it serves.
 */
public class ARouter$$Providers$$business implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key and the path are used separately: lookup by interface type uses the key, lookup by
    // path uses "/business/...".
    providers.put("com.eltarix.common_base.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, ExeriseImp.class, "/business/service/BusinessService", "business", null, -1, -2147483648));
    providers.put("com.eltarix.common_base.service.PurchasePayService", RouteMeta.build(RouteType.PROVIDER, PurChasePayServiceImpl.class, "/business/service/PurchasePayService", "business", null, -1, -2147483648));
    providers.put("com.eltarix.common_base.service.BusinessSubService", RouteMeta.build(RouteType.PROVIDER, SubServiceImp.class, "/business/service/SubService", "business", null, -1, -2147483648));
    providers.put("com.eltarix.common_base.service.VirtualPhoneService", RouteMeta.build(RouteType.PROVIDER, VirtualPhoneServiceImpl.class, "/business/service/VirtualPhoneService", "business", null, -1, -2147483648));
  }
}
