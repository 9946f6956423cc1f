/*
 * Concrete binding for the code-login layout. Eight child ids are mapped to slots 1 to 8 of the
 * array mapBindings fills, and the root LinearLayout takes slot 0. The constructor casts each slot
 * to the view type the superclass constructor expects. There are no variables or observable
 * fields, so setVariable and onFieldChange return false and executeBindings just clears
 * mDirtyFlags. hasPendingBindings reads that flag under the object lock.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    // Each put fixes the slot a view lands in; the casts in the private constructor rely on these
    // numbers.
    viewsWithIds.put(R.id.btnCodeLogin, 1);
    viewsWithIds.put(R.id.phoneEdit, 2);
    viewsWithIds.put(R.id.codeEdit, 3);
    viewsWithIds.put(R.id.ivClose, 4);
    viewsWithIds.put(R.id.ivCheck, 5);
    viewsWithIds.put(R.id.formLayout, 6);
    viewsWithIds.put(R.id.tvNote, 7);
    viewsWithIds.put(R.id.weChatLogin, 8);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight mapped ids. A slot above 8 would need this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order and argument order coincide, 1 through 8. Each cast must match the view type
    // the layout declares for that id, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.jalvalin.btn.YxButton) bindings[1]
        , (com.jalvalin.edit.label.YxEditTextLabel) bindings[2]
        , (com.jalvalin.edit.label.YxEditTextLabel) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and schedules a pass; until it runs, hasPendingBindings reports
    // true.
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

  /**
   * Begins with all bits set and is narrowed to 0x1 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
