package com.eltarix.common_base.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltarix.common_base.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> data;
    private SearchHistoryItemCallback mCallback;

    class ViewHolder {
        TextView text;
        ImageView deleteIcon;
    }

    public SearchHistoryAdapter(Context context, ArrayList<String> datas) {
        mContext = context;
        // The context must implement SearchHistoryItemCallback, or construction throws
        // ClassCastException.
        mCallback = (SearchHistoryItemCallback) context;
        // Keeps the caller's list itself, so changes made elsewhere show up only after
        // notifyDataSetChanged.
        data = datas;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SearchHistoryAdapter.ViewHolder viewHolder;
        // A recycled row keeps its holder in the tag, which skips repeated findViewById calls.
        if (view == null) {
            viewHolder = new SearchHistoryAdapter.ViewHolder();
            // With a null parent, the item's root layout params are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null, true);
            viewHolder.text = view.findViewById(R.id.search_histroy_item_tv);
            viewHolder.deleteIcon = view.findViewById(R.id.search_histroy_item_iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SearchHistoryAdapter.ViewHolder) view.getTag();
        }
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.updateItemDeleteCallback(position);
            }
        });

        String type = data.get(position);
        viewHolder.text.setText(type);

        return view;
    }

    /**
     * Replaces the list and redraws; passing null makes getCount throw.
     */
    public void setData(ArrayList<String> datas) {
        data = datas;
        notifyDataSetChanged();
    }
}
