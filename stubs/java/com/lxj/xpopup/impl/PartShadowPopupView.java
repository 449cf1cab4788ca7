// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Full-width popup that drops from the anchor view (atView): its content and shadow fill the part of the
 * screen below the anchor, or above it for PopupPosition.Top (or, with no position set, when the anchor
 * is in the lower half).
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        addImplContainer(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    /** Height of this view; while it is measured for the first time, that of the window it fills. */
    private int fullHeight() {
        return getHeight() == 0 && getParent() instanceof View ? ((View) getParent()).getHeight() : getHeight();
    }

    private boolean above(Rect anchor) {
        return popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && anchor.centerY() > fullHeight() / 2);
    }

    /** The part of this view beside the anchor where the content goes, or null without an anchor. */
    private Rect area() {
        Rect anchor = anchorRect();
        if (anchor == null) return null;
        int height = fullHeight();
        return above(anchor) ? new Rect(0, 0, getWidth(), Math.max(0, anchor.top))
                : new Rect(0, Math.min(anchor.bottom, height), getWidth(), height);
    }

    @Override
    protected int contentHeightLimit() {
        int max = getMaxHeight();
        Rect area = area();
        if (area == null || fullHeight() == 0) return max;
        int room = Math.max(1, area.height());
        return max > 0 ? Math.min(max, room) : room;
    }

    @Override
    protected Point contentPosition(int width, int height) {
        Rect anchor = anchorRect();
        if (anchor == null) return null;
        return new Point(0, above(anchor) ? anchor.top - height : anchor.bottom);
    }

    @Override
    protected Rect shadowArea() {
        return area();
    }
}
