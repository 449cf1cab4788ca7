package com.eltarix.common_base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's open activities: base activities push themselves in onCreate and pop in
 * onDestroy. The top of the stack is the current activity.
 */
public class ActManager {

    private static volatile ActManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActManager() {
    }

    public static ActManager Instance() {
        if (instance == null) {
            synchronized (ActManager.class) {
                if (instance == null) {
                    instance = new ActManager();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently opened activity that is still open, or null.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities above the topmost one of the given class, so that one is shown
     * again. Nothing happens when no activity of that class is open.
     */
    public void backToActivity(Class<?> cls) {
        int index = -1;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        while (activityStack.size() > index + 1) {
            activityStack.pop().finish();
        }
    }

    /**
     * Finishes every open activity; the process keeps running.
     */
    public void popAllActivityNoExit() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
