package com.sytenia.business.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltarix.common_base.weight.NoSpaceTextView;
import com.eltarix.yfb.bean.CouponBean;
import com.sytenia.business.R;

import java.util.List;

/**
 * The list is kept by reference, so flag changes made on the same beans elsewhere show after
 * notifyDataSetChanged.
 */
public class CouponAdapter extends BaseAdapter {
    private List<CouponBean> data;
    private Context mContext;

    public CouponAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list renders empty until setListData is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Only reached for positions below getCount, so data is non-null here.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unavailable coupons are disabled, so ListView delivers no item clicks for them.
     */
    @Override
    public boolean isEnabled(int position) {
        CouponBean couponBean = data.get(position);
        if (couponBean.available) {
            return true;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled with their holder in the tag. Every field below is rewritten,
        // including both branches of background and selection, so no state carries over from the
        // previous coupon.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_view, null);
            holder.priceTv = (NoSpaceTextView) convertView.findViewById(R.id.coupon_price_tv);
            holder.conditionTv = (TextView) convertView.findViewById(R.id.coupon_condition_of_use_tv);
            holder.titleTv = (NoSpaceTextView) convertView.findViewById(R.id.coupon_title_tv);
            holder.validityTv = (NoSpaceTextView) convertView.findViewById(R.id.coupon_validity_period_tv);
            holder.contentTv = (NoSpaceTextView) convertView.findViewById(R.id.coupon_content_tv);
            holder.useIv = (ImageView) convertView.findViewById(R.id.coupon_use_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CouponBean couponBean = data.get(position);
        holder.priceTv.setText(couponBean.couponReduceAmount);
        // Example: couponMinConsumption "100" shows "满100元可用".
        holder.conditionTv.setText("满" + couponBean.couponMinConsumption + "元可用");
        holder.titleTv.setText(couponBean.couponName);
        holder.validityTv.setText("截至" + couponBean.effectiveTime + "有效");
        holder.contentTv.setText(couponBean.note);

        if (couponBean.available) {
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.member_pay_coupon_bg));
        } else {
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.member_pay_coupon_grey_bg));
        }
        if (couponBean.isSelected) {
            holder.useIv.setSelected(true);
        } else {
            holder.useIv.setSelected(false);
        }

        return convertView;
    }

    class ViewHolder {
        TextView priceTv;
        TextView conditionTv;
        TextView titleTv;
        TextView validityTv;
        TextView contentTv;
        ImageView useIv;
    }

    public void setListData(List<CouponBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
