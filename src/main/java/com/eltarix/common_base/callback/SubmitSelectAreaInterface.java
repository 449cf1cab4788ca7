package com.eltarix.common_base.callback;

public interface SubmitSelectAreaInterface {

    /**
     * Receives every selected area packed into a single string.
     */
    void seclectedAllAreaSubmit(String selectedAreaInfo);
}
