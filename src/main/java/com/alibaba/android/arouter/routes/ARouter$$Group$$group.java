/*
 * Fills the "group" group's route table with two activity routes, "/group/send" and
 * "/group/sending", each keyed by its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.study.group.GroupSendActivity;
import com.belnotix.study.group.MoreSendActivity;

import java.util.Map;

public class ARouter$$Group$$group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/group/send", RouteMeta.build(RouteType.ACTIVITY, GroupSendActivity.class, "/group/send", "group", null, -1, -2147483648));
    // The two keys differ, so both entries stay in the map; reusing "/group/send" here would
    // overwrite the GroupSendActivity entry.
    atlas.put("/group/sending", RouteMeta.build(RouteType.ACTIVITY, MoreSendActivity.class, "/group/sending", "group", null, -1, -2147483648));
  }
}
