package com.eltarix.yfb.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.eltarix.common_base.base.base_kotlin.VipCard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 文字上下滚动效果
 */
public class VerticalScrollTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private static final int FLAG_START_FIRST_SCROLL = 2;
    private Context mContext;

    private ArrayList<VipCard> textList;

    private float mTextSize = 14;
    private int mPadding = 5;
    private int maxLines = 1;

    private Handler handler;
    // 每条文字停留的时间
    private long time = 500;
    private AnimationSet InAnimationSet;
    private AnimationSet OutAnimationSet;

    private long duration = 1000;
    private int currentId = -1;

    private OnItemClickListener itemClickListener;
    private String startTextColor;
    private String endTextColor;

    public VerticalScrollTextview(Context context) {
        this(context, null);
    }

    public VerticalScrollTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * @param animTime 每次滚动用的时间
     */
    public void setAnimTime(long animTime) {
        // setFactory builds the switcher's two TextViews right away through makeView, so
        // setTextStyle and setMaxLines must be called before this. Otherwise the views keep the
        // defaults, and a null start color fails in parseColor.
        setFactory(this);
        duration = animTime;
        createAnimation();
        setInAnimation(InAnimationSet);
        setOutAnimation(OutAnimationSet);
    }

    /**
     * @param maxLines text 显示的最大行数
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * @param textList 每次动画显示的内容
     */
    public void setTextList(List<VipCard> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // This restarts at the first item on the next tick. Clicks are ignored until that item is
        // shown.
        currentId = -1;
    }

    /**
     * @param time view停留的时间
     */
    @SuppressLint("HandlerLeak")
    public void setTextStillTime(long time) {
        this.time = time;
        // The handler exists only after this call, so setTextStillTime must come before
        // startAutoScroll.
        handler = new WeakHandler(mContext) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // currentId starts at -1, so the first tick shows index 0. The modulo
                            // wraps it: with 3 items, currentId 4 shows item 1.
                            currentId++;
                            VipCard vipCard = textList.get(currentId % textList.size());
                            if (vipCard != null) {
                                // For a status other than 1 or 2 the text stays unchanged, but
                                // currentId has still advanced.
                                switch (vipCard.getStatus()) {
                                    case 1:
                                        String s = vipCard.getAreaName() + vipCard.getEndTime() + "到期";
                                        setText(s);
                                        break;
                                    case 2:
                                        String s2 = vipCard.getAreaName() + vipCard.getStartTime() + " 生效";
                                        setText(s2);
                                        break;
                                }
                            }
                        }
                        // A single item is shown once and never re-posted. An empty list stops the
                        // loop.
                        if (textList.size() > 1) {
                            sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        }
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                    case FLAG_START_FIRST_SCROLL:
                        // A delay of 0 shows the first item at once. Later items wait "time" ms
                        // between them.
                        sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, 0);
                        break;
                }
            }
        };
    }

    public void setTextStyle(float textSize, int padding, String startTextColor, String endTextColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.startTextColor = startTextColor;
        this.endTextColor = endTextColor;
    }

    // 开始滚动
    public void startAutoScroll() {
        handler.sendEmptyMessage(FLAG_START_FIRST_SCROLL);
    }

    // 停止滚动
    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(mContext);
        // 设置文本的对齐方式
        tv.setGravity(Gravity.LEFT);
        // 设置文本显示的最大行数
        tv.setMaxLines(maxLines);
        tv.setPadding(mPadding, mPadding, mPadding, mPadding);// 设置内边距
        tv.setTextColor(Color.parseColor(startTextColor));
        tv.setTextSize(mTextSize);
        tv.setClickable(true);
        tv.setOnClickListener(this::dispatchItemClick);
        return tv;
    }

    private void dispatchItemClick(View v) {
        // currentId is -1 until the first item has been shown.
        if (itemClickListener == null || textList.size() <= 0 || currentId == -1) {
            return;
        }
        // This reports the index of the line now on screen, using the same modulo as the scroll
        // step.
        itemClickListener.onItemClick(currentId % textList.size());
    }

    private void createAnimation() {
        // Before layout the height is 0. An unconstrained measure gives the wanted height, so the
        // slide distance is never zero.
        int height = getHeight();
        if (height <= 0) {
            measure(0, 0);
            height = this.getMeasuredHeight();
        }
        InAnimationSet = new AnimationSet(true);
        OutAnimationSet = new AnimationSet(true);

        AlphaAnimation alphaIn = new AlphaAnimation(0, 1.0f);
        // The new line slides up from one full height below into place. With a height of 40px it
        // starts at y=40 and ends at y=0.
        TranslateAnimation translateIn = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0f);
        InAnimationSet.addAnimation(alphaIn);
        InAnimationSet.addAnimation(translateIn);
        InAnimationSet.setDuration(duration);
        AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0);
        // The old line leaves upward by the same distance, for example from 0 to -40px, so both
        // lines move together.
        TranslateAnimation translateOut = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -height);
        OutAnimationSet.addAnimation(alphaOut);
        OutAnimationSet.addAnimation(translateOut);
        OutAnimationSet.setDuration(duration);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class WeakHandler extends Handler {

        WeakReference<Context> contextRef;

        public WeakHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (contextRef.get() != null) {
                super.handleMessage(msg);
            }
        }
    }

}
