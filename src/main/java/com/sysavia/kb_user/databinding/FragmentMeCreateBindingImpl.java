/*
 * Binds the fragment_me_create layout. mapBindings fills a 7-slot array, with slot 0 for the root
 * and slots 1 to 6 for the ids in sViewsWithIds. The second constructor passes six views to the
 * parent and keeps the root ConstraintLayout in its own rootLayout field. It then tags the root
 * with this binding and marks everything dirty. There are no variables, so executeBindings only
 * resets mDirtyFlags.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class FragmentMeCreateBindingImpl extends FragmentMeCreateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.rlv, 2);
    sViewsWithIds.put(R.id.noData, 3);
    sViewsWithIds.put(R.id.ivBg, 4);
    sViewsWithIds.put(R.id.msg, 5);
    sViewsWithIds.put(R.id.bottomMarginView, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 1L; 0 means
   * nothing is pending.
   */
  public long mDirtyFlags = -1L;

  public FragmentMeCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentMeCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Slot 0 holds the root given to mapBindings, so this cast requires the layout's root to be a
    // ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so hasPendingBindings
    // stays true until then.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
