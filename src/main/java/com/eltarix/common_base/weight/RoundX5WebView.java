package com.eltarix.common_base.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.ycbjie.webviewlib.view.X5WebView;

/**
 * X5WebView used by the pay dialog's layout (R.id.web_view); callers use only the X5WebView API.
 */
public class RoundX5WebView extends X5WebView {

    public RoundX5WebView(Context context) {
        super(context);
    }

    public RoundX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
