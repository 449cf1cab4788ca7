package com.eltarix.common_base.callback;

public interface PopupDismissCallback {

    /**
     * Values passed as showPopupId to tell implementers which popup was dismissed.
     */
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;

    void onPopupDismiss(int showPopupId);
}
