/*
 * Concrete binding of the message list layout, which includes msg_no_data inside its root.
 * mapBindings fills five slots: the root, three id'd views and, in slot 4, the binding of the
 * include. Each lifecycle call here also reaches that nested binding: invalidateAll marks it
 * dirty, hasPendingBindings asks it when this binding is clean, and executeBindings runs it after
 * clearing this binding's own flag.
 */
package io.rong.imkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.imkit.R;

public class ActivityMsgBindingImpl extends ActivityMsgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits under slot 0, the root, and its binding lands in slot 4, which is why five
    // slots are allocated.
    sIncludes.setIncludes(0, new String[] {"msg_no_data"}, new int[] {4}, new int[] {R.layout.msg_no_data});
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rl, 1);
    viewsWithIds.put(R.id.swp, 2);
    viewsWithIds.put(R.id.ryMsg, 3);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (io.rong.imkit.databinding.MsgNoDataBinding) bindings[4]
        , (com.jalvalin.toolbar.YxToolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // Makes this binding the container of noData, so rebind requests from the include go through
    // this binding.
    setContainedBinding(this.noData);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    noData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding is clean, it still reports pending work if the include has some.
    return noData.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    executeBindingsOn(noData);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
