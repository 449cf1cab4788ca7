package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.module_publish.ui.activity.MyTenderListActivity;

import java.util.Map;

/**
 * The group is publishactivity, taken from the first path segment, so this route sits apart from
 * the publish group.
 */
public class ARouter$$Group$$publishactivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publishactivity/MyTenderListActivity", RouteMeta.build(RouteType.ACTIVITY, MyTenderListActivity.class, "/publishactivity/mytenderlistactivity", "publishactivity", null, -1, Integer.MIN_VALUE));
  }
}
