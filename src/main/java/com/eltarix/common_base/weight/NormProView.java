package com.eltarix.common_base.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.common_base.R;

class NormProView extends ConstraintLayout {

    private TextView keyTv;
    private TextView valueTv;

    public NormProView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates into this view with attachToRoot true. setKey and setValue need the two views found
     * here, which both constructors look up.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_pro_norm_view, this, true);
        keyTv = findViewById(R.id.key_tv);
        valueTv = findViewById(R.id.value_tv);
    }

    public NormProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setKey(String str) {
        keyTv.setText(str);
    }

    public void setValue(String str) {
        valueTv.setText(str);
    }


}
