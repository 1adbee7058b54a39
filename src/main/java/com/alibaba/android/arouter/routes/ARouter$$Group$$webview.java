/*
 * Fills the "webview" group's route table with one entry so the path "/webview/web" opens
 * WebViewActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnotix.phone.tuikit.tuichat.ui.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group is listed by ARouter$$Root$$tuichat, not by ARouter$$Root$$app, so only that root
    // links it.
    atlas.put("/webview/web", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/web", "webview", null, -1, -2147483648));
  }
}
