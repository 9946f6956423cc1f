/*
 * Concrete binding for layout_latest_plays. The id table puts carousel at slot 1, and the public
 * constructor maps the tree into two slots. The private constructor gives slot 1 to
 * LayoutLatestPlaysBinding as a ViewPager2 and keeps the root LinearLayout from slot 0. With no
 * variables or observed fields, executeBindings only resets mDirtyFlags, which invalidateAll sets
 * and hasPendingBindings reads under synchronized(this).
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class LayoutLatestPlaysBindingImpl extends LayoutLatestPlaysBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.carousel, 1);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutLatestPlaysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 covers the root and carousel; it must exceed carousel's slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutLatestPlaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast needs the view with id carousel to be a ViewPager2.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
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
    // Refuses every variable id, since none is declared.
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
