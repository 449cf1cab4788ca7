package com.sytenia.business.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.yfb.bean.ZbOpeningDurationBean;

/**
 * Setter contract for one duration option card. Subclasses inflate their own views, and callers
 * working through this type can rely only on these methods.
 */
public abstract class BaseDurationLayout extends ConstraintLayout {

    public BaseDurationLayout(Context context) {
        super(context);
    }

    public BaseDurationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDurationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setContainerSelected(boolean selected);

    public abstract void setDiscount(String discount);

    public abstract void setDiscountPrice(String discountPrice);

    public abstract void setOuterDiscount(String outerDiscount);

    public abstract void setPrice(String price);

    public abstract void setXingxingIvVisible(boolean show);

    public abstract void setZbOpeningDuration(ZbOpeningDurationBean bean);
}
