// Stand-in for the BannerViewPager library (not served): a ViewPager2 banner with auto-play, rounded corners and a dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    public interface OnPageClickListener { void onPageClick(int position); }

    public final ViewPager2 pager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BaseBannerAdapter<T, VH> adapter;
    public OnPageClickListener clickListener;
    public boolean autoPlay, canLoop;
    public int interval = 3000, scrollDuration, pageStyle, indicatorStyle, cornerRadius, marginLeft, marginRight;
    public int normalColor = 0x88FFFFFF, checkedColor = Color.WHITE;

    public final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int n = count();
            if (n > 1) {
                int next = (pager.getCurrentItem() + 1) % n;
                pager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) { this(context, null); }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) { invalidate(); }
        });
    }

    public void setAdapter(BaseBannerAdapter<T, VH> adapter) { this.adapter = adapter; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void setInterval(int interval) { this.interval = interval; }
    /**
     * Nothing reads scrollDuration in this stub, so page switches use ViewPager2's default speed,
     * unlike the library, where it sets the page-switch animation time.
     */
    public void setScrollDuration(int scrollDuration) { this.scrollDuration = scrollDuration; }
    public void setPageStyle(int pageStyle) { this.pageStyle = pageStyle; }
    public void setIndicatorStyle(int indicatorStyle) { this.indicatorStyle = indicatorStyle; }
    /**
     * canLoop is stored but never read here, so paging stops at the first and last page, unlike
     * the library, where it turns on endless paging.
     */
    public void setCanLoop(boolean canLoop) { this.canLoop = canLoop; }
    public void setPageMargins(int left, int right) { marginLeft = left; marginRight = right; }

    public void setIndicatorColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setRoundCorner(int radius) {
        cornerRadius = radius;
        pager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        pager.setClipToOutline(radius > 0);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
    }

    public void create(List<T> list) {
        if (adapter == null) return;
        adapter.pageClickListener = clickListener;
        adapter.setData(list);
        pager.setAdapter(adapter);
        invalidate();
        startLoop();
    }

    public int count() { return adapter == null ? 0 : adapter.getItemCount(); }

    public void startLoop() {
        handler.removeCallbacks(loopTask);
        if (autoPlay && count() > 1) handler.postDelayed(loopTask, interval);
    }

    public void stopLoop() { handler.removeCallbacks(loopTask); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopLoop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * This stub always draws plain centred dots, whatever indicatorStyle says, unlike the library,
     * which draws the indicator in the chosen style.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = count();
        if (n < 2) return;
        float d = getResources().getDisplayMetrics().density, r = 3 * d, step = 2 * r + 6 * d;
        float x = (getWidth() - (n - 1) * step) / 2f, y = getHeight() - 10 * d;
        int current = pager.getCurrentItem();
        for (int i = 0; i < n; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(x + i * step, y, r, paint);
        }
    }
}
