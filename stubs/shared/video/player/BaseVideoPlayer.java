// Stand-in for the video player library's base player view (not served): a plain render surface that decodes nothing;
// it reports preparation right away and completion after durationMs of (unpaused) time.
package shared.video.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import shared.video.player.listener.VideoCallback;

public abstract class BaseVideoPlayer extends FrameLayout {
    public static class Render {
        public final View view;
        public Render(View view) { this.view = view; }

        public void requestLayout() { view.requestLayout(); }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Render render;
    public boolean cacheWithPlay, changeVolume, changeBrightness, changePosition;
    public String title = "", playUrl = "", originalUrl = "";
    public VideoCallback callback;
    public long durationMs = 15000, remainingMs, startedAt;
    public boolean prepared, running, paused;

    public final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            running = prepared = false;
            if (callback != null) callback.onAutoComplete(playUrl);
        }
    };

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        View surface = new View(context);
        surface.setBackgroundColor(Color.BLACK);
        addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        render = new Render(surface);
    }

    public abstract int getLayoutId();

    public void E0() { }

    /** 滑动手势（亮度、音量、进度）：无播放内核，不处理 */
    public void onSlide(float distanceX, float distanceY) { }

    public void applyShowType() {
        if (render != null) render.view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        originalUrl = playUrl = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        return true;
    }

    public void setVideoAllCallBack(VideoCallback callback) { this.callback = callback; }

    public void startPlay() {
        handler.removeCallbacksAndMessages(null);
        final String url = playUrl;
        prepared = running = false;
        if (TextUtils.isEmpty(url)) {
            handler.post(() -> {
                if (callback != null) callback.onPlayError(url);
            });
            return;
        }
        if (callback != null) callback.onStartPrepared(url);
        remainingMs = durationMs;
        handler.post(() -> {
            prepared = true;
            if (callback != null) callback.onPrepared(url);
            if (!paused) schedule();
        });
    }

    public void schedule() {
        running = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completeTask, Math.max(0, remainingMs));
    }

    public void onVideoPause() {
        paused = true;
        if (running) {
            running = false;
            remainingMs -= SystemClock.uptimeMillis() - startedAt;
            handler.removeCallbacks(completeTask);
        }
    }

    public void onVideoResume(boolean seek) {
        if (!paused) return;
        paused = false;
        if (prepared && !running) schedule();
    }
}
