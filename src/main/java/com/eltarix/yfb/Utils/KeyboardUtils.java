/*
 * Shows and hides the soft keyboard through InputMethodManager. The one-argument overloads funnel
 * into the two-argument forms, and a null argument makes a method return without effect.
 * hideInputWhenTouchOtherView takes an activity's MotionEvent and compares its raw screen point
 * with each view's on-screen rectangle to decide whether the touch left the focused text field.
 */
package com.eltarix.yfb.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 软键盘显示/隐藏
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** 显示软键盘: the view takes the focus first */
    public static void showSoftInput(View view) {
        if (view == null) return;
        showSoftInput(view.getContext(), view);
    }

    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        // Being focusable in touch mode is needed as well, since in touch mode requestFocus fails
        // on a view that is only focusable, and the keyboard would then have no focused view to
        // serve.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm(context);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 隐藏软键盘 of the activity's focused view (or its window when nothing has the focus) */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus, so a window token is still available
        // for hiding.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(activity, view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        hideSoftInput(view.getContext(), view);
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = imm(context);
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * On a touch down outside the focused EditText and outside every view of excludeViews, hides
     * the keyboard and clears the focus. Returns whether it did so.
     */
    public static boolean hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<? extends View> excludeViews) {
        if (activity == null || ev == null || ev.getAction() != MotionEvent.ACTION_DOWN) return false;
        if (excludeViews != null) {
            for (View view : excludeViews) {
                // A touch on any excluded view leaves both the keyboard and the focus as they are,
                // even when the focused field lies elsewhere.
                if (isTouchInView(view, ev)) return false;
            }
        }
        View focus = activity.getCurrentFocus();
        if (focus instanceof EditText && !isTouchInView(focus, ev)) {
            hideSoftInput(activity, focus);
            focus.clearFocus();
            return true;
        }
        return false;
    }

    private static boolean isTouchInView(View view, MotionEvent ev) {
        // A view that is hidden or gone never counts as touched. Raw coordinates are screen-based,
        // like getLocationOnScreen, so the test holds whatever the window offset or scroll is.
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
