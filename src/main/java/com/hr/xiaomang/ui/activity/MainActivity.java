/*
 * Shows a splash fragment above a loading layer first. When showMainPage is called, it replaces
 * the splash with three tab fragments that stay alive together and are switched by hide and show.
 * showMainPage takes effect only once, because later calls return as soon as fragments is set.
 * showTab reads fragments and tabs, so it works only after showMainPage has run.
 */
package com.hr.xiaomang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.hr.xiaomang.ui.fragment.HomeFragment;
import com.hr.xiaomang.ui.fragment.MeFragment;
import com.hr.xiaomang.ui.fragment.VipFragment;
import com.hr.xiaomang.ui.fragment.home.GuangGaoFragment;

import www.njql.hds.R;

/**
 * 启动页：开屏之后是首页 / 会员 / 我的
 */
public class MainActivity extends FragmentActivity {

    /** 加载遮罩 */
    public RelativeLayout loadRel;
    public GuangGaoFragment splashFragment;
    public Fragment[] fragments;
    public TextView[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadRel = findViewById(R.id.load_rel);
        splashFragment = new GuangGaoFragment();
        // The splash goes into its own container, separate from main_content where the tab
        // fragments are added.
        getSupportFragmentManager().beginTransaction().add(R.id.main_splash, splashFragment).commit();
    }

    /**
     * 关闭开屏，显示主页面
     */
    public void showMainPage() {
        // This guard stops a second call from adding a second set of fragments on top of the
        // first.
        if (fragments != null) {
            return;
        }
        loadRel.setVisibility(View.GONE);
        fragments = new Fragment[]{new HomeFragment(), new VipFragment(), new MeFragment()};
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_vip), findViewById(R.id.main_tab_me)};
        // Removing the splash and adding all three tabs share one transaction, so they commit
        // together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(splashFragment);
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.main_content, fragments[i]);
            // i is copied because a lambda can capture only an effectively final variable.
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        transaction.commit();
        findViewById(R.id.main_tabs).setVisibility(View.VISIBLE);
        // showTab commits its own transaction after the add. The two run in order, so index 0 ends
        // up shown and the other two hidden.
        showTab(0);
    }

    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The selected state lets each tab view style itself according to whether it is the
            // current tab.
            tabs[i].setSelected(i == index);
        }
        transaction.commit();
    }
}
