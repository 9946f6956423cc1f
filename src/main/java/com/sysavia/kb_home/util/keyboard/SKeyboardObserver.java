/*
 * Reports soft keyboard opening and closing to a KeyboardActionListener as a start event, progress
 * updates and an end event. Above Android Q, a WindowInsetsAnimationCompat callback on the decor
 * view derives the keyboard height from IME insets minus system bar insets. On Q and below, a
 * zero-width, full-height PopupWindow shrinks with the keyboard, and the drop in its visible frame
 * bottom is animated with a ValueAnimator. Call observer() first; start() and close() only affect
 * the popup path, and start() needs the content view attached to a window.
 */
package com.sysavia.kb_home.util.keyboard;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 描述：监听键盘打开，关闭
 * <p>
 */

public class SKeyboardObserver {
    /**
     * Set only on API 29 and below; on newer releases it stays null, so start() and close() do
     * nothing.
     */
    private ObserverImpl10 observerImpl10;

    /**
     * 注册键盘监听
     * @param activity activity
     * @param activityRoot activity 的 Window
     * @param listener 监听接口
     */
    public void observer(Activity activity, Window activityRoot, KeyboardActionListener listener) {
        // The insets callback registers itself on the decor view in its constructor, so the
        // instance is not kept.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.Q){
            new ObserverImpl(activityRoot,listener);
        } else {
            observerImpl10 = new ObserverImpl10(activity, listener);
        }
    }

    public void start() {
        if (observerImpl10 != null) {
            observerImpl10.start();
        }
    }

    /**
     * Drops the popup after dismissing it, so a later start() does nothing until observer() is
     * called again.
     */
    public void close() {
        if (observerImpl10 != null) {
            observerImpl10.close();
            observerImpl10 = null;
        }
    }

    /**
     * DISPATCH_MODE_STOP keeps the insets animation from being dispatched on to the decor view's
     * children.
     */
    public static class ObserverImpl extends WindowInsetsAnimationCompat.Callback{
        private static final int KEYBOARD_TYPE = WindowInsetsCompat.Type.ime();
        private static final int SYSTEM_BAR_TYPE = WindowInsetsCompat.Type.systemBars();
        private final KeyboardActionListener listener;
        /**
         * Last height from onProgress, never negative; onStart reads it to choose the direction,
         * so a non-zero value means the keyboard was showing and this animation closes it.
         */
        private int curSoftKeyboardHeight = 0;
        private int onAction = KEYBOARD_ACTION_OPEN;
        /**
         * Filled by the runnable posted in the constructor; onStart reads its bottom, so it must
         * be set before the first IME animation.
         */
        private Insets sysBarInsets;
        /**
         * Full bottom IME inset from the last IME onStart, including the navigation bar area;
         * onProgress divides by it.
         */
        private int maxOffset;

        public ObserverImpl(Window window, KeyboardActionListener listener) {
            super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP);
            this.listener = listener;
            ViewCompat.setWindowInsetsAnimationCallback(window.getDecorView(),this);
            // Posted so the root insets are read after the decor view has been attached and given
            // insets.
            window.getDecorView().post(() -> {
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(window.getDecorView());
                sysBarInsets = rootWindowInsets.getInsets(SYSTEM_BAR_TYPE);
            });
        }

        @Override
        public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
            super.onEnd(animation);
            if (listener != null) {
                listener.actionEnd(curSoftKeyboardHeight);
            }
        }

        @NonNull
        @Override
        public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
            Insets typeInsets = insets.getInsets(KEYBOARD_TYPE);
            Insets typeSysInsets = insets.getInsets(SYSTEM_BAR_TYPE);
            // Example: IME bottom 900 minus navigation bar bottom 60 gives 840. A top of 0 minus a
            // status bar top of 80 gives -80, which max() clamps to 0, as it does a hidden
            // keyboard's 0 - 60; the height is then 840 - 0 = 840.
            Insets subtractInsets = Insets.subtract(typeInsets, typeSysInsets);
            Insets maxInsets = Insets.max(subtractInsets, Insets.NONE);
            curSoftKeyboardHeight = maxInsets.bottom - maxInsets.top;
            if (listener!=null){
                // Progress is the raw IME inset over the full inset from onStart, e.g. 450 / 900 =
                // 0.5, or 0 while no full inset is known. It is inverted on close so that both
                // directions run from 0 to 1.
                float fraction = maxOffset>0 ? typeInsets.bottom*1f / maxOffset : 0f;
                listener.onProgress(curSoftKeyboardHeight,onAction == KEYBOARD_ACTION_CLOSE?1-fraction:fraction);
            }
            return insets;
        }

        @NonNull
        @Override
        public WindowInsetsAnimationCompat.BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat animation, @NonNull WindowInsetsAnimationCompat.BoundsCompat bounds) {
            // Only a pure IME animation starts an action; system bar animations pass straight
            // through.
            if (animation.getTypeMask()==WindowInsetsCompat.Type.ime()){
                maxOffset = bounds.getUpperBound().bottom;
                int maxSoftKeyboardHeight = maxOffset;
                // Distance the content must move, e.g. 900 - 60 = 840, reported to onActionStart
                // as the height.
                int offset = maxSoftKeyboardHeight-sysBarInsets.bottom;
                onAction = curSoftKeyboardHeight>0?KEYBOARD_ACTION_CLOSE:KEYBOARD_ACTION_OPEN;
                if (listener!=null){
                    listener.onActionStart(onAction,offset);
                }
            }
            return super.onStart(animation, bounds);
        }
    }

    /**
     * Because the popup resizes with the keyboard, each layout pass compares its visible frame
     * bottom against the bottom recorded at the first layout.
     */
    public class ObserverImpl10 extends PopupWindow {
        private final View popupView;
        private final View parentView;
        private final Activity activity;
        private KeyboardActionListener listener;
        /**
         * Start value of the next animation, set to each target as soon as that animation begins.
         */
        private int lastKeyboardHeight = 0;
        /**
         * Visible frame bottom at the first layout, with no keyboard assumed; close() resets it to
         * 0 so the second layout listener ignores later passes.
         */
        private int bottom = 0;
        /**
         * True while an animation runs; heights from layout passes in that time are dropped.
         */
        private boolean animStart = false;

        public ObserverImpl10(Activity activity, KeyboardActionListener listener) {
            super(activity);
            this.activity = activity;
            this.listener = listener;

            popupView = new View(activity);
            popupView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(popupView);

            // Together with INPUT_METHOD_NEEDED, the popup is laid out alongside the input method,
            // and its frame shrinks when the keyboard shows.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            parentView = activity.findViewById(android.R.id.content);
            // Zero width keeps the popup invisible on screen, while full height lets its bottom
            // follow the keyboard.
            setWidth(0);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//设置为全屏

            popupView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // One-shot: it removes itself so the baseline bottom is recorded only
                            // once.
                            popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Rect rect = new Rect();
                            //获取视图区域，可显示的部分（排除了标题栏高度）
                            popupView.getWindowVisibleDisplayFrame(rect);
                            bottom = rect.bottom;
                        }
                    }
            );

            popupView.getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> {
                        //初始可见区域底部尚未记录时不处理
                        if (bottom < 10) return;
                        handleOnGlobalLayout();
                    }
            );
        }

        /**
         * 获取屏幕方向
         *
         * @return 屏幕方向
         */
        private int getScreenOrientation() {
            return activity.getResources().getConfiguration().orientation;
        }

        private void handleOnGlobalLayout() {
            Point screenSize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
            Rect rect = new Rect();
            popupView.getWindowVisibleDisplayFrame(rect);
            int orientation = getScreenOrientation();
            int keyboardHeight;
            // Value 2 is Configuration.ORIENTATION_LANDSCAPE; there the screen height is the
            // baseline instead of the recorded bottom. Portrait example: 2200 - 1300 = 900.
            if (orientation == 2) {
                keyboardHeight = screenSize.y - rect.bottom;
            } else {
                keyboardHeight = bottom - rect.bottom;
            }


            if (keyboardHeight == 0) {
                notifyKeyboardHeightChanged(0, orientation);
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    notifyKeyboardHeightChanged(keyboardHeight, orientation);
                } else {
                    notifyKeyboardHeightChanged(keyboardHeight, orientation);
                }
            }
        }

        /**
         * Animates from lastKeyboardHeight to the new height over 160 ms; onActionStart receives
         * the target height, and any height above 0 counts as an open.
         */
        private void notifyKeyboardHeightChanged(int height, int orientation) {
            if (listener != null) {
                // A height arriving mid-animation is not replayed later.
                if (animStart) return;
                animStart = true;
                int action = height>0?KEYBOARD_ACTION_OPEN:KEYBOARD_ACTION_CLOSE;
                ValueAnimator valueAnimator = ValueAnimator.ofInt(lastKeyboardHeight,height);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(160);
                listener.onActionStart(action, height);
                int finalHeight = height;
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    listener.onProgress((Integer) valueAnimator1.getAnimatedValue(), valueAnimator1.getAnimatedFraction());
                    // The end is reported only when the fraction reaches 1, and only then is
                    // animStart cleared.
                    if (valueAnimator1.getAnimatedFraction()==1f){
                        listener.actionEnd(finalHeight);
                        animStart = false;
                    }
                });
                valueAnimator.start();
                lastKeyboardHeight = height;
            }
        }

        public void close() {
            bottom = 0;
            dismiss();
        }

        public void start() {
            // Showing needs the content view attached to a window; before that the call does
            // nothing, so call it again later.
            if (!isShowing() && parentView.getWindowToken() != null) {
                // A transparent background for the popup.
                setBackgroundDrawable(new ColorDrawable(0));
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    public interface KeyboardActionListener {
        /**
         * For the popup path, height is the target height; for the insets path, it is the full
         * inset minus the system bar bottom.
         */
        void onActionStart(int action, int height);

        /**
         * Progress runs from 0 to 1 in both directions.
         */
        void onProgress(int height, float progress);

        void actionEnd(int height);
    }

    /**
     * Restricts action arguments to the two constants below at compile time only, since the
     * retention is SOURCE.
     */
    @IntDef({KEYBOARD_ACTION_OPEN,KEYBOARD_ACTION_CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyBoardAction {}

    public static final int KEYBOARD_ACTION_OPEN = 0;
    public static final int KEYBOARD_ACTION_CLOSE = 1;
}
