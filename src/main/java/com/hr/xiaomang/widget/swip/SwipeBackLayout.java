/*
 * Lets the user drag the first child along one axis and finishes the host Activity once the child
 * passes a quarter of the layout size or is flung away. Touch events go to a ViewDragHelper whose
 * DragCallback limits motion to the chosen axis and reports progress to the listener. On release
 * the callback either finishes the Activity or settles the child back to the padded origin, and
 * computeScroll drives that settle animation. A second pointer cancels the drag so that pinch
 * gestures reach the child.
 */
package com.hr.xiaomang.widget.swip;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 拖动内容关闭页面的布局（图片浏览上下拖动返回）
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragDirection { HORIZONTAL, VERTICAL }

    public interface OnSwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private final ViewDragHelper dragHelper;
    /**
     * 1000 dp per second in pixels; at density 3.0 the fling threshold is 3000 px/s.
     */
    private final float flingVelocity;
    private DragDirection dragDirection = DragDirection.VERTICAL;
    private OnSwipeBackListener swipeBackListener;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        flingVelocity = 1000 * context.getResources().getDisplayMetrics().density;
    }

    public void setDragDirectMode(DragDirection dragDirection) {
        this.dragDirection = dragDirection;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    private boolean isVertical() {
        return dragDirection == DragDirection.VERTICAL;
    }

    /** 当前方向上的偏移量（相对静止位置） */
    private int offsetOf(View child) {
        // The child rests at the padding origin, so this is 0 at rest and negative when the child
        // is dragged up or left.
        return isVertical() ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) return false;
        // A second pointer cancels any capture and stops interception, leaving the whole gesture
        // to the child, for example a pinch on a zoomable image.
        if (ev.getPointerCount() > 1) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper receives the
        // moves and the final up event.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle animation by one frame; posting another
        // invalidation keeps it running until continueSettling returns false.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the first child can be captured; other children never move.
            return child == getChildAt(0);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A zero range on the unused axis stops the helper from treating motion along that
            // axis as a drag.
            return isVertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isVertical() ? 0 : getWidth();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Off the chosen axis the current position is returned, so the child never moves that
            // way.
            if (!isVertical()) return child.getTop();
            // Limits travel to one layout height either way from the padded rest position; with
            // height 2000 and paddingTop 0, top may range from -2000 to 2000.
            return Math.max(getPaddingTop() - getHeight(), Math.min(top, getPaddingTop() + getHeight()));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (isVertical()) return child.getLeft();
            return Math.max(getPaddingLeft() - getWidth(), Math.min(left, getPaddingLeft() + getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int size = isVertical() ? getHeight() : getWidth();
            // A zero size would cause division by zero, so nothing is reported before layout.
            if (swipeBackListener == null || size == 0) return;
            float offset = Math.abs(offsetOf(changedView));
            // The first value reaches 1 at a quarter of the size, and the second is the share of
            // the full size; with height 2000 and offset 250 they are 0.5 and 0.125.
            swipeBackListener.onViewPositionChanged(Math.min(1f, offset / (size / 4f)), offset / size);
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int offset = offsetOf(child);
            float velocity = isVertical() ? yvel : xvel;
            float finishAnchor = (isVertical() ? getHeight() : getWidth()) / 4f;
            // A fling counts only if the child has moved and the velocity points the same way as
            // the offset, so flinging back toward the rest position does not finish.
            boolean fling = offset != 0 && Math.abs(velocity) > flingVelocity && (velocity > 0) == (offset > 0);
            // Example: height 2000 gives an anchor of 500, so releasing at offset 600, or at
            // offset 100 with 4000 px/s in the same direction at density 3, finishes.
            if (Math.abs(offset) > finishAnchor || fling) {
                // If the context is not an Activity, nothing happens and the child stays where it
                // was released.
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            } else if (dragHelper.settleCapturedViewAt(getPaddingLeft(), getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }
    }
}
