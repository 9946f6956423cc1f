/*
 * Resolves layout tags and binding-variable ids for this module, and names the other mappers the
 * data binding library also consults. As filled here, the tables hold almost nothing:
 * tagRequiredIds and LayoutIdMap are empty, and BrNameMap has only id 0 as "_all". So both
 * getDataBinder overloads return null, getLayoutId returns 0 for any tag, and convertBrIdToString
 * resolves only id 0. Real bindings come from the two mappers that collectDependencies returns.
 */
package com.sysavia.kb_uni;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two dependency mappers added below, and they are listed in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so with the empty table id stays 0 and no
    // exception is thrown.
    int id = tagRequiredIds.get(layoutId);
    if (id > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array skips the check; otherwise only the first view's tag is examined.
    if (view != null && view.length != 0) {
      int id = tagRequiredIds.get(layoutId);
      if (id > 0 && view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag gives null from the map, which becomes 0 here instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an absent key, so any id other than 0 yields null.
    String tmpVal = BrNameMap.brNames.get(id);
    return tmpVal;
  }

  public static class BrNameMap {
    public static final SparseArray<String> brNames;
    static {
      final SparseArray<String> map = new SparseArray<String>(1);
      map.put(0, "_all");
      brNames = map;
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;
    static {
      final HashMap<String, Integer> map = new HashMap<String, Integer>(0);
      layoutIds = map;
    }
  }
}
