/*
 * Maps the app module's gender, guide page and home layouts to their binding classes.
 * getDataBinder turns the layout resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to be that layout's expected tag, and
 * then creates the matching BindingImpl. getLayoutId reverses this, from tag to resource id.
 * Layout ids that are not listed give null, and collectDependencies adds the base adapters mapper.
 */
package com.sysavia.yx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.yx.databinding.ActivityGenderBindingImpl;
import com.sysavia.yx.databinding.GuidePageBindingImpl;
import com.sysavia.yx.databinding.ActivityHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unlisted key, which the
   * check below treats as not this module's layout.
   */
  private static final int LAYOUT_ACTIVITYGENDER = 1;

  private static final int LAYOUT_GUIDEPAGE = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.yx.R.layout.activity_gender, LAYOUT_ACTIVITYGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.yx.R.layout.guide_page, LAYOUT_GUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.yx.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag cannot be matched, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGENDER: {
          if("layout/activity_gender_0".equals(tag)) {
            return new ActivityGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEPAGE: {
          // Example: R.layout.guide_page maps to 2, so the tag must equal "layout/guide_page_0" to
          // get a GuidePageBindingImpl; any other tag throws below.
          if("layout/guide_page_0".equals(tag)) {
            return new GuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several roots, so the array form gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null tags and tags missing from the map both map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Only id 0 is registered, as "_all"; other ids give null from SparseArray.get.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_gender_0", com.sysavia.yx.R.layout.activity_gender);
      sKeys.put("layout/guide_page_0", com.sysavia.yx.R.layout.guide_page);
      sKeys.put("layout/activity_home_0", com.sysavia.yx.R.layout.activity_home);
    }
  }
}
