/*
 * Resolves this module's layout resources to their data-binding classes and converts between
 * layout ids, root-view tag strings and binding-variable names. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a local index from 1 to 25. getDataBinder switches on that index, checks the
 * root view's tag and builds the matching binding. getLayoutId goes the other way, from a tag
 * string back to the R.layout id, through InnerLayoutIdLookup. All lookup tables are static,
 * filled once when the class loads, and are only read afterwards. Ids and tags this class does not
 * know come back as null or 0.
 */
package com.jalvalin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.databinding.BaseBottomDialogBindingImpl;
import com.jalvalin.databinding.BasicNormalDialogBindingImpl;
import com.jalvalin.databinding.DialogBottomGenderBindingImpl;
import com.jalvalin.databinding.DialogBottomInputBindingImpl;
import com.jalvalin.databinding.DialogCenterTextBindingImpl;
import com.jalvalin.databinding.DialogModifyInputBindingImpl;
import com.jalvalin.databinding.DialogPhotoViewBindingImpl;
import com.jalvalin.databinding.FeedbackSheetLayoutBindingImpl;
import com.jalvalin.databinding.ItemBannerBindingImpl;
import com.jalvalin.databinding.ItemSpecialBindingImpl;
import com.jalvalin.databinding.ItemUgcBindingImpl;
import com.jalvalin.databinding.ItemUgcSmallBindingImpl;
import com.jalvalin.databinding.LayoutBottomButtonsBindingImpl;
import com.jalvalin.databinding.LayoutBottomChatViewBindingImpl;
import com.jalvalin.databinding.LayoutBottomReplyViewBindingImpl;
import com.jalvalin.databinding.LayoutNoDataBindingImpl;
import com.jalvalin.databinding.LayoutRoleBindingImpl;
import com.jalvalin.databinding.LayoutRoleSmallBindingImpl;
import com.jalvalin.databinding.LayoutVipBindingImpl;
import com.jalvalin.databinding.RefreshLoadListBindingImpl;
import com.jalvalin.databinding.VersionUpdateDialogBindingImpl;
import com.jalvalin.databinding.YxEditImagineBindingImpl;
import com.jalvalin.databinding.YxEditLabelBindingImpl;
import com.jalvalin.databinding.YxHomeSearchBindingImpl;
import com.jalvalin.databinding.YxSpecialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean "not one of these layouts"; the "> 0" tests in both getDataBinder methods depend
     * on this.
     */
    private static final int LAYOUT_BASEBOTTOMDIALOG = 1;
    private static final int LAYOUT_BASICNORMALDIALOG = 2;
    private static final int LAYOUT_DIALOGBOTTOMGENDER = 3;
    private static final int LAYOUT_DIALOGBOTTOMINPUT = 4;
    private static final int LAYOUT_DIALOGCENTERTEXT = 5;
    private static final int LAYOUT_DIALOGMODIFYINPUT = 6;
    private static final int LAYOUT_DIALOGPHOTOVIEW = 7;
    private static final int LAYOUT_FEEDBACKSHEETLAYOUT = 8;
    private static final int LAYOUT_ITEMBANNER = 9;
    private static final int LAYOUT_ITEMSPECIAL = 10;
    private static final int LAYOUT_ITEMUGC = 11;
    private static final int LAYOUT_ITEMUGCSMALL = 12;
    private static final int LAYOUT_LAYOUTBOTTOMBUTTONS = 13;
    private static final int LAYOUT_LAYOUTBOTTOMCHATVIEW = 14;
    private static final int LAYOUT_LAYOUTBOTTOMREPLYVIEW = 15;
    private static final int LAYOUT_LAYOUTNODATA = 16;
    private static final int LAYOUT_LAYOUTROLE = 17;
    private static final int LAYOUT_LAYOUTROLESMALL = 18;
    private static final int LAYOUT_LAYOUTVIP = 19;
    private static final int LAYOUT_REFRESHLOADLIST = 20;
    private static final int LAYOUT_VERSIONUPDATEDIALOG = 21;
    private static final int LAYOUT_YXEDITIMAGINE = 22;
    private static final int LAYOUT_YXEDITLABEL = 23;
    private static final int LAYOUT_YXHOMESEARCH = 24;
    private static final int LAYOUT_YXSPECIAL = 25;

    /**
     * Keyed by R.layout id, valued by the LAYOUT_ constants above; its capacity of 25 matches the
     * number of entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    static {
        // Adding a layout needs four matching edits: a new LAYOUT_ constant, a put here, a case in
        // getDataBinder and a tag entry in InnerLayoutIdLookup. If one is missing, the lookups
        // disagree; for example, an index with no case falls through to return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_bottom_dialog, LAYOUT_BASEBOTTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_normal_dialog, LAYOUT_BASICNORMALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_gender, LAYOUT_DIALOGBOTTOMGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_input, LAYOUT_DIALOGBOTTOMINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_center_text, LAYOUT_DIALOGCENTERTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_input, LAYOUT_DIALOGMODIFYINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_view, LAYOUT_DIALOGPHOTOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_sheet_layout, LAYOUT_FEEDBACKSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special, LAYOUT_ITEMSPECIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ugc, LAYOUT_ITEMUGC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ugc_small, LAYOUT_ITEMUGCSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_buttons, LAYOUT_LAYOUTBOTTOMBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_chat_view, LAYOUT_LAYOUTBOTTOMCHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_reply_view, LAYOUT_LAYOUTBOTTOMREPLYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_role, LAYOUT_LAYOUTROLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_role_small, LAYOUT_LAYOUTROLESMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip, LAYOUT_LAYOUTVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_load_list, LAYOUT_REFRESHLOADLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_update_dialog, LAYOUT_VERSIONUPDATEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yx_edit_imagine, LAYOUT_YXEDITIMAGINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yx_edit_label, LAYOUT_YXEDITLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yx_home_search, LAYOUT_YXHOMESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yx_special, LAYOUT_YXSPECIAL);
    }

    /**
     * Returns a new two-element list holding the base-adapters mapper and the mapper from
     * com.sysavia.kb_common. These are the other mappers this one declares as its dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sysavia.kb_common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Only id 0 ("_all") is registered in InnerBrLookup, so any other id gets null from
     * SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Example: layoutId R.layout.item_ugc maps to index 11, which selects case LAYOUT_ITEMUGC. The
     * tag must then equal "layout/item_ugc_0" to produce an ItemUgcBindingImpl. An unknown
     * layoutId maps to 0 and returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here. A missing tag raises
            // RuntimeException, while a tag that is present but wrong raises
            // IllegalArgumentException further down.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with equals against the same "layout/<name>_0" text used
            // as the key in InnerLayoutIdLookup. A tag that is not an equal String, of any other
            // type or text, fails the check and throws with the received value in the message.
            switch(localizedLayoutId) {
                case  LAYOUT_BASEBOTTOMDIALOG: {
                    if ("layout/base_bottom_dialog_0".equals(tag)) {
                        return new BaseBottomDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_bottom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_BASICNORMALDIALOG: {
                    if ("layout/basic_normal_dialog_0".equals(tag)) {
                        return new BasicNormalDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for basic_normal_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMGENDER: {
                    if ("layout/dialog_bottom_gender_0".equals(tag)) {
                        return new DialogBottomGenderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_gender is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMINPUT: {
                    if ("layout/dialog_bottom_input_0".equals(tag)) {
                        return new DialogBottomInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_input is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCENTERTEXT: {
                    if ("layout/dialog_center_text_0".equals(tag)) {
                        return new DialogCenterTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_center_text is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMODIFYINPUT: {
                    if ("layout/dialog_modify_input_0".equals(tag)) {
                        return new DialogModifyInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_modify_input is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPHOTOVIEW: {
                    if ("layout/dialog_photo_view_0".equals(tag)) {
                        return new DialogPhotoViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_photo_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FEEDBACKSHEETLAYOUT: {
                    if ("layout/feedback_sheet_layout_0".equals(tag)) {
                        return new FeedbackSheetLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_sheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNER: {
                    if ("layout/item_banner_0".equals(tag)) {
                        return new ItemBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSPECIAL: {
                    if ("layout/item_special_0".equals(tag)) {
                        return new ItemSpecialBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_special is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUGC: {
                    if ("layout/item_ugc_0".equals(tag)) {
                        return new ItemUgcBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ugc is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUGCSMALL: {
                    if ("layout/item_ugc_small_0".equals(tag)) {
                        return new ItemUgcSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ugc_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMBUTTONS: {
                    if ("layout/layout_bottom_buttons_0".equals(tag)) {
                        return new LayoutBottomButtonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_buttons is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMCHATVIEW: {
                    if ("layout/layout_bottom_chat_view_0".equals(tag)) {
                        return new LayoutBottomChatViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_chat_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMREPLYVIEW: {
                    if ("layout/layout_bottom_reply_view_0".equals(tag)) {
                        return new LayoutBottomReplyViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_reply_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNODATA: {
                    if ("layout/layout_no_data_0".equals(tag)) {
                        return new LayoutNoDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTROLE: {
                    if ("layout/layout_role_0".equals(tag)) {
                        return new LayoutRoleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_role is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTROLESMALL: {
                    if ("layout/layout_role_small_0".equals(tag)) {
                        return new LayoutRoleSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_role_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVIP: {
                    if ("layout/layout_vip_0".equals(tag)) {
                        return new LayoutVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_REFRESHLOADLIST: {
                    if ("layout/refresh_load_list_0".equals(tag)) {
                        return new RefreshLoadListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for refresh_load_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VERSIONUPDATEDIALOG: {
                    if ("layout/version_update_dialog_0".equals(tag)) {
                        return new VersionUpdateDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for version_update_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_YXEDITIMAGINE: {
                    if ("layout/yx_edit_imagine_0".equals(tag)) {
                        return new YxEditImagineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yx_edit_imagine is invalid. Received: " + tag);
                }
                case  LAYOUT_YXEDITLABEL: {
                    if ("layout/yx_edit_label_0".equals(tag)) {
                        return new YxEditLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yx_edit_label is invalid. Received: " + tag);
                }
                case  LAYOUT_YXHOMESEARCH: {
                    if ("layout/yx_home_search_0".equals(tag)) {
                        return new YxHomeSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yx_home_search is invalid. Received: " + tag);
                }
                case  LAYOUT_YXSPECIAL: {
                    if ("layout/yx_special_0".equals(tag)) {
                        return new YxSpecialBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yx_special is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0. Every index from 1 to 25 has a case that either
        // returns a binding or throws.
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder. For example, "layout/yx_special_0" gives
     * R.layout.yx_special. A null tag or an unregistered string gives 0, the same "not found"
     * value the index lookup uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check has to come before unboxing, because unboxing a missing entry would throw
        // NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles layouts inflated with several root views, keyed on the first view's tag. A null or
     * empty array returns null. A known layout whose first view has no tag throws. Every other
     * input returns null, because no layout here has a multi-view case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Binding-variable names by numeric id, with the single entry 0 mapped to "_all"; the capacity
     * of 1 matches that one entry.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag text to R.layout id for the same 25 layouts, so each key must match the string compared
     * in the corresponding getDataBinder case. The HashMap capacity of 25 is only an initial size,
     * not a limit.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

        static {
            sKeys.put("layout/base_bottom_dialog_0", R.layout.base_bottom_dialog);
            sKeys.put("layout/basic_normal_dialog_0", R.layout.basic_normal_dialog);
            sKeys.put("layout/dialog_bottom_gender_0", R.layout.dialog_bottom_gender);
            sKeys.put("layout/dialog_bottom_input_0", R.layout.dialog_bottom_input);
            sKeys.put("layout/dialog_center_text_0", R.layout.dialog_center_text);
            sKeys.put("layout/dialog_modify_input_0", R.layout.dialog_modify_input);
            sKeys.put("layout/dialog_photo_view_0", R.layout.dialog_photo_view);
            sKeys.put("layout/feedback_sheet_layout_0", R.layout.feedback_sheet_layout);
            sKeys.put("layout/item_banner_0", R.layout.item_banner);
            sKeys.put("layout/item_special_0", R.layout.item_special);
            sKeys.put("layout/item_ugc_0", R.layout.item_ugc);
            sKeys.put("layout/item_ugc_small_0", R.layout.item_ugc_small);
            sKeys.put("layout/layout_bottom_buttons_0", R.layout.layout_bottom_buttons);
            sKeys.put("layout/layout_bottom_chat_view_0", R.layout.layout_bottom_chat_view);
            sKeys.put("layout/layout_bottom_reply_view_0", R.layout.layout_bottom_reply_view);
            sKeys.put("layout/layout_no_data_0", R.layout.layout_no_data);
            sKeys.put("layout/layout_role_0", R.layout.layout_role);
            sKeys.put("layout/layout_role_small_0", R.layout.layout_role_small);
            sKeys.put("layout/layout_vip_0", R.layout.layout_vip);
            sKeys.put("layout/refresh_load_list_0", R.layout.refresh_load_list);
            sKeys.put("layout/version_update_dialog_0", R.layout.version_update_dialog);
            sKeys.put("layout/yx_edit_imagine_0", R.layout.yx_edit_imagine);
            sKeys.put("layout/yx_edit_label_0", R.layout.yx_edit_label);
            sKeys.put("layout/yx_home_search_0", R.layout.yx_home_search);
            sKeys.put("layout/yx_special_0", R.layout.yx_special);
        }
    }
}
