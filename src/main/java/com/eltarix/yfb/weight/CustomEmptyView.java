package com.eltarix.yfb.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.eltarix.common_base.R;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.ScreenUtils;

/**
 * Loading placeholder that shows a spinner, then switches to the empty state after ten seconds
 * unless told otherwise.
 */
public class CustomEmptyView extends LinearLayout{

    private ImageView emptyIv;
    private TextView emptyTv;
    private LinearLayout emptyContainer;
    private LinearLayout loadingContainer;
    private CountDownTimer countDownTimer;
    private View inflate;
    /**
     * -1 means no preset image; only type 1 loads sub_empty_pic.
     */
    private int type = -1;
    /**
     * Defaults to true, so the single-argument and type constructors both start the countdown.
     */
    private boolean isLoading = true;

    public CustomEmptyView(Context context) {
        super(context);
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view,this,true);
        initView();
    }

    public CustomEmptyView(Context context, boolean isLoading) {
        super(context);
        this.isLoading = isLoading;
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, this, true);
        initView();
    }

    public CustomEmptyView(Context context, int type) {
        super(context);
        this.type = type;
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, this, true);
        initView();
    }

    private void initView() {
        emptyTv = inflate.findViewById(R.id.empty_tv);
        // Text wraps at 80% of the screen width, e.g. 864 px on a 1080 px screen.
        emptyTv.setMaxWidth((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8F));
        emptyIv = inflate.findViewById(R.id.empty_iv);
        emptyContainer = inflate.findViewById(R.id.empty_container);
        loadingContainer = inflate.findViewById(R.id.loading_container);
        if (type == 1) {
            ImageLoader.Companion.loadImage(inflate.findViewById(R.id.empty_iv), R.drawable.sub_empty_pic, false);
        }
        if (isLoading) {
            ImageLoader.Companion.loadImage(inflate.findViewById(R.id.loading), R.drawable.loading, true);
            // Ten-second countdown with ticks every second. Ticks do nothing; only the finish
            // swaps loading for empty.
            countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    emptyContainer.setVisibility(VISIBLE);
                    loadingContainer.setVisibility(GONE);
                }
            };
            countDownTimer.start();
        } else {
            emptyContainer.setVisibility(VISIBLE);
            loadingContainer.setVisibility(GONE);
        }
    }

    /**
     * Shows the empty state at once by calling onFinish directly; this does not cancel the
     * countdown. Dropping the reference makes later timerStart and timerFinish calls no-ops.
     */
    public void recoTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    /**
     * Takes a drawable or colour resource id. Failures are printed and otherwise ignored.
     */
    public void setBackGroundColor(int backgroundResource) {
        try {
            int root = R.id.root;
            inflate.findViewById(root).setBackgroundResource(backgroundResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEmptyImageView(int src) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyIv.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        emptyIv.setLayoutParams(layoutParams);
        emptyIv.setImageResource(src);
    }

    /**
     * Takes a dimension resource id, which is converted to pixels.
     */
    public void setEmptyTextMarginTop(int R_StringAPP) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyTv.getLayoutParams();
        layoutParams.topMargin = (int) getResources().getDimension(R_StringAPP);
        emptyTv.setLayoutParams(layoutParams);
    }

    /**
     * Hides both containers, leaving only the grey background visible.
     */
    public void setEmptyView() {
        emptyContainer.setVisibility(GONE);
        loadingContainer.setVisibility(GONE);
        inflate.setBackgroundColor(Color.parseColor("#f6f6f6"));
    }

    public void setText(String text) {
        emptyTv.setText(HtmlUtil.loadHtml(text));
    }

    /**
     * lineSpace is a multiplier with no extra spacing added, e.g. 1.5 gives one and a half line
     * heights.
     */
    public void setTextAndLinSpace(String text, float lineSpace) {
        emptyTv.setText(Html.fromHtml(text));
        emptyTv.setLineSpacing(0, lineSpace);
    }

    /**
     * Expects a colour resource id, not an ARGB value.
     */
    public void setTextColor(int color) {
        emptyTv.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * textSize is in sp.
     */
    public void setTextWithColorAndTextSize(String text, @ColorRes int color, int textSize ) {
        emptyTv.setText(text);
        emptyTv.setTextColor(getResources().getColor(color));
        emptyTv.setTextSize(textSize);
    }

    /**
     * Like recoTimer, but keeps the timer so that timerStart can run it again.
     */
    public void timerFinish() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Restarts the full ten seconds and brings back the spinner. Does nothing when the view was
     * built with isLoading false or after recoTimer.
     */
    public void timerStart() {
        if (countDownTimer != null) {
            emptyContainer.setVisibility(GONE);
            loadingContainer.setVisibility(VISIBLE);
            countDownTimer.start();
        }
    }

    public void setEmptyView(int resId, String resStr) {
        emptyIv.setImageResource(resId);
        emptyTv.setText(resStr);
        emptyTv.setTextColor(Color.parseColor("#A6A6A6"));
    }


}
