package com.eltarix.moudle_search.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltarix.common_base.base.base_kotlin.CommonPopBean;
import com.eltarix.moudle_search.R;

import java.util.List;

/**
 * Adapter for a single-choice pop-up menu. The selected state lives on the CommonPopBean objects,
 * so the caller's list is changed in place.
 */
public class MenuListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommonPopBean> data;

    public MenuListAdapter(Context context, List<CommonPopBean> datas) {
        this.mContext = context;
        this.data = datas;
    }


    @Override
    public int getCount() {
        return data.size();
    }


    @Override
    public CommonPopBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. The holder is stored in the
        // tag so a reused row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_product_view, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.search_product_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommonPopBean bean = data.get(position);
        holder.nameView.setText(bean.getName());
        // Set the color in both branches, because a recycled row still has the color of the row it
        // last showed.
        if (bean.getSelect()) {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, R.color.city_333333));
        }
        return convertView;
    }


    class ViewHolder {
        TextView nameView;
    }

    /**
     * Marks only index as selected and clears every other item. An index outside 0..size-1 leaves
     * nothing selected. Redraws the list afterwards.
     */
    public void selectedItem(int index) {
        for (int i = 0; i < data.size(); i++) {
            getItem(i).setSelect(i == index);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
