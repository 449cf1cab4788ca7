// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Toasts on the context given to X5WebUtils.init; before init they are skipped. */
public class ToastUtils {
    public static void showToast(String content) {
        if (X5WebUtils.application == null || content == null) return;
        Toast.makeText(X5WebUtils.application, content, Toast.LENGTH_SHORT).show();
    }

    /** A toast with white text on a dark rounded rectangle, centred on screen. */
    public static void showRoundRectToast(String content) {
        if (X5WebUtils.application == null || content == null) return;
        float density = X5WebUtils.application.getResources().getDisplayMetrics().density;
        TextView text = new TextView(X5WebUtils.application);
        text.setText(content);
        text.setTextColor(Color.WHITE);
        int padding = (int) (12 * density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        text.setBackground(background);
        Toast toast = new Toast(X5WebUtils.application);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
