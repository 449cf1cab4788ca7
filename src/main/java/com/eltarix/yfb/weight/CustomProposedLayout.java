package com.eltarix.yfb.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;

/**
 * Compound block that shows a header, a non-scrolling list, a no-data hint and a bottom expand
 * area, with texts set from XML attributes.
 */
public class CustomProposedLayout extends LinearLayout {
    public RecyclerView proposedRecycle;
    public TextView no_message_txt;//无数据提示
    public Group bottomGroup;
    public TextView expandTv;
    private TextView headerTv;
    private String headerTxt;//头部文案提示
    private String no_message;//无数据提示

    public CustomProposedLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        proposedRecycle = findViewById(R.id.proposed_recycle);
        proposedRecycle.setHasFixedSize(true);
        proposedRecycle.setNestedScrollingEnabled(false);
        headerTv = findViewById(R.id.proposed_title_txt);
        no_message_txt = findViewById(R.id.no_message_txt);
        headerTv.setText(headerTxt);
        no_message_txt.setText(no_message);
        bottomGroup = findViewById(R.id.bottom_group);
        expandTv = findViewById(R.id.expand_text);
    }

    public CustomProposedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are inflated here so that onFinishInflate, which runs after this constructor,
        // finds them and applies the header and no-data texts already read below.
        LayoutInflater.from(context).inflate(R.layout.item_proposed_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.proposed_item_view);
        // Index 0 and 1 follow the attribute order in the proposed_item_view styleable; an
        // attribute missing from XML gives null.
        headerTxt = typedArray.getString(0);
        no_message = typedArray.getString(1);
        typedArray.recycle();
    }
}
