/*
 * Concrete fragment_cultivate binding. It finds the root LinearLayout, three views with ids and
 * the included layout_latest_plays binding, then hands them to the parent. It tracks a single
 * dirty bit. No variables are declared, so executeBindings only clears that bit.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class FragmentCultivateBindingImpl extends FragmentCultivateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Uses five slots: the root in 0, swipeRefresh in 1, pager in 2, indicatorList in 3, and the
    // layout_latest_plays include in 4, placed directly under the root (index 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_latest_plays"}, new int[] {4}, new int[] {R.layout.layout_latest_plays});
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.swipeRefresh, 1);
    viewsWithIds.put(R.id.pager, 2);
    viewsWithIds.put(R.id.indicatorList, 3);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCultivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 5 must cover every slot used in the static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCultivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. Each cast reads the slot given in the
    // static tables, for example indicatorList from bindings[3].
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (LayoutLatestPlaysBinding) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    // Clearing the root's tag removes the marker that mapBindings used to locate it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // Registers pagerLayout as a contained binding of this one.
    setContainedBinding(this.pagerLayout);
    // Stores this binding on the root view, so bind() on that view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag bit, which hasPendingBindings reports until executeBindings clears
        // it.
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
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so there is never a change to record.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones, then the constructor's invalidateAll overwrites it with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
