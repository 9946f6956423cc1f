/*
 * Registers one provider route, "/service/oss", for OssServiceImpl. RouteType.PROVIDER marks it as
 * a service object rather than a screen. The group "service" is listed by ARouter$$Root$$kb_home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavia.kb_home.viewmodel.OssServiceImpl;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/oss", RouteMeta.build(RouteType.PROVIDER, OssServiceImpl.class, "/service/oss", "service", null, -1, Integer.MIN_VALUE));
  }
}
