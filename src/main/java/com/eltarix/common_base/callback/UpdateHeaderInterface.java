package com.eltarix.common_base.callback;

public interface UpdateHeaderInterface {
    /**
     * Rebuilds the header for categoryId, with showCollect decided by the caller.
     */
    void updateHeaderView(String categoryId, boolean showCollect);

}
