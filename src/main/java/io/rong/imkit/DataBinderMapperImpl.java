/*
 * Routes layout resource ids and layout tags of this module's nine layouts to their binding
 * classes. getDataBinder maps a resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the one tag that layout accepts, and constructs the matching
 * Impl. getLayoutId does the reverse, from tag to resource id, through InnerLayoutIdLookup.
 * Unknown ids or tags give null or 0 rather than an error, and collectDependencies hands back the
 * base adapters mapper.
 */
package io.rong.imkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.imkit.databinding.ActivityMsgBindingImpl;
import io.rong.imkit.databinding.ActivityNewsMsgBindingImpl;
import io.rong.imkit.databinding.ItemMsgBindingImpl;
import io.rong.imkit.databinding.MsgNoDataBindingImpl;
import io.rong.imkit.databinding.ItemNewsCommentBindingImpl;
import io.rong.imkit.databinding.ItemNewsFansBindingImpl;
import io.rong.imkit.databinding.ItemNewsLikeBindingImpl;
import io.rong.imkit.databinding.ItemNewsListIvTvBindingImpl;
import io.rong.imkit.databinding.ItemNewsListTvBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as not belonging to this module.
   */
  private static final int LAYOUT_ACTIVITYMSG = 1;

  private static final int LAYOUT_ACTIVITYNEWSMSG = 2;

  private static final int LAYOUT_ITEMMSG = 3;

  private static final int LAYOUT_MSGNODATA = 4;

  private static final int LAYOUT_ITEMNEWSCOMMENT = 5;

  private static final int LAYOUT_ITEMNEWSFANS = 6;

  private static final int LAYOUT_ITEMNEWSLIKE = 7;

  private static final int LAYOUT_ITEMNEWSLISTIVTV = 8;

  private static final int LAYOUT_ITEMNEWSLISTTV = 9;

  /**
   * Initial capacity 9 matches the nine layouts; the keys are resource ids and the values are the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.activity_news_msg, LAYOUT_ACTIVITYNEWSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.msg_no_data, LAYOUT_MSGNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.item_news_comment, LAYOUT_ITEMNEWSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.item_news_fans, LAYOUT_ITEMNEWSFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.item_news_like, LAYOUT_ITEMNEWSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.item_news_list_iv_tv, LAYOUT_ITEMNEWSLISTIVTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.imkit.R.layout.item_news_list_tv, LAYOUT_ITEMNEWSLISTTV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id from another module is absent, get returns 0, the branch is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error rather than a null result, because the id has already claimed
      // that the layout belongs here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMSG: {
          // Only this exact tag with the _0 suffix is accepted; any other tag for this layout
          // throws instead of falling through to the next case.
          if("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSMSG: {
          if("layout/activity_news_msg_0".equals(tag)) {
            return new ActivityNewsMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSG: {
          if("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGNODATA: {
          if("layout/msg_no_data_0".equals(tag)) {
            return new MsgNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCOMMENT: {
          if("layout/item_news_comment_0".equals(tag)) {
            return new ItemNewsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFANS: {
          if("layout/item_news_fans_0".equals(tag)) {
            return new ItemNewsFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLIKE: {
          if("layout/item_news_like_0".equals(tag)) {
            return new ItemNewsLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLISTIVTV: {
          if("layout/item_news_list_iv_tv_0".equals(tag)) {
            return new ItemNewsListIvTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list_iv_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLISTTV: {
          if("layout/item_news_list_tv_0".equals(tag)) {
            return new ItemNewsListTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list_tv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP; each known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null, so none of these layouts is bound through a set of several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the value used here for "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, since HashMap.get yields null for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returning the base adapters mapper lets the data binding library consult it alongside this
    // one.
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
    /**
     * Tags here must equal the ones compared in getDataBinder, or getLayoutId and getDataBinder
     * will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_msg_0", io.rong.imkit.R.layout.activity_msg);
      sKeys.put("layout/activity_news_msg_0", io.rong.imkit.R.layout.activity_news_msg);
      sKeys.put("layout/item_msg_0", io.rong.imkit.R.layout.item_msg);
      sKeys.put("layout/msg_no_data_0", io.rong.imkit.R.layout.msg_no_data);
      sKeys.put("layout/item_news_comment_0", io.rong.imkit.R.layout.item_news_comment);
      sKeys.put("layout/item_news_fans_0", io.rong.imkit.R.layout.item_news_fans);
      sKeys.put("layout/item_news_like_0", io.rong.imkit.R.layout.item_news_like);
      sKeys.put("layout/item_news_list_iv_tv_0", io.rong.imkit.R.layout.item_news_list_iv_tv);
      sKeys.put("layout/item_news_list_tv_0", io.rong.imkit.R.layout.item_news_list_tv);
    }
  }
}
