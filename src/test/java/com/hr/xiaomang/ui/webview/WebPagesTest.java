/*
 * Exercises the app's two WebView containers, AllWebActivity and CartWebActivity, under
 * Robolectric. The tests cover how intent extras shape the title bar and its right-hand button,
 * how back presses and payment events act on the page, what each JavaScript bridge method starts,
 * and which urls stay inside the WebView. open builds an AllWebActivity from extras, and next pops
 * the next intent that one activity started after draining the main looper. Bridge urls carry the
 * token stored in SpUtils under user/token, so tests that check those urls store T first. Events
 * go through the EventBus singleton, and toasts are read from ShadowToast.
 */
package com.hr.xiaomang.ui.webview;

import static com.hr.xiaomang.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hr.xiaomang.StubBackend;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.ui.activity.ViewPageImageActivity;
import com.hr.xiaomang.ui.activity.ZhiFuActivity;
import com.hr.xiaomang.util.SpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends StubBackend {

    /**
     * Copies the given extras onto an explicit intent for AllWebActivity and takes the activity
     * through create, start and resume. By the time it returns, the page load has already been
     * requested.
     */
    static AllWebActivity open(Intent extras) {
        Intent intent = new Intent(MyApplication.getContext(), AllWebActivity.class).putExtras(extras);
        return Robolectric.buildActivity(AllWebActivity.class, intent).setup().get();
    }

    /**
     * Reads this activity's own queue of started intents, unlike MainTabsTest.next, which reads
     * the application's queue. Idling first lets posted starts land; the result is null when
     * nothing was started.
     */
    static Intent next(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void webContainerLoadsItsPageAndFollowsItsFlags() {
        AllWebActivity activity = open(new Intent().putExtra("url", ApiConfig.BASE_URL + "page/a").putExtra("title", "详情"));
        // The url extra is loaded on creation, and title fills the title bar. With no save extra,
        // the right-hand button stays hidden.
        assertEquals(ApiConfig.BASE_URL + "page/a", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("详情", activity.titleTv.getText().toString());
        assertEquals(View.GONE, activity.saveTv.getVisibility());
        // hideTitle 1 hides the whole title bar.
        assertEquals(View.GONE, open(new Intent().putExtra("url", "u").putExtra("hideTitle", 1)).RelTitle.getVisibility());

        // With flag 1, the button shows the save text and opens saveUrl in a new page titled with
        // that same text, here r and 提现明细.
        AllWebActivity records = open(new Intent().putExtra("url", "u").putExtra("flag", 1).putExtra("save", "提现明细").putExtra("saveUrl", "r"));
        assertEquals("提现明细", records.saveTv.getText().toString());
        records.saveTv.performClick();
        Intent opened = next(records);
        assertEquals("r", opened.getStringExtra("url"));
        assertEquals("提现明细", opened.getStringExtra("title"));

        // With flag 2, the button is shown, but a click starts nothing.
        AllWebActivity flag2 = open(new Intent().putExtra("url", "u").putExtra("flag", 2).putExtra("save", "分类"));
        flag2.saveTv.performClick();
        assertEquals(View.VISIBLE, flag2.saveTv.getVisibility());
        assertEquals(null, next(flag2));

        // With flag 3, a click runs the page's submit() function. Idling runs any posted work
        // before the last evaluated script is read.
        AllWebActivity form = open(new Intent().putExtra("url", "u").putExtra("flag", 3).putExtra("save", "提交"));
        form.saveTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:submit()", shadowOf(form.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void backGoesBackInHistoryOrFinishesAndAPaidResultReloads() {
        AllWebActivity activity = open(new Intent().putExtra("url", "u"));
        // With history to go back to, the back button steps the WebView back once and keeps the
        // activity open. Without history, the activity finishes.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.backBt.performClick();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.backBt.performClick();
        assertTrue(activity.isFinishing());

        AllWebActivity page = open(new Intent().putExtra("url", "u"));
        // Only zhifuResult 1 reloads the page; 2 leaves it alone. No looper idle sits between the
        // post and the check, so the reload happens within post.
        EventBus.getInstance().post("zhifuResult", 2);
        assertEquals(0, shadowOf(page.webView).getReloadInvocations());
        EventBus.getInstance().post("zhifuResult", 1);
        assertTrue(shadowOf(page.webView).getReloadInvocations() > 0);
    }

    @Test
    public void bridgeMethodsOpenTheirPages() {
        // Every bridge url below carries token=T from this stored value.
        SpUtils.putString(MyApplication.getContext(), "user", "token", "T");
        AllWebActivity a = open(new Intent().putExtra("url", "u"));
        String base = ApiConfig.BASE_URL;
        // Each case pairs a bridge call with the url and title of the page it opens. Money is
        // printed as a decimal number, so 12.5 stays 12.5 while 3 becomes 3.0. The refund type is
        // copied into the query and also picks the title: 1 gives 取消订单, 2 gives 申请退款, 3 gives
        // 申请售后.
        Object[][] cases = {
                {(Runnable) a::goTiXian, base + "wallet/takeOut?token=T", "提现"},
                {(Runnable) () -> a.goRefund("{\"type\":1,\"orderSn\":\"S1\"}"), base + "order/refund?token=T&orderSn=S1&type=1", "取消订单"},
                {(Runnable) () -> a.goRefund("{\"type\":2,\"orderSn\":\"S1\"}"), base + "order/refund?token=T&orderSn=S1&type=2", "申请退款"},
                {(Runnable) () -> a.goRefund("{\"type\":3,\"orderSn\":\"S1\"}"), base + "order/refund?token=T&orderSn=S1&type=3", "申请售后"},
                {(Runnable) () -> a.goTiXianInfo("{\"desc\":1,\"money\":12.5}"), base + "wallet/shopTakeOut?token=T&desc=1&money=12.5", "店铺提现"},
                {(Runnable) () -> a.goTiXianInfo("{\"desc\":2,\"money\":3}"), base + "wallet/shopTakeOut?token=T&desc=2&money=3.0", "送养提现"},
                {(Runnable) () -> a.goShopOrderInfo("S2"), base + "shopOrder/detail?token=T&orderSn=S2", "详情"},
                {(Runnable) () -> a.toFaHuo("S3"), base + "shopOrder/deliverGoods?token=T&orderSn=S3", "发货"},
                {(Runnable) () -> a.goOrderInfo("S4"), base + "order/detail?token=T&orderSn=S4", "详情"},
                {(Runnable) () -> a.goShouHou("S5"), base + "shopOrder/afterSales?token=T&orderSn=S5", "发货"},
                {(Runnable) () -> a.goWuLiu("S6"), base + "order/viewLog?token=T&orderSn=S6", "物流详情"},
        };
        // Each call must start a page, since next pops one intent per case; a missing or extra
        // start would be checked against the wrong case.
        for (Object[] c : cases) {
            ((Runnable) c[0]).run();
            Intent intent = next(a);
            assertEquals(AllWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra("url"));
            assertEquals(c[2], intent.getStringExtra("title"));
        }
        // goTiXianInfo also sets flag 1 and a saveUrl for the records page with the same desc. The
        // opened page therefore gets the flag-1 button seen in the first test.
        a.goTiXianInfo("{\"desc\":1,\"money\":1}");
        Intent info = next(a);
        assertEquals(1, info.getIntExtra("flag", 0));
        assertEquals(base + "wallet/takeOutRecord?token=T&desc=1", info.getStringExtra("saveUrl"));

        // goToCart opens the cart container rather than a plain AllWebActivity.
        a.goToCart();
        Intent cart = next(a);
        assertEquals(CartWebActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(base + "shoppingCart?token=T", cart.getStringExtra("url"));
    }

    @Test
    public void bridgeOpensPaymentDialsTheViewerAndDownloads() throws Exception {
        AllWebActivity a = open(new Intent().putExtra("url", "u"));
        // Collects every value posted to cartShuaXin while this test runs.
        List<Object> cartRefresh = new ArrayList<>();
        EventBus.getInstance().register("cartShuaXin").subscribe(cartRefresh::add);
        // toZhiFu maps order_sn to the order number and true_price to the total price. It opens
        // the payment screen with the order as dataBean and posts 1 on cartShuaXin exactly once.
        a.toZhiFu("{\"id\":7,\"order_sn\":\"XM1\",\"true_price\":\"19.90\",\"payType\":2}");
        Intent pay = next(a);
        assertEquals(ZhiFuActivity.class.getName(), pay.getComponent().getClassName());
        OrderBean order = (OrderBean) pay.getSerializableExtra("dataBean");
        assertEquals("XM1", order.getOrderNumber());
        assertEquals("19.90", order.getTotalPrice());
        assertEquals(List.of(1), cartRefresh);

        // The number goes into an ACTION_DIAL intent as a tel: uri, so the dialer opens with it
        // rather than placing a call.
        a.goCallPhone("4008001234");
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // imgs is split on commas, so a.png,b.png,c.png gives 3 urls, and index 2 becomes
        // selectedIndex.
        a.showImgFull("{\"imgs\":\"a.png,b.png,c.png\",\"index\":2}");
        Intent viewer = next(a);
        assertEquals(ViewPageImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getStringArrayExtra("urls").length);
        assertEquals(2, viewer.getIntExtra("selectedIndex", 0));

        List<Integer> progress = new ArrayList<>();
        EventBus.getInstance().<Integer>register("DownListener").subscribe(progress::add);
        // Binding to port 0 lets the system pick a free port, which is read back below. The
        // handler answers 404 with no body, signalled by the -1 length.
        HttpServer missing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        missing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        missing.start();
        // A failed download shows the 下载失败 toast and posts no progress at all.
        a.download("http://127.0.0.1:" + missing.getAddress().getPort() + "/files/gone.apk", "apk");
        await(() -> "下载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // stop(0) stops the server at once, without waiting for open exchanges.
        missing.stop(0);
        assertTrue(progress.isEmpty());

        // A real download from the backend: progress reaches 100 and the saved file is 262144
        // bytes. Each posted percentage is higher than the one before, so no value repeats.
        a.download(ApiConfig.BASE_URL + "files/xiaomang.apk", "apk");
        await(() -> progress.contains(100));
        assertEquals(262144, BaseActivity.downloadFile.length());
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) > progress.get(i - 1));
        }
        // After the download, the apk is opened through the application's queue. It goes out as an
        // ACTION_VIEW of the package-archive type, with a content uri from the app's FileProvider
        // authority.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
        assertTrue(open.getDataString().startsWith("content://www.njql.hds.fileprovider/"));
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndOtherLinksOpenOutside() {
        AllWebActivity own = open(new Intent().putExtra("url", ApiConfig.BASE_URL + "page/a"));
        assertNotNull(shadowOf(own.webView).getJavascriptInterface("androidJs"));
        assertNull(shadowOf(open(new Intent().putExtra("url", "https://example.com/")).webView).getJavascriptInterface("androidJs"));
        Intent intent = new Intent(MyApplication.getContext(), CartWebActivity.class).putExtra("url", ApiConfig.BASE_URL + "shoppingCart");
        CartWebActivity cart = Robolectric.buildActivity(CartWebActivity.class, intent).setup().get();
        // Both containers follow the same rules: mixed content is never allowed, and the client
        // returns false for the app's own urls so the WebView loads them itself.
        for (android.app.Activity activity : new android.app.Activity[]{own, cart}) {
            WebView webView = activity == own ? own.webView : cart.webView;
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
            WebViewClient client = shadowOf(webView).getWebViewClient();
            String shown = shadowOf(webView).getLastLoadedUrl();
            assertFalse(client.shouldOverrideUrlLoading(webView, ApiConfig.BASE_URL + "page/b"));
            // The client takes over an outside url. The WebView keeps showing its current page,
            // and the link is started as an ACTION_VIEW intent for another app.
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/"));
            assertEquals(shown, shadowOf(webView).getLastLoadedUrl());
            Intent outside = next(activity);
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("https://example.com/", outside.getDataString());
        }
    }

    @Test
    public void cartEditsSubmitsAndReloads() {
        SpUtils.putString(MyApplication.getContext(), "user", "token", "T");
        Intent intent = new Intent(MyApplication.getContext(), CartWebActivity.class).putExtra("url", "cart").putExtra("title", "购物车");
        CartWebActivity cart = Robolectric.buildActivity(CartWebActivity.class, intent).setup().get();
        // The cart's button starts as 编辑. A click switches it to 完成 and runs ifFootState() on the
        // page, and a second click switches it back.
        assertEquals("编辑", cart.saveTv.getText().toString());
        cart.saveTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", cart.saveTv.getText().toString());
        assertEquals("javascript:ifFootState()", shadowOf(cart.webView).getLastEvaluatedJavascript());
        cart.saveTv.performClick();
        assertEquals("编辑", cart.saveTv.getText().toString());

        // submitOrder puts the chosen cart ids into the order submit url, after the token,
        // pet_id=0 and type=1. The rest of the query is not checked.
        cart.submitOrder("3,5");
        Intent submit = next(cart);
        assertEquals("提交订单", submit.getStringExtra("title"));
        assertTrue(submit.getStringExtra("url").startsWith(ApiConfig.BASE_URL + "order/submit?token=T&pet_id=0&type=1&shopping_ids=3,5&"));

        // A cartShuaXin event with 1 reloads the cart page exactly once.
        EventBus.getInstance().post("cartShuaXin", 1);
        assertEquals(1, shadowOf(cart.webView).getReloadInvocations());
    }
}
