/*
 * Robolectric test for ViewPageImageActivity, launched through its static start helper from a
 * plain host activity with three images served by the stub server, a start index of 1 and a title.
 * It checks the page counter across a page change. It then replays a vertical drag on the
 * swipe-back layout and expects the background to fade and the release to finish the screen.
 */
package com.hr.xiaomang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.hr.xiaomang.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest extends StubBackend {

    @Test
    public void pagesCountFollowsTheViewerAndAVerticalSwipeFadesAndCloses() {
        String base = StubBackend.server.url() + "static/";
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPageImageActivity.start(web, new String[]{base + "a.png", base + "b.png", base + "c.png"}, 1, "第二张图");
        // start only records an intent on the host activity, so the viewer is built from that
        // captured intent.
        ViewPageImageActivity activity = Robolectric.buildActivity(ViewPageImageActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The start index 1 is zero-based, so the counter reads 2 / 3.
        assertEquals("2 / 3", activity.pageText.getText().toString());
        assertEquals("第二张图", activity.titleText.getText().toString());
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3 / 3", activity.pageText.getText().toString());

        // Offsets added to y=100 for one down and five moves 100 ms apart, dragging straight down
        // 300 px at a fixed x so the gesture is purely vertical.
        List<Float> moves = List.of(0f, 20f, 60f, 120f, 200f, 300f);
        long t = SystemClock.uptimeMillis();
        float x = activity.swipeBackLayout.getWidth() / 2f;
        for (int i = 0; i < moves.size(); i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            activity.swipeBackLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, x, 100 + moves.get(i), 0));
        }
        // Mid-drag the background alpha must already be below fully opaque 255.
        assertTrue(activity.browseLayout.getBackground().getAlpha() < 255);
        // The release comes at y=400, 300 px below the start, and the test expects this distance
        // to finish the activity.
        activity.swipeBackLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
