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

/**
 * Holds the views of R.layout.activity_clone_wav, including a VisualizeView and a YxToolbar. The
 * fields are final and are set once.
 */
public abstract class ActivityCloneWavBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatNoteView;

  /**
   * This is the layout's own root, not a view looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout playRecordLayout;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final ConstraintLayout wavLayout;

  @NonNull
  public final ImageView localClearImageView;

  @NonNull
  public final ImageView playCloneWavImageView;

  @NonNull
  public final ImageView playCompleteImageView;

  @NonNull
  public final ImageView playLocalImageView;

  @NonNull
  public final ImageView playRecordImageView;

  @NonNull
  public final TextView readTextView;

  @NonNull
  public final TextView recordNoteView;

  @NonNull
  public final ImageView recordSignView;

  /**
   * Although it is named recordView, its type is VisualizeView, unlike the TextView of the same
   * name in ActivityChatBinding.
   */
  @NonNull
  public final VisualizeView recordView;

  @NonNull
  public final ImageView recordWavImageView;

  @NonNull
  public final YxToolbar toolbar;

  @NonNull
  public final TextView timeView;

  /**
   * Seven ImageViews, four ConstraintLayouts and four TextViews share types. The subclass casts
   * must follow this order exactly, or a view lands in the wrong field with no compile error.
   */
  public ActivityCloneWavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatNoteView, ConstraintLayout rootLayout, ConstraintLayout playRecordLayout,
      ConstraintLayout recordLayout, ConstraintLayout wavLayout, ImageView localClearImageView,
      ImageView playCloneWavImageView, ImageView playCompleteImageView, ImageView playLocalImageView,
      ImageView playRecordImageView, TextView readTextView, TextView recordNoteView,
      ImageView recordSignView, VisualizeView recordView, ImageView recordWavImageView,
      YxToolbar toolbar, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatNoteView = chatNoteView;
    this.rootLayout = rootLayout;
    this.playRecordLayout = playRecordLayout;
    this.recordLayout = recordLayout;
    this.wavLayout = wavLayout;
    this.localClearImageView = localClearImageView;
    this.playCloneWavImageView = playCloneWavImageView;
    this.playCompleteImageView = playCompleteImageView;
    this.playLocalImageView = playLocalImageView;
    this.playRecordImageView = playRecordImageView;
    this.readTextView = readTextView;
    this.recordNoteView = recordNoteView;
    this.recordSignView = recordSignView;
    this.recordView = recordView;
    this.recordWavImageView = recordWavImageView;
    this.toolbar = toolbar;
    this.timeView = timeView;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the root is also added
   * to it.
   */
  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloneWavBinding>inflateInternal(inflater, R.layout.activity_clone_wav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloneWavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloneWavBinding>inflateInternal(inflater, R.layout.activity_clone_wav, null, false, component);
  }
}
