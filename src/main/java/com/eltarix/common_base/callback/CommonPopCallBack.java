package com.eltarix.common_base.callback;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Empty XPopupCallback hooks, so subclasses override only the ones they need.
 */
public abstract class CommonPopCallBack implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {

    }

    @Override
    public void beforeShow(BasePopupView popupView) {

    }

    @Override
    public void onShow(BasePopupView popupView) {

    }

    /**
     * Returning false means the back press is not consumed here.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {

    }
}
