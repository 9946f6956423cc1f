/*
 * Concrete binding for activity_explore_detail that owns two child bindings for the included
 * jalvalin layouts and passes its lifecycle calls on to them. The constructor maps the view tree
 * into 13 slots, registers each include as a contained binding and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach both
 * includes. When an include reports a BR._all change, onFieldChange sets that include's bit in
 * mDirtyFlags.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavia.kb_navigation.R;

import com.sysavia.kb_navigation.BR;

public class ActivityExploreDetailBindingImpl extends ActivityExploreDetailBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The two includes sit directly under the root in slot 0 and take slots 1 and 2, in the order
    // the names are listed.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_chat_view", "layout_bottom_buttons"},
            new int[] {1, 2},
            new int[] {com.jalvalin.R.layout.layout_bottom_chat_view, com.jalvalin.R.layout.layout_bottom_buttons});
    // Plain views start at slot 3, after the root and the two includes.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.chatBack, 4);
    sViewsWithIds.put(R.id.preview, 5);
    sViewsWithIds.put(R.id.userInfo, 6);
    sViewsWithIds.put(R.id.ivBorderHead, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.tv_num, 9);
    sViewsWithIds.put(R.id.iv_more, 10);
    sViewsWithIds.put(R.id.explore_detail_rlv, 11);
    sViewsWithIds.put(R.id.lotAnim, 12);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityExploreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root, the 2 includes and the 10 views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityExploreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 local fields are the includes: 0 is includeBottomButtons and 1 is includeBottom, matching
    // onFieldChange and the flag mapping.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.jalvalin.databinding.LayoutBottomChatViewBinding) bindings[1]
        , (com.jalvalin.databinding.LayoutBottomButtonsBinding) bindings[2]
        , (com.sysavia.kb_common.widget.BorderPhotoView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (com.jalvalin.textview.YxTextView_16) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    // Makes this binding the container of each child, so the children's rebind requests and
    // changes go through this binding.
    setContainedBinding(this.includeBottom);
    setContainedBinding(this.includeBottomButtons);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit after the two include flags. It marks a full rebind without saying either
        // include changed.
        mDirtyFlags = 0x4L;
    }
    // The children are invalidated too, so the next pass also rebinds them.
    includeBottom.invalidateAll();
    includeBottomButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first. Only when they are clear do the includes decide
    // the answer.
    if (includeBottom.hasPendingBindings()) {
      return true;
    }
    if (includeBottomButtons.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing it, since no variables are declared.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so anything they observe follows the same lifecycle.
    includeBottom.setLifecycleOwner(lifecycleOwner);
    includeBottomButtons.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared first, then each include runs its own pending bindings.
    executeBindingsOn(includeBottom);
    executeBindingsOn(includeBottomButtons);
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 and 1 must match the slots used for includeBottomButtons and includeBottom. Any
    // other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeBottomButtons((com.jalvalin.databinding.LayoutBottomButtonsBinding) object, fieldId);
        case 1 :
            return onChangeBottomChatView((com.jalvalin.databinding.LayoutBottomChatViewBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBottomButtons(com.jalvalin.databinding.LayoutBottomButtonsBinding BottomButtons, int fieldId) {
    // Only BR._all is handled. A change to one specific field returns false and leaves the flags
    // unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0 stands for includeBottomButtons, and bit 1 below stands for includeBottom, as in
          // the flag mapping.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBottomChatView(com.jalvalin.databinding.LayoutBottomChatViewBinding BottomChatView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeBottomButtons
      flag 1 (0x2L): includeBottom
    flag mapping end*/
}
