package com.eltarix.yfb.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.common_base.R;
import com.eltarix.yfb.bean.AttachBean;

/**
 * Selectable package card that shows either a per-count price or a monthly price, plus an optional
 * discount badge.
 */
public class PackageLayout extends ConstraintLayout {

    private ConstraintLayout constraintLayout1, constraintLayout2;
    private TextView tv2, tv6, discountTv;
    private View inflate;
    private final static String BY_NUMBER = "BY_NUMBER";
    private float mDownX, mDownY;
    private int slop;

    private boolean isShowOldPage = false;

    public PackageLayout(Context context) {
        super(context);
        // Without attrs the styled attributes give defaults, so the newer layout is used.
        init(context, null);
        initView(context);
    }

    public PackageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before initView, because the isshow_old_page attribute chooses which
        // layout is inflated.
        init(context, attrs);
        initView(context);
    }

    public PackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView(context);
    }

    private void init(Context mContext, AttributeSet attrs) {
        slop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.accessory_bag_style);
        isShowOldPage = mTypedArray.getBoolean(R.styleable.accessory_bag_style_isshow_old_page, false);
    }

    private void initView(Context context) {
        if (isShowOldPage) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_download_package_view_old, this, true);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_download_package_view, this, true);
        }
        constraintLayout1 = findViewById(R.id.detail_package_container1);
        tv2 = findViewById(R.id.detail_tv2);
        constraintLayout2 = findViewById(R.id.detail_package_container2);
        tv6 = findViewById(R.id.detail_tv6);
        discountTv = findViewById(R.id.download_discount_tv);
    }


    private void setTv(AttachBean attachBean) {
        // Only an exact "BY_NUMBER" type shows the first container with the total price. Any other
        // or null type shows the second with the monthly price.
        if (TextUtils.equals(BY_NUMBER, attachBean.attachmentType)){
            constraintLayout1.setVisibility(View.VISIBLE);
            constraintLayout2.setVisibility(View.GONE);
            tv2.setText(attachBean.price);
        }else {
            constraintLayout2.setVisibility(View.VISIBLE);
            constraintLayout1.setVisibility(View.GONE);
            tv6.setText(attachBean.pricePerMonth);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down point kept so later moves can be measured against the touch slop.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag past the touch slop on either axis is released rather than taken.
                if (Math.abs(Math.abs(ev.getX() - mDownX)) > slop || Math.abs(Math.abs(ev.getY() - mDownY)) > slop) {
                    return false;
                }
                break;
        }
        return true;
    }


    /**
     * 设置折扣显示
     */
    public void setDiscountTv(String discount) {
        // Empty or "10" (full price on the ten-point scale) hides the badge; otherwise "8.5" shows
        // as "8.5折".
        if (TextUtils.isEmpty(discount) || TextUtils.equals(discount, "10")) {
            discountTv.setVisibility(GONE);
        } else {
            discountTv.setVisibility(VISIBLE);
            discountTv.setText(discount + "折");
        }
    }

    public void setPackageLayout(AttachBean attachBean) {
        setTv(attachBean);
        setDiscountTv(attachBean.discount);
        // The card's selected state follows the bean's default-selection flag.
        setSelected(attachBean.whetherDefaultSelected);
    }
}
