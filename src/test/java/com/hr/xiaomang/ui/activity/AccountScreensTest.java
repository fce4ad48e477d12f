/*
 * Robolectric tests for the account screens: cancellation, the agreement pages, about, settings
 * and feedback, each driven through its real views against the StubBackend server. A test gets a
 * session from StubBackend.login, builds the activity and clicks its widgets. It then waits with
 * await for background requests, or idles the main looper, before reading snackbars, toasts or
 * started intents. Server-side effects, such as the SMS code sent and the feedback stored, are
 * read back from StubBackend.server.
 */
package com.hr.xiaomang.ui.activity;

import static com.hr.xiaomang.StubBackend.await;
import static com.hr.xiaomang.StubBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hr.xiaomang.StubBackend;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.ui.activity.login.LoginActivity;
import com.hr.xiaomang.ui.activity.login.ZhuXiaoActivity;
import com.hr.xiaomang.ui.activity.me.GuanYuWoMenActivity;
import com.hr.xiaomang.ui.activity.me.SetUpActivity;
import com.hr.xiaomang.ui.activity.me.YiJianFanKuiActivity;
import com.hr.xiaomang.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import www.njql.hds.R;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends StubBackend {

    /**
     * Idles the main looper first so a just-posted snackbar is attached, then searches the whole
     * decor view for the text; it returns the text when found and null otherwise, so callers only
     * assert non-null.
     */
    static String snackbar(android.app.Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return findText(activity.getWindow().getDecorView(), text) == null ? null : text;
    }

    @Test
    public void cancellationRefusesEmptyFieldsAndCountsDownAfterSendingACode() throws Exception {
        // Logging in first is what the next assertion relies on: the phone field comes up holding
        // the logged-in number.
        StubBackend.login("13900000001");
        ZhuXiaoActivity activity = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
        assertEquals("13900000001", activity.phoneEt.getText().toString());
        // With the phone prefilled but no code, submit stops at the code check; the second click,
        // with the phone also cleared, shows the phone check runs before the code check.
        activity.zhuceBt.performClick();
        assertNotNull(snackbar(activity, "验证码不能为空"));
        activity.phoneEt.setText("");
        activity.zhuceBt.performClick();
        assertNotNull(snackbar(activity, "手机号不能为空"));
        // Sending a code runs the same phone check before any request is made.
        activity.sendCodeBt.performClick();
        assertNotNull(snackbar(activity, "手机号不能为空"));

        activity.phoneEt.setText("13900000001");
        activity.sendCodeBt.performClick();
        // The countdown starts only after the send request answers, so await polls until the
        // button reads 60 s; the button stays disabled while it runs.
        await(() -> "60 s".contentEquals(activity.sendCodeBt.getText()));
        assertFalse(activity.sendCodeBt.isClickable());
        // Moving the simulated clock 61 seconds carries it past the whole 60-second countdown,
        // after which the button is reset and enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", activity.sendCodeBt.getText().toString());
        assertTrue(activity.sendCodeBt.isClickable());
    }

    @Test
    public void cancellationWithTheRightCodeLogsOutAndAWrongOneShowsTheServerMessage() throws Exception {
        StubBackend.login("13900000002");
        ZhuXiaoActivity activity = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
        activity.sendCodeBt.performClick();
        // Seeing the countdown means the send request finished, so the stub server now holds a
        // code for this number.
        await(() -> !activity.sendCodeBt.isClickable() && activity.sendCodeBt.getText().toString().endsWith(" s"));
        String code = StubBackend.server.smsCode("13900000002");

        // Picks a code sure to differ from the real one: if the server's code happens to be
        // 000000, 111111 is typed instead.
        activity.codeEt.setText("000000".equals(code) ? "111111" : "000000");
        activity.zhuceBt.performClick();
        // The submit button is disabled while the request is in flight, so its becoming clickable
        // again marks the error answer as handled.
        await(() -> activity.zhuceBt.isClickable());
        assertNotNull(snackbar(activity, "验证码错误"));

        activity.codeEt.setText(code);
        activity.zhuceBt.performClick();
        // A correct code ends with a toast, a cleared stored token and LoginActivity started,
        // which the next lines check in turn.
        await(() -> "注销成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(SpUtils.getString(activity, "user", "token").isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreementPagesShowTheirTitleAndHtml() {
        // Types 0 and 1 are the two known agreements; the title is filled in asynchronously, so
        // each pass waits for it before checking that HTML reached the web view through
        // loadDataWithBaseURL.
        for (int type = 0; type < 2; type++) {
            Intent intent = new Intent(MyApplication.getContext(), XieYiActivity.class).putExtra("intentType", type);
            XieYiActivity activity = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
            await(() -> activity.title.getText().length() > 0);
            assertEquals(type == 0 ? "用户协议" : "隐私政策", activity.title.getText().toString());
            assertTrue(shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data.contains("<h1>"));
        }
        // Any other type, here 7, gives a toast instead of a page.
        Intent unknown = new Intent(MyApplication.getContext(), XieYiActivity.class).putExtra("intentType", 7);
        Robolectric.buildActivity(XieYiActivity.class, unknown).setup();
        await(() -> "协议不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aboutShowsNameVersionAndTheCompanyFromTheBackend() {
        await(() -> SpUtils.getInstance(MyApplication.getContext()).getAppInfo().getCompanyName() != null);
        GuanYuWoMenActivity activity = Robolectric.buildActivity(GuanYuWoMenActivity.class).setup().get();
        assertEquals("关于我们", activity.titleTv.getText().toString());
        assertEquals("小芒", activity.nameTv.getText().toString());
        assertEquals("当前版本 v1.0.0", activity.banbenTv.getText().toString());
        String company = SpUtils.getInstance(activity).getAppInfo().getCompanyName();
        assertEquals(company + " 版权所有", activity.gongsiTv.getText().toString());
    }

    @Test
    public void settingsOpenAboutAndCancellation() {
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Each settings row starts its own screen; getNextStartedActivity removes the intent it
        // returns, so the second check sees only the second click.
        activity.findViewById(R.id.setup_guanyu).performClick();
        assertEquals(GuanYuWoMenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.setup_zhuxiao).performClick();
        assertEquals(ZhuXiaoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesEmptyTextAndTheBackendStoresIt() throws Exception {
        StubBackend.login("13900000003");
        YiJianFanKuiActivity activity = Robolectric.buildActivity(YiJianFanKuiActivity.class).setup().get();
        // Submitting with an empty field only shows a toast.
        activity.findViewById(R.id.fankui_bt).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) activity.findViewById(R.id.fankui_et)).setText("希望增加更多视频会员");
        activity.findViewById(R.id.fankui_bt).performClick();
        // The screen closes once the backend has accepted the feedback, so isFinishing marks the
        // request as done before the stub's stored list is checked.
        await(activity::isFinishing);
        assertTrue(StubBackend.server.feedbacks().contains("希望增加更多视频会员"));
    }
}
