package com.eltarix.common_base.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.ViewClickCallback;

/**
 * @desc: 分离通用标题栏
 */
public class CommonTitleLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so one click window is shared by every instance in the process: a click on one title
     * bar suppresses clicks on any other for the next second.
     */
    private static long beforeTime = 0L;
    private BLRelativeLayout firstContainer;
    private RelativeLayout secondContainer;
    private RelativeLayout thirdContainer;
    private BLRelativeLayout fourthContainer;
    private TextView firstTv;
    private TextView secondTv;
    private TextView thirdTv;
    private TextView fourthTv;

    private TextView fourthTvAmend;
    boolean firstContainerShow;
    boolean secondContainerShow;

    private String firstContent;
    private String secondContent;
    private String thirdContent;
    private String fourthContent;
    private int fourthDrawablestart;
    ViewClickCallback clickCallback;
    /**
     * Stays -1 when the XML attribute is absent. Only a positive value overrides the height of
     * ll_content.
     */
    private float containerHeight;

    public TextView getFirstTv() {
        return firstTv;
    }

    /**
     * Returns the last non-empty text set through XML or a setter, or "" if there was none, never
     * null.
     */
    public String getFourthContent() {
        if (!TextUtils.isEmpty(fourthContent))
            return fourthContent;
        else return "";
    }

    public TextView getFourthTv() {
        return fourthTv;
    }

    public String getSecondContent() {
        if (!TextUtils.isEmpty(secondContent))
            return secondContent;
        else return "";
    }

    public TextView getSecondTv() {
        return secondTv;
    }

    public String getThirdContent() {
        if (!TextUtils.isEmpty(thirdContent))
            return thirdContent;
        else return "";
    }

    public TextView getThirdTv() {
        return thirdTv;
    }

    /**
     * Inflates nothing. Only the XML constructor below builds the child views that the setters
     * use.
     */
    public CommonTitleLayout(Context context) {super(context);}

    public CommonTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches to this view, so the children already exist when onFinishInflate looks them up.
        LayoutInflater.from(context).inflate(R.layout.weight_common_titlebar, this, true);
        // Attributes are only stored here. They are applied in onFinishInflate, after the child
        // views have been found.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.weight_common_titlebar);
        firstContainerShow = typedArray.getBoolean(R.styleable.weight_common_titlebar_first_container_show, true);
        secondContainerShow = typedArray.getBoolean(R.styleable.weight_common_titlebar_second_container_show, true);

        firstContent = typedArray.getString(R.styleable.weight_common_titlebar_first_title_content);
        secondContent = typedArray.getString(R.styleable.weight_common_titlebar_second_title_content);
        thirdContent = typedArray.getString(R.styleable.weight_common_titlebar_third_title_content);
        fourthContent = typedArray.getString(R.styleable.weight_common_titlebar_fourth_title_content);
        fourthDrawablestart = typedArray.getResourceId(R.styleable.weight_common_titlebar_fourth_title_right_drawable_start, 0);

        // Value is in pixels. The -1 default fails the > 0 check, which keeps the height given in
        // the layout.
        containerHeight = typedArray.getDimension(R.styleable.weight_common_titlebar_container_height, -1);

        typedArray.recycle();
    }

    /**
     * Finds the children, sends every container's clicks to this view, then applies the stored XML
     * attributes. The lookups must run before any setter.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces the layout params of ll_content: full width, with the height truncated to int
        // (44.6px becomes 44).
        if (containerHeight > 0) {
            BLLinearLayout llContent = (BLLinearLayout) findViewById(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) containerHeight);
            llContent.setLayoutParams(layoutParams);
        }
        firstContainer = (BLRelativeLayout) findViewById(R.id.first_title_container);
        secondContainer = (RelativeLayout) findViewById(R.id.second_title_container);
        thirdContainer = (RelativeLayout) findViewById(R.id.third_title_container);
        fourthContainer = (BLRelativeLayout) findViewById(R.id.fourth_title_container);
        firstTv = (TextView) findViewById(R.id.first_title_tv);
        secondTv = (TextView) findViewById(R.id.second_title_tv);
        thirdTv = (TextView) findViewById(R.id.third_title_tv);
        fourthTv = (TextView) findViewById(R.id.fourth_title_tv);
        fourthTvAmend = (TextView) findViewById(R.id.fourth_title_tv_amend);

        firstContainer.setOnClickListener(this);
        secondContainer.setOnClickListener(this);
        thirdContainer.setOnClickListener(this);
        fourthContainer.setOnClickListener(this);
        fourthTvAmend.setOnClickListener(this);

        setShowFirstContainer(firstContainerShow);
        // The first title only gets its text and colour when shown. Its compound drawables are
        // always cleared.
        if (firstContainerShow) {
            setFirstTvContent(firstContent, getResources().getColor(R.color.text_666666));
            setShowFirstRightDrawable();
        }
        setShowSecondContainer(secondContainerShow);
        // The second to fourth titles get their text even when hidden. The second and third always
        // get the drop-down icon at the end.
        setSecondContent(secondContent, getResources().getColor(R.color.text_666666));
        setShowSecondRightDrawable(R.drawable.drop_down_icon);
        setThirdContent(thirdContent, getResources().getColor(R.color.text_666666));
        setShowThirdRightDrawable(R.drawable.drop_down_icon);

        setFourthContent(fourthContent, getResources().getColor(R.color.text_666666));

        // A start drawable from XML replaces the default drop-down end icon. Only one of the two
        // is set.
        if (fourthDrawablestart != 0) {
            setShowFourthRightDrawable(0, fourthDrawablestart);
        } else {
            setShowFourthRightDrawable(R.drawable.drop_down_icon, 0);
        }

    }

    /**
     * Overwrites all padding with dp_8 left and right and dp_4 top and bottom, so the text does
     * not touch the background's edges.
     */
    public void setFourthBackground(int drawable) {
        fourthTv.setBackgroundResource(drawable);
        int topAndBottom = getResources().getDimensionPixelOffset(R.dimen.dp_4);
        int leftAndRight = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        fourthTv.setPadding(leftAndRight, topAndBottom, leftAndRight, topAndBottom);
    }

    public void setThirdBackground(int drawable) {
        thirdTv.setBackgroundResource(drawable);
        int topAndBottom = getResources().getDimensionPixelOffset(R.dimen.dp_4);
        int leftAndRight = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        thirdTv.setPadding(leftAndRight, topAndBottom, leftAndRight, topAndBottom);
    }

    /**
     * Hides the whole fourth container and shows the amend text view. Both send clicks to the same
     * callback.
     */
    public void setUseNewFourthTextView() {
        fourthContainer.setVisibility(GONE);
        fourthTvAmend.setVisibility(View.VISIBLE);
    }

    public void setShowFirstContainer(boolean isShow) {
        if (isShow)
            firstContainer.setVisibility(View.VISIBLE);
        else
            firstContainer.setVisibility(View.GONE);
    }

    public void setShowFirstRightDrawable(int resource) {
        firstTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resource, 0);

    }

    /**
     * Clears all four compound drawables, not just the end one.
     */
    public void setShowFirstRightDrawable() {
        firstTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

    }

    /**
     * Caps the width at maxEms characters. The empty filter array drops any InputFilter, such as a
     * length limit from the layout.
     */
    public void setFirstContent(String content, int textColor, int maxEms) {
        firstTv.setMaxEms(maxEms); // 设置最大宽度为getMaxEms个字符的宽度
        firstTv.setFilters(new InputFilter[]{});//清空文本过滤
        setFirstTvContent(content, textColor);
    }

    /**
     * Null or empty content keeps the previous text and stored content. The colour is always
     * applied.
     */
    public void setFirstTvContent(String content, int textColor) {
        if (!TextUtils.isEmpty(content)) {
            firstTv.setText(content);
            firstContent = content;
        }
        firstTv.setTextColor(textColor);
    }

    public void setShowFourContainer(boolean isShow) {
        if (isShow)
            fourthContainer.setVisibility(View.VISIBLE);
        else
            fourthContainer.setVisibility(View.GONE);
    }

    /**
     * Argument order is end first, then start. 0 means no drawable on that side.
     */
    public void setShowFourthRightDrawable(int drawableEnd, int drawableStart) {
        fourthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, 0, drawableEnd, 0);
    }

    public void setShowFourthTvAmend(boolean isShow) {
        if (isShow)
            fourthTvAmend.setVisibility(View.VISIBLE);
        else
            fourthTvAmend.setVisibility(View.GONE);
    }

    public void setShowSecondContainer(boolean isShow) {
        if (isShow)
            secondContainer.setVisibility(View.VISIBLE);
        else
            secondContainer.setVisibility(View.GONE);
    }

    public void setShowSecondRightDrawable(int resource) {
        secondTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resource, 0);
    }

    public void setSecondContent(String content, int textColor, int maxEms) {
        secondTv.setMaxEms(maxEms); // 设置最大宽度为getMaxEms个字符的宽度
        secondTv.setFilters(new InputFilter[]{});//清空文本过滤
        setSecondContent(content, textColor);
    }

    public void setSecondContent(String content, int textColor) {
        if (!TextUtils.isEmpty(content)) {
            secondContent = content;
            secondTv.setText(content);
        }
        secondTv.setTextColor(textColor);
    }

    public void setShowThirdContainer(boolean isShow) {
        if (isShow)
            thirdContainer.setVisibility(View.VISIBLE);
        else
            thirdContainer.setVisibility(View.GONE);
    }

    public void setShowThirdRightDrawable(int resource) {
        thirdTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resource, 0);

    }

    public void setThirdContent(String content, int textColor, int maxEms) {
        thirdTv.setMaxEms(maxEms); // 设置最大宽度为getMaxEms个字符的宽度
        thirdTv.setFilters(new InputFilter[]{});//清空文本过滤
        setThirdContent(content, textColor);
    }

    public void setThirdContent(String content, int textColor) {
        if (!TextUtils.isEmpty(content)) {
            thirdTv.setText(content);
            thirdContent = content;
        }
        thirdTv.setTextColor(textColor);
    }

    public void setFourthContent(String content, int textColor, int maxEms) {
        fourthTv.setMaxEms(maxEms); // 设置最大宽度为getMaxEms个字符的宽度
        fourthTv.setFilters(new InputFilter[]{});//清空文本过滤
        setFourthContent(content, textColor);
    }

    public void setFourthContent(String content, int textColor) {
        if (!TextUtils.isEmpty(content)) {
            fourthContent = content;
            this.fourthTv.setText(content);
        }
        fourthTv.setTextColor(textColor);
    }
    /**
     * The int widens to float. Both overloads take scaled-pixel (sp) units.
     */
    public void setFourthTextSize(int textSize) {
        fourthTv.setTextSize(textSize);
    }

    public void setFourthTextSize(float textSize) {
        fourthTv.setTextSize(textSize);
    }

    public void setThirdTextSize(int textSize) {
        thirdTv.setTextSize(textSize);
    }

    public void setThirdTextSize(float textSize) {
        thirdTv.setTextSize(textSize);
    }

    /**
     * One callback serves every title. It receives the clicked view, so callers tell titles apart
     * by view id.
     */
    public void setonChildClickListener(ViewClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * Debounces clicks. beforeTime 0 means no click has been accepted yet. elapsedRealtime is
     * monotonic, so wall-clock changes cannot reopen or block the window.
     */
    @Override
    public void onClick(View view) {
        long curTime = SystemClock.elapsedRealtime();
        // 1 秒内的重复点击忽略
        if (beforeTime != 0 && curTime - beforeTime < 1000) {
        } else {
            beforeTime = curTime;
            if (clickCallback != null) {
                clickCallback.onClick(view);
            }
        }
    }
}
