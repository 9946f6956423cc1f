/*
 * Fills the router's path table for the "kb_home" group with 27 activity routes.
 * ARouter$$Root$$kb_home maps the name "kb_home" to this class, so the router can reach it from a
 * path's first segment and call loadInto. Each entry pairs a path key with a RouteMeta naming the
 * activity class to start, and no entry depends on another. Under the Map.put contract, a repeated
 * key would replace the earlier entry, so a new key must not clash with the 27 below.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavia.kb_home.ui.ChatActivity;
import com.sysavia.kb_home.ui.DraftActivity;
import com.sysavia.kb_home.ui.RoleDetailActivity;
import com.sysavia.kb_home.ui.SpecialListActivity;
import com.sysavia.kb_home.ui.StartChatActivity;
import com.sysavia.kb_home.ui.TipOffActivity;
import com.sysavia.kb_home.ui.chapter.CreateChapterActivity;
import com.sysavia.kb_home.ui.develop.ChatHistoryActivity;
import com.sysavia.kb_home.ui.develop.CloneWavActivity;
import com.sysavia.kb_home.ui.develop.CreateRoleActivity;
import com.sysavia.kb_home.ui.develop.OpenMemberActivity;
import com.sysavia.kb_home.ui.develop.WavChargeActivity;
import com.sysavia.kb_home.ui.develop.WavChargeResultActivity;
import com.sysavia.kb_home.ui.scene.ChapterSumActivity;
import com.sysavia.kb_home.ui.scene.InternalShareActivity;
import com.sysavia.kb_home.ui.scene.PictureSelectActivity;
import com.sysavia.kb_home.ui.scene.PlayChapterXActivity;
import com.sysavia.kb_home.ui.scene.RewriteActivity;
import com.sysavia.kb_home.ui.scene.SceneDetailActivity;
import com.sysavia.kb_home.ui.scene.createscene.CreateSceneActivity;
import com.sysavia.kb_home.ui.scene.createscene.FamousActivity;
import com.sysavia.kb_home.ui.scene.ChooseSceneActivity;
import com.sysavia.kb_home.ui.scene.FreeSceneActivity;
import com.sysavia.kb_home.ui.cultivate.FreeEditActivity;
import com.sysavia.kb_home.ui.cultivate.MemoryActivity;
import com.sysavia.kb_home.ui.cultivate.RoleChatActivity;
import com.sysavia.kb_home.ui.cultivate.TaskItemActivity;

import java.util.Map;

/**
 * Holds no fields. Every call to loadInto puts the same 27 keys with the same content, so loading
 * the group twice leaves the map as it was after the first call.
 */
public class ARouter$$Group$$kb_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path differ only in case. The key keeps "ChapterSumActivity" as
    // written, while the third argument is "/kb_home/ui/chaptersumactivity". The group argument
    // "kb_home" matches both the first path segment and the name used in ARouter$$Root$$kb_home.
    // Keep all three equal when adding a route so it lands in this table.
    atlas.put("/kb_home/ui/ChapterSumActivity", RouteMeta.build(RouteType.ACTIVITY, ChapterSumActivity.class, "/kb_home/ui/chaptersumactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/kb_home/ui/chatactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/ChatHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ChatHistoryActivity.class, "/kb_home/ui/chathistoryactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/CloneWavActivity", RouteMeta.build(RouteType.ACTIVITY, CloneWavActivity.class, "/kb_home/ui/clonewavactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/CreateRoleActivity", RouteMeta.build(RouteType.ACTIVITY, CreateRoleActivity.class, "/kb_home/ui/createroleactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/CreateSceneActivity", RouteMeta.build(RouteType.ACTIVITY, CreateSceneActivity.class, "/kb_home/ui/createsceneactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/DraftActivity", RouteMeta.build(RouteType.ACTIVITY, DraftActivity.class, "/kb_home/ui/draftactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/FamousActivity", RouteMeta.build(RouteType.ACTIVITY, FamousActivity.class, "/kb_home/ui/famousactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/InternalShareActivity", RouteMeta.build(RouteType.ACTIVITY, InternalShareActivity.class, "/kb_home/ui/internalshareactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/OpenMemberActivity", RouteMeta.build(RouteType.ACTIVITY, OpenMemberActivity.class, "/kb_home/ui/openmemberactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/PictureSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PictureSelectActivity.class, "/kb_home/ui/pictureselectactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    // The key names PlayChapterActivity but the target is PlayChapterXActivity. A caller
    // navigating to "/kb_home/ui/PlayChapterActivity" therefore opens PlayChapterXActivity.
    // Renaming either class leaves the path that callers use unchanged, as long as this key stays.
    atlas.put("/kb_home/ui/PlayChapterActivity", RouteMeta.build(RouteType.ACTIVITY, PlayChapterXActivity.class, "/kb_home/ui/playchapteractivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/RewriteActivity", RouteMeta.build(RouteType.ACTIVITY, RewriteActivity.class, "/kb_home/ui/rewriteactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/RoleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RoleDetailActivity.class, "/kb_home/ui/roledetailactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/SceneDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SceneDetailActivity.class, "/kb_home/ui/scenedetailactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/SpecialListActivity", RouteMeta.build(RouteType.ACTIVITY, SpecialListActivity.class, "/kb_home/ui/speciallistactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/StartChatActivity", RouteMeta.build(RouteType.ACTIVITY, StartChatActivity.class, "/kb_home/ui/startchatactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    // ChooseSceneActivity and FreeSceneActivity sit in a different package from the other scene
    // screens. Their keys still follow the flat "/kb_home/ui/" form rather than the package path.
    atlas.put("/kb_home/ui/ChooseSceneActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseSceneActivity.class, "/kb_home/ui/choosesceneactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/FreeSceneActivity", RouteMeta.build(RouteType.ACTIVITY, FreeSceneActivity.class, "/kb_home/ui/freesceneactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/FreeEditActivity", RouteMeta.build(RouteType.ACTIVITY, FreeEditActivity.class, "/kb_home/ui/freeeditactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/MemoryActivity", RouteMeta.build(RouteType.ACTIVITY, MemoryActivity.class, "/kb_home/ui/memoryactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/RoleChatActivity", RouteMeta.build(RouteType.ACTIVITY, RoleChatActivity.class, "/kb_home/ui/rolechatactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/TaskItemActivity", RouteMeta.build(RouteType.ACTIVITY, TaskItemActivity.class, "/kb_home/ui/taskitemactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/TipOffActivity", RouteMeta.build(RouteType.ACTIVITY, TipOffActivity.class, "/kb_home/ui/tipoffactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/WavChargeActivity", RouteMeta.build(RouteType.ACTIVITY, WavChargeActivity.class, "/kb_home/ui/wavchargeactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/kb_home/ui/WavChargeResultActivity", RouteMeta.build(RouteType.ACTIVITY, WavChargeResultActivity.class, "/kb_home/ui/wavchargeresultactivity", "kb_home", null, -1, Integer.MIN_VALUE));
    // This is the only key here with a fourth segment, "chapter". The group argument is still
    // "kb_home" and matches the first segment, so the extra level does not make a separate group.
    // The key must be used in full, including that segment, to reach CreateChapterActivity.
    atlas.put("/kb_home/ui/chapter/CreateChapterActivity", RouteMeta.build(RouteType.ACTIVITY, CreateChapterActivity.class, "/kb_home/ui/chapter/createchapteractivity", "kb_home", null, -1, Integer.MIN_VALUE));
  }
}
