/*
 * Fills the "focus" group's route table with one entry so the router can open AccountBindActivity
 * by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.study.focus.AccountBindActivity;

import java.util.Map;

public class ARouter$$Group$$focus implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Putting the same path into the map again would replace this entry, since Map.put keeps one
    // value per key.
    atlas.put("/focus/focus", RouteMeta.build(RouteType.ACTIVITY, AccountBindActivity.class, "/focus/focus", "focus", null, -1, -2147483648));
  }
}
