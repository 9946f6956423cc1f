/*
 * Declares one typed, non-null field for each view the chapter-creation screen reaches by ID, so
 * screen code uses fields instead of findViewById lookups. The concrete subclass in this package
 * passes every view to the constructor, which stores each one once; the fields are final, so they
 * keep pointing at the same views for the life of the binding. The static inflate overloads are
 * the entry points: the two that take no component pass the library's default component on to the
 * deprecated overloads, which hand R.layout.activity_create_chapter to
 * ViewDataBinding.inflateInternal to inflate the layout and build the binding.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sysavia.kb_home.R;
import com.sysavia.kb_home.widget.RoleSortView;
import com.jalvalin.btn.AddItemWidget;
import com.jalvalin.btn.ArticleSetView;
import com.jalvalin.edit_imagine.EditTextWithTitle;
import com.jalvalin.title.EditTitleView;
import com.jalvalin.toolbar.YxToolbar;

/**
 * Abstract, so instances come from inflate or DataBindingUtil, which go through the library to the
 * generated subclass rather than calling this constructor directly.
 */
public abstract class ActivityCreateChapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addItemLy;

  @NonNull
  public final AddItemWidget addItemView;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final ArticleSetView articleView;

  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView categoryTitle;

  /**
   * Holds the layout's root view; the subclass fills it from slot 0 of its bindings array, not
   * from a listed ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout chatClt;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clEtMajorName;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clStartSetTitle;

  @NonNull
  public final EditTextWithTitle etChapterTitle;

  @NonNull
  public final EditText etLeadName;

  @NonNull
  public final EditTextWithTitle etPersonNote;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final EditTextWithTitle etStartSet;

  @NonNull
  public final EditTextWithTitle etWorldSet;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingNote;

  @NonNull
  public final LottieAnimationView lotAnim;

  @NonNull
  public final ImageView majorRoleSet;

  @NonNull
  public final EditTitleView majorTitle;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView reGenerate;

  /**
   * Filled from the view whose layout ID is R.id.rl, so the field name and the layout ID differ.
   */
  @NonNull
  public final YxToolbar rlToolbar;

  @NonNull
  public final ImageView roleSetTitle;

  @NonNull
  public final RoleSortView roleSort;

  @NonNull
  public final RecyclerView ryCategory;

  @NonNull
  public final RecyclerView ryRoleCategory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView startSetTitle;

  @NonNull
  public final ImageView storyTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvUseSelf;

  @NonNull
  public final ImageView worldSetTitle;

  /**
   * Parameters follow the field order, not the slot order of the layout table, so a subclass must
   * pass each view in exactly this position; a wrong type fails with ClassCastException at the
   * subclass cast, but two swapped views of the same type would be stored in each other's fields
   * without any error.
   */
  public ActivityCreateChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addItemLy, AddItemWidget addItemView, TextView aiText, ArticleSetView articleView,
      ConstraintLayout btn, ImageView categoryTitle, ConstraintLayout rootLayout,
      ConstraintLayout chatClt, ConstraintLayout clAdd, ConstraintLayout clEtMajorName,
      ConstraintLayout clNote, ConstraintLayout clStartSetTitle, EditTextWithTitle etChapterTitle,
      EditText etLeadName, EditTextWithTitle etPersonNote, EditText etSend,
      EditTextWithTitle etStartSet, EditTextWithTitle etWorldSet, ImageView ivVoice,
      ImageView loading, ConstraintLayout loadingLayout, TextView loadingNote,
      LottieAnimationView lotAnim, ImageView majorRoleSet, EditTitleView majorTitle, TextView note,
      TextView reGenerate, YxToolbar rlToolbar, ImageView roleSetTitle, RoleSortView roleSort,
      RecyclerView ryCategory, RecyclerView ryRoleCategory, NestedScrollView scrollView,
      ImageView startSetTitle, ImageView storyTitle, TextView tvComment, TextView tvCreating,
      TextView tvRename, TextView tvUseSelf, ImageView worldSetTitle) {
    // Hands the component, root and count of observed local fields to the library before any field
    // is assigned; the subclass passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemLy = addItemLy;
    this.addItemView = addItemView;
    this.aiText = aiText;
    this.articleView = articleView;
    this.btn = btn;
    this.categoryTitle = categoryTitle;
    this.rootLayout = rootLayout;
    this.chatClt = chatClt;
    this.clAdd = clAdd;
    this.clEtMajorName = clEtMajorName;
    this.clNote = clNote;
    this.clStartSetTitle = clStartSetTitle;
    this.etChapterTitle = etChapterTitle;
    this.etLeadName = etLeadName;
    this.etPersonNote = etPersonNote;
    this.etSend = etSend;
    this.etStartSet = etStartSet;
    this.etWorldSet = etWorldSet;
    this.ivVoice = ivVoice;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.loadingNote = loadingNote;
    this.lotAnim = lotAnim;
    this.majorRoleSet = majorRoleSet;
    this.majorTitle = majorTitle;
    this.note = note;
    this.reGenerate = reGenerate;
    this.rlToolbar = rlToolbar;
    this.roleSetTitle = roleSetTitle;
    this.roleSort = roleSort;
    this.ryCategory = ryCategory;
    this.ryRoleCategory = ryRoleCategory;
    this.scrollView = scrollView;
    this.startSetTitle = startSetTitle;
    this.storyTitle = storyTitle;
    this.tvComment = tvComment;
    this.tvCreating = tvCreating;
    this.tvRename = tvRename;
    this.tvUseSelf = tvUseSelf;
    this.worldSetTitle = worldSetTitle;
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true; with a null root
   * the inflated root's layout params are not resolved against a parent.
   */
  @NonNull
  public static ActivityCreateChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent, and null is accepted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding the library built for that
    // layout, typed through the explicit type argument.
    return ViewDataBinding.<ActivityCreateChapterBinding>inflateInternal(inflater, R.layout.activity_create_chapter, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree, so the caller must attach the returned root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCreateChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag are what make this overload return an unattached view tree.
    return ViewDataBinding.<ActivityCreateChapterBinding>inflateInternal(inflater, R.layout.activity_create_chapter, null, false, component);
  }
}
