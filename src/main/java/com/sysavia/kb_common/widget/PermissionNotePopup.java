/*
 * Popup that shows a title and description from a Builder next to an anchor view. showPopup builds
 * the popup, whose constructor inflates the content into the static popupView. computeOffset then
 * measures that view to place it right-aligned below the anchor, or above when the space below is
 * too short, nudged 15px left and 10px up. The window spans the full width, takes focus and
 * dismisses itself when its content loses focus.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.sysavia.kb_common.R;

public class PermissionNotePopup extends PopupWindow implements View.OnClickListener {

  public TextView titleView;
  public TextView descriptionView;
  public final Builder builder;
  /**
   * This field is static, so it points at the most recently inflated popup until that popup leaves
   * its window. computeOffset measures that one.
   */
  public static View popupView;

  public PermissionNotePopup(Builder builder) {
    super(builder.context);
    this.builder = builder;
    initPopup(Builder.getTitle(builder), Builder.getDescription(builder));
  }

  /**
   * Needs popupView to be set, so a popup must be built first; showPopup keeps that order.
   */
  public static int[] computeOffset(View anchor) {

    int[] offsets = {0, 0};
    //anchor在屏幕上的x,y 坐标
    int[] location = new int[2];
    anchor.getLocationOnScreen(location);
    // anchorX holds the anchor's height, not an x position.
    int anchorX = anchor.getHeight();
    int screenHeight = getScreenHeight(anchor.getContext());
    int screenWidth = getScreenWidth(anchor.getContext());


    // A spec of 0 is UNSPECIFIED with size 0, so the content reports its natural size.
    popupView.measure(0, 0);
    int contentHeight = popupView.getMeasuredHeight();
    int contentWidth = popupView.getMeasuredWidth();


    // below is true when the space under the anchor is too short, and then the popup goes above.
    // Example: a 2000px screen with the anchor at top 1700 and height 100 leaves 200px, so 300px
    // of content goes to y 1400; an anchor at top 500 puts it at y 600.
    boolean below = screenHeight - anchorX - location[1] < contentHeight;
    if (below) {
      // Both branches right-align the content with the screen edge.
      offsets[0] = screenWidth - contentWidth;
      offsets[1] = location[1] - contentHeight;
    } else {
      offsets[0] = screenWidth - contentWidth;
      offsets[1] = location[1] + anchorX;
    }

    return offsets;
  }

  public static int getScreenHeight(Context context) {
    Resources res = context.getResources();
    DisplayMetrics metrics = res.getDisplayMetrics();
    return metrics.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    Resources res = context.getResources();
    DisplayMetrics metrics = res.getDisplayMetrics();
    return metrics.widthPixels;
  }

  public void initPopup(String title, String description) {
    LayoutInflater inflater = LayoutInflater.from(builder.context);
    popupView = inflater.inflate(R.layout.permisson_note, null);
    // The identity check on detach keeps a newer popup's view from being cleared when an older one
    // leaves its window.
    popupView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        popupView = v;
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        if (popupView == v) {
          popupView = null;
        }
      }
    });
    setContentView(popupView);

    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setTouchable(true);
    setFocusable(true);
    // An empty ColorDrawable is transparent, so only the inflated layout shows.
    setBackgroundDrawable(new ColorDrawable());

    getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          PermissionNotePopup.this.dismiss();
        }
      }
    });
    bindText(popupView, title, description);

  }

  public final void bindText(View contentView, String title, String description) {
    titleView = contentView.findViewById(R.id.tvTitle);
    descriptionView = contentView.findViewById(R.id.tvDes);
    titleView.setText(title);
    descriptionView.setText(description);
  }

  @Override
  public void onClick(View v) {
    this.dismiss();
  }


  public static class Builder {
    public String description;
    public String title;
    public final Context context;
    public View anchorView;

    public Builder(@NonNull Context context) {
      this.context = context;
    }

    public static String getDescription(Builder builder) {
      return builder.description;
    }

    public static String getTitle(Builder builder) {
      return builder.title;
    }

    @UiThread
    public PopupWindow buildPopup() {
      return new PermissionNotePopup(this);
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setAnchor(View anchor) {
      this.anchorView = anchor;
      return this;
    }

    @UiThread
    public PopupWindow showPopup() {
      PopupWindow popup = buildPopup();
      // anchorView must be set through setAnchor first, because computeOffset reads its position
      // and size.
      int[] offset = computeOffset(anchorView);
      offset[0] -= 15;
      offset[1] -= 10;
      // START | TOP makes the offsets positions measured from the window's top-left corner.
      popup.showAtLocation(anchorView, Gravity.START | Gravity.TOP, offset[0], offset[1]);
      return popup;
    }
  }


}
