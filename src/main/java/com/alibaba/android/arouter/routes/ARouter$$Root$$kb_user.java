/*
 * Maps the group name "kb_user" to ARouter$$Group$$kb_user, so the router can find that group's
 * route loader from the first segment of a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$kb_user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kb_user", ARouter$$Group$$kb_user.class);
  }
}
