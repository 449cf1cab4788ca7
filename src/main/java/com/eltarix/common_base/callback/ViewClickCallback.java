package com.eltarix.common_base.callback;

import android.view.View;

public interface ViewClickCallback {
    /**
     * Passes along the clicked View so that one handler can serve several views.
     */
    void onClick(View view);
}
