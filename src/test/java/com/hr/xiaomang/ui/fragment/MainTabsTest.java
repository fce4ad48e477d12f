/*
 * Drives the main screen's three tabs and the two recharge screens under Robolectric, on top of
 * StubBackend, whose login and await these tests use. The helpers build MainActivity on a chosen
 * tab, drain the main looper, pop the next intent started in the application, lay out a
 * RecyclerView so a row can be clicked, read private SmartRefreshLayout fields, and write a user
 * into SpUtils. Each test waits with await for network-driven state before it asserts on views,
 * toasts and started intents. A user stored with saveUser is put in place before start, because
 * the tabs fill their headers from it as they are built.
 */
package com.hr.xiaomang.ui.fragment;

import static com.hr.xiaomang.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.hr.xiaomang.StubBackend;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.UserInfo;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.ui.activity.MainActivity;
import com.hr.xiaomang.ui.activity.chongzhi.PhoneChongZhiActivity;
import com.hr.xiaomang.ui.activity.chongzhi.VideoChongZhiActivity;
import com.hr.xiaomang.ui.activity.me.OrderActivity;
import com.hr.xiaomang.ui.activity.me.SetUpActivity;
import com.hr.xiaomang.ui.activity.me.YiJianFanKuiActivity;
import com.hr.xiaomang.ui.fragment.home.HomeItemFragment;
import com.hr.xiaomang.ui.fragment.home.VipItemFragment;
import com.hr.xiaomang.ui.webview.AllWebActivity;
import com.hr.xiaomang.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import www.njql.hds.R;

/**
 * Robolectric runs these tests on the JVM with a simulated Android framework, whose main looper
 * runs queued work only when a test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends StubBackend {

    /**
     * Returns the activity after setup has taken it through create, start and resume. The first
     * idle lets work posted during creation run before showTab, and the second lets the tab switch
     * settle. Tests index fragments by the same number: 0 home, 1 VIP, 2 me.
     */
    public static MainActivity start(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.showTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so a click that posts its startActivity gets recorded, then removes and returns
     * the next intent started anywhere in the application. It gives null when nothing was started,
     * which the agreement test relies on.
     */
    public static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The list has no view holders until it is measured and laid out, so it is given a fixed 480
     * by 2000 pixel frame first. A position whose row does not fit in that frame has no holder,
     * and the click then fails with a NullPointerException.
     */
    static void clickItem(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The refresh layout's listeners and state, as a pull or a scroll to the end would use them. */
    static Object layoutField(SmartRefreshLayout layout, String name) throws Exception {
        // getDeclaredField looks only at SmartRefreshLayout itself, not its superclasses, and
        // setAccessible lets a private field be read. A name the class does not declare throws
        // NoSuchFieldException.
        Field field = SmartRefreshLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(layout);
    }

    static void saveUser(String nickname, int isVip) {
        // The nickname goes into the JSON unescaped, so it must not contain a quote or backslash.
        // isVip fills both vipType and isVip, so saveUser("x", 1) stores a user who is a VIP by
        // either field; userId is always U1.
        UserInfo user = new Gson().fromJson("{\"nickname\":\"" + nickname + "\",\"userId\":\"U1\",\"vipType\":" + isVip + ",\"isVip\":" + isVip + "}", UserInfo.class);
        // Tabs read the user from this storage, so this replaces whatever user an earlier login
        // stored there.
        SpUtils.getInstance(MyApplication.getContext()).saveUser(user);
    }

    @Test
    public void homeCategoriesBecomeTabsAndThePagesLoadBannerGridAndList() throws Exception {
        // fragments[0] of the main activity is the home tab.
        HomeFragment home = (HomeFragment) start(0).fragments[0];
        // Home builds one page per category the backend returns. Three are expected here, and the
        // first is titled 推荐.
        await(() -> home.fragments.size() == 3);
        assertEquals("推荐", home.tabTitles.get(0));
        HomeItemFragment first = (HomeItemFragment) home.fragments.get(0);
        await(() -> first.listAdapter != null);
        // Advances the main looper's clock by 500 ms, so delayed posts run as well as queued ones
        // before the list contents are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The first category's first page gives 20 list rows and 8 grid cells. Only this category
        // shows the banner and the grid, as the checks on the second page below show.
        await(() -> first.listItems.size() == 20 && first.tabItems.size() == 8 && first.banner_view.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, first.tabRv.getVisibility());

        ((OnLoadMoreListener) layoutField(first.refreshLayout, "mLoadMoreListener")).onLoadMore(first.refreshLayout);
        await(() -> first.listItems.size() == 25);
        assertFalse((Boolean) layoutField(first.refreshLayout, "mFooterNoMoreData"));
        ((OnLoadMoreListener) layoutField(first.refreshLayout, "mLoadMoreListener")).onLoadMore(first.refreshLayout);
        // A further load returns nothing, yet page still advances: it is 2 after the first load, 3
        // after the first load-more and 4 after this one. The rows stay at 25, and the footer now
        // reports no more data.
        await(() -> first.page == 4);
        assertEquals(25, first.listItems.size());
        assertTrue((Boolean) layoutField(first.refreshLayout, "mFooterNoMoreData"));
        ((OnRefreshListener) layoutField(first.refreshLayout, "mRefreshListener")).onRefresh(first.refreshLayout);
        await(() -> first.listItems.size() == 20 && first.page == 2);

        // Switching the pager creates the second category's views. Its banner_view stays null
        // until then, which is why the test awaits it.
        home.viewpager2.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        HomeItemFragment second = (HomeItemFragment) home.fragments.get(1);
        await(() -> second.banner_view != null);
        // Categories after the first hide both the banner and the grid.
        assertEquals(View.GONE, second.banner_view.getVisibility());
        assertEquals(View.GONE, second.tabRv.getVisibility());
    }

    @Test
    public void homeGridAndListItemsOpenTheirScreens() {
        HomeFragment home = (HomeFragment) start(0).fragments[0];
        await(() -> home.fragments.size() == 3);
        HomeItemFragment first = (HomeItemFragment) home.fragments.get(0);
        await(() -> first.listAdapter != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> first.listItems.size() == 20 && first.tabItems.size() == 8);

        // Picks the grid cell of type 1, expected at index 0 or else at index 1. That cell opens
        // the phone recharge screen and passes its id as itemId.
        int phone = first.tabItems.get(0).getType() == 1 ? 0 : 1;
        clickItem(first.tabRv, phone);
        Intent intent = next();
        assertEquals(PhoneChongZhiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.tabItems.get(phone).getId(), intent.getIntExtra("itemId", 0));
        // Cell 7, the last of the 8, opens the video recharge screen and passes the item's name,
        // image and id as extras.
        clickItem(first.tabRv, 7);
        intent = next();
        assertEquals(VideoChongZhiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.tabItems.get(7).getName(), intent.getStringExtra("videoName"));
        assertEquals(first.tabItems.get(7).getImg(), intent.getStringExtra("videoImg"));
        assertEquals(first.tabItems.get(7).getId(), intent.getIntExtra("videoId", 0));

        clickItem(first.listRv, 2);
        // Unlike a grid cell, a list row starts its page only after an asynchronous step. The test
        // therefore waits until an intent is queued before popping it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        intent = next();
        assertEquals(AllWebActivity.class.getName(), intent.getComponent().getClassName());
        // The page url is BASE_URL, then page/video/, then the row's id; for example, id 12 gives
        // BASE_URL + "page/video/12".
        assertEquals(ApiConfig.BASE_URL + "page/video/" + first.listItems.get(2).getId(), intent.getStringExtra("url"));
        // Asking the presenter directly for an id with no content ends in the toast 内容不存在.
        first.presenter.loadDetail("999999");
        await(() -> "内容不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void rechargeScreensCreateAnOrderAndOpenPayment() throws Exception {
        // Logs in as 13500000002 before the recharge screens create orders.
        StubBackend.login("13500000002");
        // Builds the video screen straight from the extras the home grid would send: name, image
        // and id.
        Intent video = new Intent(MyApplication.getContext(), VideoChongZhiActivity.class)
                .putExtra("videoName", "爱奇艺黄金会员月卡").putExtra("videoImg", "").putExtra("videoId", 3);
        VideoChongZhiActivity videoScreen = Robolectric.buildActivity(VideoChongZhiActivity.class, video).setup().get();
        assertEquals("爱奇艺黄金会员月卡", videoScreen.nameTv.getText().toString());
        videoScreen.findViewById(R.id.chongzhi_bt).performClick();
        // Creating the order is asynchronous, so the test waits for the screen's next start before
        // reading the OrderBean passed as dataBean.
        await(() -> shadowOf(videoScreen).peekNextStartedActivity() != null);
        com.hr.xiaomang.bean.order.OrderBean order = (com.hr.xiaomang.bean.order.OrderBean) shadowOf(videoScreen).getNextStartedActivity().getSerializableExtra("dataBean");
        // A freshly created order comes back with status 1.
        assertEquals(1, order.getStatus());

        Intent phone = new Intent(MyApplication.getContext(), PhoneChongZhiActivity.class).putExtra("itemId", 1);
        PhoneChongZhiActivity phoneScreen = Robolectric.buildActivity(PhoneChongZhiActivity.class, phone).setup().get();
        phoneScreen.findViewById(R.id.chongzhi_bt).performClick();
        // With the phone field empty, the click ends in a toast at once, before any wait.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phoneScreen.phoneEt.setText("13512345678");
        phoneScreen.findViewById(R.id.chongzhi_bt).performClick();
        await(() -> shadowOf(phoneScreen).peekNextStartedActivity() != null);
        order = (com.hr.xiaomang.bean.order.OrderBean) shadowOf(phoneScreen).getNextStartedActivity().getSerializableExtra("dataBean");
        // The order title ends with the entered number, which shows that the number reaches the
        // order.
        assertTrue(order.getTitle().endsWith("13512345678"));
    }

    @Test
    public void vipHeaderFollowsTheUserAndCategoriesListTheirVideos() {
        // Stored before start, because the VIP header fills itself from the stored user when the
        // tab is built.
        saveUser("小芒会员", 1);
        VipFragment vip = (VipFragment) start(1).fragments[1];
        assertEquals("小芒会员", vip.nameTv.getText().toString());
        assertEquals(View.VISIBLE, vip.isVipImg.getVisibility());
        assertEquals(View.GONE, vip.vipBottomLin.getVisibility());
        assertEquals("VIP特权", vip.vipSmallTitle2.getText().toString());
        // The header does not follow storage by itself. refreshUserInfo rereads the stored user,
        // here a non-VIP (0), and then shows the bottom bar and the upgrade texts.
        saveUser("普通用户", 0);
        vip.refreshUserInfo();
        assertEquals(View.VISIBLE, vip.vipBottomLin.getVisibility());
        assertEquals("成为会员预计为您节省1588元", vip.vipSmallTitle1.getText().toString());
        assertEquals("升级为VIP，享更多特权", vip.vipSmallTitle2.getText().toString());

        // The VIP tab has three category pages of its own. Cell 0 of the first page's grid opens
        // the video recharge screen with that item's name.
        await(() -> vip.fragments.size() == 3);
        VipItemFragment first = (VipItemFragment) vip.fragments.get(0);
        await(() -> first.tabAdapter != null && first.tabItems.size() > 0);
        clickItem(first.tabRv, 0);
        Intent intent = next();
        assertEquals(VideoChongZhiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.tabItems.get(0).getName(), intent.getStringExtra("videoName"));
    }

    @Test
    public void openingVipNeedsTheAgreementTicked() {
        VipFragment vip = (VipFragment) start(1).fragments[1];
        // The agreement starts ticked, so this first click unticks it. The VIP button then only
        // shows a toast and starts nothing, which next() proves by returning null.
        vip.xieyiLin.performClick();
        vip.vipBt.performClick();
        assertEquals("请阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());
        // A second click ticks the agreement again, and the button now opens the VIP web page with
        // the token in its query.
        vip.xieyiLin.performClick();
        vip.vipBt.performClick();
        Intent intent = next();
        assertEquals(AllWebActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").startsWith(ApiConfig.BASE_URL + "vip?token="));
    }

    @Test
    public void meShowsTheUserAndOpensItsScreens() {
        // A non-VIP user (0) gets a hidden badge and a visible open-VIP button.
        saveUser("小芒用户", 0);
        MeFragment me = (MeFragment) start(2).fragments[2];
        assertEquals("小芒用户", me.nameTv.getText().toString());
        assertEquals(View.GONE, me.isVipImg.getVisibility());
        assertEquals(View.VISIBLE, me.openVipBt.getVisibility());
        // Each row pairs a clickable view with the activity it should start. next() pops one
        // intent per row, so every check sees only the start from its own click.
        Object[][] rows = {{me.shezhiRel, SetUpActivity.class}, {me.kefuRel, AllWebActivity.class},
                {me.yijianRel, YiJianFanKuiActivity.class}, {me.orderRel, OrderActivity.class}, {me.openVipBt, AllWebActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), next().getComponent().getClassName());
        }
        me.youhuiquanRel.performClick();
        assertEquals("暂无优惠券~", ShadowToast.getTextOfLatestToast());
        for (View view : new View[]{me.meSanLeftRel, me.meSanRightRel, me.meSanTopRel}) {
            // Clearing the last toast makes each of the three rows show its own 暂未开通~ toast, so no
            // row can pass on the previous row's toast.
            ShadowToast.reset();
            view.performClick();
            assertEquals("暂未开通~", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void meRefreshReloadsTheUserFromTheBackendAndRefreshesBothTabs() throws Exception {
        StubBackend.login("13500000003");
        // After login, the stored nickname is replaced with 旧昵称, so the tab first shows a name
        // that differs from the backend's.
        saveUser("旧昵称", 0);
        MainActivity activity = start(2);
        MeFragment me = (MeFragment) activity.fragments[2];
        VipFragment vip = (VipFragment) activity.fragments[1];
        assertEquals("旧昵称", me.nameTv.getText().toString());
        // Posting meRefresh makes the me tab fetch the user again. The backend's user for
        // 13500000003 is named 用户0003, and the VIP tab's header updates from the same event.
        EventBus.getInstance().post("meRefresh", 1);
        // getText gives a CharSequence, hence contentEquals rather than equals.
        await(() -> "用户0003".contentEquals(me.nameTv.getText()));
        assertEquals("用户0003", vip.nameTv.getText().toString());
        // The fetched user is written back to storage with its phone number and a non-empty token.
        assertEquals("13500000003", SpUtils.getInstance(activity).getUser().getPhone());
        assertFalse(SpUtils.getString(activity, "user", "token").isEmpty());
    }
}
