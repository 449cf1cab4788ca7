// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.util.XPopupUtils;

/** Popup whose content sits in the middle, moved by offsetX/offsetY; at most 80% of the window wide unless maxWidth is set. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        addImplContainer(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    @Override
    protected Point contentPosition(int width, int height) {
        return new Point((getWidth() - width) / 2 + popupInfo.offsetX, (getHeight() - height) / 2 + popupInfo.offsetY);
    }
}
