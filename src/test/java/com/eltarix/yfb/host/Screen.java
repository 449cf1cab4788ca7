package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What a person does and sees on the host: lets the main thread and the app's background work run,
 * follows the activities the app starts, and reads or clicks the visible views.
 */
public final class Screen {

    private Screen() {
    }

    /** Runs the main thread's due work. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's threads and the main thread run until the condition holds (20 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app's shared double-tap guard (ViewClickUtils: 600 ms since the last tap anywhere, read on the
     * wall clock, which Robolectric leaves real for app classes) lets the next tap through.
     */
    public static void passTapGuard() {
        try {
            java.lang.reflect.Field last = Class.forName("com.eltarix.yfb.Utils.ViewClickUtilsKt").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            long wait = last.getLong(null) + 650 - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity through the manifest's launcher intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the app starts next, waited for (ARouter may start it after its interceptors ran on a worker thread). */
    public static Activity nextScreen() {
        Activity[] shown = new Activity[1];
        waitUntil("the next screen", () -> (shown[0] = next()) != null);
        return shown[0];
    }

    /** The next activity the app asked to start, started; null when it asked for none. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) return start(intent);
        }
        return null;
    }

    /** The texts of the visible text views on the activity's window, popups included. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views inside the view (a list row, a popup, a fragment's page). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts the latest toast shows, its custom view's included. */
    public static List<String> toastTexts() {
        List<String> out = new ArrayList<>();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) collect(toast.getView(), out);
        else if (toast != null) out.add(ShadowToast.getTextOfLatestToast());
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * Whether a person can reach the view: shown, with a size, and inside the window or under a container that
     * scrolls (a person scrolls to it there).
     */
    public static boolean reachable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view.getGlobalVisibleRect(new Rect())) return true;
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View parent = (View) p;
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1)
                    || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    /** The view a person can reach whose text contains the given text. */
    public static TextView withText(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no visible \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        return found;
    }

    /** The view a person can reach inside the view (a fragment's page, a popup) whose text contains the given text. */
    public static TextView withText(View root, String text) {
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("no visible \"" + text + "\": " + texts(root));
        return found;
    }

    /** Where a person's finger on the view lands: the view itself or the nearest view around it that reacts to a tap. */
    public static View tappable(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v.hasOnClickListeners() ? v : view;
    }

    private static TextView find(View view, String text) {
        return (TextView) reachableMatch(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The shown view inside the view that a person can reach and that matches (the last drawn, on top, first), or null. */
    public static View reachableMatch(View view, Predicate<View> matches) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (matches.test(view) && reachable(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = reachableMatch(group.getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the view into the window, as a person scrolls to a control below the fold, and lets the app lay it out. */
    public static <V extends View> V scrolledTo(V view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        return view;
    }

    /** Clicks the view a person can reach with the given text (scrolled to, where it lies below the fold) and lets the app react. */
    public static void click(Activity activity, String text) {
        scrolledTo(withText(activity, text)).performClick();
        idle();
    }
}
