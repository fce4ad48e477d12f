/*
 * Adapter for the bannerview library that inflates item_banner for every page and loads each
 * ErrorResult.BannerItem's image into it.
 */
package com.hr.xiaomang.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.ErrorResult;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import www.njql.hds.R;

/**
 * 首页轮播图
 */
public class HomeBannerAdapter extends BaseBannerAdapter<ErrorResult.BannerItem, HomeBannerAdapter.Holder> {

    @Override
    public int getLayoutId(int viewType) {
        // All view types share one layout, so viewType does not affect the result.
        return R.layout.item_banner;
    }

    @Override
    public Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new Holder(itemView);
    }

    public static class Holder extends BaseViewHolder<ErrorResult.BannerItem> {

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ErrorResult.BannerItem data, int position, int pageSize) {
            // The item's root view is cast to ImageView, so the root of item_banner must be an
            // ImageView or this cast fails.
            MyApplication.imageLoader.load(data.getImg(), (ImageView) itemView);
        }
    }
}
