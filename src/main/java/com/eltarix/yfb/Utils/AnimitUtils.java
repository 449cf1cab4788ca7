package com.eltarix.yfb.Utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.transition.TransitionManager;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 抖动动画
 */
public class AnimitUtils {

    /** Rocks the view about its centre between -shakeDegrees and +shakeDegrees, twice, over duration ms. */
    public static void startShakeByViewAnim(View view, float shakeDegrees, long duration) {
        if (view == null) return;
        RotateAnimation rotate = new RotateAnimation(0, shakeDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setInterpolator(new CycleInterpolator(2));
        view.startAnimation(rotate);
    }

    /**
     * Draws the eye to the view without end: it rocks by 10 degrees and hops up by a quarter of its
     * height, each round taking duration ms.
     */
    public static void startShakeAndTran(View view, long duration) {
        if (view == null) return;
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, "rotation", 0f, -10f, 10f, -10f, 10f, 0f);
        shake.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator hop = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.getHeight() / 4f, 0f);
        hop.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(shake, hop);
        set.setDuration(duration);
        set.start();
    }

    /**
     * Drops the running transitions of the activity's window from TransitionManager, which would
     * otherwise keep the finished activity's views alive.
     */
    @SuppressWarnings("unchecked")
    public static void removeActivityFromTransitionManager(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        try {
            Field field = TransitionManager.class.getDeclaredField("sRunningTransitions");
            field.setAccessible(true);
            ThreadLocal<WeakReference<ArrayMap<ViewGroup, ?>>> running =
                    (ThreadLocal<WeakReference<ArrayMap<ViewGroup, ?>>>) field.get(null);
            if (running == null || running.get() == null) return;
            ArrayMap<ViewGroup, ?> map = running.get().get();
            if (map != null) map.remove(activity.getWindow().getDecorView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
