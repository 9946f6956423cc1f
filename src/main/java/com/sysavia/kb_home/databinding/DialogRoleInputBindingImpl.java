/*
 * Finds the twelve id-bearing views of its layout plus the root LinearLayout and hands the twelve
 * to DialogRoleInputBinding's constructor in the order that constructor declares. mapBindings
 * fills a thirteen-slot array using sViewsWithIds. The private constructor then casts each slot to
 * TextView, ConstraintLayout, EditText or ImageView. There are no variables or observed fields, so
 * the rebind cycle reduces to setting and clearing mDirtyFlags.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class DialogRoleInputBindingImpl extends DialogRoleInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    // Slots follow this list, from firstTextView at 1 through fifthTextView at 12. The private
    // constructor relies on these numbers, so renumbering an id here means reordering the casts
    // below.
    viewsWithIds.put(R.id.firstTextView, 1);
    viewsWithIds.put(R.id.firstLayout, 2);
    viewsWithIds.put(R.id.secondLayout, 3);
    viewsWithIds.put(R.id.thirdLayout, 4);
    viewsWithIds.put(R.id.secondTextView, 5);
    viewsWithIds.put(R.id.thirdTextView, 6);
    viewsWithIds.put(R.id.inputField, 7);
    // The images sit at slots 8, 9 and 11, with fourthTextView at 10 between secondImage and
    // thirdImage.
    viewsWithIds.put(R.id.firstImage, 8);
    viewsWithIds.put(R.id.secondImage, 9);
    viewsWithIds.put(R.id.fourthTextView, 10);
    viewsWithIds.put(R.id.thirdImage, 11);
    viewsWithIds.put(R.id.fifthTextView, 12);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogRoleInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 13 is the highest slot, 12, plus one for the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogRoleInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in ascending order from 1 to 12, so argument order matches slot numbers.
    // Slots 2 to 4 are cast to ConstraintLayout and slot 7 to EditText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Slot 0 is the root, kept as a LinearLayout and not passed to the parent.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the pending flag and queues the first rebind.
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
    // Always returns false, because no variable ids are accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because the local field count passed to the parent is 0.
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
