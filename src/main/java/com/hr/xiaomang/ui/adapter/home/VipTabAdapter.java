/*
 * Reuses HomeTabAdapter's name-and-icon grid cell for VipVideo lists and adds no binding of its
 * own.
 */
package com.hr.xiaomang.ui.adapter.home;

import android.content.Context;

import com.hr.xiaomang.bean.home.VipVideo;

import java.util.List;

/**
 * 会员分类下的视频会员
 */
public class VipTabAdapter extends HomeTabAdapter<VipVideo> {

    public VipTabAdapter(Context context, List<VipVideo> data) {
        super(context, data);
    }
}
