package com.eltarix.common_base.callback;

public interface PopupShowCallback {

    /**
     * Fired when a popup is shown; the popup's identity is not passed.
     */
    void onPopupShow();
}
