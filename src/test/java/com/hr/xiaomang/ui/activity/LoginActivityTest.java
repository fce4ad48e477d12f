/*
 * Robolectric tests for LoginActivity: the privacy dialog, the agreement tick box, SMS-code login
 * against the stub server, and WeChat login. The privacy flag lives in the yinsi/yuedu preference,
 * and once it is set the dialog is not shown. The full login test starts at the main page and
 * follows the My Orders redirect into login. After success it checks the stored token and user,
 * the meRefresh events and the names on the main tabs.
 */
package com.hr.xiaomang.ui.activity;

import static com.hr.xiaomang.StubBackend.await;
import static com.hr.xiaomang.StubBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.hr.xiaomang.StubBackend;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.ui.activity.login.LoginActivity;
import com.hr.xiaomang.ui.activity.me.OrderActivity;
import com.hr.xiaomang.ui.fragment.MainTabsTest;
import com.hr.xiaomang.ui.fragment.MeFragment;
import com.hr.xiaomang.ui.fragment.VipFragment;
import com.hr.xiaomang.ui.fragment.login.CodeLoginFragment;
import com.hr.xiaomang.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import www.njql.hds.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StubBackend {

    /**
     * Stores the privacy flag before the screen is built, because the dialog is decided at
     * creation; idling afterwards lets the dialog or other posted UI work appear.
     */
    LoginActivity open(boolean privacyAgreed) {
        if (privacyAgreed) {
            SpUtils.putString(MyApplication.getContext(), "yinsi", "yuedu", "1");
        }
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The code-login page is the first entry of the activity's fragment list.
     */
    CodeLoginFragment codeFragment(LoginActivity activity) {
        return (CodeLoginFragment) activity.fragments.get(0);
    }

    @Test
    public void privacyDialogShowsWhileNotAgreedAndAgreeingStoresIt() {
        LoginActivity activity = open(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Agreeing stores a non-empty flag and keeps the screen open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpUtils.getString(activity, "yinsi", "yuedu").isEmpty());
        assertFalse(activity.isFinishing());

        // Clearing the shadow dialog record means a null latest dialog proves the second,
        // already-agreed launch showed none.
        ShadowAlertDialog.reset();
        open(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheScreen() {
        LoginActivity activity = open(false);
        // Refusing the dialog finishes the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementMustBeTickedAndLinksOpenTheAgreements() {
        LoginActivity activity = open(true);
        // Login with the tick box unchecked only shows a snackbar.
        activity.loginBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), "请勾选阅读用户协议和隐私政策~"));

        // Each click on the row toggles agreed and swaps the tick icon; getCreatedFromResId tells
        // which mipmap is drawn.
        activity.xieyiLin.performClick();
        assertTrue(activity.agreed);
        assertEquals(R.mipmap.icon_xuanzhong_true, shadowOf(activity.xuanzhongImg.getDrawable()).getCreatedFromResId());
        activity.xieyiLin.performClick();
        assertEquals(R.mipmap.icon_xuanzhong_false, shadowOf(activity.xuanzhongImg.getDrawable()).getCreatedFromResId());

        // The two links open XieYiActivity with intentType 0 and 1, the same values the
        // agreement-page test uses.
        activity.yonghuxieyiTv.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("intentType", -1));
        activity.yinsizhengceTv.performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("intentType", -1));
    }

    @Test
    public void smsLoginFromMyOrdersClosesThePagesOverTheMainPageWhichShowsTheUser() {
        SpUtils.putString(MyApplication.getContext(), "yinsi", "yuedu", "1");
        // Opens the main page on tab index 2, the MeFragment slot, which holds the orders row.
        MainActivity main = MainTabsTest.start(2);
        ((MeFragment) main.fragments[2]).orderRel.performClick();
        // With nobody logged in, the orders screen starts LoginActivity after a request; await
        // waits until that intent is queued on the application.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, MainTabsTest.next()).setup().get();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = MainTabsTest.next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // By the time the login screen is up the orders screen is finishing, so the main page is
        // the one left below it.
        assertTrue(orders.isFinishing());
        List<Object> refreshed = new ArrayList<>();
        // Records every value posted on meRefresh; a successful login must post exactly 1 and then
        // 2.
        EventBus.getInstance().register("meRefresh").subscribe(refreshed::add);
        CodeLoginFragment fragment = codeFragment(activity);
        fragment.phoneEt.setText("13800000001");
        fragment.sendCodeBt.performClick();
        // The countdown text appearing means the code request finished and the stub holds the code
        // read below.
        await(() -> fragment.sendCodeBt.getText().toString().endsWith(" s"));
        assertFalse(fragment.sendCodeBt.isClickable());

        fragment.codeEt.setText(StubBackend.server.smsCode("13800000001"));
        activity.xieyiLin.performClick();
        activity.loginBt.performClick();
        // Success closes the login screen, after which the token and user in preferences and the
        // app-wide userInfo are checked.
        await(activity::isFinishing);

        assertFalse(SpUtils.getString(activity, "user", "token").isEmpty());
        assertEquals("13800000001", SpUtils.getInstance(activity).getUser().getPhone());
        assertEquals("13800000001", MyApplication.userInfo.getData().getPhone());
        assertEquals(List.of(1, 2), refreshed);
        // The names on the Me and VIP tabs are refreshed asynchronously, so the Me tab's is
        // awaited before both are read.
        await(() -> "用户0001".contentEquals(((MeFragment) main.fragments[2]).nameTv.getText()));
        assertEquals("用户0001", ((VipFragment) main.fragments[1]).nameTv.getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndLoginCanBeTriedAgain() {
        LoginActivity activity = open(true);
        CodeLoginFragment fragment = codeFragment(activity);
        fragment.phoneEt.setText("13800000002");
        fragment.sendCodeBt.performClick();
        await(() -> StubBackend.server.smsCode("13800000002") != null);
        // Chooses a code sure to be wrong: 111111 if the real one is 000000, otherwise 000000.
        fragment.codeEt.setText("000000".equals(StubBackend.server.smsCode("13800000002")) ? "111111" : "000000");
        activity.xieyiLin.performClick();
        activity.loginBt.performClick();
        // The login button is disabled at once while the request is pending and is enabled again
        // after the error toast, leaving no token stored.
        assertFalse(activity.loginBt.isClickable());
        await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.loginBt.isClickable());
        assertFalse(activity.isFinishing());
        assertTrue(SpUtils.getString(activity, "user", "token").isEmpty());
    }

    @Test
    public void weChatLoginIsRefusedByTheShareSdkAndTheUserIsTold() {
        LoginActivity activity = open(true);
        activity.xieyiLin.performClick();
        // The share SDK refuses the WeChat login here; loginType is still set to 1 and the failure
        // text is shown in the window.
        activity.wxLogin_bt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.loginType);
        assertNotNull(findText(activity.getWindow().getDecorView(), "微信登录失败：未安装微信"));
    }
}
