package com.eltarix.yfb.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.eltarix.common_base.callback.ViewClickCallback;
import com.eltarix.yfb.R;

@SuppressLint("AppCompatCustomView")
public class DeleteEditText extends EditText implements View.OnFocusChangeListener {

    private Drawable mClearDrawable;
    private boolean hasFocus;
    private ViewClickCallback clickCallback;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Index 2 is the right drawable; one set in XML is kept, and the default close icon is
        // used otherwise.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.img_speedy_close);
        }
        // setCompoundDrawables needs explicit bounds, or the icon is drawn with zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setOnFocusChangeListener(this);
        setDrawableVisible(true);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 当按下事件为抬起，才执行
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from the icon's left edge to the view's right edge. With width
                // 300, total right padding 60 and plain right padding 10, a tap counts for 250 < x
                // < 300.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight() + getPaddingRight())
                        && (event.getX() < ((getWidth())));
                if (touchable) {
                    // 清空预输入信息
                    this.setText("");
                    // Runs after the text is cleared, so the callback sees empty content.
                    if (clickCallback != null) {
                        clickCallback.onClick(this);
                    }
                }
            }
        }
        // The event still goes to EditText so cursor and focus handling keep working.
        return super.onTouchEvent(event);
    }

    public void setClickCallback(ViewClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * 设置Drawable的显示与隐藏
     */
    public void setDrawableVisible(boolean visible) {
        // The other three drawables are kept; null hides only the clear icon.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

}
