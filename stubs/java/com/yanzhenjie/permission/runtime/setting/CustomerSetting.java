// Addition to the served AndPermission (com.yanzhenjie.permission:x:2.0.1): the type answered by
// RuntimeOption.customerSetting(), which the app calls and the served jar lacks.
package com.yanzhenjie.permission.runtime.setting;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Opens a settings page of this app and runs an action when the user comes back from it. */
public class CustomerSetting {
    private final Context context;
    private Runnable comeback;

    public CustomerSetting(Context context) {
        this.context = context;
    }

    /** The action runs when an activity of the app resumes after the settings page took over. */
    public CustomerSetting onComeback(Runnable action) {
        comeback = action;
        return this;
    }

    /** Opens the settings page of the given action for this app. */
    public void start(String settingsAction) {
        Application application = (Application) context.getApplicationContext();
        Runnable action = comeback;
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            private boolean left;

            @Override
            public void onActivityPaused(Activity activity) {
                left = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (!left) return;
                application.unregisterActivityLifecycleCallbacks(this);
                if (action != null) action.run();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        Intent intent = new Intent(settingsAction, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.registerActivityLifecycleCallbacks(callbacks);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            if (action != null) action.run();
        }
    }
}
