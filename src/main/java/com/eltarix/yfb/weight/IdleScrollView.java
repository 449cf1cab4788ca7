package com.eltarix.yfb.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可以监听滑动结束的事件
 */
public class IdleScrollView extends ScrollView {

    private final int IDLE = 0x10;
    private final int FILING = 0x01;
    private OnScrollListener onScrollListener;
    private int lastY = -1;
    /**
     * Polls on the main thread: every 50 ms (a few display frames, so a frame that has not moved the
     * view yet is not taken for a stop) scrollY is compared with the previous sample, and an
     * unchanged value means scrolling has ended. The finish is reported 2 s after that.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FILING:
                    int scrollY = getScrollY();
                    if (scrollY == lastY) {
                        //滑动停止
                        mHandler.sendEmptyMessageDelayed(IDLE, 2000);
                    } else {
                        //还在滑动，
                        lastY = scrollY;
                        // Still moving: store this position and sample again in 50 ms.
                        mHandler.sendEmptyMessageDelayed(FILING, 50);
                    }
                    break;
                case IDLE:
                    // The listener is optional; with none set the end of scrolling is ignored.
                    if (onScrollListener != null) {
                        onScrollListener.onScrollFinish();
                    }
                    break;
            }
        }
    };

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onScrollFinish();
    }

    public IdleScrollView(Context context) {
        super(context);
    }

    public IdleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending polls so no finish callback fires after the view leaves the window. The
        // handler itself stays, so a reattached view polls again on the next lift.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                //开始滑动
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageAtTime(FILING, 10);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
