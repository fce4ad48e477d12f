/*
 * Shows the user's orders as four swipeable tabs: all, awaiting payment, paid and expired.
 * onCreate reads the requested start tab, and initData sets the header and back button, then
 * schedules setupViewPager 10 ms later. setupViewPager builds one OrderFragment per tab, tagged
 * with its position, and hands them to OrderPagerAdapter. It then calls setupMagicIndicator to
 * draw a tab strip tied to the ViewPager before jumping to the start tab. The tab list, fragment
 * list and start index are fields shared by these steps.
 */
package com.hr.xiaomang.ui.activity.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.ui.fragment.me.OrderFragment;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.mvp.adapter.OrderPagerAdapter;
import com.hr.xiaomang.mvp.presenter.ActivityPresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.widget.ScalePagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.njql.hds.R;

public class OrderActivity extends BaseActivity2<ActivityPresenter> implements ActivityView {

    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    public ArrayList<Fragment> fragments=new ArrayList<>();
    public List<String> tabTitles=new ArrayList<>();
    public OrderPagerAdapter pagerAdapter;
    /**
     * These hold only the most recently created title view and indicator; each navigator adapter
     * call replaces them.
     */
    public ScalePagerTitleView tabTitleView;
    public LinePagerIndicator indicatorView;

    /**
     * Tab to show first, taken from the "index" intent extra; for example, 2 opens "已付款", the page
     * whose fragment got intentType 2.
     */
    public int initialIndex=0;

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    public final void setupMagicIndicator(){
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));

        CommonNavigator commonNavigator=new CommonNavigator(this);
        // Adjust mode spreads the tabs across the navigator's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tabTitles, which setupViewPager fills before it calls this
                // method.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                indicatorView = new LinePagerIndicator(context);
                indicatorView.setColors(Color.parseColor("#FEE566"));
                indicatorView.setLineHeight(MyApplication.dp2px(3));
                indicatorView.setRoundRadius(10.0f);
                // Wrap-content mode sizes the underline to the selected title's text rather than
                // the whole tab; its height is 3 dp.
                indicatorView.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicatorView;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                tabTitleView = new ScalePagerTitleView(context);
                tabTitleView.setText(tabTitles.get(index));
                tabTitleView.setTextSize(15);
                tabTitleView.setMinScale(0.95f);
                tabTitleView.setNormalColor(Color.parseColor("#999999"));
                tabTitleView.setSelectedColor(Color.parseColor("#333333"));
                tabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this title's position, so tapping a title selects the matching
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return tabTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the ViewPager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public final void initData(){
        title.setText("我的订单");
        initToolbar();
        backBt.setOnClickListener(v -> finish());
        // The Handler posts to the current thread's looper, so setupViewPager runs 10 ms later on
        // this thread, after onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        },10);
    }


    /**
     * 初始化 ViewPager
     */
    public final void setupViewPager() {
        // Clearing first keeps repeated calls from appending a second set of tabs and fragments.
        fragments.clear();
        tabTitles.clear();
        tabTitles.add("全部");
        tabTitles.add("待支付");
        tabTitles.add("已付款");
        tabTitles.add("已过期");
        for (int i = 0; i < tabTitles.size(); i++) {
            Fragment fragment=new OrderFragment();
            Bundle bundle=new Bundle();
            // Each fragment learns its tab by position: 0 all, 1 awaiting payment, 2 paid, 3
            // expired.
            bundle.putInt("intentType",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The adapter's title array repeats tabTitles in the same order; changing one list without
        // the other mismatches the titles.
        pagerAdapter=new OrderPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"全部", "待支付","已付款","已过期"});

        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (4), every page stays created once built instead
        // of being destroyed when it goes off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        setupMagicIndicator();
        // This runs after the indicator is bound, so the strip also moves to the start tab; false
        // makes the jump without the swipe animation.
        viewPager.setCurrentItem(initialIndex, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initialIndex = getIntent().getIntExtra("index", 0);
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final void initToolbar() {
    }
}
