/*
 * Registers the one route of group "web", which opens BaseWebActivity. The path spells "Webview"
 * differently from the class name, so callers must use the path exactly as written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.youdao.youdaomath.web.BaseWebActivity;

import java.util.Map;

/**
 * The routes of group "web" (see ARouter$$Root$$app).
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/WebviewActivity", RouteMeta.build(RouteType.ACTIVITY, BaseWebActivity.class, "/web/WebviewActivity", "web", null, -1, -2147483648));
  }
}
