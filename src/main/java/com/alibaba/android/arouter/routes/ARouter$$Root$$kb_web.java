/*
 * Maps the "kb_web" group name to ARouter$$Group$$kb_web. Because the class is stored rather than
 * an instance, none of that group's routes are built here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$kb_web implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kb_web", ARouter$$Group$$kb_web.class);
  }
}
