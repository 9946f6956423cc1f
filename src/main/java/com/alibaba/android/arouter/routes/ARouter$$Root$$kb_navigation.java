/*
 * Registers the group "kb_nav" with ARouter$$Group$$kb_nav. The key is the short group name used
 * in every route path, not the module name kb_navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$kb_navigation implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kb_nav", ARouter$$Group$$kb_nav.class);
  }
}
