/*
 * Robolectric tests for the order list, order detail, payment and payment-result screens against
 * the stub backend. Helpers fetch a user's orders straight from ApiService with a token from
 * StubBackend.login, pick one by pay type and open a screen with it in the dataBean extra. Each
 * screen is then checked for the status, timing, pay methods and intents it produces. Alipay
 * outcomes are steered with PayTask.setPaid and the WeChat request is built through PayUtils,
 * while meRefresh events record the refresh after a successful payment.
 */
package com.hr.xiaomang.ui.activity;

import static com.hr.xiaomang.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.hr.xiaomang.StubBackend;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.PayResponse;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.ui.activity.me.OrderActivity;
import com.hr.xiaomang.ui.activity.me.OrderInfoActivity;
import com.hr.xiaomang.ui.fragment.me.OrderFragment;
import com.hr.xiaomang.ui.webview.AllWebActivity;
import com.hr.xiaomang.util.Constants;
import com.hr.xiaomang.util.PayUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import www.njql.hds.R;

@RunWith(RobolectricTestRunner.class)
public class OrderAndPaymentTest extends StubBackend {

    /** The logged-in user's orders of one status, as the stub answers them. */
    static List<OrderBean> orders(String token, int status) throws Exception {
        // Calls the API synchronously on the test thread; execute blocks until the stub answers.
        return ApiClient.getInstance().create(ApiService.class).getOrderList(token, status).execute().body().getData();
    }

    static <T extends android.app.Activity> T open(Class<T> cls, OrderBean order) {
        // Passes the order as the Serializable dataBean extra that both the detail and the payment
        // screens read.
        Intent intent = new Intent(MyApplication.getContext(), cls).putExtra("dataBean", order);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static OrderBean find(List<OrderBean> list, int payType) {
        // Returns the first order with that pay type; get throws if there is none, failing the
        // test at once.
        return list.stream().filter(o -> o.getPayType() == payType).findFirst().get();
    }

    @Test
    public void myOrdersTabsListTheOrdersOfTheirStatusAndOpenTheDetail() throws Exception {
        StubBackend.login("13600000001");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("我的订单", activity.title.getText().toString());
        OrderFragment all = (OrderFragment) activity.fragments.get(0);
        // The first tab lists all five of this user's stub orders; the expired tab holds one and
        // the pending tab two.
        await(() -> all.rows.size() == 5);

        // Tabs are found by their title text, and clicking the expired title moves the pager to
        // index 3.
        StubBackend.findText(activity.getWindow().getDecorView(), "已过期").performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        OrderFragment expired = (OrderFragment) activity.fragments.get(3);
        await(() -> expired.rows.size() == 1);
        assertTrue(expired.rows.get(0).contains("已过期"));

        StubBackend.findText(activity.getWindow().getDecorView(), "待支付").performClick();
        OrderFragment pending = (OrderFragment) activity.fragments.get(1);
        await(() -> pending.rows.size() == 2);
        // Clicking the first pending row opens OrderInfoActivity carrying that order, whose status
        // is 1.
        pending.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((OrderBean) detail.getSerializableExtra("dataBean")).getStatus());
    }

    @Test
    public void pendingOrderCountsDownToExpiredAndPayOpensPaymentWithTheOrder() throws Exception {
        // Status 1 lists pending orders, from which the one with pay type 2 is taken.
        OrderBean order = find(orders(StubBackend.login("13600000002"), 1), 2);
        OrderInfoActivity activity = open(OrderInfoActivity.class, order);
        // The payment-window text is set asynchronously, so the test waits for it before checking
        // its start and end.
        await(() -> activity.orderTitle2.getText().toString().startsWith("请在"));
        assertEquals("待支付", activity.titleTv.getText().toString());
        assertTrue(activity.orderTitle2.getText().toString().endsWith("内完成支付，超时订单将自动取消～"));

        activity.zhifuBt.performClick();
        // The pay button opens ZhiFuActivity carrying the same order, matched by order number.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiFuActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getOrderNumber(), ((OrderBean) pay.getSerializableExtra("dataBean")).getOrderNumber());

        // Moving the clock 31 minutes passes the 30-minute window, so the detail switches to
        // expired and hides the pay button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("已过期", activity.orderTitle.getText().toString());
        assertEquals("30分钟内未支付，超时订单自动取消", activity.orderTitle2.getText().toString());
        assertEquals(View.GONE, activity.zhifuBt.getVisibility());
    }

    @Test
    public void paidAndExpiredOrdersShowTheirDetails() throws Exception {
        String token = StubBackend.login("13600000003");
        // Status 2 lists paid orders; each detail shows the pay method, a pay time in yyyy-MM-dd
        // HH:mm:ss form and the total as the amount paid.
        List<OrderBean> paid = orders(token, 2);
        for (OrderBean order : paid) {
            OrderInfoActivity activity = open(OrderInfoActivity.class, order);
            await(() -> activity.xiadanTimeTv.getText().length() > 0);
            assertEquals("已付款", activity.titleTv.getText().toString());
            assertTrue(activity.zhifuTypeTv.getText().toString().matches("支付宝|微信"));
            assertTrue(activity.zhifuTimeTv.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            assertEquals(order.getTotalPrice(), activity.shijiZhiFuTv.getText().toString());
            assertEquals(View.GONE, activity.zhifuBt.getVisibility());
        }
        // The first two paid orders have different numbers, so the loop checked at least two
        // distinct details.
        assertFalse(paid.get(0).getOrderNumber().equals(paid.get(1).getOrderNumber()));

        // Status 3 lists expired orders, which show no pay method and no pay button.
        OrderInfoActivity expired = open(OrderInfoActivity.class, orders(token, 3).get(0));
        await(() -> expired.xiadanTimeTv.getText().length() > 0);
        assertEquals("已过期", expired.orderTitle.getText().toString());
        assertEquals("未支付", expired.zhifuTypeTv.getText().toString());
        assertEquals(View.GONE, expired.zhifuBt.getVisibility());
    }

    @Test
    public void paymentShowsTheOrderAndItsMethods() throws Exception {
        OrderBean order = find(orders(StubBackend.login("13600000004"), 1), 2);
        ZhiFuActivity activity = open(ZhiFuActivity.class, order);
        // Total and price carry a ¥ prefix; this pay-type-2 order shows the 5.00 deduction row and
        // both methods, and tapping Alipay sets payType 0 and ticks its icon.
        assertEquals("¥" + order.getTotalPrice(), activity.hejiTv.getText().toString());
        assertEquals("¥" + order.getPrice(), activity.jineTv.getText().toString());
        assertEquals(View.VISIBLE, activity.dikouRel.getVisibility());
        assertEquals("¥5.00", activity.dikouTv.getText().toString());
        assertEquals(View.VISIBLE, activity.weixinRel.getVisibility());
        assertEquals(View.VISIBLE, activity.zhifubaoRel.getVisibility());
        activity.zhifubaoRel.performClick();
        assertEquals(0, activity.payType);
        assertEquals(R.mipmap.icon_xuanzhong_true, shadowOf(activity.zhifubaoBt.getDrawable()).getCreatedFromResId());

        // Each row is a pay type, the expected WeChat row, Alipay row and pay button visibility,
        // then the preselected payType: type 1 shows only WeChat and selects 1, type 3 hides both
        // methods and the button with payType 1, and type 4 shows only Alipay and selects 0.
        int[][] rows = {{1, View.VISIBLE, View.GONE, View.VISIBLE, 1}, {3, View.GONE, View.GONE, View.GONE, 1}, {4, View.GONE, View.VISIBLE, View.VISIBLE, 0}};
        for (int[] row : rows) {
            // The same order object is reused with only its payType field changed before each
            // screen is opened.
            order.payType = row[0];
            ZhiFuActivity other = open(ZhiFuActivity.class, order);
            assertEquals(row[1], other.weixinRel.getVisibility());
            assertEquals(row[2], other.zhifubaoRel.getVisibility());
            assertEquals(row[3], other.zhifuBt.getVisibility());
            assertEquals(row[4], other.payType);
        }
        // An order of this user with pay type 4 shows no deduction row.
        assertEquals(View.GONE, open(ZhiFuActivity.class, find(orders(StubBackend.login("13600000004"), 1), 4)).dikouRel.getVisibility());
    }

    @Test
    public void alipayUnpaidShowsFailureAndTheResultPage() throws Exception {
        // With PayTask not marked paid, Alipay ends in a failure toast and ZhiFuAfterActivity with
        // intentType 2, zhifuType 0 and the total as jine, while the payment screen stays open.
        OrderBean order = find(orders(StubBackend.login("13600000005"), 1), 4);
        ZhiFuActivity activity = open(ZhiFuActivity.class, order);
        activity.zhifuBt.performClick();
        await(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiFuAfterActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("intentType", 0));
        assertEquals(0, result.getIntExtra("zhifuType", -1));
        assertEquals(order.getTotalPrice(), result.getStringExtra("jine"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayPaidRefreshesMeAndClosesPaymentAndTheOrderDetail() throws Exception {
        OrderBean order = find(orders(StubBackend.login("13600000006"), 1), 4);
        OrderInfoActivity detail = open(OrderInfoActivity.class, order);
        ZhiFuActivity activity = open(ZhiFuActivity.class, order);
        List<Object> refreshed = new ArrayList<>();
        EventBus.getInstance().register("meRefresh").subscribe(refreshed::add);
        // setPaid is static, so the finally resets it for later tests even when the wait fails.
        PayTask.setPaid(true);
        try {
            activity.zhifuBt.performClick();
            await(activity::isFinishing);
        } finally {
            PayTask.setPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid Alipay order posts one meRefresh event with value 1, closes both the payment and
        // the earlier detail screen and starts the result page with intentType 1.
        assertEquals(List.of(1), refreshed);
        assertTrue(detail.isFinishing());
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("intentType", 0));
    }

    @Test
    public void weChatPayBuildsTheRequestFromTheServerAnswerAndServerErrorsAreShown() throws Exception {
        String token = StubBackend.login("13600000007");
        OrderBean order = find(orders(token, 1), 2);
        // Asking the server to pay with method 1 returns, in the orderId field, JSON text holding
        // the WeChat request fields; it is parsed here to compare prepayid.
        PayResponse answer = ApiClient.getInstance().create(ApiService.class).pay(token, "" + order.getId(), 1).execute().body();
        JSONObject json = new JSONObject(answer.getData().getOrderId());
        ZhiFuActivity activity = open(ZhiFuActivity.class, order);
        PayUtils payUtils = new PayUtils();
        payUtils.init(activity);
        // pay returns false here but has already filled req from that JSON and the app key, and
        // checkArgs accepts the request.
        assertFalse(payUtils.pay(answer.getData().getOrderId(), Constants.APP_KEY));
        assertEquals(json.getString("prepayid"), payUtils.req.prepayId);
        assertEquals(Constants.APP_KEY, payUtils.req.appId);
        assertTrue(payUtils.req.checkArgs());

        activity.zhifuBt.performClick();
        // Through the screen the WeChat path starts no activity; the wait ends once the loading
        // dialog is closed.
        await(() -> !activity.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Paying an expired order gets a server error whose message is shown as a toast.
        ZhiFuActivity expired = open(ZhiFuActivity.class, orders(token, 3).get(0));
        expired.zhifuBt.performClick();
        await(() -> "订单已过期".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void resultPageShowsTheOutcomeAndOpensMyOrders() {
        // intentType 1 means success and 2 failure, zhifuType 1 shows the WeChat label and 0 the
        // Alipay one, and jine is shown as passed.
        Intent intent = new Intent(MyApplication.getContext(), ZhiFuAfterActivity.class)
                .putExtra("zhifuType", 1).putExtra("jine", "29.90").putExtra("intentType", 1);
        ZhiFuAfterActivity activity = Robolectric.buildActivity(ZhiFuAfterActivity.class, intent).setup().get();
        assertEquals("恭喜您支付成功", activity.titleTv.getText().toString());
        assertEquals("微信支付", activity.fangshiTv.getText().toString());
        assertEquals("29.90", activity.jineTv.getText().toString());
        // The same intent is changed in place and reused to build the failure screen.
        intent.putExtra("zhifuType", 0).putExtra("intentType", 2);
        ZhiFuAfterActivity failed = Robolectric.buildActivity(ZhiFuAfterActivity.class, intent).setup().get();
        assertEquals("支付失败", failed.titleTv.getText().toString());
        assertEquals("支付宝支付", failed.fangshiTv.getText().toString());

        // The orders button opens AllWebActivity on the base URL's order page with an empty token,
        // as nobody logged in during this test, and finishes the result screen.
        activity.dingdanBt.performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllWebActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(ApiConfig.BASE_URL + "order?token=", orders.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }
}
