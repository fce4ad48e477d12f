// Stand-in for the BannerViewPager library (not served): the page view holder base.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) { super(itemView); }

    public abstract void bindData(T data, int position, int pageSize);
}
