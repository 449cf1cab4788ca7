// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.enums;

/** Side of the anchor view on which an attached popup is placed. */
public enum PopupPosition {
    Top,
    Bottom
}
