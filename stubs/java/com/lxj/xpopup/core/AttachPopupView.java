// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Popup whose content is placed at the anchor view (atView): below it, or above it for PopupPosition.Top
 * or when there is no room below; left-aligned with it, or centred on it with isCenterHorizontal;
 * moved by offsetX/offsetY and kept inside this view.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        addImplContainer(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected Point contentPosition(int width, int height) {
        Rect anchor = anchorRect();
        if (anchor == null) return new Point(popupInfo.offsetX, popupInfo.offsetY);
        int x = (popupInfo.isCenterHorizontal ? anchor.centerX() - width / 2 : anchor.left) + popupInfo.offsetX;
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && anchor.bottom + height > getHeight() && anchor.top - height >= 0);
        int y = above ? anchor.top - height - popupInfo.offsetY : anchor.bottom + popupInfo.offsetY;
        return new Point(clamp(x, getWidth() - width), y);
    }

    static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
