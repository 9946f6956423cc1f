/*
 * Holds final, typed references to nineteen views of the activity_settings layout: ten
 * LinearLayouts, three TextViews, two SwitchCompat toggles, a YxToolbar, a ScrollView, an
 * ImageView and a plain View. The references are filled only through the protected constructor.
 * Static factories either inflate activity_settings or bind a view already inflated from it; the
 * overloads without a component fetch the default component and delegate to the deprecated ones
 * that name R.layout.activity_settings.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView code;

  @NonNull
  public final android.widget.ImageView backImage;

  /**
   * A plain View, so only generic View operations such as visibility apply without a cast.
   */
  @NonNull
  public final android.view.View lineKey;

  @NonNull
  public final android.widget.LinearLayout lyChinaMobile;

  @NonNull
  public final android.widget.LinearLayout lyCreateRole;

  @NonNull
  public final android.widget.LinearLayout lyKey;

  @NonNull
  public final android.widget.LinearLayout lyLight;

  @NonNull
  public final android.widget.LinearLayout lySetPrivacy;

  @NonNull
  public final android.widget.LinearLayout lyUserProtocol;

  @NonNull
  public final android.widget.LinearLayout lyYoung;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchNotice;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchVibrate;

  @NonNull
  public final com.jalvalin.toolbar.YxToolbar toolbar;

  /**
   * Despite the tv prefix this is a LinearLayout, as are tvLoginOut and version, so TextView
   * methods are not available on them.
   */
  @NonNull
  public final android.widget.LinearLayout tvDelAccount;

  @NonNull
  public final android.widget.LinearLayout tvLoginOut;

  @NonNull
  public final android.widget.LinearLayout version;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView valueText;

  /**
   * All nineteen views are passed positionally in the order of the field declarations; ten of them
   * are LinearLayouts and three are TextViews, so two same-typed arguments swapped by mistake
   * still compile but bind the wrong views.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView code, android.widget.ImageView backImage, android.view.View lineKey, android.widget.LinearLayout lyChinaMobile, android.widget.LinearLayout lyCreateRole, android.widget.LinearLayout lyKey, android.widget.LinearLayout lyLight, android.widget.LinearLayout lySetPrivacy, android.widget.LinearLayout lyUserProtocol, android.widget.LinearLayout lyYoung, android.widget.ScrollView scrollView, androidx.appcompat.widget.SwitchCompat switchNotice, androidx.appcompat.widget.SwitchCompat switchVibrate, com.jalvalin.toolbar.YxToolbar toolbar, android.widget.LinearLayout tvDelAccount, android.widget.LinearLayout tvLoginOut, android.widget.LinearLayout version, android.widget.TextView subtitleText, android.widget.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.backImage = backImage;
    this.lineKey = lineKey;
    this.lyChinaMobile = lyChinaMobile;
    this.lyCreateRole = lyCreateRole;
    this.lyKey = lyKey;
    this.lyLight = lyLight;
    this.lySetPrivacy = lySetPrivacy;
    this.lyUserProtocol = lyUserProtocol;
    this.lyYoung = lyYoung;
    this.scrollView = scrollView;
    this.switchNotice = switchNotice;
    this.switchVibrate = switchVibrate;
    this.toolbar = toolbar;
    this.tvDelAccount = tvDelAccount;
    this.tvLoginOut = tvLoginOut;
    this.version = version;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated tree to root and only taking root's layout
    // parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root without container layout parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_settings instead of inflating a new copy.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
