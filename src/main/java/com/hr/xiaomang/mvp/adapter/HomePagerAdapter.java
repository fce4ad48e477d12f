/*
 * ViewPager2 adapter over a fixed list of fragments supplied by the caller, where each position is
 * the list index.
 */
package com.hr.xiaomang.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public HomePagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of a new one, so each page shows the fragment the
        // caller created.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
