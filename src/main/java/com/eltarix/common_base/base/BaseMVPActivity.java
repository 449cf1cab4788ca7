package com.eltarix.common_base.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.util.TUtil;

/**
 * MVP Activity基类
 **/
public abstract class BaseMVPActivity<T extends BasePresenter, B extends ViewDataBinding> extends BaseActivity<B> implements BaseView {
    /**
     * Created from the first type argument by TUtil.getT; may be null.
     */
    public T mPresenter;

    @Override
    public void showLoading() {
        showLoadingV();
    }

    @Override
    public void hideLoading() {
        hideLoadingV();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //根据泛型参数创建Presenter实例
        mPresenter = TUtil.getT(this, 0);
        // Attached and observing before super.onCreate, so the presenter receives ON_CREATE too;
        // its ON_DESTROY detaches it again.
        if (mPresenter != null) {
            mPresenter.onAttached(this);
            getLifecycle().addObserver(mPresenter);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
