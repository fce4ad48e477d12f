/*
 * FragmentPagerAdapter backed by two parallel lists, fragments and tab titles, both indexed by
 * position. The titles list must be at least as long as the fragment list, or getPageTitle fails.
 */
package com.hr.xiaomang.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LoginPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public List<T> fragments;
    public List<String> titles;

    public LoginPagerAdapter(List<T> fragments, List<String> titles, FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state, while the other
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
