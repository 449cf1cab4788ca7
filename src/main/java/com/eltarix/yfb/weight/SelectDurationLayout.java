package com.eltarix.yfb.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.yfb.R;
import com.eltarix.yfb.bean.ZbOpeningDurationBean;
import com.eltarix.yfb.bean.ZbPcBean;
import com.sytenia.business.weight.BaseDurationLayout;

public class SelectDurationLayout extends BaseDurationLayout {

    private ConstraintLayout relativeContainer;
    private TextView discountTv;
    private TextView durationTv;
    private TextView discountPriceTv;
    private TextView priceTv;
    private float mDownX;
    private float mDownY;
    private int slop;
    private ImageView xingxingIv;
    private LinearLayout giftTimeContainer;
    private TextView giftTimeTv;
    private ImageView giftIv;

    public SelectDurationLayout(Context context) {
        super(context);
        init(context);
        LayoutInflater.from(context).inflate(R.layout.item_general_member_open_duration, this, true);
        relativeContainer = findViewById(R.id.relative_container);
        discountTv = findViewById(R.id.discount_tv);
        durationTv = findViewById(R.id.duration_tv);
        xingxingIv = findViewById(R.id.xingxing_iv);
        discountPriceTv = findViewById(R.id.price_after_discount_tv);
        priceTv = findViewById(R.id.price_tv);
        giftTimeContainer = findViewById(R.id.gift_container);
        giftTimeTv = findViewById(R.id.gift_time_tv);
        giftIv = findViewById(R.id.gift_time_iv);
    }

    public SelectDurationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        LayoutInflater.from(context).inflate(R.layout.item_general_member_open_duration, this, true);
        relativeContainer = findViewById(R.id.relative_container);
        discountTv = findViewById(R.id.discount_tv);
        durationTv = findViewById(R.id.duration_tv);
        xingxingIv = findViewById(R.id.xingxing_iv);
        discountPriceTv = findViewById(R.id.price_after_discount_tv);
        priceTv = findViewById(R.id.price_tv);
        giftTimeContainer = findViewById(R.id.gift_container);
        giftTimeTv = findViewById(R.id.gift_time_tv);
        giftIv = findViewById(R.id.gift_time_iv);
    }

    private void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        slop = vc.getScaledTouchSlop();
    }

    /**
     * Returning true on ACTION_DOWN claims the whole gesture for this layout, so its child views
     * do not receive the touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(Math.abs(ev.getX() - mDownX)) > slop || Math.abs(Math.abs(ev.getY() - mDownY)) > slop) {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public void setOuterDiscount(String discount) {
    }

    @Override
    public void setContainerSelected(boolean selected) {
        relativeContainer.setSelected(selected);
    }

    @Override
    public void setDiscount(String discount) {
        // "10" is treated as no discount and hides the tag, as an empty value does. "首购特享" is
        // shown as it is. Any other value gets the 折 suffix, so "8.5" becomes "8.5折".
        if (!TextUtils.isEmpty(discount) && !TextUtils.equals(discount, "10")) {
            discountTv.setVisibility(VISIBLE);
            if (TextUtils.equals(discount, "首购特享")) {
                discountTv.setText(discount);
            } else {
                discountTv.setText(discount + "折");
            }
        } else {
            discountTv.setVisibility(GONE);
        }
    }

    @Override
    public void setDiscountPrice(String discountPrice) {
        // An empty value leaves the previous text in place.
        if (!TextUtils.isEmpty(discountPrice)) {
            discountPriceTv.setText(discountPrice);
        }
    }

    public void setDuration(String duration) {
        // "1101" is the code for the continuous monthly plan. Any other value is read as a month
        // count, so "3" becomes "3个月".
        if (TextUtils.equals(duration, "1101")) {
            durationTv.setText("连续包月");
        } else {
            durationTv.setText(duration + "个月");
        }
    }

    public void setGiftTime(String giftTime) {
        if (TextUtils.isEmpty(giftTime)) {
            giftTimeContainer.setVisibility(GONE);
        } else {
            giftTimeContainer.setVisibility(VISIBLE);
            giftTimeTv.setText(giftTime);
        }
    }

    @Override
    public void setPrice(String price) {
        // setFlags replaces the whole flag set of the paint, leaving strike-through as its only
        // flag.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!TextUtils.isEmpty(price)) {
            // "99" shows as "¥99". "0" still sets its text, but the view is hidden.
            priceTv.setText("¥" + price);
            priceTv.setVisibility("0".equals(price) ? GONE : VISIBLE);
        } else {
            priceTv.setText(null);
            priceTv.setVisibility(GONE);
        }
    }

    @Override
    public void setXingxingIvVisible(boolean visible) {
        xingxingIv.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Rebinding always clears the gift text and icon, because this data never carries them.
     */
    @Override
    public void setZbOpeningDuration(ZbOpeningDurationBean zbOpeningDurationBean) {
        if (zbOpeningDurationBean != null) {
            setDuration(zbOpeningDurationBean.month);
            setDiscountPrice(zbOpeningDurationBean.actualPrice);
            setPrice(zbOpeningDurationBean.originalPrice);
            setGiftTime(null);
            showGiftImg(false);
            // The dark background and colour are applied only when the flag is set. They are never
            // reset when it is false.
            if (zbOpeningDurationBean.changeDiscountBG) {
                discountTv.setBackgroundResource(zbOpeningDurationBean.fromPay ? R.drawable.generl_member_duration_black_top_0_bg : R.drawable.generl_member_duration_black_bg);
                discountTv.setTextColor(Color.parseColor("#F6D376"));
            }
            // setOuterDiscount does nothing here. On this branch the discount tag keeps whatever
            // state it had before.
            if (zbOpeningDurationBean.showOuterDiscount) {
                setOuterDiscount(zbOpeningDurationBean.discount);
            } else {
                setDiscount(zbOpeningDurationBean.discount);
            }
        }
    }

    /**
     * Same binding as setZbOpeningDuration, except there is no outer-discount branch. The discount
     * is always shown on the tag.
     */
    public void setZbPcBean(ZbPcBean ZbPcBean) {
        if (ZbPcBean != null) {
            setDiscount(ZbPcBean.discount);
            setDuration(ZbPcBean.month);
            setDiscountPrice(ZbPcBean.pcActualPrice);
            setPrice(ZbPcBean.pcOriginalPrice);
            setGiftTime(null);
            showGiftImg(false);
            if (ZbPcBean.changeDiscountBG) {
                discountTv.setBackgroundResource(ZbPcBean.fromPay ? R.drawable.generl_member_duration_black_top_0_bg : R.drawable.generl_member_duration_black_bg);
                discountTv.setTextColor(Color.parseColor("#F6D376"));
            }
        }
    }

    public void showGiftImg(boolean show) {
        if (show) {
            giftIv.setVisibility(VISIBLE);
        } else {
            giftIv.setVisibility(GONE);
        }
    }

}
