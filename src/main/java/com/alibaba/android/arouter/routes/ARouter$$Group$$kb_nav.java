/*
 * Registers three activity routes under the group "kb_nav". ARouter$$Root$$kb_navigation maps that
 * name to this class, and loadInto then adds each path-to-RouteMeta pair to the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavia.kb_navigation.ui.ChapterDetailActivity;
import com.sysavia.kb_navigation.ui.SearchActivity;
import com.sysavia.kb_navigation.ui.UgcDetailActivity;

import java.util.Map;

public class ARouter$$Group$$kb_nav implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group is "kb_nav", not the module name "kb_navigation". To join this table, a new route
    // needs "kb_nav" as both its first path segment and its group argument.
    atlas.put("/kb_nav/ui/ChapterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChapterDetailActivity.class, "/kb_nav/ui/chapterdetailactivity", "kb_nav", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_nav/ui/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/kb_nav/ui/searchactivity", "kb_nav", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_nav/ui/UgcDetailActivity", RouteMeta.build(RouteType.ACTIVITY, UgcDetailActivity.class, "/kb_nav/ui/ugcdetailactivity", "kb_nav", null, -1, Integer.MIN_VALUE));
  }
}
