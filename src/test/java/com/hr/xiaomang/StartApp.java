/*
 * Not a test to run with the suite. It starts the app against the stub backend, waits until the
 * first home page has both its list and tab data, and then prints every visible text on the main
 * screen as an indented tree.
 */
package com.hr.xiaomang;

import static com.hr.xiaomang.StubBackend.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.ui.activity.MainActivity;
import com.hr.xiaomang.ui.fragment.HomeFragment;
import com.hr.xiaomang.ui.fragment.home.HomeItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not part of the test run): the stub backend, then MyApplication and MainActivity under
 * Robolectric, printing what the main screen shows. Run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends StubBackend {

    @Test
    public void start() {
        System.out.println("stub backend listening on " + ApiConfig.BASE_URL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This waits until MainActivity has its fragments and the HomeFragment at index 0 has
        // created at least one page.
        await(() -> activity.fragments != null && ((HomeFragment) activity.fragments[0]).fragments.size() > 0);
        HomeItemFragment page = (HomeItemFragment) ((HomeFragment) activity.fragments[0]).fragments.get(0);
        await(() -> page.listAdapter != null);
        // Advances the main looper clock 500 ms so that delayed posts can run before the data
        // check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        await(() -> page.listItems.size() > 0 && page.tabItems.size() > 0);
        System.out.println("main screen of " + activity.getString(www.njql.hds.R.string.app_name) + ":");
        print(activity.getWindow().getDecorView(), 1);
    }

    /**
     * Hidden views are skipped along with their children. Each visible non-empty TextView prints
     * at two spaces per depth level, with newlines shown as " / ". Example: depth 3 is indented
     * six spaces.
     */
    static void print(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children sit one level deeper, unless the parent is itself a TextView.
                print(((ViewGroup) view).getChildAt(i), depth + (view instanceof TextView ? 0 : 1));
            }
        }
    }
}
