/*
 * Maps a ConstraintLayout-rooted view tree with seventeen id-bearing child views into the typed
 * fields of the parent binding. The public constructor walks the tree once through mapBindings.
 * The private constructor casts each slot, passes the views upward, tags the root and queues a
 * first rebind. With no variables or observed fields, setVariable and onFieldChange return false
 * and executeBindings only clears mDirtyFlags.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class FragmentWorkBindingImpl extends FragmentWorkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are their slots in the bindings array; slot 0 belongs to the
    // root, so the ids take slots 1 to 17.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.agentLevel, 1);
    viewsWithIds.put(R.id.agentName, 2);
    viewsWithIds.put(R.id.agentOneBg, 3);
    viewsWithIds.put(R.id.agentTwoBg, 4);
    viewsWithIds.put(R.id.agentReply, 5);
    viewsWithIds.put(R.id.audioView, 6);
    viewsWithIds.put(R.id.buildName, 7);
    viewsWithIds.put(R.id.forward, 8);
    viewsWithIds.put(R.id.ivAgentHead, 9);
    viewsWithIds.put(R.id.ivPlay, 10);
    viewsWithIds.put(R.id.ivUpgrade, 11);
    viewsWithIds.put(R.id.lotAnim, 12);
    viewsWithIds.put(R.id.lyWav, 13);
    viewsWithIds.put(R.id.next, 14);
    viewsWithIds.put(R.id.progressBar, 15);
    viewsWithIds.put(R.id.swipeRefresh, 16);
    viewsWithIds.put(R.id.textStr, 17);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root plus the 17 mapped ids; adding a new id needs both a map entry and a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so bindings[5],
    // the EditText, comes before bindings[4]. A view of any other type fails its cast.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ProgressBar) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Lowers mDirtyFlags from all ones to 0x1 and schedules the first executeBindings.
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
   * Java runs this initializer before the constructor body, so invalidateAll overwrites it before
   * use. Every access here holds this object's lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
