/*
 * Binds VipItemFragment's tab list and refresh layout from a root view, and nulls them again on
 * unbind, in the same way as the home fragment binding.
 */
package com.hr.xiaomang.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import www.njql.hds.R;

public class VipItemFragment_ViewBinding implements Unbinder {
    public VipItemFragment target;

    public VipItemFragment_ViewBinding(VipItemFragment target, View source) {
        this.target = target;

        // This uses the same home_tab_rv id as the home binding, so the Vip layout must contain a
        // RecyclerView under that id.
        target.tabRv = Utils.findRequiredViewAsType(source, R.id.home_tab_rv, "field 'tabRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VipItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRv = null;
        target.refreshLayout = null;
    }
}
