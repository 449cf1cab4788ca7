package com.eltarix.common_base.callback;

public interface OnRefreshCallback {

    /**
     * Asks the implementer to reload its list; no arguments are passed.
     */
    void refreshList();
}
