/*
 * Maps this module's nine data-binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a layout resource id into a local index from 1 to 9. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before building the matching
 * BindingImpl. getLayoutId goes the other way, from tag to resource id through LayoutTagMap, and
 * convertBrIdToString resolves ids through BrIdMap. collectDependencies returns the mappers of the
 * other modules and libraries, so layouts owned there can be resolved too.
 */
package com.sysavia.kb_navigation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static class BrIdMap {
    /**
     * Only id 0 ("_all") is registered; convertBrIdToString gets null for any other id, because
     * that is SparseArray.get's default.
     */
    public static final android.util.SparseArray<String> idToBrName = new android.util.SparseArray<String>(1);
    static {
       idToBrName.put(0, "_all");
    }
  }

  public static class LayoutTagMap {
    /**
     * Keys are the tags carried by each layout's root view and values are R.layout ids, one entry
     * for each of the nine layouts.
     */
    public static final java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<String, Integer>(9);
    static {
       tagToLayoutId.put("layout/activity_chapter_detail_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.activity_chapter_detail));
       tagToLayoutId.put("layout/activity_explore_detail_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.activity_explore_detail));
       tagToLayoutId.put("layout/activity_search_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.activity_search));
       tagToLayoutId.put("layout/fragment_find_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.fragment_find));
       tagToLayoutId.put("layout/fragment_home_explore_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.fragment_home_explore));
       tagToLayoutId.put("layout/fragment_hot_scene_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.fragment_hot_scene));
       tagToLayoutId.put("layout/fragment_sys_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.fragment_sys));
       tagToLayoutId.put("layout/fragment_ugc_list_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.fragment_ugc_list));
       tagToLayoutId.put("layout/item_hot_scene_0", Integer.valueOf(com.sysavia.kb_navigation.R.layout.item_hot_scene));
    }
  }


  /**
   * Resource ids are arbitrary ints, so they are mapped to small indices for the switch.
   * SparseIntArray.get returns 0 for an unknown id, which is why the indices start at 1.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(9);

  static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.activity_chapter_detail, 1);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.activity_explore_detail, 2);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.activity_search, 3);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.fragment_find, 4);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.fragment_home_explore, 5);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.fragment_hot_scene, 6);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.fragment_sys, 7);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.fragment_ugc_list, 8);

      INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_navigation.R.layout.item_hot_scene, 9);

  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_find gives 4, while a layout of another module gives 0 and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view matches the layout, so a missing tag is an error
      // rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String fails the check and
          // reaches the throw.
          if ("layout/activity_chapter_detail_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.ActivityChapterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chapter_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_explore_detail_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.ActivityExploreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_search_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_home_explore_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.FragmentHomeExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_explore is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_hot_scene_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.FragmentHotSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_scene is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_sys_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.FragmentSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sys is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_ugc_list_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.FragmentUgcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ugc_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_hot_scene_0".equals(tag)) {
            return new com.sysavia.kb_navigation.databinding.ItemHotSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_scene is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No layout here is built from several root views, so
    // even a known layout with a tag ends at null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The Integer is unboxed; 0 means no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.idToBrName.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call. Capacity 6 matches the six mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_ad.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_common.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_user.DataBinderMapperImpl());
    result.add(new com.jalvalin.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    return result;
  }
}
