package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.module_publish.ui.activity.PublishTenderActivity;

import java.util.Map;

/**
 * Single-route group named publish; the key must keep /publish/ as its first segment to load this
 * group.
 */
public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publish/activity/PublishTenderActivity", RouteMeta.build(RouteType.ACTIVITY, PublishTenderActivity.class, "/publish/activity/publishtenderactivity", "publish", null, -1, Integer.MIN_VALUE));
  }
}
