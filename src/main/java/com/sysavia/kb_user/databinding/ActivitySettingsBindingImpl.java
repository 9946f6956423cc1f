/*
 * Binds the settings screen layout to the view fields of ActivitySettingsBinding. The static
 * viewsWithIds table ties nineteen view ids to slots 1 to 19, mapBindings fills a 20-slot array
 * from the inflated tree, and the second constructor hands those slots to the superclass and then
 * marks the binding dirty. executeBindings sets no view values, so mDirtyFlags only tells
 * hasPendingBindings whether the first pass has run yet.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // Slot 0 is not listed here; it is the root, read from bindings[0] into mboundView0.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.scrollView, 2);
    viewsWithIds.put(R.id.lyKey, 3);
    viewsWithIds.put(R.id.code, 4);
    viewsWithIds.put(R.id.lineKey, 5);
    viewsWithIds.put(R.id.switchVibrate, 6);
    viewsWithIds.put(R.id.switchNotice, 7);
    viewsWithIds.put(R.id.lyLight, 8);
    viewsWithIds.put(R.id.lyCreateRole, 9);
    viewsWithIds.put(R.id.lyUserProtocol, 10);
    viewsWithIds.put(R.id.lySetPrivacy, 11);
    viewsWithIds.put(R.id.lyYoung, 12);
    viewsWithIds.put(R.id.valueText, 13);
    viewsWithIds.put(R.id.version, 14);
    viewsWithIds.put(R.id.backImage, 15);
    viewsWithIds.put(R.id.subtitleText, 16);
    viewsWithIds.put(R.id.lyChinaMobile, 17);
    viewsWithIds.put(R.id.tvDelAccount, 18);
    viewsWithIds.put(R.id.tvLoginOut, 19);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length, slot 0 plus the nineteen id slots; a null includedLayouts means no
    // include is expanded.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
  }
  public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each bindings[n] is cast to the type at that position of the superclass constructor, so a
    // view of another class throws ClassCastException here; the order follows those parameters,
    // not the index, e.g. bindings[4] for R.id.code is first and bindings[1] for R.id.toolbar is
    // fourteenth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ScrollView) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (com.jalvalin.toolbar.YxToolbar) bindings[1]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to root so it can be looked up again from the view.
    setRootTag(root);
    // Runs after the field initializer, so the all-ones mDirtyFlags is replaced by 0x1 and a first
    // pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // There is no variable field to store it in, so the value is dropped and true is returned
      // for every variableId.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable can report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
