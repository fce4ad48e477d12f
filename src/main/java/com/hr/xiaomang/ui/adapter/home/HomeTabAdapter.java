/*
 * Binds any HomeVideo subtype to an item_home_tab grid cell, showing only its name and an image
 * loaded through the shared MyApplication.imageLoader; the type parameter lets subclasses reuse
 * the cell for their own item lists.
 */
package com.hr.xiaomang.ui.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.home.HomeVideo;

import java.util.List;

import www.njql.hds.R;

/**
 * 宫格：图标和名称
 */
public class HomeTabAdapter<T extends HomeVideo> extends BaseQuickAdapter<T, BaseViewHolder> {

    public HomeTabAdapter(Context context, List<T> data) {
        super(R.layout.item_home_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.item_name, item.getName());
        MyApplication.imageLoader.load(item.getImg(), holder.getView(R.id.item_img));
    }
}
