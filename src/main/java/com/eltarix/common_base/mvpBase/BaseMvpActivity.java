package com.eltarix.common_base.mvpBase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.eltarix.common_base.R;
import com.eltarix.yfb.weight.BaseLoadingPopupView;

/**
 * Subclasses assign presenter. It is detached before the base teardown runs.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    public T presenter;
    protected LoadingPopupView loadingPopup = null;

    /**
     * The popup is dropped after dismissal so the next showLoadingV builds a new one. If it is not
     * showing, it is kept.
     */
    protected void hideLoadingV() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * The first call builds a popup that back presses and outside touches cannot dismiss. Later
     * calls just reshow it.
     */
    protected void showLoadingV() {
        if (loadingPopup == null) {
            loadingPopup = new BaseLoadingPopupView(this,R.layout.loading_center_impl_loading);
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isRequestFocus(true)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(loadingPopup).show();
        } else if (!loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }
}
