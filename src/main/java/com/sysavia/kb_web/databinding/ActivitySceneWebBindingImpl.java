/*
 * Builds the scene web binding from an inflated root. mapBindings sorts the eight views with ids
 * into slots using the id table, and the constructor casts each slot into the parent's field. It
 * then clears the root's layout tag, links the root to this binding and schedules a first rebind.
 * The layout takes no variables and observes no fields, so the dirty flag only tracks whether
 * executeBindings has run since the last invalidateAll.
 */
package com.sysavia.kb_web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_web.R;

public class ActivitySceneWebBindingImpl extends ActivitySceneWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    // Each number is the slot the constructor reads for that view: goOn is slot 8 but is passed
    // first, and imgBack is slot 1 but is passed second. Changing a number means changing its
    // cast.
    viewsWithIds.put(R.id.imgBack, 1);
    viewsWithIds.put(R.id.txWebTitle, 2);
    viewsWithIds.put(R.id.pb, 3);
    viewsWithIds.put(R.id.webContainer, 4);
    viewsWithIds.put(R.id.play, 5);
    viewsWithIds.put(R.id.ly, 6);
    viewsWithIds.put(R.id.reload, 7);
    viewsWithIds.put(R.id.goOn, 8);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySceneWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 slots are the root at index 0 plus the eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivitySceneWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
