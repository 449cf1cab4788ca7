package com.eltarix.common_base.weight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Measured height drops the space below the last line's glyphs.
 */
public class NoSpaceTextView extends AppCompatTextView {

    public NoSpaceTextView(Context context) {
        super(context);
    }

    public NoSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSpaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Slices the text at each layout line end.
     */
    private String[] getLinesText() {
        String[] str = new String[getLineCount()];

        String mString = this.getText().toString();
        int startIndex = 0;
        int endIndex = 0;
        Layout layout = getLayout();

        for (int i = 0; i < getLineCount(); i++) {
            endIndex = layout.getLineEnd(i);
            str[i] = mString.substring(startIndex, endIndex);
            startIndex = endIndex;
        }
        return str;
    }
    private boolean refreshMeasure = false;

    private void removeSpace(int widthMeasureSpec, int heightMeasureSpec) {
        String[] str = getLinesText();

        //第一行文字
        final TextPaint mPaint = getPaint();
        Rect rcFirst = new Rect();
        String fistText = str[0];
        mPaint.getTextBounds(fistText, 0, fistText.length(), rcFirst);

        Paint.FontMetricsInt mFontMetricsInt = new Paint.FontMetricsInt();
        mPaint.getFontMetricsInt(mFontMetricsInt);

        //最后一行文字
        Rect rcLast = new Rect();
        String lastText = str[str.length - 1];
        mPaint.getTextBounds(lastText, 0, lastText.length(), rcLast);


        // Font bottom minus the last line's lowest glyph pixel, both measured from the baseline: 9
        // and 2 cut the height by 7.
        int diff = mFontMetricsInt.bottom - rcLast.bottom;
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - diff);

        // 文字改变后再测量一次
        if (refreshMeasure) {
            // Cleared first because measure() re-enters onMeasure and this method.
            refreshMeasure = false;
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so the layout and measured size exist.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        removeSpace(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Requests one extra measure pass. A value set while the superclass constructor runs is
        // reset to false by the field initializer.
        refreshMeasure = true;
    }
}
