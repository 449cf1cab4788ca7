package com.eltarix.yfb.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.eltarix.yfb.ui.LoginActivity;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from its launcher intent on the host, with the backend
 * stand-in up, agrees to the privacy policy, logs in on the login screen with the SMS code the
 * stand-in issues, and follows the screens the app opens, printing what each shows. Left out of the
 * test run (see the pom).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHarness {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + Backend.get().baseUrl());
        Activity screen = StartFlow.launchToPrivacyPopup();
        print(screen);
        StartFlow.agree(screen);
        Activity[] opened = {screen};
        for (int step = 0; step < 5; step++) {
            try {
                Screen.waitUntil("the next screen", () -> (opened[0] = Screen.next()) != null);
            } catch (AssertionError e) {
                System.out.println("(the app opened no further screen)");
                print(screen);
                return;
            }
            screen = opened[0];
            print(screen);
            if (screen instanceof LoginActivity) StartFlow.submitCode(screen, StartFlow.requestCode(screen));
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        BasePopupView popup = findPopup(activity.getWindow().getDecorView());
        if (popup != null) System.out.println("   popup: " + popup.getClass().getName());
        for (String text : Screen.texts(activity)) System.out.println("   " + text.replace('\n', ' '));
    }

    private static BasePopupView findPopup(View view) {
        if (view instanceof BasePopupView && view.isShown()) return (BasePopupView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BasePopupView found = findPopup(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
