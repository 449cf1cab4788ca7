package com.sytenia.business.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.yfb.bean.ZbOpeningDurationBean;
import com.eltarix.yfb.bean.ZbPcBean;
import com.sytenia.business.R;

public class SelectDurationLayout extends BaseDurationLayout {

    private TextView discountTv;
    private TextView outerDiscountTv;
    private TextView durationTv;
    private TextView priceTv;
    private ImageView xingxingIv;
    private TextView discountPriceTv;
    private LinearLayout giftTimeContainer;
    private TextView giftTimeTv;
    private ConstraintLayout relativeContainer;
    private ImageView giftIv;
    private float mDownX;
    private float mDownY;
    private int slop;

    public SelectDurationLayout(Context context) {
        super(context);
        init(context);
        initView(context);
    }

    /**
     * Slop is read once and is already scaled for screen density.
     */
    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        slop = configuration.getScaledTouchSlop();
    }

    public SelectDurationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initView(context);
    }

    private void initView(Context context) {
        // Attached to this layout, so the ids below are found among its children.
        LayoutInflater.from(context).inflate(R.layout.item_web_member_open_duration, this, true);

        relativeContainer = (ConstraintLayout) findViewById(R.id.relative_container);
        discountTv = (TextView) findViewById(R.id.discount_tv);
        outerDiscountTv = (TextView) findViewById(R.id.outer_discount_tv);
        durationTv = (TextView) findViewById(R.id.duration_tv);
        xingxingIv = (ImageView) findViewById(R.id.xingxing_iv);
        discountPriceTv = (TextView) findViewById(R.id.price_after_discount_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        giftTimeContainer = (LinearLayout) findViewById(R.id.gift_container);
        giftTimeTv = (TextView) findViewById(R.id.gift_time_tv);
        giftIv = (ImageView) findViewById(R.id.gift_time_iv);
    }

    @Override
    public void setContainerSelected(boolean isSelected) {
        relativeContainer.setSelected(isSelected);
    }

    /**
     * The outer badge is hidden first, so only one discount badge shows after the call. Empty or
     * "10" hides the badge ("10折" would mean no reduction). "首购特享" shows as is; anything else gets
     * "折", so "8.5" becomes "8.5折".
     */
    @Override
    public void setDiscount(String discount) {
        outerDiscountTv.setVisibility(GONE);
        discountTv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(discount) || TextUtils.equals(discount, "10")) {
            discountTv.setVisibility(GONE);
        } else {
            discountTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(discount, "首购特享")) {
                discountTv.setText(discount);
            } else {
                discountTv.setText(discount + "折");
            }
        }
    }

    @Override
    public void setDiscountPrice(String discountPrice) {
        // Empty input keeps the previous text.
        if (!TextUtils.isEmpty(discountPrice)) {
            discountPriceTv.setText(discountPrice);
        }
    }

    public void setDuration(@NonNull String durationTxt) {
        durationTv.setText(durationTxt);
    }

    public void setDurationData(ZbPcBean zbPcBean) {
        if (zbPcBean != null) {
            // Month wins when present: month "3" shows "3个月". Otherwise it falls back to days:
            // periodDays 30 shows "30天".
            setDuration(TextUtils.isEmpty(zbPcBean.month) ? (zbPcBean.periodDays + "天") : (zbPcBean.month + "个月"));
            // actualPricePerDay "0.5" shows "低至0.5元/天". Empty passes null, which hides the
            // container.
            setGiftTime(TextUtils.isEmpty(zbPcBean.actualPricePerDay) ? null : "低至" + zbPcBean.actualPricePerDay + "元/天");
            setPrice(zbPcBean.pcOriginalPrice);
            setDiscountPrice(zbPcBean.pcActualPrice);
            setContainerSelected(zbPcBean.whetherDefaultSelected);
            showGiftImg(false);
            // showOuterDiscount decides which of the two badges carries the discount.
            if (zbPcBean.showOuterDiscount) {
                setOuterDiscount(zbPcBean.discount);
            } else {
                setDiscount(zbPcBean.discount);
            }
        }
    }

    @Override
    public void setXingxingIvVisible(boolean show) {
        xingxingIv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showGiftImg(boolean isShow) {
        if (isShow) {
            giftIv.setVisibility(VISIBLE);
        } else {
            giftIv.setVisibility(GONE);
        }
    }

    public void setGiftTime(@Nullable String giftTime) {
        if (TextUtils.isEmpty(giftTime)) {
            giftTimeContainer.setVisibility(GONE);
        } else {
            giftTimeContainer.setVisibility(VISIBLE);
            giftTimeTv.setText(giftTime);
        }
    }

    @Override
    public void setOuterDiscount(String discount) {
        outerDiscountTv.setVisibility(View.VISIBLE);
        discountTv.setVisibility(GONE);
        if (TextUtils.isEmpty(discount) || TextUtils.equals(discount, "10")) {
            outerDiscountTv.setVisibility(GONE);
        } else {
            outerDiscountTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(discount, "首购特享")) {
                outerDiscountTv.setText(discount);
            } else {
                outerDiscountTv.setText(discount + "折");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 滑动超过 slop 时不拦截，其余情况拦截
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference point for the slop check on later moves.
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float dx = Math.abs(moveX - mDownX);
                float dy = Math.abs(moveY - mDownY);

                if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    return false;
                }
                break;
        }
        return true;
    }


    @Override
    public void setPrice(String price) {
        // setFlags replaces every paint flag, including anti-aliasing, which is why anti-aliasing
        // is turned back on at the end.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中间划线
        if (!TextUtils.isEmpty(price)) {
            priceTv.setText("¥" + price);
            // Example: "199" shows "¥199". Only the exact string "0" hides it.
            priceTv.setVisibility("0".equals(price) ? GONE : View.VISIBLE);//当原价为0的时候隐藏原价
        } else {
            priceTv.setText(null);
            priceTv.setVisibility(GONE);
        }
        priceTv.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void setZbOpeningDuration(ZbOpeningDurationBean bean) {
        if (bean != null) {
            // Always shows months here; there is no day fallback as in setDurationData.
            setDuration(bean.month + "个月");
            setDiscountPrice(bean.actualPrice);
            setPrice(bean.originalPrice);
            // Beans of this type never show the gift line.
            setGiftTime(null);
            showGiftImg(false);
            // Restyles only the inner badge, with fromPay picking the variant. Nothing resets the
            // style when the flag is false, so a reused card keeps it.
            if (bean.changeDiscountBG) {
                discountTv.setBackgroundResource(bean.fromPay ?
                        R.drawable.generl_member_duration_black_top_0_bg
                        : R.drawable.generl_member_duration_black_bg);
                discountTv.setTextColor(Color.parseColor("#F6D376"));
            }
            if (bean.showOuterDiscount) {
                setOuterDiscount(bean.discount);
            } else {
                setDiscount(bean.discount);
            }
            setContainerSelected(bean.whetherDefaultSelected);
        }
    }
}
