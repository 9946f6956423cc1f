/*
 * Holds the views of the activity_clone_wav layout. These are a YxToolbar, text views for notes,
 * reading text and time, seven image views, three inner ConstraintLayouts and a VisualizeView.
 * Callers obtain it through the static inflate overloads, which reach
 * ViewDataBinding.inflateInternal with R.layout.activity_clone_wav. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass gives the
 * constructor each view it found.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.sysavia.kb_home.voicerecord.view.VisualizeView;
import com.jalvalin.toolbar.YxToolbar;

public abstract class ActivityCloneWavBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatNoteView;

  /**
   * The layout root, taken from binding slot 0. Unlike the other ConstraintLayout fields, it has
   * no id mapping.
   */
  @NonNull
  public final ConstraintLayout clCloneWav;

  @NonNull
  public final ConstraintLayout playRecordLayout;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout wavLayout;

  @NonNull
  public final ImageView localClear;

  @NonNull
  public final ImageView playCloneWav;

  @NonNull
  public final ImageView playComplete;

  @NonNull
  public final ImageView playLocal;

  /**
   * Filled from the view with id playRecord. The similarly named playRecordLayout comes from id
   * clPlayRecord.
   */
  @NonNull
  public final ImageView playRecordImageView;

  @NonNull
  public final TextView readTextView;

  @NonNull
  public final TextView recordNoteView;

  @NonNull
  public final ImageView recordSign;

  /**
   * This is the VisualizeView at id recordView. In the chat binding, the field with this name is a
   * TextView.
   */
  @NonNull
  public final VisualizeView recordView;

  @NonNull
  public final ImageView recordWav;

  /**
   * Bound from the view with id rl, so the layout must declare a YxToolbar there or the cast
   * fails.
   */
  @NonNull
  public final YxToolbar toolbar;

  @NonNull
  public final TextView timeView;

  /**
   * Arguments are positional: seventeen views, seven of them ImageViews and four of them
   * TextViews. The order must match the implementation's casts exactly, because a same-typed swap
   * compiles silently.
   */
  public ActivityCloneWavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatNoteView, ConstraintLayout clCloneWav, ConstraintLayout playRecordLayout,
      ConstraintLayout clRecord, ConstraintLayout wavLayout, ImageView localClear,
      ImageView playCloneWav, ImageView playComplete, ImageView playLocal,
      ImageView playRecordImageView, TextView readTextView, TextView recordNoteView,
      ImageView recordSign, VisualizeView recordView, ImageView recordWav,
      YxToolbar toolbar, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatNoteView = chatNoteView;
    this.clCloneWav = clCloneWav;
    this.playRecordLayout = playRecordLayout;
    this.clRecord = clRecord;
    this.wavLayout = wavLayout;
    this.localClear = localClear;
    this.playCloneWav = playCloneWav;
    this.playComplete = playComplete;
    this.playLocal = playLocal;
    this.playRecordImageView = playRecordImageView;
    this.readTextView = readTextView;
    this.recordNoteView = recordNoteView;
    this.recordSign = recordSign;
    this.recordView = recordView;
    this.recordWav = recordWav;
    this.toolbar = toolbar;
    this.timeView = timeView;
  }

  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloneWavBinding>inflateInternal(inflater, R.layout.activity_clone_wav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityCloneWavBinding>inflateInternal(inflater, R.layout.activity_clone_wav, null, false, component);
  }
}
