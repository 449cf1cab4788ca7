// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.enums;

/** How a popup appears. This stand-in shows and removes popups at once, without animation. */
public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    ScaleAlphaFromRightTop,
    ScrollAlphaFromTop
}
