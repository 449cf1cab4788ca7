package com.eltarix.common_base.mvpBase;

import com.eltarix.common_base.base.BaseFragment;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    protected T presenter;

    /**
     * Detaches once the view is gone. The presenter object itself is kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
