// Stand-in for BannerViewPager 3.x and its indicator library (not served by any registry reachable here): only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.List;

/**
 * Banner on a ViewPager2 with a page indicator at the bottom. Setters take effect at create();
 * with auto-play on, pages advance every 3 s while the banner is attached and not touched.
 */
public class BannerViewPager<T> extends RelativeLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private BaseIndicatorView indicatorView;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean playing;
    private int indicatorStyle;
    private int indicatorGravity;
    private int indicatorGap = -1;
    private int normalSliderWidth = -1;
    private int checkedSliderWidth = -1;
    private Integer normalColor;
    private Integer checkedColor;
    private int[] indicatorMargin;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int pageCount = adapter == null ? 0 : adapter.getData().size();
            if (pageCount > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getItemCount()) viewPager.setCurrentItem(0, false);
                else viewPager.setCurrentItem(next, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null && adapter != null) {
                    indicatorView.onPageSelected(BannerUtils.getRealPosition(position, adapter.getData().size()));
                }
            }
        });
    }

    /** ViewPager2 scrolls with its own duration, so the requested duration is not applied. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** 0 draws circles, other styles rounded bars. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    /** The indicator moves between pages without a slide animation in any mode. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin = new int[]{left, top, right, bottom};
        return this;
    }

    /** 0 centre, 2 start, 4 end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        return setIndicatorSliderWidth(radius * 2, radius * 2);
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicatorView) {
        if (this.indicatorView != null) removeView(this.indicatorView);
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public void create() {
        create(adapter == null ? null : adapter.getData());
    }

    public void create(List<T> data) {
        if (adapter == null) throw new IllegalStateException("You must set adapter for BannerViewPager");
        adapter.canLoop = canLoop;
        adapter.pageClickListener = pageClickListener;
        setupIndicator();
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (adapter == null) return;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        int pageCount = adapter.getData().size();
        int start = canLoop && pageCount > 1 ? pageCount * (BaseBannerAdapter.LOOP_FACTOR / 2) : 0;
        viewPager.setCurrentItem(start, false);
        if (indicatorView != null) {
            indicatorView.setPageSize(pageCount);
            indicatorView.onPageSelected(0);
            indicatorView.setVisibility(pageCount > 1 ? VISIBLE : GONE);
        }
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    private void setupIndicator() {
        if (indicatorView == null) indicatorView = new BaseIndicatorView(getContext());
        indicatorView.setIndicatorStyle(indicatorStyle);
        if (indicatorGap >= 0) indicatorView.setSliderGap(indicatorGap);
        if (normalSliderWidth >= 0) indicatorView.setSliderWidth(normalSliderWidth, checkedSliderWidth);
        if (normalColor != null) indicatorView.setSliderColor(normalColor, checkedColor);
        if (indicatorView.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(indicatorGravity == 2 ? ALIGN_PARENT_START
                    : indicatorGravity == 4 ? ALIGN_PARENT_END : CENTER_HORIZONTAL);
            if (indicatorMargin != null) {
                params.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2], indicatorMargin[3]);
            } else {
                params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            }
            addView(indicatorView, params);
        }
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && isAttachedToWindow() && adapter != null && adapter.getData().size() > 1) {
            playing = true;
            postDelayed(autoPlayTask, INTERVAL);
        }
    }

    private void stopLoop() {
        if (playing) removeCallbacks(autoPlayTask);
        playing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopLoop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
