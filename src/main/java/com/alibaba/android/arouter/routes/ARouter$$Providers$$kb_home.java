/*
 * Lets the same OssServiceImpl be found by type name. loadInto keys the provider map by
 * "com.sysavia.kb_home.viewmodel.OssService", while the RouteMeta repeats the path "/service/oss"
 * and the group "service" from ARouter$$Group$$service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysavia.kb_home.viewmodel.OssServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$kb_home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysavia.kb_home.viewmodel.OssService", RouteMeta.build(RouteType.PROVIDER, OssServiceImpl.class, "/service/oss", "service", null, -1, Integer.MIN_VALUE));
  }
}
