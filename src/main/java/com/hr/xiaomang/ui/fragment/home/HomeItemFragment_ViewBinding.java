/*
 * Binds HomeItemFragment's banner, tab list, refresh layout and content list from a root view, and
 * releases them on unbind. Each instance binds one fragment and can be unbound once.
 */
package com.hr.xiaomang.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import www.njql.hds.R;

public class HomeItemFragment_ViewBinding implements Unbinder {
    public HomeItemFragment target;

    public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the error
        // message names the field.
        target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerViewPager.class);
        target.tabRv = Utils.findRequiredViewAsType(source, R.id.home_tab_rv, "field 'tabRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.home_list_rv, "field 'listRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeItemFragment target = this.target;
        // Nulling target first makes a second unbind throw here rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_view = null;
        target.tabRv = null;
        target.refreshLayout = null;
        target.listRv = null;
    }
}
