/*
 * Robolectric tests for several standalone helpers, run against the stub backend that the base
 * class starts.
 */
package app;

import static com.hr.xiaomang.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.hr.xiaomang.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaPicker;
import d.r.d.gender.ShareMedia;
import d.r.d.sso.ActivitySsoHandler;
import d.r.d.task.TaskExecutor;
import net.calnodor.TextFetcher;
import social.share.sdk.Platforms;
import social.share.sdk.utils.ShareMessages;

@RunWith(RobolectricTestRunner.class)
public class LoosePiecesTest extends StubBackend {

    @Test
    public void textFetcherReadsALocalUrlAndGivesEmptyOnFailure() {
        // The stub serves a page whose h1 holds the requested path.
        String url = StubBackend.server.url() + "agreements";
        assertTrue(TextFetcher.fetchText(url).contains("<h1>/agreements</h1>"));
        // Nothing listens on port 1, so the fetch fails and must give an empty string instead of
        // throwing.
        assertEquals("", TextFetcher.fetchText("http://127.0.0.1:1/nothing"));
    }

    @Test
    public void asyncTaskWorksInTheBackgroundThenPostsOnTheMainThread() {
        List<Thread> threads = new ArrayList<>();
        List<String> results = new ArrayList<>();
        new TaskExecutor.AsyncTask<String>() {
            @Override
            public String doInBackground() {
                threads.add(Thread.currentThread());
                return "done";
            }

            @Override
            public void onPostExecute(String result) {
                threads.add(Thread.currentThread());
                results.add(result);
            }
        }.execute();
        // await keeps idling the main looper, since onPostExecute is posted there.
        await(() -> results.size() == 1);
        assertEquals("done", results.get(0));
        // The work must run off the main thread, and the result callback must run on it.
        assertNotEquals(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }

    @Test
    public void ssoHandlerReportsItsPlatformOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySsoHandler handler = new ActivitySsoHandler();
        handler.init(activity, new Platforms.PlatformInfo(ShareMedia.WEIXIN));
        // init is called twice on purpose; the check below expects a single platform report.
        handler.init(activity, new Platforms.PlatformInfo(ShareMedia.WEIXIN));
        assertSame(activity, handler.activityRef.get());
        // This counts the "ShareSDK" log entries that start with the report header.
        long reports = ShadowLog.getLogsForTag("ShareSDK").stream()
                .filter(l -> l.msg.startsWith(ShareMessages.MessageGroup.HEADER)).count();
        assertEquals(1, reports);
    }

    @Test
    public void mediaPickerReadsTheResultIntent() {
        // These are the extra keys that MediaPicker reads for picked paths and a captured image.
        Intent result = new Intent()
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of("/sdcard/a.jpg", "/sdcard/b.mp4")))
                .putExtra("extra_result_capture_image_path", "/sdcard/c.jpg");
        assertEquals(List.of("/sdcard/a.jpg", "/sdcard/b.mp4"), MediaPicker.getSelectedPaths(result));
        assertEquals("/sdcard/c.jpg", MediaPicker.getCapturedImagePath(result));
    }
}
