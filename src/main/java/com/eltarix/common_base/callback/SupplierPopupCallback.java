package com.eltarix.common_base.callback;

public interface SupplierPopupCallback {

    /**
     * Both popup actions pass an int id chosen by the caller.
     */
    void showSupplier(int id);

    void showMyWebsite(int id);
}
