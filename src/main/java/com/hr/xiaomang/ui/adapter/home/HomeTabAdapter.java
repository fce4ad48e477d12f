package com.hr.xiaomang.ui.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.home.HomeTab;

import java.util.List;

import www.njql.hds.R;

/**
 * 首页宫格
 */
public class HomeTabAdapter extends BaseQuickAdapter<HomeTab, BaseViewHolder> {

    public HomeTabAdapter(Context context, List<HomeTab> data) {
        super(R.layout.item_home_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTab item) {
        holder.setText(R.id.item_name, item.getName());
        MyApplication.imageLoader.load(item.getImg(), holder.getView(R.id.item_img));
    }
}
