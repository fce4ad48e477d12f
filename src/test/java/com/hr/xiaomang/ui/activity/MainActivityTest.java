/*
 * Robolectric tests for MainActivity's start-up: the splash, the ad step and the three bottom
 * tabs. onMainPage defines the finished state: fragments created, tab bar visible, splash fragment
 * removed and the loading view gone. Tests that need the splash to stay up swap AdManager.instance
 * for one whose ad loader never answers, then call SplashFragment.showAd by hand. restoreAdManager
 * puts a fresh AdManager back after every test so a swapped one never carries into the next.
 */
package com.hr.xiaomang.ui.activity;

import static com.hr.xiaomang.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hr.xiaomang.StubBackend;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ad.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import www.njql.hds.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubBackend {

    @After
    public void restoreAdManager() {
        AdManager.instance = new AdManager();
    }

    /**
     * Idling runs the posted start-up steps so the screen has settled before any assertion.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static boolean onMainPage(MainActivity activity) {
        return activity.fragments != null && activity.findViewById(R.id.main_tabs).getVisibility() == View.VISIBLE
                && !activity.splashFragment.isAdded() && activity.loadRel.getVisibility() == View.GONE;
    }

    @Test
    public void withoutPrivacyAgreementTheSplashGoesStraightToTheMainPage() {
        // With no stored privacy flag the ad step is skipped and the main page comes up at once.
        assertTrue(onMainPage(start()));
    }

    @Test
    public void withAgreementTheAdHasNoFillThenTheMainPageAndTheUserInfoIsFetched() throws Exception {
        SpUtils.putString(MyApplication.getContext(), "yinsi", "yuedu", "1");
        StubBackend.login("13500000001");
        // Clearing userInfo makes the later non-null value prove the start fetched the user again;
        // its phone must match the logged-in number.
        MyApplication.userInfo = null;
        MainActivity activity = start();
        assertTrue(onMainPage(activity));
        await(() -> MyApplication.userInfo != null);
        assertEquals("13500000001", MyApplication.userInfo.getData().getPhone());
    }

    @Test
    public void bottomBarSwitchesTheTabs() {
        MainActivity activity = start();
        // Only the first tab is shown at start; each bottom-bar click shows its fragment, hides
        // the one before and marks its tab selected.
        assertTrue(activity.fragments[0].isVisible() && activity.fragments[1].isHidden() && activity.fragments[2].isHidden());
        activity.findViewById(R.id.main_tab_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments[1].isVisible() && activity.fragments[0].isHidden());
        activity.findViewById(R.id.main_tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments[2].isVisible() && activity.fragments[1].isHidden());
        assertTrue(activity.findViewById(R.id.main_tab_me).isSelected());
    }

    /** The ad network has not answered yet, so the splash stays up for the image / video path. */
    static MainActivity startWithPendingAd() {
        SpUtils.putString(MyApplication.getContext(), "yinsi", "yuedu", "1");
        AdManager.instance = new AdManager() {
            @Override
            public com.bytedance.sdk.openadsdk.TTAdNative createAdNative(android.content.Context context) {
                // The load call ignores its slot, listener and timeout, so no fill and no error
                // ever arrives and the splash keeps waiting.
                return (slot, listener, timeoutMs) -> {
                };
            }
        };
        MainActivity activity = start();
        assertFalse(onMainPage(activity));
        return activity;
    }

    @Test
    public void splashImageLoadsThenTheMainPage() {
        MainActivity activity = startWithPendingAd();
        // A second argument of 1 shows an image from the stub server, and the main page follows
        // once it has loaded.
        activity.splashFragment.showAd(1, 1, 5, StubBackend.server.url() + "static/banner1.png");
        assertEquals(View.VISIBLE, activity.splashFragment.guanggaoImg.getVisibility());
        await(() -> onMainPage(activity));
        assertNotNull(activity.splashFragment.guanggaoImg.getDrawable());
    }

    @Test
    public void splashVideoPreparesCountsDownThenTheMainPage() {
        MainActivity activity = startWithPendingAd();
        // A second argument of 2 plays a video with a 5-second countdown on the skip button: it
        // reads 5s at once, 3s after 2.5 s, and after 4 more seconds, 6.5 s in all, the main page
        // is shown.
        activity.splashFragment.showAd(1, 2, 5, StubBackend.server.url() + "files/splash.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.splashFragment.guanggaoVideo.getVisibility());
        assertEquals(View.GONE, activity.loadRel.getVisibility());
        assertEquals("5s 跳过", activity.splashFragment.jumpBt.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("3s 跳过", activity.splashFragment.jumpBt.getText().toString());
        assertFalse(onMainPage(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(onMainPage(activity));
    }

    @Test
    public void skipButtonGoesToTheMainPage() {
        MainActivity activity = startWithPendingAd();
        activity.splashFragment.showAd(1, 2, 5, StubBackend.server.url() + "files/splash.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        // Skipping reaches the main page within this activity and starts no other activity.
        activity.splashFragment.jumpBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onMainPage(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
