package com.eltarix.common_base.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分割线分割item高度、颜色、是哪一个位置不需要分割线
 * 用了注解 定义方位
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpace = 0;
    private int bottomSpace = 0;
    private int leftSpace = 0;
    private int rightSpace = 0;
    private Paint mPaint;
    /**
     * When false, the divider under adapter position 0 is skipped, but only while that item is the
     * first attached child.
     */
    private boolean first = true;

    /**
     * 只设置底部边距
     */
    public RecyclerViewItemDecoration(int bottom, int color) {
        this.bottomSpace = bottom;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    public RecyclerViewItemDecoration(int bottom, int color, boolean first) {
        this.bottomSpace = bottom;
        this.first = first;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    /**
     * 底部边距，左右边距相同
     */
    public RecyclerViewItemDecoration(int bottom, int left, int color) {
        this.bottomSpace = bottom;
        this.leftSpace = left;
        // Right mirrors left, so the constructors taking one horizontal value keep both sides
        // equal.
        rightSpace = this.leftSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    /**
     * 上边距、底部边距，左右边距相同
     */
    public RecyclerViewItemDecoration(int top, int bottom, int left, int color) {
        this.topSpace = top;
        this.bottomSpace = bottom;
        this.leftSpace = left;
        rightSpace = this.leftSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    /**
     * 按方位设置单一边距
     */
    public RecyclerViewItemDecoration(@Decoration String decoration, int distance, int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
        switch (decoration) {
            case RIGHT_DECORATION:
                rightSpace = distance;
                break;
            case LEFT_DECORATION:
                leftSpace = distance;
                break;
            case TOP_DECORATION:
                topSpace = distance;
                break;
            case BOTTOM_DECORATION:
                bottomSpace = distance;
                break;
            default:
        }
    }

    /**
     * 按方位设置单一边距，并指定第一个是否绘制
     */
    public RecyclerViewItemDecoration(@Decoration String decoration, int distance, int color, boolean first) {
        this(decoration, distance, color);
        this.first = first;
    }

    /**
     * The argument order is right, top, left, bottom, not Rect's left, top, right, bottom.
     */
    public RecyclerViewItemDecoration(int right, int top, int left, int bottom, int color) {
        this.rightSpace = right;
        this.topSpace = top;
        this.leftSpace = left;
        this.bottomSpace = bottom;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    /**
     * This is a source-only marker with no members. It names the expected constants but does not
     * restrict the value passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface Decoration {
    }

    public static final String RIGHT_DECORATION = "right_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置右侧边距 左侧边距 上边距 底部边距
        outRect.top = topSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // Only the bottom strip is painted. Top, left and right offsets reserve space but are
        // never filled.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildLayoutPosition(child);
            // Requiring both i == 0 and position 0 skips the divider only while the real first
            // item is on screen, not for whichever row is first after scrolling.
            if (i == 0 && !first && index == 0) { // 第一个不绘制
                continue;
            }
            int dividerLeft = leftSpace;
            int dividerRight = parent.getWidth() - rightSpace;
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin and translationY keeps the strip attached during animations. For
            // example, bottom 200, margin 4 and translationY -10.4 give a top of 194.
            int dividerTop = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int dividerBottom = dividerTop + bottomSpace;

            // The divider spans the parent's width less the side spaces and the parent's padding,
            // not the child's own width.
            dividerLeft += parent.getPaddingLeft();
            dividerRight -= parent.getPaddingRight();
            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, mPaint);
        }
    }
}
