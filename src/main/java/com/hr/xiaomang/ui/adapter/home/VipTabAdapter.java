package com.hr.xiaomang.ui.adapter.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.home.VipVideo;

import java.util.List;

import www.njql.hds.R;

/**
 * 会员分类下的视频会员
 */
public class VipTabAdapter extends BaseQuickAdapter<VipVideo, BaseViewHolder> {

    public VipTabAdapter(Context context, List<VipVideo> data) {
        super(R.layout.item_home_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipVideo item) {
        holder.setText(R.id.item_name, item.getName());
        MyApplication.imageLoader.load(item.getImg(), holder.getView(R.id.item_img));
    }
}
