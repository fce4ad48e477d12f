package com.hr.xiaomang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the tests: the stub backend on a free port (started before the app is), an event bus without the
 * subscribers of earlier tests' screens, a logged-in user, and waiting on the main looper.
 */
public abstract class StubBackend {
    public static StubServer server;

    @BeforeClass
    public static void startBackend() {
        // Started once per JVM, and port 0 picks a free port. Each test class still points
        // BASE_URL at it.
        if (server == null) {
            server = StubServer.start(0, "stubs/stub-data.json");
        }
        ApiConfig.BASE_URL = server.url();
    }

    @Before
    public void clearEventBus() {
        // Drops subscribers registered by the screens of earlier tests.
        EventBus.getInstance().subjects.clear();
    }

    /** Logs in through the stub as the app does (SMS code, token, user info) and stores the session. */
    public static String login(String phone) throws Exception {
        ApiService api = ApiClient.getInstance().create(ApiService.class);
        // These are synchronous calls. The code comes from the stub, not from a real SMS.
        api.sendCode(phone).execute();
        String token = api.login(phone, server.smsCode(phone)).execute().body().getData().getToken();
        VipChangedEvent user = api.getToken(token).execute().body();
        SpUtils.putString(MyApplication.getContext(), "user", "token", token);
        SpUtils.getInstance(MyApplication.getContext()).saveUser(user.getData());
        // Also kept in memory, as well as in preferences.
        MyApplication.userInfo = user;
        return token;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        // Waits up to 10 s, idling the looper and then sleeping 10 ms each round. A missed
        // deadline fails the assert.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static TextView findText(View v, String text) {
        // Matches only a visible TextView with exactly this text. The search is depth-first, the
        // first match wins, and it returns null if none is found.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
