package com.eltarix.yfb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.UpdateHeaderInterface;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class CityAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityBean> data;
    private boolean singleCheck;
    private UpdateHeaderInterface updateHeaderCallback;
    /**
     * An empty type and entry select the default analytics events in onClick.
     */
    private String type = "";
    private String entry = "";


    public CityAdapter(@NonNull Context context, List<CityBean> data) {
        this.mContext = context;
        // A null list becomes empty so getCount never throws; setData does not apply this
        // conversion.
        this.data = null == data ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated without a parent, so the root layout params from the XML are not applied.
            convertView = inflater.inflate(R.layout.item_city_view, null, true);
            viewHolder.textView = convertView.findViewById(R.id.item_city_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CityBean item = data.get(position);
        viewHolder.textView.setText(item.name);
        // Every bind sets both the selected and unselected styles, because a recycled view keeps
        // the look of the row it last showed.
        if (item.seleced) {
            viewHolder.textView.getPaint().setFakeBoldText(true);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.blue));
            if (singleCheck) {
                viewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.right_area_blue_icon, 0);
            } else {
                viewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
            }
        } else {
            viewHolder.textView.getPaint().setFakeBoldText(false);
            if (singleCheck) {
                viewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.area_right_gray_icon, 0);
            } else {
                viewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
            }
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.color_191919));
        }
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the bean directly and restyles this row at once; other rows change only
                // through notifyDataSetChanged.
                item.seleced = !item.seleced;
                if (item.seleced) {
                    finalViewHolder.textView.getPaint().setFakeBoldText(true);
                    finalViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                    if (singleCheck) {
                        finalViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.right_area_blue_icon, 0);
                    } else {
                        finalViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
                    }
                } else {
                    finalViewHolder.textView.getPaint().setFakeBoldText(false);
                    if (singleCheck) {
                        finalViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.area_right_gray_icon, 0);
                    } else {
                        finalViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
                    }
                    // Deselecting by tap uses black, while a rebind uses color_191919.
                    finalViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                // In single-check mode, clearing every other row keeps at most one selected;
                // tapping the selected row again leaves none.
                if (singleCheck) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i != position)
                            data.get(i).seleced = false;
                    }
                    notifyDataSetChanged();
                }
                /*列表最上全部*/
                if (item.name.equals("全部")) {
                    // The loop starts at 1 because the 全部 row is expected at index 0; every other
                    // row copies its state.
                    for (int i = 1; i < data.size(); i++) {
                        data.get(i).seleced = item.seleced;
                    }
                    notifyDataSetChanged();
                }
                // Called after the selection changes above, with the tapped row's new state.
                if (null != updateHeaderCallback) {
                    updateHeaderCallback.updateHeaderView(item.id, item.seleced);
                }


                // With an empty entry the event depends on type, and projectStage sends a fixed
                // payload without the name. With an entry other than search, nothing is sent.
                if(entry.isEmpty()){
                    switch (type){
                        case "projectType":
                            BuryingPointUtil.save(3000117204L,"{\"type\":\"2\",\"value\":\"" + item.name + "\"}");
                            break;
                        case "projectStage":
                            BuryingPointUtil.save(3000117203L,"{\"stage\":\"2\"}");
                            break;
                        default:
                            BuryingPointUtil.save(3000103202L,"{\"value\":\"" + item.name + "\"}");
                            break;
                    }
                }else {
                    switch (entry){
                        case "search":
                            BuryingPointUtil.save(3000201210L,"{\"areaId\":\"" + item.id + "\"}");
                            break;
                        default:
                            break;
                    }
                }


            }
        });
        return convertView;
    }

    /**
     * The list is kept as given, so selection taps write into the caller's beans.
     */
    public void setData(List<CityBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind or tap; rows already shown are not refreshed.
     */
    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    public void setUpdateHeaderCallback(UpdateHeaderInterface updateHeaderCallback) {
        this.updateHeaderCallback = updateHeaderCallback;
    }

    class ViewHolder {
        TextView textView;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }
}
