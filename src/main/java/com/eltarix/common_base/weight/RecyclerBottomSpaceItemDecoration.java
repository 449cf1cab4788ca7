package com.eltarix.common_base.weight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.Objects;

/**
 * Gives each row a bottom gap of bottomSpace and paints that gap with mPaint; the header and
 * last-row flags decide which rows get no gap.
 */
public class RecyclerBottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpace = 0;
    private Paint mPaint;
    private boolean hasHeader;
    private boolean hasBottom;//最后一条是否加底部分割线
    private boolean isFromSub = false;

    /**
     * Only this constructor sets hasBottom to true, so it is the only one besides the explicit
     * ones where the last row gets no offset.
     */
    public RecyclerBottomSpaceItemDecoration(int bottomSpace, int color) {
        this.bottomSpace = bottomSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
        hasBottom = true;
    }

    public RecyclerBottomSpaceItemDecoration(int bottomSpace, int color, boolean hasHeader) {
        this.bottomSpace = bottomSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.hasHeader = hasHeader;
    }

    public RecyclerBottomSpaceItemDecoration(int bottomSpace, int color, boolean hasHeader, boolean isFromSub) {
        this.bottomSpace = bottomSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.hasHeader = hasHeader;
        this.isFromSub = isFromSub;
    }

    public RecyclerBottomSpaceItemDecoration(int bottomSpace, boolean hasBottom) {
        this.bottomSpace = bottomSpace;
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#E9E9E9"));
        this.hasBottom = hasBottom;
    }

    public RecyclerBottomSpaceItemDecoration(int bottomSpace, boolean hasBottom, int color) {
        this.bottomSpace = bottomSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.hasBottom = hasBottom;
    }

    public RecyclerBottomSpaceItemDecoration(int bottomSpace, int color, boolean hasHeader, boolean isFromSub, boolean hasBottom) {
        this.bottomSpace = bottomSpace;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.hasHeader = hasHeader;
        this.isFromSub = isFromSub;
        this.hasBottom = hasBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        //顶部header 除外不要底部边距
        if ((childAdapterPosition == 0 && hasHeader)) {
            outRect.set(0, 0, 0, 0);
        } else if (hasBottom && childAdapterPosition == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, bottomSpace);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int count = 0;
        // The footer count is read only when the adapter is a BaseMultiItemQuickAdapter. A null
        // adapter or any other adapter type throws here and is logged, so count stays 0 and every
        // child is drawn.
        try {
            Objects.requireNonNull(parent.getAdapter());
            count = ((BaseMultiItemQuickAdapter) parent.getAdapter()).getFooterLayoutCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Footers are skipped by index. With 6 children and 1 footer, children 0 to 4 get a strip.
        // This relies on footers being the last attached children.
        for (int i = 0; i < childCount - count; i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getBottom();//计算出底部线的top和底部top
            int right = child.getRight();
            int bottom = top + bottomSpace;
            // The last child is skipped only when isFromSub and hasBottom are both false. With a
            // footer, the loop ends before index childCount - 1.
            if (i == childCount - 1 && !isFromSub && !hasBottom) { // 最后一个不绘制
                continue;
            }
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
