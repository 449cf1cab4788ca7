// Stand-in for UpdateAppUtils (com.vector.update_app, not served by any registry reachable here): only the members this app calls.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    /** The update dialog was closed without updating (or the check found no update). */
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
