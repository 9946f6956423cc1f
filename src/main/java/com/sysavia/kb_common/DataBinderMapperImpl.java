/*
 * Maps the kb_common module's seven data-binding layouts to their binding classes. getDataBinder
 * turns a resource layout id into a local number from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the view's tag against the single tag that layout is accepted with and builds the
 * matching Impl. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString names BR ids. collectDependencies adds the base adapters mapper so its
 * layouts are also looked up.
 */
package com.sysavia.kb_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.databinding.DevelopExpireBindingImpl;
import com.sysavia.kb_common.databinding.DialogShareBindingImpl;
import com.sysavia.kb_common.databinding.DialogYoungLitmitBindingImpl;
import com.sysavia.kb_common.databinding.DialogInputPwdBindingImpl;
import com.sysavia.kb_common.databinding.DialogPayItemBindingImpl;
import com.sysavia.kb_common.databinding.ExperienceExpireBindingImpl;
import com.sysavia.kb_common.databinding.NoContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_DIALOGSHARE = 1;

  private static final int LAYOUT_DIALOGYOUNGLITMIT = 2;

  private static final int LAYOUT_DIALOGINPUTPWD = 3;

  private static final int LAYOUT_DIALOGPAYITEM = 4;

  private static final int LAYOUT_EXPERIENCEEXPIRE = 5;

  private static final int LAYOUT_NOCONTENT = 6;

  private static final int LAYOUT_DEVELOPEXPIRE = 7;

  /**
   * The capacity of 7 matches the seven puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.dialog_young_litmit, LAYOUT_DIALOGYOUNGLITMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.dialog_input_pwd, LAYOUT_DIALOGINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.dialog_pay_item, LAYOUT_DIALOGPAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.experience_expire, LAYOUT_EXPERIENCEEXPIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.no_content, LAYOUT_NOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_common.R.layout.develop_expire, LAYOUT_DEVELOPEXPIRE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSHARE: {
          // Only the exact "_0" tag for this layout is accepted. Any other tag, including one for
          // a different layout, throws with the received value in the message.
          if("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOUNGLITMIT: {
          if("layout/dialog_young_litmit_0".equals(tag)) {
            return new DialogYoungLitmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_young_litmit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTPWD: {
          if("layout/dialog_input_pwd_0".equals(tag)) {
            return new DialogInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYITEM: {
          if("layout/dialog_pay_item_0".equals(tag)) {
            return new DialogPayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERIENCEEXPIRE: {
          if("layout/experience_expire_0".equals(tag)) {
            return new ExperienceExpireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for experience_expire is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONTENT: {
          if("layout/no_content_0".equals(tag)) {
            return new NoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPEXPIRE: {
          if("layout/develop_expire_0".equals(tag)) {
            return new DevelopExpireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for develop_expire is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout is matched for multiple root views, so every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is in the table, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list makes the library's base adapters mapper part of the lookup as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, Java builds it only when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The map is filled on first use by getLayoutId. It holds the same seven tags that getDataBinder
   * accepts, each keyed to its resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_share_0", com.sysavia.kb_common.R.layout.dialog_share);
      sKeys.put("layout/dialog_young_litmit_0", com.sysavia.kb_common.R.layout.dialog_young_litmit);
      sKeys.put("layout/dialog_input_pwd_0", com.sysavia.kb_common.R.layout.dialog_input_pwd);
      sKeys.put("layout/dialog_pay_item_0", com.sysavia.kb_common.R.layout.dialog_pay_item);
      sKeys.put("layout/experience_expire_0", com.sysavia.kb_common.R.layout.experience_expire);
      sKeys.put("layout/no_content_0", com.sysavia.kb_common.R.layout.no_content);
      sKeys.put("layout/develop_expire_0", com.sysavia.kb_common.R.layout.develop_expire);
    }
  }
}
