package com.eltarix.common_base.base;

/**
 * 所有的MVP Activity接口
 */
public interface BaseView {

    /**
     * BaseMVPActivity maps showLoading and hideLoading onto its shared loading popup.
     */
    void showErrorMsg(String message);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

}
