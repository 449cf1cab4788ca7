package com.eltarix.yfb.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltarix.yfb.R;

@SuppressLint("AppCompatCustomView")
public class CustomColorsText extends TextView {

    TextView labelView;

    public CustomColorsText(Context context) {
        super(context);
    }

    /**
     * Requires the two-argument constructor, since only that one assigns labelView. The cast needs
     * the background to be a GradientDrawable.
     */
    public void setTxtViewProperty(String text, int customColor) {
        labelView.setText(text);
        GradientDrawable bgShape = (GradientDrawable) labelView.getBackground();
        bgShape.setColor(customColor);
    }

    public CustomColorsText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        labelView = this;
        // Padding values are raw pixels, not dp.
        labelView.setPadding(5, 3, 5, 3);
        labelView.setBackground(context.getResources().getDrawable(R.drawable.blue_radio_bg));
    }
}
