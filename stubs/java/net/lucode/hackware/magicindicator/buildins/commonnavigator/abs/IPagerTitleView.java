// Stand-in for MagicIndicator (not served by any registry reachable here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 (still current) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent: 0 (not entered) to 1 (fully current). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
