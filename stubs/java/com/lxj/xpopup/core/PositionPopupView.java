// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;

/** Popup whose content is placed at (offsetX, offsetY); with isCenterHorizontal, centred across and moved by offsetX. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        addImplContainer(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected Point contentPosition(int width, int height) {
        int x = (popupInfo.isCenterHorizontal ? (getWidth() - width) / 2 : 0) + popupInfo.offsetX;
        return new Point(x, popupInfo.offsetY);
    }
}
