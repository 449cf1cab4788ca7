package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.module_more.ui.activity.EnterpriseMonitoringActivity;

import java.util.Map;

/**
 * The group is spelled "module_moreacrivity" as it stands. Paths must use that segment, not
 * "module_moreactivity", to reach this route.
 */
public class ARouter$$Group$$module_moreacrivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_moreacrivity/EnterpriseMonitoringActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseMonitoringActivity.class, "/module_moreacrivity/enterprisemonitoringactivity", "module_moreacrivity", null, -1, Integer.MIN_VALUE));
  }
}
