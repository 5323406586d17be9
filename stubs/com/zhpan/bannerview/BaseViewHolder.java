// Stands in for BannerViewPager (io.github.zhpanvip:bannerviewpager), not served: a pager of banner
// pages. The holder of one page's view.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
