/*
 * Fills the "live" group's route table with one entry, so the path "/live/chatroom" resolves to
 * ChatroomActivity from the chatroom package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jetpack.chatroom.chatroom.ChatroomActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "live" matches the key that ARouter$$Root$$app maps to this class.
    atlas.put("/live/chatroom", RouteMeta.build(RouteType.ACTIVITY, ChatroomActivity.class, "/live/chatroom", "live", null, -1, -2147483648));
  }
}
