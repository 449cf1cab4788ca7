package com.eltarix.common_base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes in pixels, and window snapshots.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the area apps get (without a navigation bar shown at the bottom).
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full height of the display, status bar and navigation bar included.
     */
    public static int getFullActivityHeight(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        return real.heightPixels;
    }

    /**
     * Whether a navigation bar takes part of the display (the display is taller or wider than the
     * area apps get).
     */
    public static boolean hasNavigationBar(Context context) {
        Display display = getDisplay(context);
        if (display == null) {
            return false;
        }
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    /**
     * Picture of the activity's window below the status bar and below the given view (e.g. a
     * title bar); with a null view only the status bar is left out.
     */
    public static Bitmap snapShotWithoutStatusBarandView(Activity activity, View view) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(full));
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int top = frame.top + (view == null ? 0 : view.getHeight());
        top = Math.min(Math.max(top, 0), height - 1);
        Bitmap shot = Bitmap.createBitmap(full, 0, top, width, height - top);
        if (shot != full) {
            full.recycle();
        }
        return shot;
    }

    private static Display getDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm == null ? null : wm.getDefaultDisplay();
    }
}
