/*
 * Fills the "quick" group's route table with one entry so the router can open QuickReplyActivity
 * by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.study.reply.QuickReplyActivity;

import java.util.Map;

public class ARouter$$Group$$quick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path, group name and map key all agree, which is the pattern each route in these group
    // classes follows.
    atlas.put("/quick/reply", RouteMeta.build(RouteType.ACTIVITY, QuickReplyActivity.class, "/quick/reply", "quick", null, -1, -2147483648));
  }
}
