/*
 * Fills ARouter's route table for group "app". loadInto puts one RouteMeta per path, and each
 * names the activity class to start for that path. The paths are the map keys, so a repeated path
 * would keep only its last entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.youdao.youdaomath.activity.CommonWebActivity;
import com.youdao.youdaomath.activity.CommonWebPortraitActivity;
import com.youdao.youdaomath.activity.CourseListActivity;
import com.youdao.youdaomath.activity.EyeProtectionActivity;
import com.youdao.youdaomath.activity.VipActivity;

import java.util.Map;

/**
 * The routes of group "app" (see ARouter$$Root$$app).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path string appears twice, as the map key and inside RouteMeta, and the group argument
    // repeats the path's first segment, so a rename must change all three together.
    atlas.put("/app/CommonWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/app/CommonWebActivity", "app", null, -1, -2147483648));
    atlas.put("/app/CommonWebActivityPortrait", RouteMeta.build(RouteType.ACTIVITY, CommonWebPortraitActivity.class, "/app/CommonWebActivityPortrait", "app", null, -1, -2147483648));
    atlas.put("/app/CourseListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/app/CourseListActivity", "app", null, -1, -2147483648));
    atlas.put("/app/EyeProtectionActivity", RouteMeta.build(RouteType.ACTIVITY, EyeProtectionActivity.class, "/app/EyeProtectionActivity", "app", null, -1, -2147483648));
    atlas.put("/app/VipActivity", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/app/VipActivity", "app", null, -1, -2147483648));
  }
}
