package com.eltarix.common_base.weight;

import android.content.Context;
import android.graphics.Paint;

/**
 * ClipPagerTitleView whose text is thickened by a stroke of boldType pixels (0 = normal weight).
 */
public class BoldTypeClipPagerTitleView extends ClipPagerTitleView {

    public BoldTypeClipPagerTitleView(Context context, float boldType) {
        super(context);
        if (boldType > 0) {
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setStrokeWidth(boldType);
        }
    }
}
