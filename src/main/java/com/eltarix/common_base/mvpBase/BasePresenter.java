package com.eltarix.common_base.mvpBase;

/**
 * view is null whenever detached, so check isViewAttached() before using it from late results.
 */
public class BasePresenter<V extends BaseView> {

    protected V view;

    /**
     * 绑定view
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 解绑view方法
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * 检查view是否绑定
     *
     * @return 是否绑定
     */
    public boolean isViewAttached() {
        return view != null;
    }

}
