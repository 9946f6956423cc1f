/*
 * Finds the data-binding class for an inflated layout of this module and answers the framework's
 * lookups by tag string and by variable id. A layout resource id is first turned into a small
 * internal id through viewTagIds. That id's range picks one of three creation methods, and the
 * chosen method checks the view's tag string before it constructs the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to a layout resource id,
 * through InnerLayoutIdLookup, whose keys are the same strings the creation methods compare
 * against. collectDependencies supplies the mappers of other modules. The lookup tables are filled
 * in static initializers, so they are complete before any method here reads them.
 */
package com.sysavia.kb_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.databinding.ActivityChapterSumBindingImpl;
import com.sysavia.kb_home.databinding.ActivityChatBindingImpl;
import com.sysavia.kb_home.databinding.ActivityChatHistoryBindingImpl;
import com.sysavia.kb_home.databinding.ActivityCloneWavBindingImpl;
import com.sysavia.kb_home.databinding.ActivityCreateChapterBindingImpl;
import com.sysavia.kb_home.databinding.ActivityCreateRoleBindingImpl;
import com.sysavia.kb_home.databinding.ActivityCreateSceneBindingImpl;
import com.sysavia.kb_home.databinding.ActivityDraftBindingImpl;
import com.sysavia.kb_home.databinding.ActivityFamousBindingImpl;
import com.sysavia.kb_home.databinding.ActivityInternalShareBindingImpl;
import com.sysavia.kb_home.databinding.ActivityOpenMemberBindingImpl;
import com.sysavia.kb_home.databinding.ActivityPictureSelectBindingImpl;
import com.sysavia.kb_home.databinding.ActivityPlayChapterBindingImpl;
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBindingImpl;
import com.sysavia.kb_home.databinding.ActivityRewriteBindingImpl;
import com.sysavia.kb_home.databinding.ActivityRoleDetailBindingImpl;
import com.sysavia.kb_home.databinding.ActivitySceneDetailBindingImpl;
import com.sysavia.kb_home.databinding.ActivitySpecialListBindingImpl;
import com.sysavia.kb_home.databinding.ActivityStartChatBindingImpl;
import com.sysavia.kb_home.databinding.ActivityTipOffBindingImpl;
import com.sysavia.kb_home.databinding.ActivityWavChargeBindingImpl;
import com.sysavia.kb_home.databinding.ActivityWavChargeResultBindingImpl;
import com.sysavia.kb_home.databinding.AgentNoBindingImpl;
import com.sysavia.kb_home.databinding.BaseBottomListDialogBindingImpl;
import com.sysavia.kb_home.databinding.DialogAdBindingImpl;
import com.sysavia.kb_home.databinding.DialogChapterShareBindingImpl;
import com.sysavia.kb_home.databinding.DialogChargeBindingImpl;
import com.sysavia.kb_home.databinding.DialogChatMenuBindingImpl;
import com.sysavia.kb_home.databinding.DialogChooseWavBindingImpl;
import com.sysavia.kb_home.databinding.DialogCreateRoleBindingImpl;
import com.sysavia.kb_home.databinding.DialogDelRoleBindingImpl;
import com.sysavia.kb_home.databinding.DialogEventCardBindingImpl;
import com.sysavia.kb_home.databinding.DialogGiftBindingImpl;
import com.sysavia.kb_home.databinding.DialogGoOnPlayBindingImpl;
import com.sysavia.kb_home.databinding.DialogInputRelationBindingImpl;
import com.sysavia.kb_home.databinding.DialogKeepPlayBindingImpl;
import com.sysavia.kb_home.databinding.DialogMemberBindingImpl;
import com.sysavia.kb_home.databinding.DialogRoleBindingImpl;
import com.sysavia.kb_home.databinding.DialogRoleEditBindingImpl;
import com.sysavia.kb_home.databinding.DialogRoleInputBindingImpl;
import com.sysavia.kb_home.databinding.DialogRoleMenuBindingImpl;
import com.sysavia.kb_home.databinding.DialogRoleRelationBindingImpl;
import com.sysavia.kb_home.databinding.DialogRoleSexBindingImpl;
import com.sysavia.kb_home.databinding.DialogSureOpenBindingImpl;
import com.sysavia.kb_home.databinding.DialogUpWavBindingImpl;
import com.sysavia.kb_home.databinding.FragmentChatBindingImpl;
import com.sysavia.kb_home.databinding.FragmentCultivateBindingImpl;
import com.sysavia.kb_home.databinding.FragmentFamousBindingImpl;
import com.sysavia.kb_home.databinding.FragmentHomeBindingImpl;
import com.sysavia.kb_home.databinding.FragmentMeCreateBindingImpl;
import com.sysavia.kb_home.databinding.FragmentNewMeBindingImpl;
import com.sysavia.kb_home.databinding.FragmentOriginalBindingImpl;
import com.sysavia.kb_home.databinding.ItemAgentPlayBindingImpl;
import com.sysavia.kb_home.databinding.ItemBaseBottomBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterBannerBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterButtonsBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterChildCommentBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterCommentNumBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterEndBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterFeedBackBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterFeedBackXBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterLabelBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterOpenBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterOpenLoadBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterParentCommentBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterSlideLoadBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterTimeAddressBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterUserBindingImpl;
import com.sysavia.kb_home.databinding.ItemChapterZanBindingImpl;
import com.sysavia.kb_home.databinding.ItemChatLeftBindingImpl;
import com.sysavia.kb_home.databinding.ItemChatRightBindingImpl;
import com.sysavia.kb_home.databinding.ItemCoverAddBindingImpl;
import com.sysavia.kb_home.databinding.ItemCoverBindingImpl;
import com.sysavia.kb_home.databinding.ItemEventCardBindingImpl;
import com.sysavia.kb_home.databinding.ItemGoodsBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeBannerBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeChangeBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeDiyBgBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeImagineBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeSpecialBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeSpecialHeadBindingImpl;
import com.sysavia.kb_home.databinding.ItemHomeStartTvBindingImpl;
import com.sysavia.kb_home.databinding.ItemHotTalkBindingImpl;
import com.sysavia.kb_home.databinding.ItemMemberBindingImpl;
import com.sysavia.kb_home.databinding.ItemMemberPayBindingImpl;
import com.sysavia.kb_home.databinding.ItemNoRoleSceneBindingImpl;
import com.sysavia.kb_home.databinding.ItemSmallLabelBindingImpl;
import com.sysavia.kb_home.databinding.ActivityChooseSceneBindingImpl;
import com.sysavia.kb_home.databinding.ActivityFreeSceneBindingImpl;
import com.sysavia.kb_home.databinding.ItemTaskBindingImpl;
import com.sysavia.kb_home.databinding.ActivityMemoryBindingImpl;
import com.sysavia.kb_home.databinding.ActivityTaskItemBindingImpl;
import com.sysavia.kb_home.databinding.FragmentCompleteTaskBindingImpl;
import com.sysavia.kb_home.databinding.FragmentUnCompleteTaskBindingImpl;
import com.sysavia.kb_home.databinding.ActivityFreeEditBindingImpl;
import com.sysavia.kb_home.databinding.ActivityRoleChatBindingImpl;
import com.sysavia.kb_home.databinding.FragmentDevelopBindingImpl;
import com.sysavia.kb_home.databinding.FragmentAgentBindingImpl;
import com.sysavia.kb_home.databinding.FragmentTrainBindingImpl;
import com.sysavia.kb_home.databinding.FragmentWorkBindingImpl;
import com.sysavia.kb_home.databinding.FragmentRoleBindingImpl;
import com.sysavia.kb_home.databinding.ItemScenePlayBindingImpl;
import com.sysavia.kb_home.databinding.LayoutLatestPlaysBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper can bind appears in three places: a viewTagIds entry, a case in the
 * creation method whose range covers its internal id, and an InnerLayoutIdLookup key. A layout
 * left out of viewTagIds makes getDataBinder return null, and one left out of InnerLayoutIdLookup
 * makes getLayoutId return 0. An internal id placed in the wrong creation method also gives null,
 * because the method that is actually called has no case for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 103. SparseIntArray.get returns 0 for an
   * absent key, so internal ids start at 1 and callers test for a positive result. The constructor
   * argument is only the starting capacity; the array grows as the static block adds its 103
   * entries.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(87);

  static {
    // Internal ids 1 to 50 are built by createBindingGroupOne. The value given here must equal the
    // case number that constructs this layout's binding.
    viewTagIds.put(R.layout.activity_chapter_sum, 1);
    viewTagIds.put(R.layout.activity_chat, 2);
    viewTagIds.put(R.layout.activity_chat_history, 3);
    viewTagIds.put(R.layout.activity_clone_wav, 4);
    viewTagIds.put(R.layout.activity_create_chapter, 5);
    viewTagIds.put(R.layout.activity_create_role, 6);
    viewTagIds.put(R.layout.activity_create_scene, 7);
    viewTagIds.put(R.layout.activity_draft, 8);
    viewTagIds.put(R.layout.activity_famous, 9);
    viewTagIds.put(R.layout.activity_internal_share, 10);
    viewTagIds.put(R.layout.activity_open_member, 11);
    viewTagIds.put(R.layout.activity_picture_select, 12);
    viewTagIds.put(R.layout.activity_play_chapter, 13);
    viewTagIds.put(R.layout.activity_play_chapter_x, 14);
    viewTagIds.put(R.layout.activity_rewrite, 15);
    viewTagIds.put(R.layout.activity_role_detail, 16);
    viewTagIds.put(R.layout.activity_scene_detail, 17);
    viewTagIds.put(R.layout.activity_special_list, 18);
    viewTagIds.put(R.layout.activity_tip_off, 19);
    viewTagIds.put(R.layout.activity_wav_charge, 20);
    viewTagIds.put(R.layout.activity_wav_charge_result, 21);
    viewTagIds.put(R.layout.agent_no, 22);
    viewTagIds.put(R.layout.base_bottom_list_dialog, 23);
    viewTagIds.put(R.layout.dialog_ad, 24);
    viewTagIds.put(R.layout.dialog_chapter_share, 25);
    viewTagIds.put(R.layout.dialog_charge, 26);
    viewTagIds.put(R.layout.dialog_chat_menu, 27);
    viewTagIds.put(R.layout.dialog_choose_wav, 28);
    viewTagIds.put(R.layout.dialog_create_role, 29);
    viewTagIds.put(R.layout.dialog_del_role, 30);
    viewTagIds.put(R.layout.dialog_event_card, 31);
    viewTagIds.put(R.layout.dialog_gift, 32);
    viewTagIds.put(R.layout.dialog_go_on_play, 33);
    viewTagIds.put(R.layout.dialog_input_relation, 34);
    viewTagIds.put(R.layout.dialog_keep_play, 35);
    viewTagIds.put(R.layout.dialog_member, 36);
    viewTagIds.put(R.layout.dialog_role, 37);
    viewTagIds.put(R.layout.dialog_role_edit, 38);
    viewTagIds.put(R.layout.dialog_role_input, 39);
    viewTagIds.put(R.layout.dialog_role_menu, 40);
    viewTagIds.put(R.layout.dialog_role_relation, 41);
    viewTagIds.put(R.layout.dialog_role_sex, 42);
    viewTagIds.put(R.layout.dialog_sure_open, 43);
    viewTagIds.put(R.layout.dialog_up_wav, 44);
    viewTagIds.put(R.layout.fragment_chat, 45);
    viewTagIds.put(R.layout.fragment_cultivate, 46);
    viewTagIds.put(R.layout.fragment_famous, 47);
    viewTagIds.put(R.layout.fragment_home, 48);
    viewTagIds.put(R.layout.fragment_me_create, 49);
    viewTagIds.put(R.layout.fragment_new_me, 50);
    // From here the ids move into createBindingGroupTwo's range, because (51 - 1) / 50 is 1.
    viewTagIds.put(R.layout.fragment_original, 51);
    viewTagIds.put(R.layout.item_agent_play, 52);
    viewTagIds.put(R.layout.item_base_bottom, 53);
    viewTagIds.put(R.layout.item_chapter_banner, 54);
    viewTagIds.put(R.layout.item_chapter_buttons, 55);
    viewTagIds.put(R.layout.item_chapter_child_comment, 56);
    viewTagIds.put(R.layout.item_chapter_comment_num, 57);
    viewTagIds.put(R.layout.item_chapter_end, 58);
    viewTagIds.put(R.layout.item_chapter_feed_back, 59);
    viewTagIds.put(R.layout.item_chapter_feed_back_x, 60);
    viewTagIds.put(R.layout.item_chapter_label, 61);
    viewTagIds.put(R.layout.item_chapter_open, 62);
    viewTagIds.put(R.layout.item_chapter_open_load, 63);
    viewTagIds.put(R.layout.item_chapter_parent_comment, 64);
    viewTagIds.put(R.layout.item_chapter_slide_load, 65);
    viewTagIds.put(R.layout.item_chapter_time_address, 66);
    viewTagIds.put(R.layout.item_chapter_user, 67);
    viewTagIds.put(R.layout.item_chapter_zan, 68);
    viewTagIds.put(R.layout.item_chat_left, 69);
    viewTagIds.put(R.layout.item_chat_right, 70);
    viewTagIds.put(R.layout.item_cover, 71);
    viewTagIds.put(R.layout.item_cover_add, 72);
    viewTagIds.put(R.layout.item_event_card, 73);
    viewTagIds.put(R.layout.item_goods, 74);
    viewTagIds.put(R.layout.item_home_banner, 75);
    viewTagIds.put(R.layout.item_home_change, 76);
    viewTagIds.put(R.layout.item_home_diy_bg, 77);
    viewTagIds.put(R.layout.item_home_imagine, 78);
    viewTagIds.put(R.layout.item_home_special, 79);
    viewTagIds.put(R.layout.item_home_special_head, 80);
    viewTagIds.put(R.layout.item_home_start_tv, 81);
    viewTagIds.put(R.layout.item_hot_talk, 82);
    viewTagIds.put(R.layout.item_member, 83);
    viewTagIds.put(R.layout.item_member_pay, 84);
    viewTagIds.put(R.layout.item_no_role_scene, 85);
    viewTagIds.put(R.layout.item_small_label, 86);
    // Entries need not be in id order: 100 and 99 come ahead of 87 to 98, and both still fall in
    // the 51-to-100 range of createBindingGroupTwo. SparseIntArray keeps its keys sorted by layout
    // id whatever the order of the puts, so this order has no effect on lookups.
    viewTagIds.put(R.layout.activity_choose_scene, 100);
    viewTagIds.put(R.layout.activity_free_scene, 99);
    // item_task takes 87, the next id after item_small_label's 86, even though it is put after the
    // entries for 100 and 99.
    viewTagIds.put(R.layout.item_task, 87);
    viewTagIds.put(R.layout.activity_start_chat, 88);
    viewTagIds.put(R.layout.activity_memory, 89);
    viewTagIds.put(R.layout.activity_task_item, 90);
    viewTagIds.put(R.layout.fragment_complete_task, 91);
    viewTagIds.put(R.layout.fragment_un_complete_task, 92);
    viewTagIds.put(R.layout.activity_free_edit, 93);
    viewTagIds.put(R.layout.activity_role_chat, 94);
    viewTagIds.put(R.layout.fragment_develop, 95);
    viewTagIds.put(R.layout.fragment_agent, 96);
    viewTagIds.put(R.layout.fragment_train, 97);
    viewTagIds.put(R.layout.fragment_work, 98);
    // Ids 101 and up go to createBindingGroupThree, since (101 - 1) / 50 is 2. A new layout given
    // 104 would land there too and would need a matching case in that method.
    viewTagIds.put(R.layout.fragment_role, 101);
    viewTagIds.put(R.layout.item_scene_play, 102);
    // 103 is the highest internal id in use, so the ranges of all three creation methods are
    // reached.
    viewTagIds.put(R.layout.layout_latest_plays, 103);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string its layout is registered under. On a mismatch it throws IllegalArgumentException naming
   * the received tag, so a view inflated from a different layout is rejected and never bound to
   * the wrong class. An id with no case here falls out of the switch and yields null.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases cover every id from 1 to 50, each exactly once.
    switch (internalId) {
      case 1: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // simply compares unequal and reaches the throw below instead of raising a
        // ClassCastException.
        if ("layout/activity_chapter_sum_0".equals(tag)) {
          return new ActivityChapterSumBindingImpl(component, view);
        }
        // String concatenation renders the tag through its toString, so the message shows the
        // value the view actually held.
        throw new IllegalArgumentException("The tag for activity_chapter_sum is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_chat_history_0".equals(tag)) {
          return new ActivityChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_history is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_clone_wav_0".equals(tag)) {
          return new ActivityCloneWavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clone_wav is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_create_chapter_0".equals(tag)) {
          return new ActivityCreateChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_chapter is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_create_role_0".equals(tag)) {
          return new ActivityCreateRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_role is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_create_scene_0".equals(tag)) {
          return new ActivityCreateSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_scene is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_draft_0".equals(tag)) {
          return new ActivityDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_famous_0".equals(tag)) {
          return new ActivityFamousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_famous is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_internal_share_0".equals(tag)) {
          return new ActivityInternalShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_internal_share is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_open_member_0".equals(tag)) {
          return new ActivityOpenMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_member is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_picture_select_0".equals(tag)) {
          return new ActivityPictureSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_select is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_play_chapter_0".equals(tag)) {
          return new ActivityPlayChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_chapter is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_play_chapter_x_0".equals(tag)) {
          return new ActivityPlayChapterXBindingImpl(component, view);
        }
        // A view whose tag is the activity_play_chapter string, looked up under
        // activity_play_chapter_x's layout id, throws here, because each case accepts only its own
        // layout's string and not a similar one.
        throw new IllegalArgumentException("The tag for activity_play_chapter_x is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_rewrite_0".equals(tag)) {
          return new ActivityRewriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewrite is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_role_detail_0".equals(tag)) {
          return new ActivityRoleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_scene_detail_0".equals(tag)) {
          return new ActivitySceneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_detail is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_special_list_0".equals(tag)) {
          return new ActivitySpecialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_list is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_tip_off_0".equals(tag)) {
          return new ActivityTipOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tip_off is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_wav_charge_0".equals(tag)) {
          return new ActivityWavChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wav_charge is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_wav_charge_result_0".equals(tag)) {
          return new ActivityWavChargeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wav_charge_result is invalid. Received: " + tag);
      }
      // Layout names do not all start with activity_, dialog_, fragment_ or item_. agent_no and
      // base_bottom_list_dialog still follow the same tag pattern of "layout/", then the name,
      // then "_0".
      case 22: {
        if ("layout/agent_no_0".equals(tag)) {
          return new AgentNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agent_no is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/base_bottom_list_dialog_0".equals(tag)) {
          return new BaseBottomListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_bottom_list_dialog is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_ad_0".equals(tag)) {
          return new DialogAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_chapter_share_0".equals(tag)) {
          return new DialogChapterShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chapter_share is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_charge_0".equals(tag)) {
          return new DialogChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charge is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_chat_menu_0".equals(tag)) {
          return new DialogChatMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_menu is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_choose_wav_0".equals(tag)) {
          return new DialogChooseWavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_wav is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_create_role_0".equals(tag)) {
          return new DialogCreateRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_role is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_del_role_0".equals(tag)) {
          return new DialogDelRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_del_role is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_event_card_0".equals(tag)) {
          return new DialogEventCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_event_card is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_gift_0".equals(tag)) {
          return new DialogGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_go_on_play_0".equals(tag)) {
          return new DialogGoOnPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_go_on_play is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_input_relation_0".equals(tag)) {
          return new DialogInputRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_relation is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/dialog_keep_play_0".equals(tag)) {
          return new DialogKeepPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_keep_play is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_member_0".equals(tag)) {
          return new DialogMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_role_0".equals(tag)) {
          return new DialogRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/dialog_role_edit_0".equals(tag)) {
          return new DialogRoleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_edit is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dialog_role_input_0".equals(tag)) {
          return new DialogRoleInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_input is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_role_menu_0".equals(tag)) {
          return new DialogRoleMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_menu is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_role_relation_0".equals(tag)) {
          return new DialogRoleRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_relation is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_role_sex_0".equals(tag)) {
          return new DialogRoleSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_sex is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_sure_open_0".equals(tag)) {
          return new DialogSureOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sure_open is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_up_wav_0".equals(tag)) {
          return new DialogUpWavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_up_wav is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_cultivate_0".equals(tag)) {
          return new FragmentCultivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cultivate is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_famous_0".equals(tag)) {
          return new FragmentFamousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_famous is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_me_create_0".equals(tag)) {
          return new FragmentMeCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_create is invalid. Received: " + tag);
      }
      // fragment_new_me, id 50, closes this method's range. An id of 51 listed here instead would
      // be sent to createBindingGroupTwo by getDataBinder and would never reach this case.
      case 50: {
        if ("layout/fragment_new_me_0".equals(tag)) {
          return new FragmentNewMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_me is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case; getDataBinder hands this null straight back to
    // its caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 103, the third range of the dispatch in getDataBinder.
   * It is declared before createBindingGroupTwo, but declaration order plays no part: only the id
   * range decides which method runs.
   */
  public final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only 101, 102 and 103 have cases. Ids 104 to 150 would still be routed to this method and
    // would return null.
    switch(internalId) {
      // fragment_role has id 101, so (101 - 1) / 50 = 2 routes it here and not to
      // createBindingGroupTwo.
      case 101: {
        if ("layout/fragment_role_0".equals(tag)) {
          return new FragmentRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_scene_play_0".equals(tag)) {
          return new ItemScenePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_play is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/layout_latest_plays_0".equals(tag)) {
          return new LayoutLatestPlaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_latest_plays is invalid. Received: " + tag);
      }
    }
    // Null for any routed id in 101 to 150 that has no case above.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100. The cases run 51 to 86, then 100, 99 and 87 to 98.
   * A switch matches by value, so this order affects only reading, not which case is taken.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every id from 51 to 100 has exactly one case below.
    switch (internalId) {
      case 51: {
        if ("layout/fragment_original_0".equals(tag)) {
          return new FragmentOriginalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_original is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_agent_play_0".equals(tag)) {
          return new ItemAgentPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agent_play is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_base_bottom_0".equals(tag)) {
          return new ItemBaseBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_bottom is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_chapter_banner_0".equals(tag)) {
          return new ItemChapterBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_banner is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_chapter_buttons_0".equals(tag)) {
          return new ItemChapterButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_buttons is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_chapter_child_comment_0".equals(tag)) {
          return new ItemChapterChildCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_child_comment is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_chapter_comment_num_0".equals(tag)) {
          return new ItemChapterCommentNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_comment_num is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_chapter_end_0".equals(tag)) {
          return new ItemChapterEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_end is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_chapter_feed_back_0".equals(tag)) {
          return new ItemChapterFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_feed_back is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_chapter_feed_back_x_0".equals(tag)) {
          return new ItemChapterFeedBackXBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_feed_back_x is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_chapter_label_0".equals(tag)) {
          return new ItemChapterLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_label is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_chapter_open_0".equals(tag)) {
          return new ItemChapterOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_open is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_chapter_open_load_0".equals(tag)) {
          return new ItemChapterOpenLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_open_load is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_chapter_parent_comment_0".equals(tag)) {
          return new ItemChapterParentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_parent_comment is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_chapter_slide_load_0".equals(tag)) {
          return new ItemChapterSlideLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_slide_load is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_chapter_time_address_0".equals(tag)) {
          return new ItemChapterTimeAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_time_address is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_chapter_user_0".equals(tag)) {
          return new ItemChapterUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_user is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_chapter_zan_0".equals(tag)) {
          return new ItemChapterZanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_zan is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_chat_left_0".equals(tag)) {
          return new ItemChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_left is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_chat_right_0".equals(tag)) {
          return new ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_right is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_cover_0".equals(tag)) {
          return new ItemCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_cover_add_0".equals(tag)) {
          return new ItemCoverAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_add is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_event_card_0".equals(tag)) {
          return new ItemEventCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_card is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_goods_0".equals(tag)) {
          return new ItemGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_home_change_0".equals(tag)) {
          return new ItemHomeChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_change is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_home_diy_bg_0".equals(tag)) {
          return new ItemHomeDiyBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_diy_bg is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_home_imagine_0".equals(tag)) {
          return new ItemHomeImagineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_imagine is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_home_special_0".equals(tag)) {
          return new ItemHomeSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_special is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_home_special_head_0".equals(tag)) {
          return new ItemHomeSpecialHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_special_head is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_home_start_tv_0".equals(tag)) {
          return new ItemHomeStartTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_start_tv is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_hot_talk_0".equals(tag)) {
          return new ItemHotTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_talk is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_member_0".equals(tag)) {
          return new ItemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_member_pay_0".equals(tag)) {
          return new ItemMemberPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_pay is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_no_role_scene_0".equals(tag)) {
          return new ItemNoRoleSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_role_scene is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_small_label_0".equals(tag)) {
          return new ItemSmallLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_label is invalid. Received: " + tag);
      }
      // Id 100 is the top of this method's range: (100 - 1) / 50 is 1, so it is dispatched here,
      // while 101 moves on to createBindingGroupThree.
      case 100: {
        if ("layout/activity_choose_scene_0".equals(tag)) {
          return new ActivityChooseSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_scene is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_free_scene_0".equals(tag)) {
          return new ActivityFreeSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_scene is invalid. Received: " + tag);
      }
      // Id 87 follows 86 in viewTagIds numbering even though its case sits after 100 and 99 in
      // this switch.
      case 87: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/activity_start_chat_0".equals(tag)) {
          return new ActivityStartChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_chat is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_memory_0".equals(tag)) {
          return new ActivityMemoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memory is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_task_item_0".equals(tag)) {
          return new ActivityTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_item is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_complete_task_0".equals(tag)) {
          return new FragmentCompleteTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complete_task is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_un_complete_task_0".equals(tag)) {
          return new FragmentUnCompleteTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_un_complete_task is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_free_edit_0".equals(tag)) {
          return new ActivityFreeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_edit is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_role_chat_0".equals(tag)) {
          return new ActivityRoleChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_chat is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_develop_0".equals(tag)) {
          return new FragmentDevelopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_develop is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_agent_0".equals(tag)) {
          return new FragmentAgentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agent is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_train_0".equals(tag)) {
          return new FragmentTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_train is invalid. Received: " + tag);
      }
      // fragment_work, id 98, is the last case; 99 and 100 were handled earlier in the switch.
      case 98: {
        if ("layout/fragment_work_0".equals(tag)) {
          return new FragmentWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
      }
    }
    // Null for an id in this range with no case.
    return null;
  }

  /**
   * Resolves a binding for a single inflated root view. An unknown layoutId gives 0 from
   * viewTagIds and returns null without reading the view. A known layout whose view has no tag
   * throws RuntimeException. A known layout whose tag does not match throws
   * IllegalArgumentException from the creation method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Despite its name, tag holds the internal id from viewTagIds, not the view's tag; 0 means
    // layoutId is not one of the layouts registered here.
    int tag = viewTagIds.get(layoutId);
    if (tag > 0) {
      // The view tag is read only after the layout is known, so an unlisted layout with an
      // untagged view returns null instead of throwing.
      Object objTag = view.getTag();
      // Without this check a null tag would still fail, since equals against null is false, but
      // later and as IllegalArgumentException; here it fails earlier as a plain RuntimeException.
      if(objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50 per creation method.
      switch ((tag - 1) / 50) {
        // Example: fragment_home has internal id 48, and (48 - 1) / 50 is 0, so
        // createBindingGroupOne builds FragmentHomeBindingImpl. Id 50 also gives 49 / 50 = 0 and
        // stays in this group.
        case 0: {
          return createBindingGroupOne(component, view, tag, objTag);
        }
        // Ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return createBindingGroupTwo(component, view, tag, objTag);
        }
        // Ids 101 to 150 give 2, and only 101 to 103 are in use. An id of 151 or more would give
        // 3, match no case here and fall through to the null return.
        case 2: {
          return createBindingGroupThree(component, view, tag, objTag);
        }
      }
    }
    // Reached for an unregistered layout, or for an internal id whose quotient has no case in the
    // switch above.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It returns null for a null or empty array
   * and for an unknown layout. It throws RuntimeException when the first view has no tag. When
   * those checks pass it still returns null, because no path builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not in viewTagIds.
    int tag = viewTagIds.get(layoutId);
    // The single-view overload tests tag > 0 and this tests tag <= 0; the two agree for every
    // stored value, all of which are at least 1.
    if (tag <= 0) {
      return null;
    }
    // Only views[0] is examined; the tags of the other views are never read.
    Object objTag = views[0].getTag();
    // Same untagged-view error as the single-view overload, raised for any listed layout even
    // though no binding is created afterwards.
    if(objTag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Turns a view tag string back into its layout resource id, the reverse of the strings the
   * creation methods compare against. It returns 0 for a null tag and for any unregistered string,
   * such as "layout/fragment_home_1", since only keys ending in _0 are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unregistered string.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static initializer, so that map is filled on
    // the first call here and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Only id 0 is registered, as "_all"; any
   * other id returns null, which is what SparseArray.get gives for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Callers that need a name must handle the null returned for unregistered ids.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers of other modules, so that layouts this class does not register can be looked
   * up through them. Each call builds a new list holding seven new mapper instances, in the order
   * of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of adds that follow, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx base adapters mapper comes first; the other six come from the modules whose
    // packages are named in the adds that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.binioter.guideview.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_ad.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_common.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_user.DataBinderMapperImpl());
    result.add(new com.jalvalin.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    // The caller gets the ArrayList itself and may change it; that does not affect this class,
    // because the list is built afresh on every call.
    return result;
  }

  /**
   * Variable-name table behind convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sized for the single entry the static block adds.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable id this module registers.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string to layout-id table used by getLayoutId. Its keys are the same strings the creation
   * methods test with equals, so a layout added to one must be added to the other with an
   * identical string.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default 0.75 load factor, 87 rounds up to 128 buckets and a threshold of 96, so the
     * 103 puts below cause one resize to 256.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each key is "layout/", then the layout name, then "_0", and matches the literal in that
      // layout's creation-method case. Putting a key a second time would replace the earlier
      // layout id.
      sKeys.put("layout/activity_chapter_sum_0", R.layout.activity_chapter_sum);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_history_0", R.layout.activity_chat_history);
      sKeys.put("layout/activity_clone_wav_0", R.layout.activity_clone_wav);
      sKeys.put("layout/activity_create_chapter_0", R.layout.activity_create_chapter);
      sKeys.put("layout/activity_create_role_0", R.layout.activity_create_role);
      sKeys.put("layout/activity_create_scene_0", R.layout.activity_create_scene);
      sKeys.put("layout/activity_draft_0", R.layout.activity_draft);
      sKeys.put("layout/activity_famous_0", R.layout.activity_famous);
      sKeys.put("layout/activity_internal_share_0", R.layout.activity_internal_share);
      sKeys.put("layout/activity_open_member_0", R.layout.activity_open_member);
      sKeys.put("layout/activity_picture_select_0", R.layout.activity_picture_select);
      sKeys.put("layout/activity_play_chapter_0", R.layout.activity_play_chapter);
      sKeys.put("layout/activity_play_chapter_x_0", R.layout.activity_play_chapter_x);
      sKeys.put("layout/activity_rewrite_0", R.layout.activity_rewrite);
      sKeys.put("layout/activity_role_detail_0", R.layout.activity_role_detail);
      sKeys.put("layout/activity_scene_detail_0", R.layout.activity_scene_detail);
      sKeys.put("layout/activity_special_list_0", R.layout.activity_special_list);
      sKeys.put("layout/activity_tip_off_0", R.layout.activity_tip_off);
      sKeys.put("layout/activity_wav_charge_0", R.layout.activity_wav_charge);
      sKeys.put("layout/activity_wav_charge_result_0", R.layout.activity_wav_charge_result);
      sKeys.put("layout/agent_no_0", R.layout.agent_no);
      sKeys.put("layout/base_bottom_list_dialog_0", R.layout.base_bottom_list_dialog);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/dialog_chapter_share_0", R.layout.dialog_chapter_share);
      sKeys.put("layout/dialog_charge_0", R.layout.dialog_charge);
      sKeys.put("layout/dialog_chat_menu_0", R.layout.dialog_chat_menu);
      sKeys.put("layout/dialog_choose_wav_0", R.layout.dialog_choose_wav);
      sKeys.put("layout/dialog_create_role_0", R.layout.dialog_create_role);
      sKeys.put("layout/dialog_del_role_0", R.layout.dialog_del_role);
      sKeys.put("layout/dialog_event_card_0", R.layout.dialog_event_card);
      sKeys.put("layout/dialog_gift_0", R.layout.dialog_gift);
      sKeys.put("layout/dialog_go_on_play_0", R.layout.dialog_go_on_play);
      sKeys.put("layout/dialog_input_relation_0", R.layout.dialog_input_relation);
      sKeys.put("layout/dialog_keep_play_0", R.layout.dialog_keep_play);
      sKeys.put("layout/dialog_member_0", R.layout.dialog_member);
      sKeys.put("layout/dialog_role_0", R.layout.dialog_role);
      sKeys.put("layout/dialog_role_edit_0", R.layout.dialog_role_edit);
      sKeys.put("layout/dialog_role_input_0", R.layout.dialog_role_input);
      sKeys.put("layout/dialog_role_menu_0", R.layout.dialog_role_menu);
      sKeys.put("layout/dialog_role_relation_0", R.layout.dialog_role_relation);
      sKeys.put("layout/dialog_role_sex_0", R.layout.dialog_role_sex);
      sKeys.put("layout/dialog_sure_open_0", R.layout.dialog_sure_open);
      sKeys.put("layout/dialog_up_wav_0", R.layout.dialog_up_wav);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_cultivate_0", R.layout.fragment_cultivate);
      sKeys.put("layout/fragment_famous_0", R.layout.fragment_famous);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_create_0", R.layout.fragment_me_create);
      sKeys.put("layout/fragment_new_me_0", R.layout.fragment_new_me);
      sKeys.put("layout/fragment_original_0", R.layout.fragment_original);
      sKeys.put("layout/item_agent_play_0", R.layout.item_agent_play);
      sKeys.put("layout/item_base_bottom_0", R.layout.item_base_bottom);
      sKeys.put("layout/item_chapter_banner_0", R.layout.item_chapter_banner);
      sKeys.put("layout/item_chapter_buttons_0", R.layout.item_chapter_buttons);
      sKeys.put("layout/item_chapter_child_comment_0", R.layout.item_chapter_child_comment);
      sKeys.put("layout/item_chapter_comment_num_0", R.layout.item_chapter_comment_num);
      sKeys.put("layout/item_chapter_end_0", R.layout.item_chapter_end);
      sKeys.put("layout/item_chapter_feed_back_0", R.layout.item_chapter_feed_back);
      sKeys.put("layout/item_chapter_feed_back_x_0", R.layout.item_chapter_feed_back_x);
      sKeys.put("layout/item_chapter_label_0", R.layout.item_chapter_label);
      sKeys.put("layout/item_chapter_open_0", R.layout.item_chapter_open);
      sKeys.put("layout/item_chapter_open_load_0", R.layout.item_chapter_open_load);
      sKeys.put("layout/item_chapter_parent_comment_0", R.layout.item_chapter_parent_comment);
      sKeys.put("layout/item_chapter_slide_load_0", R.layout.item_chapter_slide_load);
      sKeys.put("layout/item_chapter_time_address_0", R.layout.item_chapter_time_address);
      sKeys.put("layout/item_chapter_user_0", R.layout.item_chapter_user);
      sKeys.put("layout/item_chapter_zan_0", R.layout.item_chapter_zan);
      sKeys.put("layout/item_chat_left_0", R.layout.item_chat_left);
      sKeys.put("layout/item_chat_right_0", R.layout.item_chat_right);
      sKeys.put("layout/item_cover_0", R.layout.item_cover);
      sKeys.put("layout/item_cover_add_0", R.layout.item_cover_add);
      sKeys.put("layout/item_event_card_0", R.layout.item_event_card);
      sKeys.put("layout/item_goods_0", R.layout.item_goods);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_change_0", R.layout.item_home_change);
      sKeys.put("layout/item_home_diy_bg_0", R.layout.item_home_diy_bg);
      sKeys.put("layout/item_home_imagine_0", R.layout.item_home_imagine);
      sKeys.put("layout/item_home_special_0", R.layout.item_home_special);
      sKeys.put("layout/item_home_special_head_0", R.layout.item_home_special_head);
      sKeys.put("layout/item_home_start_tv_0", R.layout.item_home_start_tv);
      sKeys.put("layout/item_hot_talk_0", R.layout.item_hot_talk);
      sKeys.put("layout/item_member_0", R.layout.item_member);
      sKeys.put("layout/item_member_pay_0", R.layout.item_member_pay);
      sKeys.put("layout/item_no_role_scene_0", R.layout.item_no_role_scene);
      sKeys.put("layout/item_small_label_0", R.layout.item_small_label);
      // From here the keys follow the later viewTagIds entries in the same order; a HashMap does
      // not keep insertion order, so this order has no effect on lookups.
      sKeys.put("layout/activity_choose_scene_0", R.layout.activity_choose_scene);
      sKeys.put("layout/activity_free_scene_0", R.layout.activity_free_scene);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/activity_start_chat_0", R.layout.activity_start_chat);
      sKeys.put("layout/activity_memory_0", R.layout.activity_memory);
      sKeys.put("layout/activity_task_item_0", R.layout.activity_task_item);
      sKeys.put("layout/fragment_complete_task_0", R.layout.fragment_complete_task);
      sKeys.put("layout/fragment_un_complete_task_0", R.layout.fragment_un_complete_task);
      sKeys.put("layout/activity_free_edit_0", R.layout.activity_free_edit);
      sKeys.put("layout/activity_role_chat_0", R.layout.activity_role_chat);
      sKeys.put("layout/fragment_develop_0", R.layout.fragment_develop);
      sKeys.put("layout/fragment_agent_0", R.layout.fragment_agent);
      sKeys.put("layout/fragment_train_0", R.layout.fragment_train);
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
      // This key pairs with internal id 101 in viewTagIds and with the first case of
      // createBindingGroupThree.
      sKeys.put("layout/fragment_role_0", R.layout.fragment_role);
      sKeys.put("layout/item_scene_play_0", R.layout.item_scene_play);
      // The last of 103 keys, one for each layout registered in viewTagIds.
      sKeys.put("layout/layout_latest_plays_0", R.layout.layout_latest_plays);
    }
  }
}
