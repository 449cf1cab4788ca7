// Stand-in for UpdateAppUtils (com.vector.update_app, not served by any registry reachable here): only the members this app calls.
package com.vector.update_app;

/** Steps of a version check; the app overrides parseJson and the outcomes it cares about. */
public class UpdateCallback {
    /** Turns the server's answer into an UpdateAppBean; this default finds no update. */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    /** Shows the update dialog. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment(updateApp);
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
