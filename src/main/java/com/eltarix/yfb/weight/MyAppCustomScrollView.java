package com.eltarix.yfb.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.eltarix.yfb.weight.exposure.ExposureScrollview;

public class MyAppCustomScrollView extends ExposureScrollview {

    public MyAppCustomScrollView(Context context) {
        super(context);
    }

    public MyAppCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppCustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reports every change after ExposureScrollview's own handling; with no callbacks set
        // nothing is reported.
        if (mCallbacks != null) {
            mCallbacks.onMyScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets, oldl and oldt the previous ones.
     */
    public interface Callbacks {
        void onMyScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks mCallbacks;
}
