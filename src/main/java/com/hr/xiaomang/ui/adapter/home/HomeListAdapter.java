/*
 * Binds each HomeVideo to an item_home_video row, setting its name and a price prefixed with ¥,
 * and loading its image into item_img through the app-wide imageLoader.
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
 * 首页列表
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeVideo, BaseViewHolder> {

    public HomeListAdapter(Context context, List<HomeVideo> data) {
        super(R.layout.item_home_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeVideo item) {
        holder.setText(R.id.item_name, item.getName());
        // The number format comes from MyApplication, so every row uses the same pattern; the yuan
        // sign is added here and is not part of the format.
        holder.setText(R.id.item_price, "¥" + MyApplication.priceFormat.format(item.getPrice()));
        MyApplication.imageLoader.load(item.getImg(), holder.getView(R.id.item_img));
    }
}
