/*
 * Fills ARouter's route table for group "main" with five activity routes; loadInto only adds
 * entries to the given map and reads nothing else.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.youdao.youdaomath.activity.ExerciseWebViewActivity;
import com.youdao.youdaomath.activity.LoginActivity;
import com.youdao.youdaomath.activity.MainActivity;
import com.youdao.youdaomath.activity.SingleFragmentActivity;
import com.youdao.youdaomath.setting.activity.SettingActivity;

import java.util.Map;

/**
 * The routes of group "main" (see ARouter$$Root$$app).
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes the same path as the key and as the RouteMeta path, with "main" as the
    // group to match the path's first segment.
    atlas.put("/main/ExerciseWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ExerciseWebViewActivity.class, "/main/ExerciseWebViewActivity", "main", null, -1, -2147483648));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/LoginActivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/MainActivity", "main", null, -1, -2147483648));
    // The group follows the path, not the class's package: SettingActivity lives in a setting
    // package yet is routed under main.
    atlas.put("/main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/SettingActivity", "main", null, -1, -2147483648));
    atlas.put("/main/SingleFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, SingleFragmentActivity.class, "/main/SingleFragmentActivity", "main", null, -1, -2147483648));
  }
}
