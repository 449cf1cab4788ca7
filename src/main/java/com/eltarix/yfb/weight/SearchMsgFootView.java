package com.eltarix.yfb.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltarix.common_base.R;

/**
 * Footer view whose layout is chosen by type. Every chosen layout must contain foot_tv, which all
 * the setters below use.
 */
public class SearchMsgFootView extends LinearLayout {
    private View inflate;
    private TextView footTv;
    /**
     * The default -1 matches none of the layout branches in initView.
     */
    private int type = -1;

    public SearchMsgFootView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Only types 0 to 3 inflate a layout. Each attaches directly to this view.
        if (type == 1) {
            inflate = LayoutInflater.from(context).inflate(R.layout.layout_search_msg_foot, this, true);
        } else if (type == 0) {
            inflate = LayoutInflater.from(context).inflate(R.layout.view_search_msg_foot, this, true);
        } else if (type == 2) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_direct_foot_view, this, true);
        } else if (type == 3) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_condition_foot_view, this, true);
        }
        footTv = findViewById(R.id.foot_tv);
    }

    public void setClickListener(OnClickListener click) {
        footTv.setOnClickListener(click);
    }

    public void setDrawable(int shape) {
        footTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, shape, 0);
    }

    public void settext(String text) {
        footTv.setText(text);
    }

    public void settext(String text, int color) {
        footTv.setText(text);
        footTv.setTextColor(color);
    }

    public SearchMsgFootView(Context context, int type) {
        super(context);
        this.type = type;
        initView(context);
    }

    /**
     * This constructor and the next are for XML, where no layout is chosen: the view's own children
     * must contain foot_tv, which onFinishInflate picks up.
     */
    public SearchMsgFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMsgFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        footTv = findViewById(R.id.foot_tv);
    }
}
