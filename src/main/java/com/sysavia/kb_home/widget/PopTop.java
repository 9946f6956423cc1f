/*
 * Shows a three-row menu popup near an anchor view, aligned against the right edge of the screen.
 * Builder.show builds the popup, and Create inflates the content into the static mainView.
 * calculatePopWindowPos then measures that content for vertical placement and right alignment.
 * show shifts the result by a few pixels before showing it. Each row dismisses the popup and calls
 * its own method on PopTopOnClick.
 */
package com.sysavia.kb_home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.sysavia.kb_home.R;

public class PopTop extends PopupWindow implements View.OnClickListener {
    /**
     * Shared across instances: set by Create, cleared when that view detaches, and read by
     * calculatePopWindowPos. It holds only the most recently built popup's content.
     */
    public static View mainView;
    protected final Builder builder;
    protected LinearLayout lyStart;
    protected LinearLayout lyAbout;
    protected LinearLayout lySettings;

    public PopTop(@NonNull Builder builder) {
        super(builder.context);
        this.builder = builder;
        Create();
    }

    /**
     * Requires mainView from an already built PopTop. The popup goes below the anchor when the
     * space under it fits the measured height, and above it otherwise. x is the screen width minus
     * the measured width in both cases.
     */
    public static int[] calculatePopWindowPos(final View anchorView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Both UNSPECIFIED specs, so the measured size is the content's natural size rather than
        // the window width set in Create.
        mainView.measure(0, 0);
        int mHeight = mainView.getMeasuredHeight();

        int mwith = mainView.getMeasuredWidth();

        boolean onBottom = true;
        // Example: screen height 2200, anchor top 100, anchor height 120 and popup height 300
        // leave 1980 below, so the popup goes below at y = 220.
        if (screenHeight - anchorLoc[1] - anchorHeight < mHeight) {
            onBottom = false;
        }
        if (onBottom) {
            // Example: screen width 1080 and measured width 264 give x = 816, which puts the
            // popup's right edge at the screen's right edge.
            windowPos[0] = screenWidth - mwith;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        } else {
            windowPos[0] = screenWidth - mwith;
            windowPos[1] = anchorLoc[1] - mHeight;
        }
        return windowPos;
    }
    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight(Context mContext) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth(Context mContext) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Each of the three rows uses this object as its listener, and onClick tells them apart by id.
     */
    private void initView(View view) {

        lyStart = view.findViewById(R.id.lyStart);
        lyStart.setOnClickListener(this);

        lyAbout = view.findViewById(R.id.lyAbout);
        lyAbout.setOnClickListener(this);

        lySettings = view.findViewById(R.id.lySettings);
        lySettings.setOnClickListener(this);

    }

    /**
     * Runs from the constructor once builder is set, because it reads builder.context. It also
     * refreshes the shared mainView that calculatePopWindowPos reads.
     */
    public void Create() {
        mainView = LayoutInflater.from(builder.context).inflate(R.layout.pop_top, null);
        mainView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Compares against the view that detached, so a stale popup cannot clear a newer
                // popup's content.
                if (mainView == v) {
                    mainView = null;
                }
            }
        });
        setContentView(mainView);
        // 96 dp, rounded to pixels by dip2px. The width used for x positioning comes from
        // measurement instead.
        setWidth(dip2px(builder.context, 96));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        //失去焦点时关闭弹窗
        getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    dismiss();
                }
            }
        });
        initView(mainView);
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel. For example, 96 dp at
     * density 2.75 becomes 264.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed for every click before the matching callback method runs. A null
        // callback only skips the forwarding.
        this.dismiss();
        if (view.getId() == R.id.lyStart) {
            if (builder.popTopOnClick != null) {
                builder.popTopOnClick.StartOnclick();

            }
        } else if (view.getId() == R.id.lyAbout) {
            if (builder.popTopOnClick != null) {
                builder.popTopOnClick.AboutOnclick();
            }
        } else if (view.getId() == R.id.lySettings) {
            if (builder.popTopOnClick != null) {
                builder.popTopOnClick.SetOnclick();

            }
        }
    }

    /**
     * Gathers the context, the anchor view and the callback. The anchor view must be set before
     * show.
     */
    public static class Builder {
        protected final Context context;
        protected View view;
        PopTopOnClick popTopOnClick;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @UiThread
        public PopupWindow build() {
            return new PopTop(this);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPopTopOnClick(PopTopOnClick popTopOnClick) {
            this.popTopOnClick = popTopOnClick;
            return this;
        }

        /**
         * Building first fills mainView, which calculatePopWindowPos measures. The −15 and −10
         * pixel shifts then move the popup left and up. For example, (816, 220) becomes (801,
         * 210).
         */
        @UiThread
        public PopupWindow show() {
            PopupWindow pop = build();
            final int[] windowPos = calculatePopWindowPos(view);
            windowPos[0] -= 15;
            windowPos[1] -= 10;
            pop.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
            return pop;
        }
    }

    /**
     * The popup calls one of these methods, after dismissing itself, according to which row was
     * tapped.
     */
    public interface PopTopOnClick {
        void AboutOnclick();

        void SetOnclick();

        void StartOnclick();
    }
}
