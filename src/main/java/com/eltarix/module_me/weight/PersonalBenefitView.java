package com.eltarix.module_me.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.noober.background.view.BLTextView;
import com.ralsafen.module_me.R;

/**
 * Benefit tile with a name, icon, red dot, hold text and open button. Initial values come from
 * personal_benefit_style attributes.
 */
public class PersonalBenefitView extends ConstraintLayout {

    private TextView nameTv;

    private ImageView iconIv;

    private ImageView redPintIV;

    private TextView holdTv;


    private TextView openTv;

    private TextView tvDiscountRenew;

    private String benefitName;

    private int nameColor;

    private int benefitIcon;

    private String benefitHold;

    private int holdColor;

    private String benefitOpen;

    private int openColor;

    private int showRedPoint;


    /**
     * This constructor inflates nothing and reads no attributes. The setters need views found in
     * onFinishInflate.
     */
    public PersonalBenefitView(Context context) {
        super(context);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameTv = findViewById(R.id.benefit_name_tv);
        iconIv = findViewById(R.id.benefit_img_iv);
        redPintIV = findViewById(R.id.new_red_iv);
        holdTv = findViewById(R.id.benefit_hold_tv);
        // The view with benefit_open_tv must be a BLTextView, or this cast fails.
        openTv = (BLTextView) findViewById(R.id.benefit_open_tv);
        tvDiscountRenew = findViewById(R.id.tv_discount_renew);

        // The name color is applied only when a name is set; otherwise the layout's text and color
        // stay.
        if (!TextUtils.isEmpty(benefitName)) {
            nameTv.setText(benefitName);
            nameTv.setTextColor(nameColor);
        }

        if (benefitIcon != 0) {
            iconIv.setImageResource(benefitIcon);
        }

        if (!TextUtils.isEmpty(benefitHold)) {
            holdTv.setText(benefitHold);
            holdTv.setTextColor(holdColor);
        }

        if (!TextUtils.isEmpty(benefitOpen)) {
            openTv.setText(benefitOpen);
            openTv.setTextColor(openColor);
        }

        // showRedPoint holds a View visibility constant read from attributes, defaulting to GONE.
        redPintIV.setVisibility(showRedPoint);

    }

    /**
     * The state is stored as the view tag. State 0 swaps the open button for the discount renew
     * text. States 1 and 2 show the open button with name. Any other state changes only the tag.
     */
    public void setBuyBtnState(int state, String name) {
        setTag(state);
        if (state == 0) {
            openTv.setVisibility(View.GONE);
            tvDiscountRenew.setVisibility(View.VISIBLE);
            tvDiscountRenew.setText(name);
            tvDiscountRenew.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4e340f));
        } else if (state == 1 || state == 2) {
            openTv.setVisibility(View.VISIBLE);
            tvDiscountRenew.setVisibility(View.GONE);
            openTv.setText(name);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_EFC596));
        }
    }

    /**
     * show must be View.VISIBLE, INVISIBLE or GONE.
     */
    public void setShowRedPoint(int show) {
        redPintIV.setVisibility(show);
    }

    /**
     * 显示 边框样式的  开通 状态
     */
    public void showBenefitOpenStyle(boolean isSelecte) {
        if (isSelecte) {
            openTv.setBackgroundResource(R.drawable.stroke_4e340f_radio_12);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4e340f));
            // setTextSize(float) takes sp, so 13 means 13sp.
            openTv.setTextSize(13);
        } else {
            openTv.setBackgroundResource(0);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2f3032));
            openTv.setTextSize(16);
        }
    }

    /**
     * 显示 商务会员  开通 状态
     */
    public void showBusinessBenefitOpenStyle(boolean isSelecte) {
        if (isSelecte) {
            openTv.setBackgroundResource(R.drawable.gradient_f4d5a2_f3cd90_radio_15_bg);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5d3900));
        } else {
            openTv.setBackgroundResource(0);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // Text size is 13sp in both states, unlike the other style methods.
        openTv.setTextSize(13);
    }

    /**
     * 权益购买  开通 状态
     */
    public void purchaseBenefitOpenStyle(boolean isSelecte) {
        if (isSelecte) {
            openTv.setBackgroundResource(R.drawable.gradient_f4d5a2_f3cd90_radio_15_bg);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5d3900));
            openTv.setTextSize(13);
        } else {
            openTv.setBackgroundResource(0);
            openTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f3d697));
            openTv.setTextSize(16);
        }
    }

    public void setBenefitHold(Object benefitHold) {
        // Any object is shown via toString(), so a null argument throws.
        holdTv.setText(benefitHold.toString());
    }

    public void setBenefitOpen(String benefitOpen) {
        openTv.setText(benefitOpen);
    }

    public PersonalBenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_benefit_view,this,true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.personal_benefit_style);
        benefitName = typedArray.getString(R.styleable.personal_benefit_style_benefit_name);
        nameColor = typedArray.getColor(R.styleable.personal_benefit_style_benefit_name_color, Color.WHITE);

        benefitIcon = typedArray.getResourceId(R.styleable.personal_benefit_style_benefit_icon, 0);

        benefitHold = typedArray.getString(R.styleable.personal_benefit_style_benefit_hold);
        holdColor = typedArray.getColor(R.styleable.personal_benefit_style_benefit_hold_color, Color.WHITE);
        benefitOpen = typedArray.getString(R.styleable.personal_benefit_style_benefit_open);
        openColor = typedArray.getColor(R.styleable.personal_benefit_style_benefit_open_color, Color.WHITE);
        // The attribute value is used directly as a visibility, so it must be 0, 4 or 8.
        showRedPoint = typedArray.getInteger(R.styleable.personal_benefit_style_benefit_show_red_point,View.GONE);
        typedArray.recycle();
    }
}
