/*
 * Fills the "kb_user" group's part of the route table with eleven activity routes.
 * ARouter$$Root$$kb_user registers this class under "kb_user". When the router needs a path in
 * that group, it calls loadInto, which puts each path key and its RouteMeta into the given map.
 * Nothing is kept between calls, so the method can run again with the same result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavia.kb_user.ui.AccountSetActivity;
import com.sysavia.kb_user.ui.ChargeActivity;
import com.sysavia.kb_user.ui.CodeLoginActivity;
import com.sysavia.kb_user.ui.LoginActivity;
import com.sysavia.kb_user.ui.PwdActivity;
import com.sysavia.kb_user.ui.RechargeMemberActivity;
import com.sysavia.kb_user.ui.SettingsActivity;
import com.sysavia.kb_user.ui.UpChargeActivity;
import com.sysavia.kb_user.ui.WalletActivity;
import com.sysavia.kb_user.ui.YoungActivity;
import com.sysavia.kb_user.ui.YoungForgetActivity;

import java.util.Map;

public class ARouter$$Group$$kb_user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is "/kb_user/ui/" plus the activity's simple class name, and the stored path is the
    // same string in lowercase. For example, "/kb_user/ui/AccountSetActivity" is stored as
    // "/kb_user/ui/accountsetactivity". Every entry uses group "kb_user", no parameter-type map,
    // priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/kb_user/ui/AccountSetActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSetActivity.class, "/kb_user/ui/accountsetactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/ChargeActivity", RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/kb_user/ui/chargeactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/CodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/kb_user/ui/codeloginactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    // LoginActivity and CodeLoginActivity have distinct keys, so a caller picks one screen by its
    // exact path and neither entry replaces the other.
    atlas.put("/kb_user/ui/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/kb_user/ui/loginactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/PwdActivity", RouteMeta.build(RouteType.ACTIVITY, PwdActivity.class, "/kb_user/ui/pwdactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/RechargeMemberActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeMemberActivity.class, "/kb_user/ui/rechargememberactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/SettingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/kb_user/ui/settingsactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/UpChargeActivity", RouteMeta.build(RouteType.ACTIVITY, UpChargeActivity.class, "/kb_user/ui/upchargeactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/kb_user/ui/walletactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    // YoungActivity and YoungForgetActivity share a prefix but not a key. Map lookups compare
    // whole keys, so each path reaches only its own class.
    atlas.put("/kb_user/ui/YoungActivity", RouteMeta.build(RouteType.ACTIVITY, YoungActivity.class, "/kb_user/ui/youngactivity", "kb_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_user/ui/YoungForgetActivity", RouteMeta.build(RouteType.ACTIVITY, YoungForgetActivity.class, "/kb_user/ui/youngforgetactivity", "kb_user", null, -1, Integer.MIN_VALUE));
  }
}
