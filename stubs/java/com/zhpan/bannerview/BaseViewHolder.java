// Stand-in for BannerViewPager 3.x and its indicator library (not served by any registry reachable here): only the members this app calls.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one banner page; subclasses may bind their own data in bindData. */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Called for each bind before the adapter's bindData; does nothing here. */
    public void bindData(T data, int position, int pageSize) {
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
