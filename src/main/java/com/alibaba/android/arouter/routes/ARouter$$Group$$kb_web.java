/*
 * Adds the three activity routes of group "kb_web" to the map handed to loadInto.
 * ARouter$$Root$$kb_web registers this class under that same group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavia.kb_web.ui.SceneDetailWebActivity;
import com.sysavia.kb_web.ui.TranslateWebActivity;
import com.sysavia.kb_web.ui.WebActivity;

import java.util.Map;

public class ARouter$$Group$$kb_web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kb_web/ui/SceneDetailWebActivity", RouteMeta.build(RouteType.ACTIVITY, SceneDetailWebActivity.class, "/kb_web/ui/scenedetailwebactivity", "kb_web", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_web/ui/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/kb_web/ui/webactivity", "kb_web", null, -1, Integer.MIN_VALUE));
    // The key ends in "WebActivity2" but targets TranslateWebActivity. So this path and
    // "/kb_web/ui/WebActivity" open different classes despite their similar names.
    atlas.put("/kb_web/ui/WebActivity2", RouteMeta.build(RouteType.ACTIVITY, TranslateWebActivity.class, "/kb_web/ui/webactivity2", "kb_web", null, -1, Integer.MIN_VALUE));
  }
}
