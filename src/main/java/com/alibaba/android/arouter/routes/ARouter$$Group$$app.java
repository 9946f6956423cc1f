/*
 * Registers the four screens of the "app" route group. Calling loadInto writes one activity route
 * per path into the path-to-RouteMeta map it is handed, and it keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavia.yx.BindPhoneActivity;
import com.sysavia.yx.GenderActivity;
import com.sysavia.yx.GuideActivity;
import com.sysavia.yx.HomeActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is "/app/ui/" plus the activity's simple class name. Every RouteMeta.build call
    // passes the same things in the same order: the route kind, the class to start, the key in
    // lowercase, the group "app", no parameter-type map, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/app/ui/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/ui/bindphoneactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ui/GenderActivity", RouteMeta.build(RouteType.ACTIVITY, GenderActivity.class, "/app/ui/genderactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ui/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/ui/guideactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ui/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/ui/homeactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
