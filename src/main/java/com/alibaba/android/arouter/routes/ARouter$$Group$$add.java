/*
 * Fills the "add" group's route table with one entry so the router can open AddReplyActivity by
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.study.reply.AddReplyActivity;

import java.util.Map;

public class ARouter$$Group$$add implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the path given to RouteMeta.build, and the group name "add" matches the
    // key under which ARouter$$Root$$app lists this class.
    atlas.put("/add/reply", RouteMeta.build(RouteType.ACTIVITY, AddReplyActivity.class, "/add/reply", "add", null, -1, -2147483648));
  }
}
