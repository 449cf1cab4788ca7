package com.eltarix.common_base.callback;

public interface SearchHistoryItemCallback {

    /**
     * Gets the adapter position of the history row whose delete icon was tapped.
     */
    void updateItemDeleteCallback(int position);

}
