/*
 * Maps views inflated from the seventeen layouts of com.sysavia.kb_user.R to their binding
 * classes. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a small local constant. A
 * switch on that constant checks the view's tag string and constructs the matching binding.
 * InnerLayoutIdLookup turns tags back into layout ids, and InnerBrLookup turns variable ids into
 * names. For layouts missing from the table, both getDataBinder methods return null, and
 * collectDependencies lists five further mappers from other packages.
 */
package com.sysavia.kb_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.databinding.ActivityAccountSetBindingImpl;
import com.sysavia.kb_user.databinding.ActivityBindPhoneBindingImpl;
import com.sysavia.kb_user.databinding.ActivityChargeBindingImpl;
import com.sysavia.kb_user.databinding.ActivityClipImageBindingImpl;
import com.sysavia.kb_user.databinding.ActivityCodeLoginBindingImpl;
import com.sysavia.kb_user.databinding.ActivityLoginBindingImpl;
import com.sysavia.kb_user.databinding.ActivityOneKeyLoginBindingImpl;
import com.sysavia.kb_user.databinding.ActivityPwdBindingImpl;
import com.sysavia.kb_user.databinding.ActivityRechargeMemberBindingImpl;
import com.sysavia.kb_user.databinding.ActivitySettingsBindingImpl;
import com.sysavia.kb_user.databinding.ActivityUpChargeBindingImpl;
import com.sysavia.kb_user.databinding.ActivityWalletBindingImpl;
import com.sysavia.kb_user.databinding.ActivityYoungBindingImpl;
import com.sysavia.kb_user.databinding.ActivityYoungForgetBindingImpl;
import com.sysavia.kb_user.databinding.FragmentMeBindingImpl;
import com.sysavia.kb_user.databinding.ItemChargeBindingImpl;
import com.sysavia.kb_user.databinding.OneKeyLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as not handled here. The values are private and only need to be
   * unique and positive.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSET = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYCHARGE = 3;

  private static final int LAYOUT_ACTIVITYCLIPIMAGE = 4;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYONEKEYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYPWD = 8;

  private static final int LAYOUT_ACTIVITYRECHARGEMEMBER = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYUPCHARGE = 11;

  private static final int LAYOUT_ACTIVITYWALLET = 12;

  private static final int LAYOUT_ACTIVITYYOUNG = 13;

  private static final int LAYOUT_ACTIVITYYOUNGFORGET = 14;

  private static final int LAYOUT_FRAGMENTME = 15;

  private static final int LAYOUT_ITEMCHARGE = 16;

  private static final int LAYOUT_ONEKEYLOGIN = 17;

  /**
   * Maps an R.layout id to one of the constants above. The initial capacity of 17 matches the
   * number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // The resource ids come from the kb_user R class. Each key here must also appear as a
    // value in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_account_set, LAYOUT_ACTIVITYACCOUNTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_one_key_login, LAYOUT_ACTIVITYONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_pwd, LAYOUT_ACTIVITYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_recharge_member, LAYOUT_ACTIVITYRECHARGEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_up_charge, LAYOUT_ACTIVITYUPCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_young, LAYOUT_ACTIVITYYOUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.activity_young_forget, LAYOUT_ACTIVITYYOUNGFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.item_charge, LAYOUT_ITEMCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavia.kb_user.R.layout.one_key_login, LAYOUT_ONEKEYLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table this gives 0, for example a layout from another package, so the
    // check below skips the switch and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag cannot be matched to a binding, so it is treated as
      // an error instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: a view from activity_wallet tagged "layout/activity_wallet_0" maps to 12 and
      // reaches LAYOUT_ACTIVITYWALLET. The string matches, so a new ActivityWalletBindingImpl is
      // returned. Any other tag on that view throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSET: {
          // Calling equals on the literal makes the comparison simply false, not a failure, when
          // the tag is an object that is not a String.
          if("layout/activity_account_set_0".equals(tag)) {
            return new ActivityAccountSetBindingImpl(component, view);
          }
          // The message names both the expected layout and the tag received, so a view whose tag
          // belongs to another layout can be traced.
          throw new IllegalArgumentException("The tag for activity_account_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPIMAGE: {
          if("layout/activity_clip_image_0".equals(tag)) {
            return new ActivityClipImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEKEYLOGIN: {
          if("layout/activity_one_key_login_0".equals(tag)) {
            return new ActivityOneKeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_key_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWD: {
          if("layout/activity_pwd_0".equals(tag)) {
            return new ActivityPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEMEMBER: {
          if("layout/activity_recharge_member_0".equals(tag)) {
            return new ActivityRechargeMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPCHARGE: {
          if("layout/activity_up_charge_0".equals(tag)) {
            return new ActivityUpChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNG: {
          if("layout/activity_young_0".equals(tag)) {
            return new ActivityYoungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNGFORGET: {
          if("layout/activity_young_forget_0".equals(tag)) {
            return new ActivityYoungForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGE: {
          if("layout/item_charge_0".equals(tag)) {
            return new ItemChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ONEKEYLOGIN: {
          if("layout/one_key_login_0".equals(tag)) {
            return new OneKeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_key_login is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, leaving it free to
    // look elsewhere.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checks for an empty array before views[0] is read. Null here means no binding, the same
    // result as for an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown layout gets 0 and goes straight
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag is an error here too.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that into 0 before unboxing,
    // which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, giving "_all". SparseArray.get returns null for any other id, and that
    // null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. Each call builds new instances and a
    // new list, so the caller owns the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's base adapters mapper. The rest come from other
    // packages of this program and its libraries.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_ad.DataBinderMapperImpl());
    result.add(new com.sysavia.kb_common.DataBinderMapperImpl());
    result.add(new com.jalvalin.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table read by convertBrIdToString. Its single entry, id 0, is the only id that
   * yields a name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the data binding library's id for all variables, named _all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverses the key side of INTERNAL_LAYOUT_ID_LOOKUP. Each tag string, the layout name with a
   * layout/ prefix and an _0 suffix, maps to its R.layout id. These are the same strings that
   * getDataBinder compares, so an edit to one list needs the matching edit in the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_account_set_0", com.sysavia.kb_user.R.layout.activity_account_set);
      sKeys.put("layout/activity_bind_phone_0", com.sysavia.kb_user.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_charge_0", com.sysavia.kb_user.R.layout.activity_charge);
      sKeys.put("layout/activity_clip_image_0", com.sysavia.kb_user.R.layout.activity_clip_image);
      sKeys.put("layout/activity_code_login_0", com.sysavia.kb_user.R.layout.activity_code_login);
      sKeys.put("layout/activity_login_0", com.sysavia.kb_user.R.layout.activity_login);
      sKeys.put("layout/activity_one_key_login_0", com.sysavia.kb_user.R.layout.activity_one_key_login);
      sKeys.put("layout/activity_pwd_0", com.sysavia.kb_user.R.layout.activity_pwd);
      sKeys.put("layout/activity_recharge_member_0", com.sysavia.kb_user.R.layout.activity_recharge_member);
      sKeys.put("layout/activity_settings_0", com.sysavia.kb_user.R.layout.activity_settings);
      sKeys.put("layout/activity_up_charge_0", com.sysavia.kb_user.R.layout.activity_up_charge);
      sKeys.put("layout/activity_wallet_0", com.sysavia.kb_user.R.layout.activity_wallet);
      sKeys.put("layout/activity_young_0", com.sysavia.kb_user.R.layout.activity_young);
      sKeys.put("layout/activity_young_forget_0", com.sysavia.kb_user.R.layout.activity_young_forget);
      sKeys.put("layout/fragment_me_0", com.sysavia.kb_user.R.layout.fragment_me);
      sKeys.put("layout/item_charge_0", com.sysavia.kb_user.R.layout.item_charge);
      sKeys.put("layout/one_key_login_0", com.sysavia.kb_user.R.layout.one_key_login);
    }
  }
}
