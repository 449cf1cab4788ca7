package com.eltarix.module_me.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.common_base.R;

/**
 * A mine-page row with an icon, text, red dot, badge and detail arrow. It is configured from
 * mine_item_view attributes when inflated from XML.
 */
public class MineItemView extends ConstraintLayout {
    private ImageView headerIv;
    private TextView headerTv;
    private ImageView redPointIv;
    private ImageView goDetailIv;
    private TextView badgeTv;

    private int headerIcon;
    private String headerTxt;
    private int headerTxtColor;
    private float headerTxtSize;
    private float txtIconMargin;
    /**
     * This constructor inflates no layout and reads no attributes. The show methods use views that
     * are only looked up in onFinishInflate.
     */
    public MineItemView(Context context) {
        super(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerIv = findViewById(R.id.mine_item_img_iv);
        headerTv = findViewById(R.id.mine_item_txt_tv);
        redPointIv = findViewById(R.id.red_point_iv);
        badgeTv = findViewById(R.id.badge_tv);
        goDetailIv = findViewById(R.id.go_detail_iv);

        // headerIcon defaults to 0 when the attribute is absent, which clears the background.
        headerIv.setBackgroundResource(headerIcon);
        headerTv.setText(headerTxt);
        headerTv.setTextColor(headerTxtColor);
        // The size was read as pixels, so it is set in px to avoid scaling it a second time.
        headerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTxtSize);

        // Copies the current params, then centers the text vertically on the icon and places it
        // right of the icon with the configured margin.
        LayoutParams headerTvParams = new LayoutParams(headerTv.getLayoutParams());
        headerTvParams.topToTop = headerIv.getId();
        headerTvParams.bottomToBottom = headerIv.getId();
        headerTvParams.leftToRight = headerIv.getId();
        headerTvParams.leftMargin = (int)txtIconMargin;
        headerTv.setLayoutParams(headerTvParams);

    }

    public void showBadgeTv(int cnt) {
        if (cnt > 0) {
            badgeTv.setVisibility(View.VISIBLE);
            // Counts above 99 show an ellipsis instead of digits. Zero or negative counts hide the
            // badge.
            if (cnt > 99) {
             badgeTv.setText("···");
            } else {
                badgeTv.setText(String.valueOf(cnt));
            }
        } else {
            badgeTv.setVisibility(View.GONE);
        }

    }

    /**
     * Passing true shows the dot; false removes it from layout.
     */
    public void showRedPoint(boolean isRead) {
        redPointIv.setVisibility(isRead ? VISIBLE : GONE);
    }

    public void showRightDreawable(int resource) {
        if (headerTv != null) {
            headerTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0);
        }
    }

    public void showRightIcon(boolean isShow) {
        goDetailIv.setVisibility(isShow ? VISIBLE : GONE);
    }
    @SuppressLint("ResourceAsColor")
    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated and attributes are stored here. They are applied in
        // onFinishInflate, which runs after this constructor.
        LayoutInflater.from(context).inflate(R.layout.item_mine_view,this,true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mine_item_view);
        headerIcon = typedArray.getResourceId(R.styleable.mine_item_view_header_icon, 0);
        headerTxt = typedArray.getString(R.styleable.mine_item_view_header_txt);
        headerTxtColor = typedArray.getColor(R.styleable.mine_item_view_header_txt_color, R.color.city_333333);
        headerTxtSize = typedArray.getDimensionPixelSize(R.styleable.mine_item_view_header_txt_size, 0);
        // The margin is kept as a float and truncated to int when applied.
        txtIconMargin = typedArray.getDimension(R.styleable.mine_item_view_txt_icon_margin, 0.0f);
        typedArray.recycle();
    }
}
