// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

/** Attached popup placed beside the anchor view: to its right, or to its left when there is no room; vertically centred on it. */
public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected Point contentPosition(int width, int height) {
        Rect anchor = anchorRect();
        if (anchor == null) return new Point(popupInfo.offsetX, popupInfo.offsetY);
        boolean left = anchor.right + popupInfo.offsetX + width > getWidth() && anchor.left - width - popupInfo.offsetX >= 0;
        int x = left ? anchor.left - width - popupInfo.offsetX : anchor.right + popupInfo.offsetX;
        int y = anchor.centerY() - height / 2 + popupInfo.offsetY;
        return new Point(x, clamp(y, getHeight() - height));
    }
}
