package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sytenia.business.exercise.ExeriseImp;
import com.sytenia.business.exercise.PurChasePayServiceImpl;
import com.sytenia.business.exercise.VirtualPhoneServiceImpl;
import com.sytenia.business.subscribeset.SubServiceImp;

import java.util.Map;

/**
 * Registers the routes of the "business" group. */
public class ARouter$$Group$$business implements IRouteGroup {
  /**
   * Each key is looked up exactly as written, while the stored path is lowercased. The group
   * "business" matches every key's first segment. All four entries are providers, so there is no
   * parameter map (null) and priority is -1.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/business/service/BusinessService", RouteMeta.build(RouteType.PROVIDER, ExeriseImp.class, "/business/service/businessservice", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/service/PurchasePayService", RouteMeta.build(RouteType.PROVIDER, PurChasePayServiceImpl.class, "/business/service/purchasepayservice", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/service/SubService", RouteMeta.build(RouteType.PROVIDER, SubServiceImp.class, "/business/service/subservice", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/service/VirtualPhoneService", RouteMeta.build(RouteType.PROVIDER, VirtualPhoneServiceImpl.class, "/business/service/virtualphoneservice", "business", null, -1, Integer.MIN_VALUE));
  }
}
