/*
 * Floating panel with a gift image and a close image, dragged by the gift image. Touches on the
 * gift image move the pop container by raw screen deltas. On release, a drag of 100px or more on
 * either axis snaps the container to the nearer left or right edge and consumes the event; a
 * shorter touch is left to the click listener. Close hides the container and forwards, gift only
 * forwards, both to the listener from setOnItemClickListener.
 */
package com.sysavia.kb_common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.sysavia.kb_common.R;

public class FloatingButtonView extends LinearLayout implements View.OnTouchListener {

    /**
     * lastX and lastY hold the previous raw pointer position for per-move deltas; downX and downY
     * keep the press position so the whole drag can be measured on release.
     */
    public int lastX, lastY,downX,downY;
    public long touchDownTime;
    public ImageView closeButton;
    public ImageView giftButton;
    public Context context;
    public ConstraintLayout popLayout;
    public OnFloatingClickListener listener;
    public int maxX;
    public int maxY;
    public long animationDuration = 1000L;
    /**
     * Current snap animation, or null once it has ended.
     */
    public AnimatorSet animatorSet;

    public enum LayoutCorners {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public FloatingButtonView(Context context) {
        super(context);
        initView(context);
    }

    public FloatingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static int getScreenWidth(Context context) {
        // The width is read from the Activity's window, so any other context yields 0.
        if (!(context instanceof Activity)) {
            return 0;
        }
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public interface OnFloatingClickListener {
        void onCloseClick(View view);

        void onGiftClick(View view);
    }

    private void onCloseClick(View view) {
        popLayout.setVisibility(GONE);
        if (this.listener != null) {
            this.listener.onCloseClick(view);
        }
    }

    private void onGiftClick(View view) {
        if (this.listener != null) {
            this.listener.onGiftClick(view);
        }
    }

    public final void snapToEdge(boolean isTouchEnd, int lastX, int lastY) {

        float targetX, targetY;
        // 吸附到最近的左右边界
        if (lastX > getScreenWidth(context) / 2) {
            targetX = (getScreenWidth(context) - popLayout.getWidth());
        } else {
            targetX = 0;
        }
        // y is held at 290 or more, then raised by a third of the container height: a release at y
        // 100 with a 300px container gives 290 - 100 = 190.
        targetY = Math.max(lastY, 290) - (popLayout.getHeight() / 3.0f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(popLayout, "x", popLayout.getX(), targetX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(popLayout, "y", popLayout.getY(), targetY);
        animatorX.setDuration(200L);
        animatorY.setDuration(200L);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeAllListeners();
                animation.cancel();
                // Each call replaces the field with a new set; the identity check keeps an older
                // set's end from clearing a newer one.
                if (animatorSet == animation) {
                    animatorSet = null;
                }
            }
        });
        animatorSet.start();
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout here, so the lookups below find the
        // buttons.
        View view = inflate(context, R.layout.layout_float_button, this);
        closeButton = view.findViewById(R.id.ivClose);
        giftButton = view.findViewById(R.id.ivGift);
        popLayout = view.findViewById(R.id.pop);
        closeButton.setOnClickListener(this::onCloseClick);
        giftButton.setOnClickListener(this::onGiftClick);
        bindTouchListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindTouchListener() {
        // Only the gift image is a drag handle; the close image only takes clicks.
        giftButton.setOnTouchListener(this);
    }


    public void loadGiftImage(Context context, String gift) {
        try {
            // Null or empty sources are skipped, and any exception thrown while starting the Glide
            // load is swallowed.
            if (!TextUtils.isEmpty(gift)) {
                Glide.with(context)
                        .load(gift)

                        .into(giftButton);
            }
        } catch (Exception ignored) {

        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // 记录按下时的坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 计算移动的距离
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // 更新视图的位置
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;

                // 限制视图在父视图内
                left = Math.max(left, 0);
                top = Math.max(top, 0);
                right = Math.min(right, maxX);
                bottom = Math.min(bottom, maxY);

                if (left == 0) {
                    right = left + popLayout.getWidth();
                }
                if (right == maxX) {
                    left = right - popLayout.getWidth();
                }
                if (top == 0) {
                    bottom = top + popLayout.getHeight();
                }
                if (bottom == maxY) {
                    top = bottom - popLayout.getHeight();
                }

                // 更新最后的坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                // 移动视图

                popLayout.setX(popLayout.getX() + dx);
                popLayout.setY(popLayout.getY() + dy);
                break;

            case MotionEvent.ACTION_UP:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // 移动距离足够大时吸附到边缘并消费事件
                boolean isMoved = !(Math.abs(downX - lastX) < 100 && Math.abs(downY - lastY) < 100);
                if (isMoved) {
                    snapToEdge(false, lastX, lastY);
                }
                return isMoved;
        }
        // Returning false for down and move lets the gift image still track the press and detect
        // its click.
        return false;
    }




    public void setOnItemClickListener(OnFloatingClickListener listener) {
        this.listener = listener;
    }
}
