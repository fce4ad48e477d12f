/*
 * Reuses LoginPagerAdapter for plain fragments by turning a titles array into a fixed-size list
 * and passing the arguments in the order the parent expects.
 */
package com.hr.xiaomang.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

public class OrderPagerAdapter extends LoginPagerAdapter<Fragment> {

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fragments, Arrays.asList(titles), fm);
    }
}
