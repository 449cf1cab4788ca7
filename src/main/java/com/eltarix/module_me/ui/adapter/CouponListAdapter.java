package com.eltarix.module_me.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.service.AppService;
import com.eltarix.yfb.bean.CouponBean;
import com.eltarix.yfb.weight.SwipeDragLayout;
import com.ralsafen.module_me.R;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private AppService appService;

    public CouponListAdapter(@Nullable List<CouponBean> data,AppService appService) {
        super(R.layout.item_coupon_list, data);
        this.appService = appService;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_rmb_yuan, item.couponReduceAmount);
        helper.setText(R.id.tv_use_condition, item.couponDetails);
        helper.setText(R.id.tv_date, "截至" + item.effectiveTime + "有效");
        helper.setText(R.id.tv_title, item.couponName);
        BLTextView tvUseNow = helper.getView(R.id.iv_use_now);
        TextView tvNote = helper.getView(R.id.tv_note);
        ImageView ivCantUse = helper.getView(R.id.iv_cant_use);
        SwipeDragLayout easySwipeLayout = helper.getView(R.id.easy_swipe_layout);
        // Taps on the swipe-revealed view and the use button go to the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.iv_use_now);
        if(!TextUtils.isEmpty(item.note)){
            tvNote.setText(item.note);
        } else {
            tvNote.setText("");
        }
        Glide.with(mContext).load(item.sourceLabelImg)
                .into((ImageView) helper.getView(R.id.iv_label));
        // State 2 means used and 3 means expired; every other state labels the button 立即使用.
        if (item.couponState == 2) {
            tvUseNow.setText("已使用");
        } else if (item.couponState == 3) {
            tvUseNow.setText("已失效");
        } else {
            tvUseNow.setText("立即使用");
        }
        // States 0 and 1 are usable. Alpha, overlay, clickability and swipe are set in both
        // branches so a reused row never keeps another coupon's look.
        if (item.couponState == 1 || item.couponState == 0) {
            ConstraintLayout content = helper.itemView.findViewById(R.id.content);
            for (int i=0;i<content.getChildCount();i++){
                View childAt = content.getChildAt(i);
                childAt.setAlpha(1.0F);
            }

            ivCantUse.setVisibility(View.GONE);
            tvUseNow.setClickable(true);
            easySwipeLayout.setCanLeftSwipe(false);
        } else {
            ConstraintLayout content = helper.itemView.findViewById(R.id.content);
            for (int i=0;i<content.getChildCount();i++){
                View childAt = content.getChildAt(i);
                childAt.setAlpha(0.5F);
            }
            tvUseNow.setClickable(false);
            // Only used or expired coupons can be swiped left; other unusable states are dimmed
            // but fixed.
            if (item.couponState == 2 || item.couponState == 3) {
                easySwipeLayout.setCanLeftSwipe(true);
            } else {
                easySwipeLayout.setCanLeftSwipe(false);
            }

            ivCantUse.setVisibility(View.VISIBLE);
            if (item.couponState == 2) {
                ivCantUse.setImageResource(R.mipmap.icon_used);
            } else {
                // Every unusable state except 2, including unknown codes, gets the expired icon.
                ivCantUse.setImageResource(R.mipmap.icon_coupon_expired);
            }
        }
    }
}
