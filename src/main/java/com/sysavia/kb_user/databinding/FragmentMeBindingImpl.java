/*
 * Concrete binding for fragment_me: the public constructor scans the view tree once into a
 * twenty-one-slot array and passes slots 1 to 20 to the parent constructor, keeping slot 0 as the
 * root LinearLayout. The layout declares no variables and observes no fields, so the only state is
 * mDirtyFlags, which invalidateAll sets to 1 and executeBindings resets to 0 without updating any
 * view.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow the parent's parameter order exactly, from afterService at 1 to wallet at 20,
    // so the constructor below can pass bindings[1] through bindings[20] in sequence.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.afterService, 1);
    viewsWithIds.put(R.id.evaluate, 2);
    viewsWithIds.put(R.id.ivHead, 3);
    viewsWithIds.put(R.id.ivSet, 4);
    viewsWithIds.put(R.id.lyEmpty, 5);
    viewsWithIds.put(R.id.lyNoRole, 6);
    viewsWithIds.put(R.id.msg, 7);
    viewsWithIds.put(R.id.msgDot, 8);
    viewsWithIds.put(R.id.needCollect, 9);
    viewsWithIds.put(R.id.needPay, 10);
    viewsWithIds.put(R.id.needSend, 11);
    viewsWithIds.put(R.id.order, 12);
    viewsWithIds.put(R.id.orderAll, 13);
    viewsWithIds.put(R.id.rvRole, 14);
    viewsWithIds.put(R.id.tvChatCount, 15);
    viewsWithIds.put(R.id.tvFansCount, 16);
    viewsWithIds.put(R.id.tvFollowCount, 17);
    viewsWithIds.put(R.id.tvUserName, 18);
    viewsWithIds.put(R.id.tvUserNo, 19);
    viewsWithIds.put(R.id.wallet, 20);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 21 is the root slot plus the twenty mapped ids; adding a view id means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 tells the base class that no observable fields need listeners.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // The root's lookup tag is cleared just above, and this stores the binding on the root so
    // DataBindingUtil.getBinding on that view can find it.
    setRootTag(root);
    // Field initializers run right after super returns, so this call replaces the all-ones start
    // value with 1 and queues the first rebind.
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
    // With no variables, every id is refused and false reports that nothing was set.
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
