/*
 * Maps group names to their route-loader classes. Both "kb_home" and "service" come from this
 * root, so the OssServiceImpl provider group is found through it. Only the classes are stored
 * here, not instances.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$kb_home implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kb_home", ARouter$$Group$$kb_home.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
