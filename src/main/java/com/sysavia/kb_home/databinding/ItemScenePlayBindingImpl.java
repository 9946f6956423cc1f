/*
 * Concrete binding for item_scene_play. A static table gives each of the eleven views with an id a
 * slot from 1 to 11, and the public constructor has the tree mapped into a 12-slot array. The
 * private constructor passes those slots to ItemScenePlayBinding and keeps the root LinearLayout
 * from slot 0. There are no variables or observed fields, so setVariable refuses every id and
 * executeBindings only clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads
 * under synchronized(this).
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ItemScenePlayBindingImpl extends ItemScenePlayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    // Slot numbers must be distinct and start at 1, because slot 0 belongs to the root.
    viewsWithIds.put(R.id.sceneTitle, 1);
    viewsWithIds.put(R.id.chapterDes, 2);
    viewsWithIds.put(R.id.ivBg, 3);
    viewsWithIds.put(R.id.note, 4);
    viewsWithIds.put(R.id.startBlurView, 5);
    viewsWithIds.put(R.id.reloadBlurView, 6);
    viewsWithIds.put(R.id.goOnBlurView, 7);
    viewsWithIds.put(R.id.playNum, 8);
    viewsWithIds.put(R.id.reload, 9);
    viewsWithIds.put(R.id.goOn, 10);
    viewsWithIds.put(R.id.start, 11);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemScenePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the 11 id slots plus the root; it must exceed the largest slot in the table, or the
    // view at slot 11 has no place.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemScenePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of order to match the base constructor's alphabetical parameters, e.g.
    // chapterDes is slot 2 and goOn is slot 10. Swapping two would give a field the wrong view, or
    // throw ClassCastException where a TextView and a BlurView trade places.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (eightbitlab.com.blurview.BlurView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (eightbitlab.com.blurview.BlurView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (eightbitlab.com.blurview.BlurView) bindings[5]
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
