/*
 * Loads the home categories through the presenter and turns each one into a pager page with a
 * matching scrollable tab. Loading starts when the view is created, and the result comes back in
 * onHomeListLoaded. On success, setupPages refills tabTitles and fragments, sets a fresh adapter
 * on viewpager2 and then calls setupIndicator. setupIndicator builds the tab bar from the same
 * tabTitles list, so titles and pages share indexes. A page-change callback forwards every scroll
 * event from the pager to the indicator so the tab underline follows the swipes.
 */
package com.hr.xiaomang.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.ui.fragment.home.HomeItemFragment;

import com.hr.xiaomang.bean.ErrorResult;
import com.hr.xiaomang.bean.home.HomeBanner;
import com.hr.xiaomang.bean.home.HomeListResponse;
import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.mvp.adapter.HomePagerAdapter;
import com.hr.xiaomang.mvp.presenter.HomePresenter;
import com.hr.xiaomang.mvp.view.HomeView;
import com.hr.xiaomang.util.LoginChecker;
import com.hr.xiaomang.util.ToastUtils;
import com.hr.xiaomang.widget.ScalePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import www.njql.hds.R;

/**
 * The home list result is handled here; the message, error, failure and banner callbacks take no
 * action.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView, VipEventListener {
    /**
     * Kept across calls to onCreateView, so a view that is created again reuses the layout
     * inflated the first time.
     */
    public View rootView;

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewpager2)
    public ViewPager2 viewpager2;

    /**
     * Parallel to fragments: entry i in each list belongs to category i, and the tab count is read
     * from this list.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds only the most recently created title view and line indicator; each is replaced every
     * time the navigator builds one.
     */
    public ScalePagerTitleView tabTitleView;
    /**
     * Stored so setupIndicator can remove the previous callback before adding a new one; without
     * this, each reload would add another callback forwarding the same events.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public LinePagerIndicator indicator;

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onError(ErrorResult bean) {
    }


    @Override
    public void onFailure(String error) {

    }

    @Override
    public boolean checkLogin() {
        if (!LoginChecker.check(this)) return false;
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only when no view is cached, and attachToRoot is false because
        // the fragment framework attaches the returned view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called on every view creation, so each new view asks the presenter for a fresh home
        // list.
        initData();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    public final void setupIndicator() {
        // ViewPager2 keeps its pages in an inner RecyclerView
        RecyclerView recyclerView = (RecyclerView) viewpager2.getChildAt(0);
        // Turns off the overscroll glow when the user drags past the first or last page.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Alpha 00 makes the tab bar background fully transparent.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width and the bar scrolls, rather than
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches the number of tabs to the pages built in setupPages.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the line at the fixed 14dp width, 3dp tall, whatever the
                // width of the tab text.
                indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FC820F"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(50);
                indicator.setLineWidth(MyApplication.dp2px(14));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                tabTitleView = new ScalePagerTitleView(context);
                tabTitleView.setText(tabTitles.get(index));
                tabTitleView.setTextSize(18);
                tabTitleView.setMinScale(0.8f);
                // The normal and selected colours are the same, so the selected tab is shown only
                // through the scale (down to 0.8 when unselected) and the bold change.
                tabTitleView.setNormalColor(Color.parseColor("#333333"));
                tabTitleView.setSelectedColor(Color.parseColor("#333333"));
                tabTitleView.setBoldChange(true);
                tabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured per tab, so tapping tab 2 moves the pager to page
                        // 2.
                        viewpager2.setCurrentItem(index);
                    }
                });
                return tabTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Only null before the first setup; on later reloads it removes the old forwarder.
        if (pageChangeCallback != null) {
            viewpager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // Passes every scroll state, offset and selection event from the pager to the indicator,
        // so the underline slides along during a swipe.
        viewpager2.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }
        });
    }

    public final void initData() {
        loadHomeData();
    }

    public final void loadHomeData() {
        // the result arrives in onHomeListLoaded
        presenter.loadHomeList();
    }

    public void setupPages(List<HomeListResponse.HomeCategory> categoryList) {
        // Both lists are emptied first so a reload replaces the tabs instead of adding to them.
        tabTitles.clear();
        fragments.clear();
        Bundle bundle = new Bundle();
        for (int i = 0; i < categoryList.size(); i++) {
            // Example: categories [A with id 7, B with id 9] give titles A and B, and pages whose
            // arguments are index 0 with id 7 and index 1 with id 9.
            tabTitles.add("" + categoryList.get(i).getName());
            Fragment fragment = new HomeItemFragment();
            Bundle args = new Bundle();
            args.putInt("index", i);
            args.putInt("id", categoryList.get(i).getId());
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // A new adapter is set before setupIndicator, so the indicator is built from the refilled
        // title list.
        HomePagerAdapter adapter = new HomePagerAdapter(getActivity(), fragments);
        viewpager2.setAdapter(adapter);
        setupIndicator();
    }

    @Override
    public void onHomeListLoaded(HomeListResponse bean) {
        // Only code 200 builds pages; any other code leaves the current pages as they are and
        // shows the server message.
        if (bean.getCode() == 200) {
            setupPages(bean.getData());
        } else {
            ToastUtils.show(bean.getMsg() + "");
        }
    }


    @Override
    public void onBannerLoaded(HomeBanner bean) {

    }

    @Override
    public void onBannerMessage(String msg) {

    }
}
