/*
 * Fills the "select" group's route table with two activity routes, one to SelectSendUserActivity
 * and one to SelectShareUserActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.study.group.SelectSendUserActivity;
import com.belnotix.study.group.SelectShareUserActivity;

import java.util.Map;

public class ARouter$$Group$$select implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share the group "select", so loading this one class registers the send and
    // share paths together.
    atlas.put("/select/send", RouteMeta.build(RouteType.ACTIVITY, SelectSendUserActivity.class, "/select/send", "select", null, -1, -2147483648));
    atlas.put("/select/share", RouteMeta.build(RouteType.ACTIVITY, SelectShareUserActivity.class, "/select/share", "select", null, -1, -2147483648));
  }
}
