/*
 * Shows a single-row copy popup near an anchor view. Builder.show builds the popup, and the
 * constructor's call to Create inflates the content into the static mainView.
 * calculatePopWindowPos then measures that view to decide whether the popup goes above or below
 * the anchor. A tap on the row dismisses the popup and forwards to the caller's PopTopOnClick.
 */
package com.sysavia.kb_home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysavia.kb_home.R;

public class PopCopy extends PopupWindow implements View.OnClickListener {
    /**
     * Shared by all instances. Create sets it to the newest content, its detach listener clears
     * it, and calculatePopWindowPos reads it, so a popup must be built before positions are
     * computed.
     */
    public static View mainView;
    protected final Builder builder;
    protected ConstraintLayout clCopy;

    public PopCopy(@NonNull Builder builder) {
        super(builder.context);
        this.builder = builder;
        Create();
    }

    /**
     * Needs mainView from an already built PopCopy. Returns screen x, y for top-start gravity. The
     * popup goes just below the anchor when the space below fits it, otherwise just above. x
     * equals the anchor's width.
     */
    public static int[] calculatePopWindowPos(final View anchorView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int anchorWidth = anchorView.getWidth();
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // A measure spec of 0 is UNSPECIFIED with size 0, so this yields the content's natural
        // size before the window has laid it out.
        mainView.measure(0, 0);
        int mHeight = mainView.getMeasuredHeight();

        int mwith = mainView.getMeasuredWidth();

        boolean onBottom = true;
        // Example: screen height 2000, anchor top 1800, anchor height 100 and popup height 150
        // leave 100 below, which is less than 150, so y = 1800 − 150 = 1650.
        if (screenHeight - anchorLoc[1] - anchorHeight < mHeight) {
            onBottom = false;
        }
        if (onBottom) {
            windowPos[0] = anchorWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        } else {
            windowPos[0] = anchorWidth;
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
     * Only clCopy is wired to this popup, and onClick routes clicks by view id.
     */
    private void initView(View view) {

        clCopy = view.findViewById(R.id.clCopy);
        clCopy.setOnClickListener(this);

    }

    /**
     * Runs from the constructor after builder is assigned, because it reads builder.context.
     */
    public void Create() {
        mainView = LayoutInflater.from(builder.context).inflate(R.layout.pop_copy, null);
        mainView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The identity check stops an older popup's detach from clearing the view of a
                // newer popup.
                if (mainView == v) {
                    mainView = null;
                }
            }
        });
        setContentView(mainView);
        setWidth(dip2px(builder.context, 72));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        // An empty ColorDrawable gives the window a transparent, non-null background.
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
     * Adding 0.5 before the cast rounds to the nearest pixel. For example, 72 dp at density 1.33
     * is 95.76, which becomes 96 instead of 95.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        // Every click dismisses the popup first. Only clCopy then reaches the callback, and only
        // if one was set.
        this.dismiss();
        if (view.getId() == R.id.clCopy) {
            if (builder.popTopOnClick != null) {
                builder.popTopOnClick.StartOnclick();

            }
        }
    }

    /**
     * Holds the context, the anchor view and the callback. setView must be called before show,
     * because show positions the popup against that view.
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
            return new PopCopy(this);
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
         * build must come before calculatePopWindowPos, because building inflates the content into
         * mainView, which the position calculation measures.
         */
        @UiThread
        public PopupWindow show() {
            PopupWindow pop = build();
            final int[] windowPos = calculatePopWindowPos(view);
            pop.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
            return pop;
        }
    }

    /**
     * The popup invokes this callback, after dismissing itself, when clCopy is tapped.
     */
    public interface PopTopOnClick {
        void StartOnclick();

    }
}
