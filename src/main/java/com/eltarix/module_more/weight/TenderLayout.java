package com.eltarix.module_more.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.eltarix.module_more.R;

/**
 * Compound view whose children come from R.layout.tender_layout. The setters require init to have
 * found all four TextViews.
 */
public class TenderLayout extends ConstraintLayout {
    private TextView mTitleView, mUnitView, mContentView, mDetailView;

    public TenderLayout(@NonNull Context context) {
        this(context, null);
    }

    public TenderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TenderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public TenderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Passing this as root attaches the inflated children directly to this ConstraintLayout,
        // so findViewById can find them next.
        LayoutInflater.from(context).inflate(R.layout.tender_layout, this);
        mTitleView = findViewById(R.id.title_tv);
        mUnitView = findViewById(R.id.unit_tv);
        mContentView = findViewById(R.id.content_tv);
        mDetailView = findViewById(R.id.detail_tv);
    }

    public void setTitleText(String title) {
        mTitleView.setText(title);
    }

    /**
     * Places the drawable at the start of the title text at its intrinsic size. imageResource must
     * name a drawable.
     */
    public void setImageResource(int imageResource) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), imageResource);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTitleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setUnitViewText(String unitText) {
        mUnitView.setText(unitText);
    }

    /**
     * Null, empty or "0" shows "暂无" instead of the value.
     */
    public void setContentViewText(String contentText) {
        String newContentText = TextUtils.isEmpty(contentText) || "0".equals(contentText) ? "暂无" : contentText;
        mContentView.setText(newContentText);
    }

    /**
     * GONE rather than INVISIBLE, so hidden detail text takes no space in the constraints.
     */
    public void setDetailViewVisible(boolean isVisible) {
        mDetailView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setDetailViewText(String detailText) {
        mDetailView.setText(detailText);
    }
}
