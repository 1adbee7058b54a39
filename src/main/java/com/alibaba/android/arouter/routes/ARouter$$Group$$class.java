/*
 * Fills the "class" group's route table with one entry so the router can open SystemNoticeActivity
 * by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.study.noti.SystemNoticeActivity;

import java.util.Map;

public class ARouter$$Group$$class implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path "/class/notice" begins with the group name, and that group name is the key under
    // which ARouter$$Root$$app registers this class.
    atlas.put("/class/notice", RouteMeta.build(RouteType.ACTIVITY, SystemNoticeActivity.class, "/class/notice", "class", null, -1, -2147483648));
  }
}
