package com.eltarix.common_base.mvpBase;

/**
 * The callbacks a presenter uses to report errors and loading state.
 */
public interface BaseView {

    void onError(Throwable e);

    void showLoading();

    void hideLoading();
}
