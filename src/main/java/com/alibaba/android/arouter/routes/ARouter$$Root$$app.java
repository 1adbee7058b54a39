/*
 * Maps eight group names to the group classes in this package, and each key equals the group name
 * those classes pass to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key is the first segment of a route's path; for example, "/add/reply" starts with
    // "add", so "add" selects ARouter$$Group$$add.
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("class", ARouter$$Group$$class.class);
    routes.put("focus", ARouter$$Group$$focus.class);
    routes.put("group", ARouter$$Group$$group.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("quick", ARouter$$Group$$quick.class);
    routes.put("select", ARouter$$Group$$select.class);
  }
}
