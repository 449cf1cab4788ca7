package com.eltarix.yfb.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;

/**
 * A titled block holding a list, an empty-state text and an association label, built from
 * item_linkman_posposed.
 */
public class ProposedLinkmanTypeLayout extends ConstraintLayout {
    public TextView titleView;
    public RecyclerView linkManRecycle;

    public TextView noMessage;

    public TextView tvAssociation;
    /**
     * 标题
     */
    private String titleText;


    public ProposedLinkmanTypeLayout(Context context) {
        super(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.linkman_type);
        linkManRecycle = findViewById(R.id.linkman_type_recycle);
        noMessage = findViewById(R.id.no_message_txt);
        tvAssociation = findViewById(R.id.linkman_association);
        // titleText is read in the attrs constructor, which runs before onFinishInflate, so the
        // XML title is available here.
        titleView.setText(titleText);

    }

    public ProposedLinkmanTypeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_linkman_posposed, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.proposed_item_linkman);
        // Index 0 is the first attribute of proposed_item_linkman. If that attribute is missing,
        // the title is null.
        titleText = typedArray.getString(0);
    }
}
